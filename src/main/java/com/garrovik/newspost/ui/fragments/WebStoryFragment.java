/*
 * Shows one web story inside a WebView that is built at runtime, with a header row above it
 * (favicon, site name, close, site and more buttons). onCreate reads the "story" and "NIGHTMODE"
 * arguments and picks the story URL. onViewCreated then creates the WebView and wires the header.
 * If that URL has any non-blank character, configureWebView loads the storyplayer.html asset with
 * the URL substituted in. The page reaches the hosting StoryDetailActivity through the
 * "JSInterface" bridge to change pages, while CustomViewChromeClient handles fullscreen video and
 * load progress. onCreate must run before onViewCreated, and onDestroy detaches and destroys the
 * WebView.
 */
package com.garrovik.newspost.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import web.WebViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.garrovik.newspost.ui.storydetail.StoryDetailActivity;
import com.garrovik.newspost.ui.view.RoundRectCornerImageView;
import detail.StoryDetailFragment;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * Every read of webView or frameLayout first checks for null and throws
 * UninitializedPropertyAccessException, so touching them before onViewCreated fails loudly instead
 * of returning null.
 */
public final class WebStoryFragment extends BaseFragment {
    /**
     * Created in onViewCreated rather than inflated from the layout, and destroyed in onDestroy.
     */
    private WebView webView;

    /**
     * Set true by onPageStarted and never reset; it is read only by the pre-N branch of
     * shouldOverrideUrlLoading.
     */
    private boolean pageStarted;

    /**
     * Set true by onPageFinished and never reset; it is read alongside pageStarted in the same
     * pre-N branch.
     */
    private boolean pageFinished;

    /**
     * Chosen in onCreate: the AMP cache URL if it has non-blank text, otherwise getFUrl(). It is
     * null-checked wherever it is read.
     */
    private String storyUrl;
    private StoryJsBridge jsBridge;
    private Stories story;
    /**
     * Public but backed by an accessor pair; getFrameLayout throws if onViewCreated has not yet
     * assigned it.
     */
    public FrameLayout frameLayout;
    /**
     * Read from the "NIGHTMODE" argument; when absent, getBoolean gives false.
     */
    private boolean nightMode;
    /**
     * Looked up in onViewCreated; it is hidden by whichever comes first, onPageCommitVisible or
     * progress above 80.
     */
    private ProgressBar progressBar;
    /**
     * Its methods are exposed to page script under the name "JSInterface"; the constructor ignores
     * its context argument.
     */
    public final class StoryJsBridge {
        public StoryJsBridge(Context context) {
        }

        @JavascriptInterface
        public final void noNextStories() {
            // The cast throws ClassCastException if another activity hosts this fragment, and the
            // null check throws once the fragment is detached. When the page reports no next
            // stories, the pager moves on to the next page.
            StoryDetailActivity activity = (StoryDetailActivity) getActivity();
            Intrinsics.checkNotNull(activity);
            activity.goToNextPage();
        }

        @JavascriptInterface
        public final void noPreviousStories() {
            // Mirrors noNextStories: when the page reports no earlier stories, the pager moves
            // back one page.
            StoryDetailActivity activity = (StoryDetailActivity) getActivity();
            Intrinsics.checkNotNull(activity);
            activity.goToPreviousPage();
        }
    }

    /**
     * Called only from onViewCreated, and only when storyUrl trims to non-empty text. The clients
     * and the bridge are attached before loadDataWithBaseURL, so the first load is observed and
     * page script can already call JSInterface.
     */
    private void configureWebView() {
        WebView currentWebView = this.webView;
        if (currentWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        WebSettings settings = currentWebView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Cached content is used even if stale, and the network only on a miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This later call wins over the earlier setAllowFileAccess(true), so file access ends up
        // disabled.
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setGeolocationEnabled(false);
        // Together with setUseWideViewPort, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setNeedInitialFocus(false);
        settings.setEnableSmoothTransition(true);
        WebView targetWebView = this.webView;
        if (targetWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        targetWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setSupportMultipleWindows(false);
        targetWebView = this.webView;
        if (targetWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        // Renders the WebView into a hardware layer.
        targetWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Night mode changes only the background colour here; the page itself is not told about
        // it.
        if (nightMode) {
            targetWebView.getSettings();
            targetWebView = this.webView;
            if (targetWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            // Opaque black, shown behind the page while it loads.
            targetWebView.setBackgroundColor(Color.BLACK);
        }

        // header map is built but never passed to the WebView
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "2//" + this.requireActivity().getPackageName());
        // The asset is the page template; the null check throws if it cannot be read.
        String webContent = AppUtils.readAssetFile("storyplayer.html", getActivity());
        Intrinsics.checkNotNullExpressionValue(webContent, "webContent");
        String url = this.storyUrl;
        Intrinsics.checkNotNull(url);
        // The story URL is HTML-escaped before being put in place of every "#ampstory" in
        // storyplayer.html, because it is inserted into markup. A bare '&' becomes "&amp;", so a
        // query string cannot break the template's attribute or tag.
        webContent = StringsKt.replace(webContent, "#ampstory", TextUtils.htmlEncode(url), false);
        // Captured once per configureWebView call; the pre-N branch below lets links followed
        // within 5000 ms of this moment load in place.
        long startTime = System.currentTimeMillis();
        WebView clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        clientWebView.setWebChromeClient(new CustomViewChromeClient());
        clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        // The client only records the page state and hides the progress bar; it changes nothing in
        // the page.
        clientWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(@NonNull WebView view, @NonNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageCommitVisible(view, url);
                // Throws if the layout lacks R.id.progressBar, because findViewById would then
                // have returned null.
                ProgressBar bar = progressBar;
                Intrinsics.checkNotNull(bar);
                // The bar is hidden either here or when progress passes 80 percent, whichever
                // comes first.
                if (bar.getVisibility() == View.VISIBLE) {
                    ProgressBar visibleBar = progressBar;
                    Intrinsics.checkNotNull(visibleBar);
                    visibleBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Set before calling super, so the flag is already true during the rest of this
                // callback.
                pageFinished = true;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(@NonNull WebView view, @NonNull String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageStarted(view, url, favicon);
                pageStarted = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                // redirects (or early loads on older versions) stay inside this WebView
                boolean loadInPlace;
                // On N and later, only a redirect whose URL passes AppUtils.isUrl loads directly
                // in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    loadInPlace = request.isRedirect() && AppUtils.isUrl(request.getUrl().toString());
                } else {
                    // Example for this branch: the page finished loading, and a link comes 3000 ms
                    // after startTime. Since 3000 < 5000, it loads in place. The same link at 6000
                    // ms falls through to WebViewUtils.loadUrl.
                    loadInPlace = AppUtils.isUrl(request.getUrl().toString())
                            && ((!pageStarted && !pageFinished) || System.currentTimeMillis() - startTime < 5000L);
                }

                if (loadInPlace) {
                    WebView redirectWebView = webView;
                    if (redirectWebView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                    }

                    redirectWebView.loadUrl(request.getUrl().toString());
                    return true;
                }

                WebView linkWebView = webView;
                if (linkWebView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                }

                String requestUrl = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(requestUrl, "request.url.toString()");
                // Every request that is not loaded in place takes this path, into the same
                // WebView.
                WebViewUtils.loadUrl(linkWebView, requestUrl);
                return true;
            }

        });
        this.jsBridge = new StoryJsBridge(getActivity());
        clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        StoryJsBridge bridge = this.jsBridge;
        Intrinsics.checkNotNull(bridge);
        // This name must match the one removed in onDestroy.
        clientWebView.addJavascriptInterface(bridge, "JSInterface");
        clientWebView = this.webView;
        if (clientWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        // Using storyUrl as the base URL makes relative links in the template resolve against the
        // story URL and gives the page that URL's origin; null is passed as the history URL.
        clientWebView.loadDataWithBaseURL(this.storyUrl, webContent, "text/html", "UTF-8", null);
    }

    /**
     * The close button defers to the activity's back handling; the clicked view is unused.
     */
    private static final void onCloseClicked(WebStoryFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        activity.onBackPressed();
    }

    /**
     * The site row loads the story's getFUrl() into the same WebView, replacing the player page;
     * the null check throws if story is null.
     */
    private static final void onSiteClicked(WebStoryFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WebView fragmentWebView = fragment.webView;
        if (fragmentWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        WebView targetWebView = fragmentWebView;
        Stories currentStory = fragment.story;
        Intrinsics.checkNotNull(currentStory);
        String fUrl = currentStory.getFUrl();
        Intrinsics.checkNotNullExpressionValue(fUrl, "story!!.fUrl");
        WebViewUtils.loadUrl(targetWebView, fUrl);
    }

    /**
     * Casts the host to AppCompatActivity, which throws if the host is a plain FragmentActivity.
     */
    private static final void onMoreClicked(WebStoryFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showShareDialog(fragment.story, (AppCompatActivity) fragment.requireActivity());
    }

    /**
     * Opens a StoryDetailFragment bottom sheet for the story; a null story throws at checkNotNull.
     * The tag passed is that of the new, unadded fragment, which is null.
     */
    public final void showShareDialog(Stories story, AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StoryDetailFragment bottomDialogFragment = new StoryDetailFragment();
        Intrinsics.checkNotNull(story);
        bottomDialogFragment.setStory(story);
        bottomDialogFragment.show(context.getSupportFragmentManager(), bottomDialogFragment.getTag());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments; a missing "story" entry makes
        // the checkNotNull below throw.
        Stories argumentStory = (Stories) requireArguments().getSerializable("story");
        this.story = argumentStory;
        Intrinsics.checkNotNull(argumentStory);
        String url;
        Stories currentStory;
        // Example: an ampCacheUrl of "   " trims to empty, so getFUrl() is used. An ampCacheUrl of
        // " abc " has non-blank text, so it is used with its spaces kept.
        if (argumentStory.getAmpCacheUrl() != null) {
            currentStory = this.story;
            Intrinsics.checkNotNull(currentStory);
            CharSequence ampCacheUrl = currentStory.getAmpCacheUrl();
            Intrinsics.checkNotNullExpressionValue(ampCacheUrl, "story!!.ampCacheUrl");
            // trims characters up to ' ' from both ends
            int start = 0;
            int end = ampCacheUrl.length() - 1;
            boolean startFound = false;

            // Two phases: start moves right past leading characters up to ' ', then end moves left
            // past trailing ones. The loop stops when start passes end or a non-blank character is
            // found at end.
            while (start <= end) {
                int index;
                if (!startFound) {
                    index = start;
                } else {
                    index = end;
                }

                boolean blank = Intrinsics.compare(ampCacheUrl.charAt(index), ' ') <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                    } else {
                        ++start;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --end;
                }
            }

            // Only whether the trimmed text is empty is tested; the URL kept is the untrimmed
            // value.
            if (ampCacheUrl.subSequence(start, end + 1).toString().length() != 0) {
                currentStory = this.story;
                Intrinsics.checkNotNull(currentStory);
                url = currentStory.getAmpCacheUrl();
            } else {
                currentStory = this.story;
                Intrinsics.checkNotNull(currentStory);
                url = currentStory.getFUrl();
            }
        } else {
            currentStory = this.story;
            Intrinsics.checkNotNull(currentStory);
            url = currentStory.getFUrl();
        }

        this.storyUrl = url;
        this.nightMode = requireArguments().getBoolean("NIGHTMODE");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.web_story_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Any exception during teardown is printed and swallowed, so super.onDestroy() always runs. If
        // configureWebView never ran, these calls still act on the bare WebView.
        try {
            WebView currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            // The bridge is removed and script is disabled first, so page code cannot reach the
            // activity while the view is being torn down.
            currentWebView.removeJavascriptInterface("JSInterface");
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.getSettings().setJavaScriptEnabled(false);
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            // The page is replaced with a blank one before clearing history, so nothing of the
            // story stays displayed.
            currentWebView.loadUrl("about:blank");
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.loadDataWithBaseURL(null, "", "text/html", "uft-8", null);
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            // The WebView is detached from its parent before destroy(), which the platform expects
            // to be called only after the view is removed from the hierarchy.
            ViewParent parent = currentWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.clearHistory();
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.clearView();
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.removeAllViews();
            currentWebView = this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            // destroy() is the last call; the WebView must not be used after it, and the field
            // still refers to it.
            currentWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * Needs story and storyUrl from onCreate. The WebView is created with the view's context and
     * added to the root FrameLayout before anything is loaded into it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View rootView = view.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(rootView, "view.findViewById(R.id.root)");
        this.setFrameLayout((FrameLayout) rootView);
        this.webView = new WebView(view.getContext());
        FrameLayout layout = this.getFrameLayout();
        WebView currentWebView = this.webView;
        if (currentWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }

        layout.addView(currentWebView);
        progressBar = view.findViewById(R.id.progressBar);
        View favIconView = view.findViewById(R.id.favIcon);
        Intrinsics.checkNotNullExpressionValue(favIconView, "view.findViewById(R.id.favIcon)");
        RoundRectCornerImageView favIcon = (RoundRectCornerImageView) favIconView;
        TextView tvAuthor = view.findViewById(R.id.tv_author);
        RequestManager requestManager = Glide.with(view.getContext());
        Stories currentStory = this.story;
        Intrinsics.checkNotNull(currentStory);
        // Glide loads the favicon asynchronously and ties the request to the view's context.
        requestManager.load(currentStory.getFaviconUrl()).into(favIcon);
        Stories siteStory = this.story;
        Intrinsics.checkNotNull(siteStory);
        String siteRoot = siteStory.getSiteRoot();
        Intrinsics.checkNotNullExpressionValue(siteRoot, "story!!.siteRoot");
        // Every '/' is removed, so a siteRoot of "news/world/" shows as "newsworld".
        tvAuthor.setText(StringsKt.replace(siteRoot, "/", "", false));
        WebStoryFragment fragment = this;
        // Each lambda captures the fragment and calls the matching static handler.
        view.findViewById(R.id.iv_close).setOnClickListener((clickedView) -> {
            onCloseClicked(fragment, clickedView);
        });
        view.findViewById(R.id.ll_site).setOnClickListener((clickedView)
                -> {
            onSiteClicked(fragment, clickedView);
        });
        CharSequence url = this.storyUrl;
        Intrinsics.checkNotNull(url);
        // trims characters up to ' ' from both ends
        int start = 0;
        int end = url.length() - 1;
        boolean startFound = false;

        while (start <= end) {
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }

            boolean blank = Intrinsics.compare(url.charAt(index), ' ') <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else {
                if (!blank) {
                    break;
                }

                --end;
            }
        }

        // Uses the same trimming loop as onCreate. An all-blank URL leaves the WebView empty,
        // while the more button below is still wired.
        if (url.subSequence(start, end + 1).toString().length() != 0) {
            this.configureWebView();
        }

        View moreView = view.findViewById(R.id.iv_more);
        moreView.setOnClickListener((clickedView) -> onMoreClicked(fragment, clickedView));
    }

    @Override
    public void onShown() {
        // Only defers to BaseFragment; nothing in the WebView is paused or resumed here.
        super.onShown();
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    @NotNull
    public final FrameLayout getFrameLayout() {
        FrameLayout layout = this.frameLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
        }

        return layout;
    }

    public final void setFrameLayout(@NotNull FrameLayout frameLayout) {
        // Null is rejected here, so a successful getFrameLayout call never returns null.
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.frameLayout = frameLayout;
    }

    /**
     * Shows fullscreen video content over the activity's decor view and restores scroll position,
     * system UI flags and orientation afterwards. It also reports load progress to the progress
     * bar and to a NewsDetailActivity host.
     */
    private final class CustomViewChromeClient extends WebChromeClient {
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;
        private int originalOrientation;
        private int originalSystemUiVisibility;
        private int savedScrollY;

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns null while no custom view is shown. Otherwise it decodes
            // R.drawable.video_poster again on each call.
            Bitmap poster;
            if (customView == null) {
                poster = null;
            } else {
                Activity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                poster = BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.drawable.video_poster);
            }

            return poster;
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: it removes the view, restores the saved UI flags,
            // orientation and scroll, then tells the WebView through the callback. The
            // checkNotNull on the callback throws if nothing was shown.
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            Activity currentActivity = getActivity();
            Intrinsics.checkNotNull(currentActivity);
            currentActivity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            currentActivity = getActivity();
            Intrinsics.checkNotNull(currentActivity);
            currentActivity.setRequestedOrientation(this.originalOrientation);
            WebView currentWebView = WebStoryFragment.this.webView;
            if (currentWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
            }

            currentWebView.scrollTo(0, this.savedScrollY);
            CustomViewCallback callback = this.customViewCallback;
            Intrinsics.checkNotNull(callback);
            callback.onCustomViewHidden();
            this.customViewCallback = null;

        }

        @Override
        public void onProgressChanged(@NonNull WebView view, int newProgress) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onProgressChanged(view, newProgress);
            // Strictly greater: progress 81 hides the bar, while 80 leaves it visible.
            if (newProgress > 80) {
                ProgressBar bar = progressBar;
                Intrinsics.checkNotNull(bar);
                if (bar.getVisibility() == View.VISIBLE) {
                    ProgressBar visibleBar = progressBar;
                    Intrinsics.checkNotNull(visibleBar);
                    visibleBar.setVisibility(View.GONE);
                }
            }

            // Progress is forwarded only when the host is a NewsDetailActivity; a
            // StoryDetailActivity host gets none.
            if (getActivity() != null && getActivity() instanceof NewsDetailActivity) {
                NewsDetailActivity newsDetailActivity = (NewsDetailActivity) getActivity();
                Intrinsics.checkNotNull(newsDetailActivity);
                newsDetailActivity.onPageChanged(newProgress);
            }

        }

        @Override
        public void onShowCustomView(@NonNull View paramView, @NonNull CustomViewCallback paramCustomViewCallback) {
            Intrinsics.checkNotNullParameter(paramView, "paramView");
            Intrinsics.checkNotNullParameter(paramCustomViewCallback, "paramCustomViewCallback");
            // A request that arrives while a view is showing only hides the current view;
            // paramView is not attached on that call.
            if (this.customView != null) {
                this.onHideCustomView();
            } else {
                this.customView = paramView;
                WebView currentWebView = WebStoryFragment.this.webView;
                if (currentWebView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                }

                // These values are captured before the view is added, so onHideCustomView can put
                // them back.
                this.savedScrollY = currentWebView.getScrollY();
                Activity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                this.originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                activity = getActivity();
                Intrinsics.checkNotNull(activity);
                this.originalOrientation = activity.getRequestedOrientation();
                this.customViewCallback = paramCustomViewCallback;
                activity = getActivity();
                Intrinsics.checkNotNull(activity);
                ((FrameLayout) activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                activity = getActivity();
                Intrinsics.checkNotNull(activity);
                // The fullscreen view is added with MATCH_PARENT in both directions.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

        }
    }
}
