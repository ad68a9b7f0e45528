/*
 * Plain ObjectBox entity and Serializable value holding a category's tag, title and three flags;
 * each method here only reads or assigns one field.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@Entity
public final class Categories implements Serializable {
    private long id;
    /**
     * The flags are read through isIn, isIsvideo and isNeedHeader and set through setIn,
     * setIsvideo and setNeedHeader; the setter names drop the field's "is" prefix.
     */
    private boolean isIn;
    private boolean isIsvideo;
    private boolean isNeedHeader;

    private String tag;
    private String title;

    public final long getId() {
        return this.id;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isIn() {
        return this.isIn;
    }

    public final boolean isIsvideo() {
        return this.isIsvideo;
    }

    public final boolean isNeedHeader() {
        return this.isNeedHeader;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIn(boolean isIn) {
        this.isIn = isIn;
    }

    public final void setIsvideo(boolean isIsvideo) {
        this.isIsvideo = isIsvideo;
    }

    public final void setNeedHeader(boolean isNeedHeader) {
        this.isNeedHeader = isNeedHeader;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
