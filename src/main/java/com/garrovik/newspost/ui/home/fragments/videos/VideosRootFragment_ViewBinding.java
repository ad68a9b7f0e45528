/*
 * Fills VideosRootFragment's pager, tab strip and add button fields from the inflated view, and
 * routes add button clicks to addChannel.
 */
package com.garrovik.newspost.ui.home.fragments.videos;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.view.SmartTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideosRootFragment_ViewBinding implements Unbinder {
    private View addChannelView;

    public VideosRootFragment_ViewBinding(VideosRootFragment target, View source) {

        target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.viewPagerTab = Utils.findRequiredViewAsType(source,R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
        // One lookup serves both the channels field and the click handler, and its description
        // names both for the error raised when the view is missing. DebouncingOnClickListener
        // ignores a click that follows too quickly on an earlier one.
        View view = Utils.findRequiredView(source,R.id.add_button, "field 'channels' and method 'addChannel'");
        target.channels = Utils.castView(view, R.id.add_button, "field 'channels'", ImageButton.class);
        addChannelView = view;
        addChannelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addChannel(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
