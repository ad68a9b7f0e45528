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
import com.facebook.litho.widget.e1_2;
import com.facebook.litho.widget.i0_2;
import com.facebook.litho.x3_2;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.BaseFragment;

import scroll.ScrollCallback;
import scroll.ProgressComponent;

import video.VideoComponent;

/**
 * One tab page of videos for the tag passed to newInstance. The list is not built when the view is
 * created; renderList must be called for the page to show anything.
 */
public class VideosFragment extends BaseFragment {

    @BindView
    LithoView listView;
    private String tag;
    private final ScrollCallback scrollHelper = new ScrollCallback();

    public VideosFragment() {

    }

    /**
     * The tag is stored under "TAG", the same key G0 reads back.
     */
    public static VideosFragment newInstance(String tag1) {
        VideosFragment adapterFragment = new VideosFragment();
        Bundle data = new Bundle();
        data.putString("TAG", tag1);
        adapterFragment.P1(data);
        return adapterFragment;
    }


    @Override
    public void G0(Bundle savedInstanceState) {
        super.G0(savedInstanceState);
        // Without arguments, tag stays null and is handed to the list as is.
        if (y() != null) {
            tag = y().getString("TAG");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.videos_fragment_talsabex, container, false);
        ButterKnife.b(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void renderList() {

        // listView is null until onCreateView binds it, so a call made before that draws nothing.
        if (listView != null) {
            ComponentContext context = new ComponentContext(r());

            k7.g_2 rootComponent = k7.g_2.Q3(context)
                    .t1(x3_2.Q3(context).J0(i0_2.M3(context).O(50.0f).A0(50.0f))
                            .j1(YogaJustify.CENTER)
                            .K0(YogaAlign.CENTER))
                    .h1(x3_2.Q3(context)
                            .J0(ProgressComponent.create(context))
                            .O(AppUtils.heightPercent(75))
                            .c0(YogaEdge.BOTTOM, AppUtils.heightPercent(15)))
                    .e1(e1_2.M3(context)
                            .h1("No data to show")
                            .m())
                    .P1(VideoComponent.createBuilder(new g7.p_2(r()))
                            .tag(tag)
                            .query("")
                            .scrollCallback(scrollHelper)
                    )
                    .m();
            listView.setComponent(rootComponent);
        }

    }

    /**
     * Does nothing until scrollHelper holds a controller. scrollHelper is the same callback
     * instance handed to the video list.
     */
    public void scrollToTop() {
        if (scrollHelper.getController() != null)
            scrollHelper.getController().a(0);
    }
}
