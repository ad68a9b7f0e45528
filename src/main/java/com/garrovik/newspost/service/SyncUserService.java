/*
 * Runs one background sync pass on the IntentService worker thread, and only when the device
 * reports a network connection and a Firebase user is signed in. It pushes the local profile if it
 * is not marked synced and pulls the server favorites once per profile. It then uploads or deletes
 * each locally changed favorite article and sends each stored report. All server traffic goes
 * through the shared NewsPostApi taken from the application instance, while local state is read
 * and written through the User, Article and Report helpers backed by ObjectBox.
 */
package com.garrovik.newspost.service;

import app.util.AppUtils;
import app.util.ObjectBoxHelper;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.remote.api.NewsPostApi;

import io.objectbox.Box;

import java.util.List;

public class SyncUserService extends IntentService {

    /**
     * Set when the service object is constructed, so every intent handled by this instance uses
     * the same API client from the application singleton.
     */
    NewsPostApi api = NewsPost.getInstance().getApi();

    public SyncUserService() {
        // The name is handed to IntentService, which uses it for its worker thread.
        super("SyncUserService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without a connection the whole pass is skipped and nothing is recorded, so the service
        // has to be started again to retry.
        if (AppUtils.isNetworkConnected()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                User user = User.getUser(firebaseUser);
                if (user != null) {
                    if (!user.isSynced()) {
                        // Skipped when the stored profile is already marked synced, so repeated
                        // passes do not resend it.
                        api.updateUser(user);
                    }
                }
                if (user != null) {
                    // Re-read the user, so the row that updateUser marked synced is not overwritten
                    user = User.getUser(firebaseUser);
                    // Favorites are fetched only while this flag is false and the profile has its
                    // server id, and it is set true once they are loaded.
                    if (!user.isIsfavoritesFeched() && user.getServerid() != 0
                            && api.loadFavorites(user.getServerid())) {
                        // The flag is written back through the User box so later passes skip the
                        // download; if loadFavorites returns false the flag stays unset and the
                        // download is tried again next pass.
                        Box<User> users = ObjectBoxHelper.getBoxStore().boxFor(User.class);
                        user.setIsfavoritesFeched(true);
                        users.put(user);
                    }

                    // Send local favorite changes to the server
                    List<Article> unsyncedArticles = ObjectBoxHelper.getUnsyncedArticles();
                    for (Article article : unsyncedArticles) {
                        if (!article.isDeleted()) {
                            // Articles still present get the profile's server id and are added,
                            // while articles marked deleted are removed by their own server id
                            // instead.
                            article.setUserid(user.getServerid());
                            api.addFavorite(article);
                        } else {
                            api.deleteFavorite(article.getServerId());
                        }
                    }
                }

                // Reports are sent whenever a Firebase user is signed in, whether or not a local
                // profile row was found.
                List<Report> reports = Report.get();
                if (reports.size() > 0) {
                    for (Report report : reports) {
                        api.sendReport(report);
                    }
                }
            }
        }
    }
}
