/*
 * ObjectBox entity for a video tag with a display name, a sort position and two int flags;
 * VideoTagCursor writes it and VideoTag_ describes it.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class VideoTag {

    private int sequence;

    /**
     * active and selected are stored as ints rather than booleans, and the cursor writes them as
     * plain ints.
     */
    private int active;

    /**
     * The id field is declared third, so it sits at position 2 in VideoTag_.__ALL_PROPERTIES.
     */
    @Id
    private long id;

    private String tag;

    private String tagName;

    private int selected;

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

    /**
     * The output starts with "Response{" rather than the class name, for example Response{sequence
     * = '1',active = '1',id = '5',tag = 'x',tagName = 'X',selected = '0'}.
     */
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
