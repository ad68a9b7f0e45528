/*
 * Runs one pass of SyncUserService for a signed-in reader and checks what it pushes to the local
 * server. signIn sets a new NewsPostApi on the app, makes a FirebaseUser current, and stores a
 * local User with the same Firebase id that is not yet synced. A pass then marks the user synced
 * with a server id, fetches favourites, gives pending favourites server ids under that user, and
 * sends and deletes pending reports. With the server down, the favourites flag stays unset until a
 * later pass succeeds.
 */
package com.garrovik.newspost.service;

import static org.junit.Assert.*;

import android.content.Intent;

import app.util.ObjectBoxHelper;

import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.server.NewsServer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncUserServiceTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /** A reader signed in with a local, not yet synced profile, and the API the service uses. */
    private static FirebaseUser signIn(String uid) {
        // The API is set on the app instance before the pass, so the service uses a fresh client.
        NewsPost.getInstance().setApi(new NewsPostApi());
        FirebaseUser firebaseUser = new FirebaseUser(uid, "Reader", "reader@example.com", null, "password");
        FirebaseAuth.getInstance().updateCurrentUser(firebaseUser);
        User user = new User();
        user.setFirebaseid(uid);
        ObjectBoxHelper.getBoxStore().boxFor(User.class).put(user);
        return firebaseUser;
    }

    @Test
    public void onePassPushesThePendingUserFavouritesAndReports() throws Exception {
        NewsServer server = LocalServer.start();
        FirebaseUser firebaseUser = signIn("uid-sync");
        Article article = new Article();
        article.setLink("https://example.com/pending");
        article.setFav(true);
        ObjectBoxHelper.saveArticleForSync(article);
        Report report = new Report();
        report.setReason("wrong");
        Report.insert(report);

        // onHandleIntent is called directly on the test thread, so the whole pass finishes before
        // the assertions.
        new SyncUserService().onHandleIntent(new Intent());

        User synced = User.getUser(firebaseUser);
        assertTrue(synced.isSynced());
        assertTrue(synced.isIsfavoritesFeched());
        assertTrue(synced.getServerid() > 0);
        Article stored = ObjectBoxHelper.getFavoriteArticles().get(0);
        assertTrue(stored.getServerId() > 0);
        // The favourite is reassigned to the synced user's server id.
        assertEquals(synced.getServerid(), stored.getUserid());
        assertTrue(ObjectBoxHelper.getUnsyncedArticles().isEmpty());
        assertTrue(Report.get().isEmpty());
        // The last user the server received carries this test's Firebase id.
        assertEquals("uid-sync", server.users().get(server.users().size() - 1).get("firebaseid").getAsString());
        // Signed out so the next test does not start with this user current.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aPassWithTheServerDownLeavesTheFavouritesToFetch() throws Exception {
        LocalServer.start();
        FirebaseUser firebaseUser = signIn("uid-down");

        // The first pass runs while the server is unreachable and leaves the flag unset. A second
        // pass with the server back sets it.
        LocalServer.whileDown(() -> new SyncUserService().onHandleIntent(new Intent()));
        assertFalse(User.getUser(firebaseUser).isIsfavoritesFeched());
        new SyncUserService().onHandleIntent(new Intent());
        assertTrue(User.getUser(firebaseUser).isIsfavoritesFeched());
        FirebaseAuth.getInstance().signOut();
    }
}
