/*
 * Opens the video, story and image viewers and the About screen with the intents the app uses,
 * then checks what each screen shows and what its controls do. The video and story tests fill
 * NewsPost's shared lists, pass one element in the intent, and expect the pager to open at that
 * element's index. Their pages are looked up as fragments tagged "f" plus the position. The image
 * test feeds data URIs and registers output streams on Robolectric's content resolver to check
 * saving, and the About test calls the preference click listeners directly.
 */
package com.garrovik.newspost.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.server.NewsServer;
import com.garrovik.newspost.ui.about.AboutScreenActivity;
import com.garrovik.newspost.ui.fragments.WebStoryFragment;
import com.garrovik.newspost.ui.imageviewer.ImageViewActivity;
import com.garrovik.newspost.ui.storydetail.StoryDetailActivity;
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/** The video, story and image viewers and About, each opened by the intent the app uses. */
@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {
    /**
     * Applied once around the whole class, before any test builds an activity.
     */
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    @Test
    public void videoPagerShowsTheChosenVideoAndTheVolumeItemMutes() throws Exception {
        NewsServer server = LocalServer.start();
        ArrayList<Article> videos = new ArrayList<>();
        // Six videos, all of view type 1, each with a title and link numbered by its index; index
        // 2 is handed over.
        for (int i = 0; i < 6; i++) {
            Article video = new Article();
            video.setViewType(1);
            video.setTitle("Video " + i);
            video.setLink(server.url() + "/watch?v=video" + i);
            videos.add(video);
        }
        NewsPost.getInstance().setArticles(videos);
        Intent intent = new Intent(NewsPost.getContext(), VideoDetailActivity.class).putExtra("video", videos.get(2));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // Idles a second of main-looper time, so delayed page setup has run before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, activity.videoDetailActivityBinding.contentPager.getCurrentItem());
        View page = activity.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        assertEquals("Video 2", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The play button is hidden on the page that is showing.
        assertEquals(View.GONE, page.findViewById(R.id.btn_play).getVisibility());

        // A page the pager dropped on its way comes back as a new fragment, not the destroyed one.
        Fragment first = null;
        // The test walks out to page 5 and back to 0. first is taken at item 0, before the walk,
        // and the test expects f0 to come back as a new fragment that still shows "Video 0".
        for (int item : new int[] {0, 1, 2, 3, 4, 5, 4, 3, 2, 1, 0}) {
            activity.videoDetailActivityBinding.contentPager.setCurrentItem(item, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (first == null) first = activity.getSupportFragmentManager().findFragmentByTag("f0");
        }
        Fragment back = activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertNotSame("not the destroyed fragment", first, back);
        assertEquals("Video 0", ((TextView) back.requireView().findViewById(R.id.title)).getText().toString());

        MenuItem volume = activity.videoDetailActivityBinding.toolbar.getMenu().findItem(R.id.action_volume);
        // isMuted is a shared static, so the test reads its current value instead of assuming one.
        // Two selections flip it and then restore it for later tests.
        boolean muted = AppUtils.isMuted;
        activity.onOptionsItemSelected(volume);
        assertEquals(!muted, AppUtils.isMuted);
        activity.onOptionsItemSelected(volume);
        assertEquals(muted, AppUtils.isMuted);
    }

    @Test
    public void storyPagerLoadsTheStoryAndItsBridgeMovesAndCloses() throws Exception {
        NewsServer server = LocalServer.start();
        ArrayList<Stories> stories = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Stories story = new Stories();
            // Three stories; each URL has a query with '&', so the test can check it is escaped as
            // "&amp;" inside the page's HTML.
            story.setStoryid(i);
            story.setFUrl(server.url() + "/story/" + i + "?a=1&b=2");
            story.setSiteRoot("example.com/");
            stories.add(story);
        }
        NewsPost.getInstance().setStories(stories);
        Intent intent = new Intent(NewsPost.getContext(), StoryDetailActivity.class).putExtra("story", stories.get(1));
        StoryDetailActivity activity = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        // The pager opens on story 1, the one handed over.
        assertEquals(1, activity.getBinding().contentPager.getCurrentItem());
        WebStoryFragment page = (WebStoryFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        WebView webView = webView(page.getFrameLayout());
        // The page is expected to load HTML through loadDataWithBaseURL that embeds the story URL
        // as a src attribute.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("src=\"" + server.url() + "/story/1?a=1&amp;b=2\""));

        // Calls the bridge registered as "JSInterface" directly, as the page's script would.
        WebStoryFragment.StoryJsBridge bridge = (WebStoryFragment.StoryJsBridge) shadowOf(webView).getJavascriptInterface("JSInterface");
        // noNextStories moves the pager forward (1 to 2) and noPreviousStories moves it back (2 to
        // 1); the idle lets the posted page change run before the check.
        bridge.noNextStories();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getBinding().contentPager.getCurrentItem());
        bridge.noPreviousStories();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getBinding().contentPager.getCurrentItem());
        // The page's close button finishes the whole activity.
        page.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageViewerSwipesBetweenImagesAndDownloadsOne() throws Exception {
        // Three data URIs that differ only in their name parameter and share one base64 payload,
        // so each is a separate string.
        ArrayList<String> images = new ArrayList<>();
        String png = ";base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        for (int i = 0; i < 3; i++) images.add("data:image/png;name=" + i + png);
        // Passes the whole list plus the image to start on, which is index 1.
        Intent intent = new Intent(NewsPost.getContext(), ImageViewActivity.class)
                .putStringArrayListExtra("images", images).putExtra("image", images.get(1));
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // The title shows position plus one over the count: index 1 gives "2/3", and index 2 gives
        // "3/3".
        assertEquals("2/3", title.getText().toString());
        ((ViewPager) activity.findViewById(R.id.gallery_viewer)).setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());

        ShadowContentResolver gallery = shadowOf(activity.getContentResolver());
        // With the counter at 0, the first insert gets id 1 and the second gets id 2, which is how
        // the two streams below are matched to the two taps.
        gallery.setNextDatabaseIdForInserts(0);
        // The first save fails as the gallery closes its file: that tap says so alone.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                throw new IOException("no space left");
            }
        });
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), saved);
        activity.findViewById(R.id.btn_downlaod).performClick();
        // Saving finishes off the main thread, so the test waits for the toast instead of reading
        // it at once.
        LocalServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        // Only one toast is shown for the failed save.
        assertEquals(1, ShadowToast.shownToastCount());
        activity.findViewById(R.id.btn_downlaod).performClick();
        LocalServer.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
        // The insert declares image/jpeg, and the second stream received bytes.
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(saved.size() > 0);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        // Built without an intent; About needs no extras.
        AboutScreenActivity activity = Robolectric.buildActivity(AboutScreenActivity.class).setup().get();
        PreferenceFragmentCompat about = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The "about" preference's summary shows the app's version name followed by its version
        // code in brackets.
        assertEquals("2.6 (18)", about.findPreference("about").getSummary().toString());
        // Pairs each preference key with the address its click is expected to open as intent data.
        String[][] links = {{"rate", "https://play.google.com/store/apps/details?id=com.example.newspost"},
                {"apps", "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"},
                {"privacy", "https://www.company.example/privacy/privacy-policy-newspost.html"}};
        for (String[] link : links) {
            click(about.findPreference(link[0]));
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Share sends an ACTION_SEND whose text ends with the same app id part as the rate
        // address.
        click(about.findPreference("share"));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.newspost"));
    }

    /**
     * Invokes the preference's own click listener, skipping the list's views; the preference must
     * have a listener set.
     */
    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    /**
     * Searches direct children only and returns the first WebView found, failing the test when
     * there is none.
     */
    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) return (WebView) group.getChildAt(i);
        }
        throw new AssertionError("no WebView");
    }
}
