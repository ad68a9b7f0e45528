/*
 * Runs the app's data layer under Robolectric, with ObjectBox made available by a class rule. The
 * tests cover application start-up, relative-time text, equality of articles and stories, and
 * AppPrefs persistence. They also cover storing, finding and removing favourites, and the
 * replacing inserts of the config tables.
 */
package com.garrovik.newspost;

import static org.junit.Assert.*;

import android.text.format.DateUtils;

import app.util.ObjectBoxHelper;
import app.util.TimeAgoFormatter;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Lang;
import com.garrovik.newspost.data.models.NewsTag;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.StoryTag;
import com.garrovik.newspost.data.models.VideoTag;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataCoreTest {
    /**
     * A class rule, so ObjectBox is prepared once for the whole class rather than before each
     * test.
     */
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    @Test
    public void applicationStartsWithStoreAndRepository() {
        NewsPost app = NewsPost.getInstance();
        // The instance accessor and the context accessor must hand back the same application
        // object.
        assertSame(app, NewsPost.getContext());
        assertNotNull(app.getRepo());
        assertFalse(ObjectBoxHelper.getBoxStore().isClosed());
    }

    @Test
    public void aTimeAgoFormatterWithoutAContextTakesTheApplicationsStrings() {
        Date hourAgo = new Date(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS);
        // A formatter built with no context must fall back to the application's strings; a date
        // one hour back yields "an hour ago".
        assertEquals("an hour ago", new TimeAgoFormatter().formatRelativeTime(hourAgo));
    }

    @Test
    public void equalArticlesAndStoriesHashAlike() {
        Article article = new Article(), sameLink = new Article();
        article.setLink("https://example.com/A");
        // The two links differ only in case, yet the set keeps one article, so equality and
        // hashing must ignore the link's case.
        sameLink.setLink("https://example.com/a");
        Stories story = new Stories(), sameId = new Stories();
        story.setStoryid(3);
        sameId.setStoryid(3);
        assertEquals(1, new HashSet<>(Arrays.asList(article, sameLink)).size());
        // Two stories with story id 3 collapse to one set element, so stories compare by story id.
        assertEquals(1, new HashSet<>(Arrays.asList(story, sameId)).size());
    }

    @Test
    public void appPrefsIsCreatedOnFirstUseAndKeepsChanges() {
        AppPrefs prefs = AppPrefs.getAppPrefs();
        // ObjectBox gives id 0 to an object not yet put in the store.
        assertEquals(0, prefs.getId());
        prefs.setAppVersionCode(18);
        // Clearing the cached instance makes the next getAppPrefs load again; a different object
        // that still has version code 18 shows the setter saved the change to the store.
        NewsPost.getInstance().setAppPrefs(null);
        AppPrefs again = AppPrefs.getAppPrefs();
        assertNotSame(prefs, again);
        assertEquals(18, again.getAppVersionCode());
    }

    @Test
    public void favouritesAreStoredFoundAndUnfavouritedByServerId() {
        Article article = article("https://example.com/a", 7);
        Article other = article("https://example.com/b", 8);
        // The second article carries a two-item image list, checked at the end to survive the
        // round trip through the store.
        other.setImages(Arrays.asList("https://example.com/1.jpg", "https://example.com/2.jpg"));
        ObjectBoxHelper.putArticles(Arrays.asList(article, other));
        assertTrue(ObjectBoxHelper.isFavorite("https://example.com/a"));
        assertFalse(ObjectBoxHelper.isFavorite("https://example.com/c"));
        // A null link is answered false rather than failing.
        assertFalse(ObjectBoxHelper.isFavorite(null));
        assertEquals(2, ObjectBoxHelper.getFavoriteArticles().size());

        ObjectBoxHelper.removeFavoriteByLink("https://example.com/a");
        // Removing article a by link leaves one unsynced article; unfavouriting server id 7, the
        // same article, then empties the unsynced list.
        assertEquals(1, ObjectBoxHelper.getUnsyncedArticles().size());
        ObjectBoxHelper.unfavoriteByServerId(7);
        assertTrue(ObjectBoxHelper.getUnsyncedArticles().isEmpty());
        List<Article> left = ObjectBoxHelper.getFavoriteArticles();
        assertEquals(1, left.size());
        assertEquals("https://example.com/b", left.get(0).getLink());
        // Only article b is left, with its images in the same order.
        assertEquals(other.getImages(), left.get(0).getImages());
    }

    @Test
    public void configInsertsReplaceTheTables() {
        NewsTag news = new NewsTag();
        news.setId(1);
        news.setTag("india");
        AppConfigs.insertNewsTags(Arrays.asList(news));
        NewsTag world = new NewsTag();
        world.setId(2);
        world.setTag("world");
        AppConfigs.insertNewsTags(Arrays.asList(world));
        assertEquals(1, ObjectBoxHelper.getNewsTags().size());
        // Each news-tag insert replaces the table: after the second insert only "world" remains.
        assertEquals("world", ObjectBoxHelper.getNewsTags().get(0).getTag());

        VideoTag video = new VideoTag();
        video.setId(11);
        AppConfigs.insertVideoTags(Arrays.asList(video));
        AppConfigs.insertVideoTags(Arrays.asList(video));
        // Inserting the same video tag twice still leaves a single row.
        assertEquals(1, ObjectBoxHelper.getVideoTags().size());

        Lang en = new Lang();
        en.setId(21);
        en.setCode("en");
        Lang hi = new Lang();
        hi.setId(22);
        hi.setCode("hi");
        AppConfigs.insertLangs(Arrays.asList(en, hi));
        AppConfigs.insertLangs(Arrays.asList(hi));
        // The second insert drops "en", so "hi" is the only language value left.
        assertArrayEquals(new String[]{"hi"}, AppConfigs.getAppLangsValues());

        StoryTag story = new StoryTag();
        story.setId(31);
        AppConfigs.insertStoryTags(Arrays.asList(story));
        AppConfigs.insertStoryTags(Arrays.asList(story));
        // A repeated story-tag insert also leaves one row.
        assertEquals(1, AppConfigs.getStoryTags().size());
    }

    /**
     * Builds a favourited article whose title is its link; the server id is what
     * unfavoriteByServerId matches later.
     */
    private static Article article(String link, long serverId) {
        Article article = new Article();
        article.setLink(link);
        article.setTitle(link);
        article.setFav(true);
        article.setServerId(serverId);
        return article;
    }
}
