/*
 * Loads a native ad through AdLoader into an Article and mounts AdsItemComponent for that article
 * in a Litho view. It then checks the first text on the card, taps the last one, and expects the
 * listener to have seen load, impression and click in that order.
 */
package feed.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.garrovik.newspost.LithoViews;
import com.garrovik.newspost.data.models.Article;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application replaces the app's own application class for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsItemTest {
    @Test
    public void anAdCardShowsTheLoadedNativeAdAndReportsItsImpressionAndClick() {
        Activity activity = LithoViews.activity();
        // Listener events in the order they arrive.
        List<String> reported = new ArrayList<>();
        Article article = new Article();
        article.setViewType(5);
        // The loaded ad is stored on the article through forNativeAd, which is what the card later
        // reads.
        new AdLoader.Builder(activity, "native-ad")
                .forNativeAd(article::setUnifiedNativeAd)
                .withAdListener(new AdListener() {
                    @Override public void onAdLoaded() { reported.add("loaded"); }
                    @Override public void onAdImpression() { reported.add("impression"); }
                    @Override public void onAdClicked() { reported.add("clicked"); }
                })
                .build().loadAd(new AdRequest.Builder().build());
        // Runs the load callbacks before mounting; otherwise the article would carry no ad when
        // the card is built.
        shadowOf(Looper.getMainLooper()).idle();
        LithoView view = LithoViews.mount(activity, AdsItemComponent.create(new ComponentContext(activity)).model(article).build());
        List<TextView> texts = new ArrayList<>();
        // Depth-first order, so the first entry is the topmost text and the last entry is the last
        // text in the tree.
        collect(view, texts);
        assertEquals("Plain ad", texts.get(0).getText().toString());
        texts.get(texts.size() - 1).performClick();
        // The impression sits between load and click, so mounting the card counts as showing the
        // ad.
        assertEquals(List.of("loaded", "impression", "clicked"), reported);
    }

    private static void collect(View view, List<TextView> texts) {
        // Unlike the home test's helper, this one keeps invisible views as well.
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
