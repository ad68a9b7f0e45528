package com.garrovik.newspost.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapters.TabPagerAdapter;

/**
 * The tab strip above the news and video pagers (newsroot_fragement's viewpagertab): a Material TabLayout.
 */
public class SmartTabLayout extends TabLayout {
    private TabLayoutMediator mediator;

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per page of the pager's TabPagerAdapter, titled as the adapter titles it; the tabs follow the pager. */
    public void setViewPager(ViewPager2 viewPager) {
        if (mediator != null) {
            mediator.detach();
        }
        TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
        mediator = new TabLayoutMediator(this, viewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position)));
        mediator.attach();
    }
}
