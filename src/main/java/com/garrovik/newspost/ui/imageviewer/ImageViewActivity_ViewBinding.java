package com.garrovik.newspost.ui.imageviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garrovik.newspost.R;

import d2.b_2;
import d2.c_2;

/**
 * Binds the gallery views by id. The back button keeps its view in backButton and calls back() on
 * click, which only calls onBackPressed.
 */
public class ImageViewActivity_ViewBinding implements Unbinder {
    private View backButton;

    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {

        target.imageView = c_2.c(source,R.id.gallery_viewer, "field 'imageView'", ViewPager.class);
        target.title = c_2.c(source,R.id.title, "field 'title'", TextView.class);
        target.header = c_2.c(source,R.id.header, "field 'header'", RelativeLayout.class);
        target.download = c_2.c(source,R.id.btn_downlaod, "field 'download'", ImageView.class);
        View view = c_2.b(source,R.id.back_btn, "method 'back'");
        backButton = view;
        // Each click is forwarded with the tapped view, although back() ignores it.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.back(clickedView);
            }
        });
    }
}
