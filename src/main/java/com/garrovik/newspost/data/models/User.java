/*
 * Stores the signed-in Firebase account as a local ObjectBox row keyed by its Firebase uid, and
 * records whether it has been sent to the server. insertUserandSync saves a fresh row off the
 * calling thread and then starts SyncUserService. The static isSynced later marks the stored row
 * synced and copies in the server id. getUser and deleteUser look the row up by the same uid.
 */
package com.garrovik.newspost.data.models;

import app.util.AppUtils;
import app.util.ObjectBoxHelper;

import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.service.SyncUserService;

import io.objectbox.Box;
import io.objectbox.TxCallback;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.query.Query;

@Entity
public class User {
    @Id
    private long id;
    private String firebaseid;
    private String lang;
    private String name;
    private String email;
    private String account;
    private String interests;
    private String avathar;
    private String location;
    private String token;
    private long serverid;
    /**
     * Both flags start false on insert, and the static isSynced sets synced to true.
     */
    private boolean isfavoritesFeched;
    private boolean synced;

    /**
     * Removes every row whose firebaseid matches the uid and then clears stored articles; with a
     * null user nothing is removed or cleared.
     */
    public static void deleteUser(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            Box<User> userBox = ObjectBoxHelper.getBoxStore().boxFor(User.class);
            Query<User> query = userBox.query().equal(User_.firebaseid, firebaseUser.getUid()).build();
            query.remove();
            ObjectBoxHelper.clearArticles();
        }

    }


    /**
     * Returns the first row with a matching uid, or null when no row matches or the user is null.
     */
    public static User getUser(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            Box<User> userBox = ObjectBoxHelper.getBoxStore().boxFor(User.class);
            Query<User> query = userBox.query().equal(User_.firebaseid, firebaseUser.getUid()).build();
            return query.findFirst();
        }

        return null;
    }

    /**
     * Each call builds a new User with id 0 instead of loading an existing row. It fills the row
     * from the Firebase profile, the joined language list and the saved token; interests, location
     * and serverid stay at their defaults.
     */
    public static void insertUserandSync(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            final Box<User> userBox = ObjectBoxHelper.getBoxStore().boxFor(User.class);

            final User user = new User();
            user.setFirebaseid(firebaseUser.getUid());
            user.setAvathar(firebaseUser.getPhotoUrl() != null ? firebaseUser.getPhotoUrl().toString() : null);
            user.setEmail(firebaseUser.getEmail());
            user.setName(firebaseUser.getDisplayName());
            user.setAccount(firebaseUser.getProviderId());
            user.setLang(AppUtils.joinLanguages());
            user.setToken(AppPrefs.getAppPrefs().getToken());
            user.setSynced(false);
            user.setIsfavoritesFeched(false);
            // The put runs in an asynchronous transaction, and the callback starts SyncUserService
            // once it ends; the error argument is not checked, so the service starts whether or
            // not the put succeeded.
            ObjectBoxHelper.getBoxStore().runInTxAsync(() -> userBox.put(user), new TxCallback<Void>() {
                @Override
                public void txFinished(Void result, Throwable error) {
                    Intent intent = new Intent(NewsPost.getAppContext(), SyncUserService.class);
                    NewsPost.getAppContext().startService(intent);
                }
            });

        }

    }

    /**
     * Looks up the stored row by the given user's firebaseid, marks it synced and copies that
     * user's serverid into it; if no row matches, nothing is written.
     */
    public static void isSynced(User user) {
        Box<User> userBox = ObjectBoxHelper.getBoxStore().boxFor(User.class);
        Query<User> query = userBox.query().equal(User_.firebaseid, user.getFirebaseid()).build();
        User storedUser = query.findFirst();
        if (storedUser != null) {
            storedUser.setSynced(true);
            storedUser.setServerid(user.getServerid());
            userBox.put(storedUser);
        }

    }

    public String getAccount() {
        return account;
    }

    public String getAvathar() {
        return avathar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirebaseid() {
        return firebaseid;
    }

    public long getId() {
        return id;
    }

    public String getInterests() {
        return interests;
    }

    public String getLang() {
        return lang;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public long getServerid() {
        return serverid;
    }

    public String getToken() {
        return token;
    }

    public boolean isIsfavoritesFeched() {
        return isfavoritesFeched;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvathar(String avathar) {
        this.avathar = avathar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirebaseid(String firebaseid) {
        this.firebaseid = firebaseid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setIsfavoritesFeched(boolean isfavoritesFeched) {
        this.isfavoritesFeched = isfavoritesFeched;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerid(long serverid) {
        this.serverid = serverid;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
