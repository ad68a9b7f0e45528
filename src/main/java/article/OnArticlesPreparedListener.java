package article;

/** Told when a list's articles are arranged and can be shown. */
public interface OnArticlesPreparedListener {
    void onArticlesPrepared();
}
