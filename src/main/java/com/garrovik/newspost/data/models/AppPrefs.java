/*
 * An ObjectBox entity holding one app-wide preferences record, cached on the NewsPost application.
 * getAppPrefs loads the first stored row once, or creates a new unsaved object if the box is
 * empty, and caches it so later calls return the same object. Every setter except setId writes the
 * whole object back through insert right after changing its field, so each change is stored at
 * once.
 */
package com.garrovik.newspost.data.models;

import app.util.ObjectBoxHelper;

import com.garrovik.newspost.NewsPost;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class AppPrefs {
    /**
     * 0 means "not stored yet"; the first put gets an id from ObjectBox, and AppPrefsCursor.put
     * writes it back through setId so later puts update the same row.
     */
    @Id
    private long id;
    private boolean categoriesUpdate;
    private long lastNotificationTimestamp;
    private int appVersionCode;
    private boolean configsUpdated;
    private String host;
    private boolean firestore;
    private String token;
    private int pagecount;
    private boolean cbn;

    public static AppPrefs getAppPrefs() {
        // Example: on the first call with an empty box, a new AppPrefs with id 0 is cached and
        // nothing is stored; the first setter call then puts it and gives it an id.
        if (NewsPost.getInstance().getAppPrefs() == null) {
            // findFirst has no ordering; while there is a single row, it returns that row.
            var appPrefs = ObjectBoxHelper.getBoxStore().boxFor(AppPrefs.class).query().build().findFirst();
            if (appPrefs == null) {
                appPrefs = new AppPrefs();
            }
            NewsPost.getInstance().setAppPrefs(appPrefs);
        }
        return NewsPost.getInstance().getAppPrefs();
    }

    public static void insert(AppPrefs prefs) {
        var appPrefsBox = ObjectBoxHelper.getBoxStore().boxFor(AppPrefs.class);
        // ObjectBox inserts when the id is 0 and otherwise overwrites the row with that id.
        appPrefsBox.put(prefs);
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
        insert(this);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
        insert(this);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        insert(this);
    }


    public boolean isFirestore() {
        return firestore;
    }

    public void setFirestore(boolean firestore) {
        this.firestore = firestore;
        insert(this);
    }

    public boolean isCbn() {
        return cbn;
    }

    public void setCbn(boolean cbn) {
        this.cbn = cbn;
        insert(this);
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        insert(this);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Unlike the other setters this does not call insert; the cursor uses it to record the
        // assigned id after a put.
        this.id = id;
    }

    public boolean isCategoriesUpdate() {
        return categoriesUpdate;
    }

    public void setCategoriesUpdate(boolean categoriesUpdate) {
        this.categoriesUpdate = categoriesUpdate;
        insert(this);
    }

    public long getLastNotificationTimestamp() {
        return lastNotificationTimestamp;
    }

    public void setLastNotificationTimestamp(long lastNotificationTimestamp) {
        this.lastNotificationTimestamp = lastNotificationTimestamp;
        insert(this);
    }

    public boolean isConfigsUpdated() {
        return configsUpdated;
    }

    public void setConfigsUpdated(boolean configsUpdated) {
        this.configsUpdated = configsUpdated;
        insert(this);
    }
}
