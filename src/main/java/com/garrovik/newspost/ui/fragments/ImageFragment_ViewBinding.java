/*
 * Binds ImageFragment's imageViews field to the PhotoView in the inflated view, throwing if that
 * view is missing or is of another type; unbind does nothing.
 */
package com.garrovik.newspost.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovik.newspost.R;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageFragment_ViewBinding implements Unbinder {
    public ImageFragment_ViewBinding(ImageFragment imageFragment, View view) {
        imageFragment.imageViews = Utils.findRequiredViewAsType(view, R.id.article_image_view, "field 'imageViews'", PhotoView.class);
    }

    @Override
    public void unbind() {
    }
}
