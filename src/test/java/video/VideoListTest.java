package video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.server.NewsServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scroll.ScrollCallback;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    private static final NewsServer SERVER = start();

    private static NewsServer start() {
        try {
            return LocalServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theListShowsTheTagsVideosAndAsksForTheNextPageAtItsEnd() throws Exception {
        Activity activity = LithoViews.activity();
        ComponentContext c = new ComponentContext(activity);
        LithoView view = LithoViews.mount(activity, RecyclerCollectionComponent.create(c)
                .section(VideoComponent.create(new SectionContext(c)).tag("trending").query("")
                        .scrollFromActivity(new ScrollCallback()).build())
                .build());
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("मेट्रो का पहला सफ़र");
        });
        assertTrue(LithoViews.texts(view).contains("Cricket highlights: series opener"));
        assertFalse(LithoViews.texts(view).contains("Live acoustic session: five new songs"));
        LocalServer.idleUntil(() -> SERVER.requests().stream()
                .anyMatch(r -> r.startsWith("/videos") && r.contains("tag=trending") && r.contains("offset=40")));
    }
}
