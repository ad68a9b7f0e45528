package com.garrovik.newspost.ui.home.fragments.videos;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.view.SmartTabLayout;

import d2.b_2;
import d2.c_2;

public class VideosRootFragment_ViewBinding implements Unbinder {
    private View addChannelView;

    public VideosRootFragment_ViewBinding(VideosRootFragment target, View source) {

        target.viewPager = c_2.c(source,R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.viewPagerTab = c_2.c(source,R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
        // The add_button view fills the channels field and also carries the addChannel click.
        View view = c_2.b(source,R.id.add_button, "field 'channels' and method 'addChannel'");
        target.channels = c_2.a(view, R.id.add_button, "field 'channels'", ImageButton.class);
        addChannelView = view;
        // The click is forwarded unchanged, so addChannel receives the tapped view.
        addChannelView.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.addChannel(clickedView);
            }
        });
    }
}
