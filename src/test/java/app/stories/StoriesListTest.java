package app.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.StoryTag;
import com.garrovik.newspost.ui.home.fragments.stories.StoriesActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoriesListTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    static {
        try {
            LocalServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static StoryTag tag(String name) {
        StoryTag tag = new StoryTag();
        tag.setCategoryName(name);
        return tag;
    }

    @Test
    public void categoriesShowARowOfStoriesEachAndViewMoreOpensTheCategory() throws Exception {
        Activity activity = LithoViews.activity();
        ComponentContext c = new ComponentContext(activity);
        LithoView view = LithoViews.mount(activity, RecyclerCollectionComponent.create(c)
                .section(StoriesCategoriesList.create(new SectionContext(c))
                        .setTags(new ArrayList<>(Arrays.asList(tag("Top Stories"), tag("Sports")))).build())
                .build());
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("The match in pictures");
        });
        LithoViews.click(view, "View More");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Top Stories", started.getStringExtra("TAG"));
    }
}
