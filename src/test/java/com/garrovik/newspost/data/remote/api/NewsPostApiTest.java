/*
 * Runs the app's API client against a local news server that is started once for the whole class.
 * The tests cover the config fetch and its offline path, adding, loading and deleting favourites,
 * sending reports, updating users, the XML suggestions and trends, the readability call and the
 * HTTP cache that the clients share. Each test gets a fresh NewsPostApi. Callback-driven calls are
 * awaited by idling with LocalServer.idleUntil. The favourite, report and user calls are asserted
 * straight after they return, so their effects must already be stored by then.
 */
package com.garrovik.newspost.data.remote.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.util.ObjectBoxHelper;

import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Item;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.server.NewsServer;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsPostApiTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * Static, so every test in the class shares one server. Tests read it back to see what reached
     * it, such as the reports list.
     */
    private static NewsServer server;
    private NewsPostApi api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
    }

    @Before
    public void setUp() {
        // A new client for each test, so no client state carries over from an earlier test.
        api = new NewsPostApi();
    }

    @Test
    public void fetchConfigsStoresTheTablesAndSetsCategoriesUpdate() throws Exception {
        // Null until the callback fires. It then holds "success" or "complete <offline>", and the
        // wait below polls for exactly that change.
        AtomicReference<String> result = new AtomicReference<>();
        api.fetchConfigs(callback(result));
        LocalServer.idleUntil(() -> result.get() != null);
        assertEquals("success", result.get());
        // These counts come from the local server's config data: 4 news tags, 2 selected video
        // tags, 3 app languages and 3 story tags.
        assertEquals(4, ObjectBoxHelper.getNewsTags().size());
        assertEquals(2, ObjectBoxHelper.getSelectedVideoTags().size());
        assertEquals(3, AppConfigs.getAppLangs().size());
        assertEquals(3, AppConfigs.getStoryTags().size());
        assertTrue(AppPrefs.getAppPrefs().isCategoriesUpdate());
    }

    @Test
    public void fetchConfigsWithoutNetworkReportsOffline() {
        ConnectivityManager manager = (ConnectivityManager) NewsPost.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the offline branch runs. It must call onComplete(true) before
        // fetchConfigs returns, because the assertion follows with no idling.
        shadowOf(manager).setActiveNetworkInfo(null);
        AtomicReference<String> result = new AtomicReference<>();
        api.fetchConfigs(callback(result));
        assertEquals("complete true", result.get());
        // Offline, nothing is written, so the tag table stays empty.
        assertTrue(ObjectBoxHelper.getNewsTags().isEmpty());
    }

    @Test
    public void favouritesAreAddedDeletedAndLoaded() {
        Article article = new Article();
        article.setLink("https://example.com/fav");
        article.setFav(true);
        article.setUserid(99);
        article.setIssyncRequired(true);
        // The article is stored with its sync flag set first, so that addFavorite has an entry to
        // clear. Afterwards the server id is set on the same object and nothing is left unsynced.
        ObjectBoxHelper.putArticle(article);
        api.addFavorite(article);
        long serverId = article.getServerId();
        assertTrue(serverId > 0);
        assertTrue(ObjectBoxHelper.getUnsyncedArticles().isEmpty());

        // The first load is followed by clearing local articles, so the second load alone must
        // rebuild the favourite from the server, keeping the same server id and user 99.
        api.loadFavorites(99);
        ObjectBoxHelper.clearArticles();
        api.loadFavorites(99);
        List<Article> favourites = ObjectBoxHelper.getFavoriteArticles();
        assertEquals(1, favourites.size());
        assertEquals(serverId, favourites.get(0).getServerId());
        assertEquals(99, favourites.get(0).getUserid());

        // The local removal comes first. deleteFavorite then leaves nothing unsynced, which shows
        // that the server delete succeeded.
        ObjectBoxHelper.removeFavoriteByLink("https://example.com/fav");
        api.deleteFavorite(serverId);
        assertTrue(ObjectBoxHelper.getUnsyncedArticles().isEmpty());
        assertFalse(ObjectBoxHelper.isFavorite("https://example.com/fav"));
    }

    @Test
    public void aFailedDeleteKeepsTheFavouriteForTheNextSync() {
        Article article = new Article();
        article.setLink("https://example.com/gone");
        article.setFav(true);
        article.setServerId(424242);
        // Stored, then removed locally. Because the server-side delete fails, exactly one entry
        // stays in the unsynced list for a later sync.
        ObjectBoxHelper.putArticle(article);
        ObjectBoxHelper.removeFavoriteByLink("https://example.com/gone");
        api.deleteFavorite(424242);
        assertEquals(1, ObjectBoxHelper.getUnsyncedArticles().size());
    }

    @Test
    public void aReportIsDeletedOnlyOnceSent() {
        Report report = new Report();
        report.setReason("spam");
        report.setArticleid(1001);
        Report.insert(report);
        api.sendReport(report);
        assertTrue(Report.get().isEmpty());
        // The last report the server received must carry the reason that was sent, and the local
        // copy must be gone.
        assertEquals("spam", server.reports().get(server.reports().size() - 1).get("reason").getAsString());
    }

    @Test
    public void updateUserStoresTheServerIdOnlyOnSuccess() {
        User user = new User();
        user.setFirebaseid("uid-1");
        // Put first so the user has a local id, which lets the updated copy be read back from the
        // box.
        ObjectBoxHelper.getBoxStore().boxFor(User.class).put(user);
        api.updateUser(user);
        User stored = ObjectBoxHelper.getBoxStore().boxFor(User.class).get(user.getId());
        assertTrue(stored.isSynced());
        assertTrue(stored.getServerid() > 0);

        // A user with no Firebase id: its server id stays at 0 after the call.
        User anonymous = new User();
        api.updateUser(anonymous);
        assertEquals(0, anonymous.getServerid());
    }

    @Test
    public void suggestionsAndTrendsArePassedFromTheXml() throws Exception {
        AtomicReference<TopLevel> suggestions = new AtomicReference<>();
        // Both requests run at the same time. The wait ends only once both method references have
        // stored a result.
        api.fetchSuggestions("cricket", suggestions::set);
        AtomicReference<List<Item>> trends = new AtomicReference<>();
        api.fetchTrendingKeywords(trends::set);
        LocalServer.idleUntil(() -> suggestions.get() != null && trends.get() != null);
        // The XML parses into 2 complete suggestions, and the first one contains the query when
        // compared in lower case.
        assertEquals(2, suggestions.get().getCompleteSuggestion().size());
        assertTrue(suggestions.get().getCompleteSuggestion().get(0).getSuggestion().toLowerCase().contains("cricket"));
        assertEquals("India", trends.get().get(0).getTitle());
    }

    @Test
    public void theReadabilityCallFetchesTheUrlItIsGiven() throws Exception {
        Api news = RetrofitFactory.createNewsClient().create(Api.class);
        // The call takes a full URL. Here it points at the local server's news route asking for 1
        // item, and exactly one comes back.
        assertEquals(1, news.getFromRedablity(server.url() + "/news?items=1").execute().body().size());
    }

    @Test
    public void theClientsShareOneHttpCache() {
        // Retrofit's call factory is the OkHttpClient. assertSame checks that all three clients
        // hold the same Cache instance, not merely equal ones.
        Cache cache = ((OkHttpClient) RetrofitFactory.createNewsClient().callFactory()).cache();
        assertNotNull(cache);
        assertSame(cache, ((OkHttpClient) RetrofitFactory.createSuggestClient().callFactory()).cache());
        assertSame(cache, ((OkHttpClient) RetrofitFactory.createTrendsClient().callFactory()).cache());
    }

    /**
     * Maps the two callback methods onto the string the tests compare against.
     */
    private static NewsPostApi.ConfigCallback callback(AtomicReference<String> result) {
        return new NewsPostApi.ConfigCallback() {
            @Override public void onSuccess() { result.set("success"); }

            @Override public void onComplete(boolean offline) { result.set("complete " + offline); }
        };
    }
}
