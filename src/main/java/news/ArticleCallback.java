package news;

/** Told when a list's articles are arranged and can be shown. */
public interface ArticleCallback {
    void onCallbacks();
}
