/*
 * Checks WebViewFragment under Robolectric. It loads the URL from its "URL" argument and registers
 * a JavaScript interface named HTMLOUT. It sends links to other sites out as an ACTION_VIEW intent
 * and keeps the scroll position across a video's full screen. It removes the interface when the
 * activity is destroyed.
 */
package app.ui.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrovik.newspost.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewFragmentTest {
    @Test
    public void loadsItsUrlAndHandsOutsideLinksToShareHelper() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("URL", "https://news.example/a");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Index 1 depends on the layout placing the WebView after one other child of the root
        // FrameLayout.
        WebView webView = (WebView) ((FrameLayout) fragment.requireView().findViewById(R.id.root)).getChildAt(1);
        assertEquals("https://news.example/a", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("HTMLOUT"));

        Uri link = Uri.parse("https://elsewhere.example/b");
        // Returning true means the WebView does not load the link itself; the fragment opens it
        // with an ACTION_VIEW intent instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getData());

        // A video's full screen, left again, puts the page back where it was.
        webView.scrollTo(0, 300);
        shadowOf(webView).getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        shadowOf(webView).getWebChromeClient().onHideCustomView();
        assertEquals(300, webView.getScrollY());

        // Destroying the activity runs the fragment's teardown, after which HTMLOUT must no longer
        // be registered on the WebView.
        controller.destroy();
        assertNull(shadowOf(webView).getJavascriptInterface("HTMLOUT"));
    }
}
