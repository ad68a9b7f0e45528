/*
 * Checks the stories screens against a local test server. The category list shows a row of stories
 * per tag and opens StoriesActivity or StoryDetailActivity on clicks, and StoriesActivity shows
 * only its tag's stories. A horizontal row requests the next page when scrolled to its end, and a
 * failed load shows an error view whose Retry reloads. Each test mounts a Litho component or
 * starts an activity, then polls with LocalServer.idleUntil until the expected text appears or the
 * request log grows.
 */
package app.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.ListRecyclerConfiguration;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.StoryTag;
import com.garrovik.newspost.data.remote.ApiHelper;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.ui.home.fragments.stories.StoriesActivity;
import com.garrovik.newspost.ui.storydetail.StoryDetailActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiHelperProvider;
import app.network.ApiServiceProvider;
import app.network.BaseUrlProvider;
import app.network.OkHttpClientProvider;
import app.network.RetrofitProvider;
import app.news2.ApiHelperImpl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoriesListTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    /**
     * Started during class initialization; start wraps any failure in IllegalStateException
     * because a static field initializer cannot throw a checked exception.
     */
    private static final NewsServer SERVER = start();

    private static NewsServer start() {
        try {
            return LocalServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static StoryTag tag(String name) {
        StoryTag tag = new StoryTag();
        tag.setCategoryName(name);
        return tag;
    }

    @After
    public void holdLeftoverWork() throws Exception {
        LithoViews.holdLeftoverWork();
    }

    @Test
    public void categoriesShowARowOfStoriesEachAndViewMoreOpensTheCategory() throws Exception {
        Activity activity = LithoViews.activity();
        ComponentContext c = new ComponentContext(activity);
        LithoView view = LithoViews.mount(activity, RecyclerCollectionComponent.create(c)
                .section(StoriesCategoriesList.create(new SectionContext(c))
                        .setTags(new ArrayList<>(Arrays.asList(tag("Top Stories"), tag("Sports")))).build())
                .build());
        // Each poll lays the view out again so text from replies that arrived since the last pass
        // can be found.
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("The match in pictures");
        });
        // The first "View More" belongs to the first tag, so the started intent carries "Top
        // Stories" under the "TAG" extra.
        LithoViews.click(view, "View More");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Top Stories", started.getStringExtra("TAG"));
        // The clicked story must be one of the stories NewsPost holds, passed as a Serializable
        // extra under "story".
        LithoViews.click(view, "The match in pictures");
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        assertTrue(NewsPost.getInstance().getStories().contains(story.getSerializableExtra("story")));
    }

    @Test
    public void storiesActivityShowsTheStoriesOfItsCategory() throws Exception {
        Intent intent = new Intent(NewsPost.getContext(), StoriesActivity.class).putExtra("TAG", "Sports");
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class, intent).setup().get();
        LithoView view = activity.getBinding().listView;
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("The match in pictures");
        });
        // A headline from another category must be absent, showing the activity fetched by its TAG
        // extra.
        assertFalse(LithoViews.texts(view).contains("Rain brings relief to the south"));
        assertEquals("Sports", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void theHorizontalListLoadsTheNextPageAtItsEnd() throws Exception {
        Activity activity = LithoViews.activity();
        ComponentContext c = new ComponentContext(activity);
        // Orientation 0 is RecyclerView's horizontal constant, so the row scrolls sideways.
        LithoView view = LithoViews.mount(activity, RecyclerCollectionComponent.create(c)
                .recyclerConfiguration(ListRecyclerConfiguration.create().orientation(0).build())
                .section(StoriesHorizontalList.create(new SectionContext(c))
                        .setCategoryName("Top Stories").setQuery("").setRefresh(new RetryRefresh(null)).build())
                .build());
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("Example Samachar");
        });
        // Requests at offset 50 are the next page here, since after scrolling the poll expects
        // exactly one more of them.
        int before = pageRequests(50).size();
        RecyclerView list = LithoViews.find(view, RecyclerView.class);
        // Scrolling 10,000 pixels goes past the last item, which is what triggers loading the
        // following page.
        list.scrollBy(10_000, 0);
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return pageRequests(50).size() == before + 1;
        });
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryReloads() throws Exception {
        // A one-element array, so the proxy lambda can read a flag the test flips later.
        boolean[] down = {true};
        ApiHelper real = ApiHelperProvider.provideApiHelper(new ApiHelperImpl(ApiServiceProvider.provideApiService(
                RetrofitProvider.provideRetrofit(OkHttpClientProvider.provideOkHttpClient(), BaseUrlProvider.provideBaseUrl()))));
        // Replaces the app's repository with one whose ApiHelper is a dynamic proxy: while down[0]
        // is true every call throws IOException, and afterwards it forwards to the real helper.
        NewsPost.getInstance().repo = new repository.Repository((ApiHelper) Proxy.newProxyInstance(
                ApiHelper.class.getClassLoader(), new Class<?>[] {ApiHelper.class}, (proxy, method, args) -> {
                    if (down[0]) throw new IOException("server down");
                    try {
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the helper's own exception instead of the reflection wrapper,
                        // so callers see the same failure the real helper would give.
                        throw e.getCause();
                    }
                }));
        Activity activity = LithoViews.activity();
        LithoView view = LithoViews.mount(activity, StoriesCategoryItem.create(new ComponentContext(activity)).setTag(tag("Sports")).build());
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("Retry");
        });
        LottieAnimationView animation = LithoViews.find(view, LottieAnimationView.class);
        // Waits until the error view's Lottie animation has its composition before the server
        // comes back and Retry is clicked.
        LocalServer.idleUntil(() -> animation.getComposition() != null);
        down[0] = false;
        LithoViews.click(view, "Retry");
        LocalServer.idleUntil(() -> {
            LithoViews.layout(view);
            return LithoViews.texts(view).contains("The match in pictures");
        });
    }

    /**
     * Filters the server's request log to /stories paths containing "offset=" followed by the
     * given number.
     */
    private static java.util.List<String> pageRequests(int offset) {
        java.util.List<String> found = new ArrayList<>();
        for (String request : SERVER.requests()) {
            if (request.startsWith("/stories") && request.contains("offset=" + offset)) found.add(request);
        }
        return found;
    }
}
