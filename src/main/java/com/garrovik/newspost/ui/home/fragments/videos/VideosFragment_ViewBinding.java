/*
 * Fills VideosFragment.listView from the listET view on construction and clears it again on
 * unbind.
 */
package com.garrovik.newspost.ui.home.fragments.videos;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.litho.LithoView;
import com.garrovik.newspost.R;

import butterknife.internal.Utils;

public class VideosFragment_ViewBinding implements Unbinder {
    private VideosFragment target;

    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        // The list is looked up by the id listET in videos_fragment_talsabex.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listET, "field 'listView'", LithoView.class);
    }

    @Override
    public void unbind() {
        // target is nulled at the end of the first unbind, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.listView = null;
        target = null;
    }
}
