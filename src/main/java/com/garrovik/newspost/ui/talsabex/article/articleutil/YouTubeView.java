package com.garrovik.newspost.ui.talsabex.article.articleutil;

import android.widget.LinearLayout;

public class YouTubeView extends LinearLayout {

    /**
     * Passes no Context to LinearLayout. Protected, so only subclasses and this package can call
     * it.
     */
    protected YouTubeView() {
        super(null);
    }
}
