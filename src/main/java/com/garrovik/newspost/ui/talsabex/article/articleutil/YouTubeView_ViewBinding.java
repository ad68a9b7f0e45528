/*
 * Finds the video_container FrameLayout inside a YouTubeView and stores it in the view's field;
 * unbind clears that field and the held target.
 */
package com.garrovik.newspost.ui.talsabex.article.articleutil;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovik.newspost.R;

public class YouTubeView_ViewBinding implements Unbinder {
    private YouTubeView target;

    public YouTubeView_ViewBinding(YouTubeView target, View source) {
        this.target = target;
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Must come before target is nulled, since the field is reached through target.
        target.videoContainer = null;
        target = null;
    }
}
