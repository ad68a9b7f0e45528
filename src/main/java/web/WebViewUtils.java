package web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Opens a link from a page: web addresses in the same WebView, other schemes (mailto:, tel:,
 * intent:, app links) in the app that handles them.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void loadUrl(WebView webView, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            webView.loadUrl(url);
            return;
        }
        try {
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app for that scheme: the page stays as it is.
        }
    }
}
