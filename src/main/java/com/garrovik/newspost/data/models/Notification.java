/*
 * Stores received push notifications in ObjectBox and reads them back. Every static method reaches
 * the same box through ObjectBoxHelper's store. Besides the id and timestamp, each instance
 * carries one push's data as strings. get orders by timestamp, so the newest come first, and
 * delete(Article) matches on link rather than on id.
 */
package com.garrovik.newspost.data.models;

import app.util.ObjectBoxHelper;

import io.objectbox.Box;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.List;

/**
 * ObjectBox entity for a received push. Stored by the push service, listed newest first by the
 * notifications screen, and deleted once its article has been opened.
 */
@Entity
public class Notification implements Serializable {
    /**
     * ObjectBox assigns the id on the first put when it is zero; with a non-zero id, put
     * overwrites that row.
     */
    @Id
    private long id;
    /**
     * The sort key of get: larger values come first.
     */
    private long timestamp;
    private String title;
    private String type;
    private String link;
    private String amp;
    private String thumbnail;
    private String icon;
    private String tag;
    private String author;
    private String content;
    private String duration;
    private String lang;
    private String date;

    private static Box<Notification> box() {
        return ObjectBoxHelper.getBoxStore().boxFor(Notification.class);
    }

    public static void insert(Notification notification) {
        box().put(notification);
    }

    public static List<Notification> get() {
        // Builds a fresh query on each call and loads every match at once; an empty box gives an
        // empty list.
        return box().query().orderDesc(Notification_.timestamp).build().find();
    }

    public static void delete(Notification notification) {
        // Removes the row that has this entity's id.
        box().remove(notification);
    }

    /** Deletes the notifications that point at the article's link. */
    public static void delete(Article article) {
        // Without a link there is nothing to match, so nothing is deleted; if several stored
        // pushes share the link, all of them are removed.
        if (article.getLink() != null) {
            box().query().equal(Notification_.link, article.getLink()).build().remove();
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getAmp() { return amp; }
    public void setAmp(String amp) { this.amp = amp; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
