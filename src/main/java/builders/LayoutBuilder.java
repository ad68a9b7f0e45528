package builders;

import com.garrovik.newspost.data.models.Article;

import java.util.List;

import news.ArticleCallback;

/**
 * Arranges the notifications' articles around the ad placeholders AppUtils.insertAdPlaceholders
 * found. The ads themselves are loaded as their cards are shown, so the list stays as it is and the
 * callback is told at once.
 */
public final class LayoutBuilder {
    public void assign(List<Integer> bannerAdPositions, List<Integer> nativeAdPositions, List<Article> articles, ArticleCallback callback) {
        callback.onCallbacks();
    }
}
