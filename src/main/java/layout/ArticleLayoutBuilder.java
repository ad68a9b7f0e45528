package layout;

import com.garrovik.newspost.data.models.Article;

import java.util.List;

import article.OnArticlesPreparedListener;

/**
 * Arranges a list of saved articles around the ad placeholders AppUtils.insertAdPlaceholders
 * found. The ads themselves are loaded as their cards are shown, so the list stays as it is and the
 * listener is told at once.
 */
public final class ArticleLayoutBuilder {
    public void arrange(List<Integer> multiImageAdPositions, List<Integer> headerAdPositions, List<Article> articles,
            OnArticlesPreparedListener listener) {
        listener.onArticlesPrepared();
    }
}
