/*
 * Hosts the video tabs: one VideosFragment per selected VideoTag from ObjectBoxHelper, shown in a
 * ViewPager2 and labelled through the SmartTabLayout. refreshTabs rebuilds everything, both from
 * onCreateView and whenever an UpdateH event is posted while the fragment is registered, from
 * onStart until onDestroy. fragments and tagNames are parallel lists indexed by page position.
 * Pages render lazily, either on their first scroll event or through loadFirstFragment for page
 * zero.
 */
package com.garrovik.newspost.ui.home.fragments.videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.VideoTag;
import com.garrovik.newspost.data.models.eventbus.UpdateH;
import com.garrovik.newspost.ui.filters.SelectCategoriesActivity;
import com.garrovik.newspost.ui.fragments.BaseFragment;
import com.garrovik.newspost.ui.view.SmartTabLayout;

import app.util.ObjectBoxHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.TabPagerAdapter;

public class VideosRootFragment extends BaseFragment {

    private TabPagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewPagerTab;

    @BindView(R.id.add_button)
    ImageButton channels;
    /**
     * List of tab names
     */
    private List<String> tagNames = new ArrayList<>();

    /**
     * List of fragments
     */
    private List<Fragment> fragments = new ArrayList<>();

    public VideosRootFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.newsroot_fragement, container, false);
        ButterKnife.bind(this, fragmentView);
        // The event parameter is never read, so passing null builds the first set of tabs right
        // away.
        refreshTabs(null);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.add_button)
    public void addChannel(final View v) {
        Intent i = new Intent(getActivity(), SelectCategoriesActivity.class);
        i.putExtra("videos", true);
        startActivity(i);
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, so the check lets onStart run again
        // after onStop without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTabs(UpdateH event) {

        getActivity().getSupportFragmentManager().getFragments().clear();

        final List<VideoTag> videoTags = ObjectBoxHelper.getSelectedVideoTags();

        // Both lists are cleared and refilled in the same loop, which keeps title i paired with
        // fragment i.
        fragments.clear();
        tagNames.clear();

        for (VideoTag videoTag : videoTags) {
            fragments.add(VideosFragment.newInstance(videoTag.getTag()));
            tagNames.add(videoTag.getTagName());
        }

        pagerAdapter = new TabPagerAdapter(getActivity(), fragments, tagNames);
        viewPager.setAdapter(pagerAdapter);

        // Multiply a private field of the pager's inner RecyclerView by four via reflection
        try {
            // A larger touch slop makes a drag travel further before the inner RecyclerView treats
            // it as a page swipe; for example, a slop of 8 px becomes 32 px. Any reflection
            // failure is caught and printed, leaving the slop unchanged.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField =
                    RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 4);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pages render lazily. The first scroll event for a page renders it, and the visible flag
        // stops it rendering again. It replaces the callback that an earlier refresh registered.
        if (pageChangeCallback != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // ViewPager2 passes the first displayed page as position. A page swiped in from
                // the left therefore renders as soon as it appears, while one swiped in from the
                // right renders once it becomes the leftmost displayed page.
                VideosFragment fragment = (VideosFragment) fragments.get(position);
                if (fragment != null) {
                    if (!fragment.getVisible()) {
                        fragment.setVisible(true);
                        fragment.renderList();
                    }
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Keeps every tab's page alive around the current one; with no tags it falls back to 1,
        // since ViewPager2 rejects a limit of 0.
        viewPager.setOffscreenPageLimit(Math.max(pagerAdapter.getItemCount(), 1));
        viewPager.setCurrentItem(0);
        viewPagerTab.setViewPager(viewPager);

    }

    /**
     * Renders page zero directly, for when it is showing but no scroll event has rendered it. The
     * visible flag makes this do nothing if the page is already rendered, and nothing happens when
     * there are no tags.
     */
    public void loadFirstFragment() {
        if (fragments.size() > 0) {
            VideosFragment fragment = (VideosFragment) fragments.get(0);
            if (fragment != null) {
                if (!fragment.getVisible()) {
                    fragment.setVisible(true);
                    fragment.renderList();
                }
            }
        }
    }

    /**
     * Scrolls to the top whatever fragment pagerAdapter.createFragment returns for the current
     * page; pagerAdapter is null until refreshTabs has run.
     */
    public void refreshCurrentTab() {
        ((VideosFragment) pagerAdapter.createFragment(viewPager.getCurrentItem())).scrollToTop();
    }
}
