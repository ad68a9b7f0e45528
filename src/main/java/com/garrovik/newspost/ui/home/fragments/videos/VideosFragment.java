/*
 * Shows one tab page of videos for a single tag. newInstance stores the tag in the arguments,
 * onCreate reads it back, and onCreateView binds listView. Nothing renders until renderList is
 * called, which the pager host does lazily. renderList feeds a VideoComponent section, filtered by
 * the tag with an empty query, into the LithoView, and scrollToTop acts through the ScrollCallback
 * that section was given.
 */
package com.garrovik.newspost.ui.home.fragments.videos;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.Row;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.facebook.litho.widget.Progress;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.BaseFragment;

import app.widgets.ProgressLayout;
import scroll.ScrollCallback;

import video.VideoComponent;

public class VideosFragment extends BaseFragment {

    @BindView(R.id.listET)
    LithoView listView;
    private String tag;
    /**
     * Final and created with the fragment, so the same instance is shared by every renderList call
     * and by scrollToTop.
     */
    private final ScrollCallback scrollHelper = new ScrollCallback();

    public VideosFragment() {

    }

    /**
     * The tag is stored under "TAG", the same key onCreate reads back.
     */
    public static VideosFragment newInstance(String tag) {
        VideosFragment fragment = new VideosFragment();
        Bundle data = new Bundle();
        data.putString("TAG", tag);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when built through the no-argument constructor, tag stays null.
        if (getArguments() != null) {
            tag = getArguments().getString("TAG");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.videos_fragment_talsabex, container, false);
        // Fills listView from the inflated view; before this runs listView is null.
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void renderList() {

        // Skips rendering when called before onCreateView has bound the list.
        if (listView != null) {
            ComponentContext context = new ComponentContext(getContext());

            // Loading shows a centred 50 by 50 dip spinner. Errors show a ProgressLayout row sized
            // through AppUtils.heightPercent, with 75 for its height and 15 for its bottom margin.
            // An empty result shows the text "No data to show". Each call builds a fresh component
            // tree and replaces the previous one.
            RecyclerCollectionComponent rootComponent = RecyclerCollectionComponent.create(context)
                    .loadingComponent(Row.create(context).child(Progress.create(context).heightDip(50.0f).widthDip(50.0f))
                            .justifyContent(YogaJustify.CENTER)
                            .alignItems(YogaAlign.CENTER))
                    .errorComponent(Row.create(context)
                            .child(ProgressLayout.create(context))
                            .heightPx(AppUtils.heightPercent(75))
                            .marginPx(YogaEdge.BOTTOM, AppUtils.heightPercent(15)))
                    .emptyComponent(Text.create(context)
                            .text("No data to show")
                            .build())
                    .section(VideoComponent.create(new SectionContext(getContext()))
                            .tag(tag)
                            .query("")
                            .scrollFromActivity(scrollHelper)
                    )
                    .build();
            listView.setComponent(rootComponent);
        }

    }

    /**
     * Does nothing until the video list has installed its scroller. scrollHelper is the same
     * callback instance handed to the video list.
     */
    public void scrollToTop() {
        if (scrollHelper.getScroller() != null)
            scrollHelper.getScroller().scrollTo(0);
    }
}
