/*
 * ObjectBox entity for a language: a code, its name and a local name, keyed by a long id that the
 * store assigns on put.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;

@Entity
public class Lang {

    private String code;

    private String language;

    private String languageLocal;

    /**
     * Stays 0 until the entity is first stored; LangCursor.put then sets it through setId.
     */
    private long id;

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageLocal() {
        return languageLocal;
    }

    public long getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageLocal(String languageLocal) {
        this.languageLocal = languageLocal;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Prints code, language and id; languageLocal is not included.
     */
    @Override
    public String toString() {
        return "Lang{" +
                "code = '" + code + '\'' +
                ",language = '" + language + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
