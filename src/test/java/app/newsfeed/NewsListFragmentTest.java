/*
 * Checks two parts of the home news list. A tab fetches its tag's first page from the local test
 * server when it becomes visible and again on reload. NewsGroupSpec.appendArticles replaces the
 * trailing progress item with the next page without changing the list already shown. The server
 * starts once for the class and logs request paths, which firstPages counts.
 */
package app.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.server.NewsServer;
import com.facebook.litho.StateValue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import feed.cards.NewsGroupSpec;

/** A home news tab: its tag's first page when it first shows, and again on the button's reload. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /**
     * Shared by both tests; its request log accumulates, so the counts are compared against a
     * baseline taken inside the test.
     */
    private static NewsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
    }

    /**
     * Counts only /news requests that carry both tag=sports and offset=0, so later pages of the
     * same tag are not counted.
     */
    private static long firstPages() {
        return server.requests().stream().filter(r -> r.startsWith("/news") && r.contains("tag=sports") && r.contains("offset=0")).count();
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void aTabLoadsItsTagsFirstPageWhenShownAndAgainOnReload() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsListFragment tab = NewsListFragment.Companion.newInstance("sports");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Taken after the fragment is attached, so a request made during attach falls into the
        // baseline and not into the expected one more.
        long before = firstPages();
        tab.setVisible(true);
        tab.loadArticles();
        LocalServer.idleUntil(() -> {
            LithoViews.layout(tab.requireView());
            TextView title = tab.requireView().findViewById(R.id.title);
            // Waits until exactly one new first page has been requested and the laid-out list
            // shows a title from the server's data beginning with "Cricket".
            return firstPages() == before + 1 && title != null && title.getText().toString().startsWith("Cricket");
        });
        tab.reloadArticles();
        LocalServer.idleUntil(() -> firstPages() == before + 2);
    }

    @Test
    public void aNextPageTakesThePlaceOfTheProgressItemAndLeavesTheShownListAlone() {
        Article a = new Article(), progress = new Article(), b = new Article();
        // View type 2 marks the progress row that sits at the end of the list while the next page
        // loads.
        progress.setViewType(2);
        ArrayList<Article> shown = new ArrayList<>(Arrays.asList(a, progress));
        StateValue<ArrayList<Article>> articles = new StateValue<>();
        articles.set(shown);
        StateValue<Integer> offset = new StateValue<>();
        offset.set(20);
        NewsGroupSpec.appendArticles(articles, offset, new ArrayList<>(Arrays.asList(b)));
        // appendArticles must build a new list: the original still holds [a, progress], while the
        // state now holds [a, b].
        assertEquals(2, shown.size());
        assertSame(progress, shown.get(1));
        assertEquals(2, articles.get().size());
        assertSame(b, articles.get().get(1));
    }
}
