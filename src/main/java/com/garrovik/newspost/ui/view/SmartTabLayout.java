package com.garrovik.newspost.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip above the news and video pagers (newsroot_fragement's viewpagertab): a Material TabLayout.
 */
public class SmartTabLayout extends TabLayout {
    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
