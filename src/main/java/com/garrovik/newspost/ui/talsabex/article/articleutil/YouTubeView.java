package com.garrovik.newspost.ui.talsabex.article.articleutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A layout that holds a YouTube player in its video container (R.id.video_container), which its
 * binding finds.
 */
public class YouTubeView extends LinearLayout {
    FrameLayout videoContainer;

    public YouTubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
