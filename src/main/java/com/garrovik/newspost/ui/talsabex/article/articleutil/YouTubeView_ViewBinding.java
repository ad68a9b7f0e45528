package com.garrovik.newspost.ui.talsabex.article.articleutil;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovik.newspost.R;

/**
 * Butter Knife binding for YouTubeView.
 */
public class YouTubeView_ViewBinding implements Unbinder {

    public YouTubeView_ViewBinding(YouTubeView target, View source) {
        FrameLayout videoContainer = Utils.c(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
        throw null;
    }

    /**
     * Holds no references, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
