/*
 * Plain data object stored as the NewsTag entity: six fields with getters and setters, which
 * NewsTagCursor reads when writing and whose id it updates after each put.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;

@Entity
public class NewsTag {
    private int sequence;
    private int active;
    /**
     * Stays 0 until the object is first put. NewsTagCursor.put then stores the assigned id here
     * through setId, and later puts send that id back.
     */
    private long id;
    private String tag;
    private String tagName;
    private int selected;

    public NewsTag() {
    }

    public int getActive() {
        return active;
    }

    public long getId() {
        return id;
    }

    public int getSelected() {
        return selected;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /**
     * The cursor writes the store-assigned id back through this setter, so put depends on it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        return
                "Response{" +
                        "sequence = '" + sequence + '\'' +
                        ",active = '" + active + '\'' +
                        ",id = '" + id + '\'' +
                        ",tag = '" + tag + '\'' +
                        ",tagName = '" + tagName + '\'' +
                        ",selected = '" + selected + '\'' +
                        "}";
    }
}
