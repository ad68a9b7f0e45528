/*
 * Fills ImageViewActivity's pager, title, header and download fields by id, and routes back_btn
 * clicks through a DebouncingOnClickListener to back. unbind only detaches that click listener and
 * drops backButton; the activity's view fields stay set.
 */
package com.garrovik.newspost.ui.imageviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garrovik.newspost.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageViewActivity_ViewBinding implements Unbinder {
    private View backButton;

    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {

        target.imageView = Utils.findRequiredViewAsType(source,R.id.gallery_viewer, "field 'imageView'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source,R.id.title, "field 'title'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source,R.id.header, "field 'header'", RelativeLayout.class);
        target.download = Utils.findRequiredViewAsType(source,R.id.btn_downlaod, "field 'download'", ImageView.class);
        // back_btn is bound to a method only, not a field; it is kept in backButton so unbind can
        // reach it later.
        View view = Utils.findRequiredView(source,R.id.back_btn, "method 'back'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
