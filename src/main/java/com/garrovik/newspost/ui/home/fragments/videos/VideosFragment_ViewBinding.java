package com.garrovik.newspost.ui.home.fragments.videos;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.litho.LithoView;
import com.garrovik.newspost.R;

import d2.c_2;

public class VideosFragment_ViewBinding implements Unbinder {
    public VideosFragment_ViewBinding(VideosFragment target, View source) {

        // The list is looked up by the id listET in videos_fragment_talsabex.
        target.listView = c_2.c(source,R.id.listET, "field 'listView'", LithoView.class);
    }
}
