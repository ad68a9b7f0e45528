/*
 * Adds VideosFragment for the "trending" tag to a bare FragmentActivity, renders its list, and
 * waits until the first page's titles arrive from the local server. It then scrolls to the end of
 * the list and waits for later content and for a request of the page at offset 40.
 */
package video;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.litho.LithoView;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.ui.home.fragments.videos.VideosFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /**
     * Started during class initialisation, before any test, and shared by the whole class.
     */
    private static final NewsServer SERVER = start();

    /**
     * A static initialiser cannot throw checked exceptions, so a failed start is wrapped and
     * surfaces as a class initialisation error.
     */
    private static NewsServer start() {
        try {
            return LocalServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void theVideosTabShowsItsTagsVideosAndAsksForTheNextPageAtItsEnd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideosFragment fragment = VideosFragment.newInstance("trending");
        // commitNow creates the fragment's view at once, so renderList and getView below have a
        // view to work on.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.renderList();
        LithoView view = (LithoView) fragment.getView();
        LocalServer.idleUntil(() -> {
            // Lays out on every poll so that data that has arrived turns into views before the
            // texts are read.
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("Monsoon clouds over the Western Ghats in 4K");
        });
        // A later item is not shown yet, so only the first page is on screen.
        assertFalse(LithoViews.texts(view).contains("Live acoustic session: five new songs"));
        // Scrolling 10000 px takes the list to its end, which makes it ask for the next page.
        LithoViews.find(view, RecyclerView.class).scrollBy(0, 10_000);
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            // Ends only when a later title shows and the server has had a /videos request for the
            // same tag from offset 40.
            return LithoViews.texts(view).contains("मेट्रो का पहला सफ़र") && SERVER.requests().stream()
                    .anyMatch(r -> r.startsWith("/videos") && r.contains("tag=trending") && r.contains("offset=40"));
        });
    }
}
