/*
 * An ObjectBox-stored search keyword: a store-managed id and a public title field.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity for a search keyword.
 */
@Entity
public class KeyWord {
    @Id
    private long id;
    public String title;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
}
