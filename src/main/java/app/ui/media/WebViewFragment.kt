/*
 * Shows a web page in a WebView built in code, reading the address and a dark-background flag from
 * the fragment arguments in onCreate. onViewCreated adds the WebView to the root container and
 * calls setupWebView only for a non-blank address. setupWebView sets the WebView up, loads the
 * page and installs the page and chrome clients. After each page finishes, injected script sends
 * the page's HTML through HtmlInterface into html, while FullscreenChromeClient lays full-screen
 * content over the window and puts it back, and onDestroy tears the WebView down.
 */
package app.ui.media

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.util.AppUtils
import helper.ShareHelper
import com.garrovik.newspost.R
import com.garrovik.newspost.ui.fragments.BaseFragment

class WebViewFragment : BaseFragment() {
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var url: String? = null
    private var nightMode = false
    private var pageStarted = false
    private var pageFinished = false
    lateinit var frameLayout: FrameLayout
    private var html: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and onViewCreated dereferences
        // url with !!, so the arguments must carry a URL string.
        url = requireArguments().getString("URL")
        nightMode = requireArguments().getBoolean("NIGHTMODE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragement_web, container, false)
    }

    override fun onDestroy() {
        webView?.let {
            // Detaches the HTMLOUT bridge and turns JavaScript off before blanking the page, then
            // takes the WebView out of its parent before destroy; any exception is only printed,
            // so super.onDestroy still runs.
            try {
                it.removeJavascriptInterface("HTMLOUT")
                it.settings.javaScriptEnabled = false
                it.loadUrl("about:blank")
                it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                val parent = it.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }
                it.clearHistory()
                it.clearView()
                it.removeAllViews()
                it.destroy()
            } catch (es: Exception) {
                es.printStackTrace()
            }

        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        frameLayout = view.findViewById(R.id.root)

        // The WebView is made with the view's context rather than inflated, so this field stays
        // null until here and setupWebView and onDestroy depend on it.
        webView = WebView(view.context)
        frameLayout.addView(webView)
        progressBar = view.findViewById(R.id.progressBar);
        // The trim drops spaces and control characters, so a blank address leaves the WebView
        // empty, with no clients attached.
        if (url!!.trim { it <= ' ' }.isNotEmpty()) {
            setupWebView();
        }
    }

    override fun onShown() {
        super.onShown()
    }

    override fun onHidden() {
        super.onHidden()
    }


    private fun setupWebView() {
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale and goes to the
        // network only on a cache miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // This later call overrides the allowFileAccess = true above, so file access ends up off.
        webSettings.setAllowFileAccess(false)
        webSettings.loadsImagesAutomatically = true
        webSettings.setGeolocationEnabled(false)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setNeedInitialFocus(false)
        webSettings.setEnableSmoothTransition(true)
        webView!!.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSaveFormData(false)
        webSettings.setBlockNetworkImage(false)
        webSettings.setSupportMultipleWindows(false)
        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Exposes HtmlInterface to page scripts as HTMLOUT, the name the script in onPageFinished
        // calls and onDestroy removes.
        webView!!.addJavascriptInterface(HtmlInterface(), "HTMLOUT")
        // nightMode only sets a black background; force dark below follows the system UI mode
        // instead.
        if (nightMode) {
            if (webView!!.settings != null) {
                webView!!.setBackgroundColor(Color.BLACK)
            }
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so force dark is
            // on only when the configuration reports night.
            when (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> WebSettingsCompat.setForceDark(
                    webView!!.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> WebSettingsCompat.setForceDark(
                    webView!!.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["Referer"] = "2//" + requireContext().packageName
        webView!!.loadUrl(url!!, extraHeaders)
        // Taken once, so the 5000 ms window in shouldOverrideUrlLoading counts from this first
        // load, not from later navigations.
        val loadStartTime = System.currentTimeMillis()

        webView!!.webChromeClient = FullscreenChromeClient()
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                // Whichever comes first, this callback or progress above 80 in the chrome client,
                // hides the bar; the visibility check makes the other one do nothing.
                if (progressBar!!.visibility == View.VISIBLE) {
                    progressBar!!.visibility = View.GONE
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                pageFinished = true
                Log.d("REDIRECT", "WebViewClient: onPageFinished: url: $url")
                super.onPageFinished(view, url)
                // Runs script in the page that wraps the html element's inner HTML back in html
                // tags and passes it to processHTML, so html holds the last finished page's
                // markup.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")

            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStarted = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // On API 24 and above, only redirects to addresses AppUtils.isUrl accepts stay
                // here. In the other branch an accepted address stays if no page has started or
                // finished yet, or if under 5000 ms have passed since loadStartTime: a tap 3 s
                // after loading stays, one at 8 s goes out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (request.isRedirect && AppUtils.isUrl(request.url.toString())) {
                        webView!!.loadUrl(request.url.toString())
                        return true
                    }
                } else {
                    if (AppUtils.isUrl(request.url.toString())) {
                        if (pageStarted || pageFinished) {
                            if (System.currentTimeMillis() - loadStartTime < 5000) {
                                webView!!.loadUrl(request.url.toString())
                                return true
                            }
                        } else {
                            webView!!.loadUrl(request.url.toString())
                            return true
                        }
                    }
                }
                // Anything not kept goes to ShareHelper.openUrl, and returning true stops the
                // WebView loading it itself; the cast needs the WebView's context to be an
                // Activity.
                ShareHelper.openUrl(request.url.toString(), view.context as Activity)
                return true
            }


        }
    }

    /**
     * Keeps the full-screen view and its callback, plus the scroll position, system UI flags and
     * orientation saved in onShowCustomView, which onHideCustomView restores.
     */
    private inner class FullscreenChromeClient : WebChromeClient() {
        private var customView: View? = null

        @Suppress("PLUGIN_WARNING")
        private var customViewCallback: CustomViewCallback? = null
        private var originalOrientation = 0
        private var originalSystemUiVisibility = 0
        private var originalScrollY = 0
        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster bitmap is given only while a custom view is showing; otherwise null.
            if (customView == null) return null
            return BitmapFactory.decodeResource(
                activity!!.applicationContext.resources,
                R.drawable.video_poster
            )
        }

        /**
         * Undoes onShowCustomView: removes the view, restores flags, orientation and scroll, then
         * tells the page through the callback, which must have been set by a prior show.
         */
        override fun onHideCustomView() {
            (activity!!.window.decorView as FrameLayout).removeView(customView)
            customView = null
            activity!!.window.decorView.systemUiVisibility = originalSystemUiVisibility
            activity!!.requestedOrientation = originalOrientation
            webView!!.scrollTo(
                0,
                originalScrollY
            )
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            when {
                // Hides the spinner once progress passes 80, so 81 hides it and 80 does not.
                newProgress > 80 -> {
                    if (progressBar!!.visibility == View.VISIBLE) {
                        progressBar!!.visibility = View.GONE
                    }
                }
            }
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // A second show request while one is up hides the current view and returns, so the new
            // view is not shown.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            // These values are saved before the view goes up so onHideCustomView can put them
            // back.
            originalScrollY = webView!!.scrollY
            originalSystemUiVisibility = activity!!.window.decorView.systemUiVisibility
            originalOrientation = activity!!.requestedOrientation
            customViewCallback = callback
            (activity!!.window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // Replaces the saved flags with LAYOUT_STABLE alone while the full-screen view is up.
            activity!!.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    // Receives the page's HTML from the injected script
    inner class HtmlInterface {
        /**
         * Called by page script on a WebView background thread, not the main thread; it only
         * stores the markup in html.
         */
        @JavascriptInterface
        fun processHTML(string: String?) {
            html = string
        }

    }
}
