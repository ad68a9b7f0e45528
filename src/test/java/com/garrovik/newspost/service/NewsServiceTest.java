/*
 * Fetches pages of a news category through NewsService and collects the articles from its Litho
 * event handlers. page installs three handlers but only the first, which receives a NewsEvent,
 * records anything. The helper then idles until that list arrives. A category's first page must
 * start with a slider card that has images, and the next page, at offset 40, must come back empty.
 */
package com.garrovik.newspost.service;

import static org.junit.Assert.*;

import com.facebook.litho.EventHandler;
import com.garrovik.newspost.LocalServer;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.NewsEvent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.news2.NewsService;

/** The news tab's pages: a category's first page opens with the slider of its top stories, the next page follows on. */
@RunWith(RobolectricTestRunner.class)
public class NewsServiceTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();

    private static List<Article> page(NewsService service, int offset, String tag) throws InterruptedException {
        List<List<Article>> pages = new ArrayList<>();
        // Handler ids 1, 2 and 3. Only the first collects anything; the other two return null and
        // are ignored.
        service.setHandlers(new EventHandler<>(() -> (handler, event) -> pages.add(((NewsEvent) event).articlesList), 1, null),
                new EventHandler<>(() -> (handler, event) -> null, 2, null), new EventHandler<>(() -> (handler, event) -> null, 3, null));
        service.fetchArticles(offset, tag, "");
        LocalServer.idleUntil(() -> !pages.isEmpty());
        return pages.get(0);
    }

    @Test
    public void aCategoryPageStartsWithTheSliderAndTheNextPageFollows() throws Exception {
        // The local server is started inside the test, before the service is built.
        LocalServer.start();
        NewsService service = new NewsService();
        List<Article> first = page(service, 0, "india");
        // The first item of the first page is the slider (view type 6), and it has at least one
        // image.
        assertEquals(6, first.get(0).getViewType());
        assertFalse(first.get(0).getImage().isEmpty());
        assertTrue(page(service, 40, "india").isEmpty());
    }
}
