/*
 * Mounts the feed's NewsItemComponent into a plain AppCompatActivity, one article at a time, and
 * checks the texts it renders for each view type. The tests also find the clickable Litho hosts
 * and click them, checking which activity or fragment opens. Slider cards are built from Image
 * slides and are also rebound directly through ArticleUtils.bindImageSlider. Every article shares
 * the same source, link, thumbnail and datetime from the article helper, so only the view type and
 * the fields a test sets differ.
 */
package com.garrovik.newspost.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.ComponentHost;
import com.facebook.litho.LithoView;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.ObjectBoxAvailable;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Image;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bradatro.ArticleUtils;
import detail.ArticleDetailFragment;
import feed.cards.NewsItemComponent;

/** The feed's cards, one per view type: what each shows, and where a tap and the more button lead. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardsTest {
    @ClassRule
    public static final ObjectBoxAvailable OBJECT_BOX = new ObjectBoxAvailable();
    /**
     * JUnit creates a new test instance per test, so each test gets a freshly created, started and
     * resumed activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * The view type picks the card layout. All other fields are fixed, so a card's texts differ
     * only by what a test sets on top.
     */
    private static Article article(int viewType, String title) {
        Article article = new Article();
        article.setViewType(viewType);
        article.setTitle(title);
        article.setSourcetitle("Source");
        article.setLink("https://www.youtube.com/watch?v=abcdefghijk");
        article.setThumbnail("https://example.com/thumb.jpg");
        article.setDatetime("2024-01-01 10:00:00");
        return article;
    }

    private LithoView mount(Article article, List<Article> list) {
        ComponentContext c = new ComponentContext(activity);
        // The list passed in is the card's surrounding feed. The card is mounted with
        // isFromNotication false.
        return LithoViews.mount(activity, NewsItemComponent.create(c).article(article).articles(list).isFromNotication(false).build());
    }

    /** Clickable Litho hosts under view: the card, then its more button. */
    private static List<View> clickable(View view, List<View> found) {
        // The walk visits a parent before its children, in child order, which is why the card's
        // host lands at index 0 ahead of its more button.
        if (view instanceof ComponentHost && view.isClickable()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickable(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void eachCardTypeShowsItsTitleAndSource() {
        Article plain = article(0, "Plain story");
        plain.setTags(Arrays.asList("Politics"));
        assertTrue(LithoViews.texts(mount(plain, Arrays.asList(plain))).containsAll(Arrays.asList("Politics", "Plain story")));
        Article untagged = article(0, "Untagged story");
        untagged.setTags(new ArrayList<>());
        assertTrue(LithoViews.texts(mount(untagged, Arrays.asList(untagged))).contains("Untagged story"));
        Article picture = article(8, "Picture story");
        List<String> texts = LithoViews.texts(mount(picture, Arrays.asList(picture)));
        assertTrue(texts.contains("Picture story"));
        // The source is followed by a bullet and whatever comes after it, so only the prefix is
        // checked.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Source • ")));
        Article video = article(1, "Video story");
        video.setDuration("PT4M13S");
        // The ISO-8601 duration PT4M13S is shown as minutes:seconds, "4:13".
        assertTrue(LithoViews.texts(mount(video, Arrays.asList(video))).containsAll(Arrays.asList("4:13", "Video story")));
        Article gallery = article(3, "Gallery story");
        gallery.setImages(Arrays.asList("https://example.com/1.jpg", "https://example.com/2.jpg"));
        assertTrue(LithoViews.texts(mount(gallery, Arrays.asList(gallery))).contains("Gallery story"));
        // An ad item without a loaded ad is an empty card.
        assertTrue(LithoViews.texts(mount(article(5, "Ad"), new ArrayList<>())).isEmpty());
    }

    /**
     * Builds a slider article (view type 6, no title) with count slides. Each slide carries its
     * own article. The names hold an HTML entity that the card must decode.
     */
    private static Article slider(int count) {
        Article slider = article(6, null);
        List<Image> slides = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Image slide = new Image();
            slide.name = "Slide &amp; " + i;
            slide.brief = "Brief " + i;
            slide.article = article(0, "Slide story " + i);
            slides.add(slide);
        }
        slider.setImage(slides);
        return slider;
    }

    @Test
    public void sliderShowsTheFirstSlideAndOpensItsArticle() {
        Article slider = slider(2);
        // A mutable list, so binding code that changes the list does not fail.
        List<Article> list = new ArrayList<>(Arrays.asList(slider, article(0, "Next story")));
        View view = mount(slider, list);
        TextView title = view.findViewById(R.id.title);
        // The first slide's name, with "&amp;" shown as "&".
        assertEquals("Slide & 0", title.getText().toString());
        assertEquals("Brief 0", ((TextView) view.findViewById(R.id.brief)).getText().toString());

        // The same row bound again, to a slider of three: its third slide follows the pager.
        ArticleUtils.bindImageSlider(slider(3), view, list);
        ((ViewPager2) view.findViewById(R.id.pager)).setCurrentItem(2, false);
        // Moving the pager to index 2 without animation updates the brief text to the third
        // slide's brief.
        assertEquals("Brief 2", ((TextView) view.findViewById(R.id.brief)).getText().toString());
    }

    @Test
    public void tapOpensTheArticleOrVideoAndMoreOpensTheArticleSheet() {
        Article news = article(8, "Tapped story");
        List<View> hosts = clickable(mount(news, Arrays.asList(news)), new ArrayList<>());
        // Index 0 is the card itself. For this article it starts NewsDetailActivity, and the
        // article is passed as a Serializable extra under the key "postion".
        hosts.get(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Tapped story", ((Article) opened.getSerializableExtra("postion")).getTitle());

        hosts.get(1).performClick();
        // The sheet is shown through a fragment transaction, which runs only once the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ArticleDetailFragment);

        Article video = article(1, "Tapped video");
        // For a view-type-1 article, the card tap starts VideoDetailActivity instead.
        clickable(mount(video, Arrays.asList(video)), new ArrayList<>()).get(0).performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
