package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.e1_2;
import com.facebook.litho.widget.i0_2;
import com.facebook.litho.x3_2;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;

import collection.CollectionComponent;

import feed.cards.NewsListComponent;

import java.util.Objects;

import scroll.ScrollCallback;

import sections.ListContext;
import sections.ListSection;

import app.ui.ListFragmentBinding;

import video.VideoComponent;

final public class NewsFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    private String query;
    private int tab;

    private ScrollCallback feed;
    public ListFragmentBinding binding;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The argument keys "query" and "tab" must match the keys G0 reads back.
         */
        public final NewsFragment create(String query, int tab) {
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putString("query", query);
            args.putInt("tab", tab);
            fragment.P1(args);
            return fragment;
        }
    }

    /**
     * Tab 0 shows the news list and every other tab value shows the video list. Both branches
     * share the same loading, error and empty components. Needs query, feed and binding already
     * set, or this throws.
     */
    private final void buildContent() {
        ComponentContext context = new ComponentContext(r());

        CollectionComponent.Builder componentBuilder;
        ListSection builder;
        if(this.tab == 0){
            componentBuilder = CollectionComponent.create(new ComponentContext(r()))
                    .loadingComponent(x3_2.Q3(context)
                            .J0(((i0_2.a_2) i0_2.M3(context)
                                    .O(50f)
                                    .A0(50f))
                                    .c0(YogaEdge.BOTTOM, 60f))
                            .j1(YogaJustify.CENTER)
                            .K0(YogaAlign.CENTER))
                    .errorComponent(e1_2.M3(context).h1("Data Fetch has failed").m())
                    .emptyComponent(e1_2.M3(context).h1("No data to show").m());

            builder = NewsListComponent.newBuilder(new ListContext(r()))
                    .setTag("")
                    .setQuery(Objects.requireNonNull(this.query))
                    .setScrollFrom(Objects.requireNonNull(this.feed))
                    .build();
        } else {
            componentBuilder = CollectionComponent.create(new ComponentContext(r()))
                    .loadingComponent(x3_2.Q3(context)
                            .J0(((i0_2.a_2) i0_2.M3(context)
                                    .O(50f)
                                    .A0(50f))
                                    .c0(YogaEdge.BOTTOM, 60f))
                            .j1(YogaJustify.CENTER)
                            .K0(YogaAlign.CENTER))
                    .errorComponent(e1_2.M3(context).h1("Data Fetch has failed").m())
                    .emptyComponent(e1_2.M3(context).h1("No data to show").m());

            builder = VideoComponent.createBuilder(new ListContext(r()))
                    .setTag("")
                    .setQuery(Objects.requireNonNull(this.query))
                    .setScrollFromActivity(Objects.requireNonNull(this.feed))
                    .build();
        }

        CollectionComponent component = componentBuilder
                .section(builder)
                .build();

        // Only works after K0 has set the binding, which is why f1 calls this rather than G0.
        this.getBinding().listView.setComponent(component);
    }

    public static NewsFragment newInstance(String query, int tab){
        return FACTORY.create(query, tab);
    }

    @Override
    public void G0(Bundle savedInstanceState) {
        super.G0(savedInstanceState);
        // With no arguments, query stays null and tab stays 0, so the later requireNonNull(query)
        // in buildContent throws.
        if (this.y() != null) {
            this.query = G1().getString("query");
            this.tab = G1().getInt("tab");
        }

        // Created fresh on every G0 call and handed to the section, so refresh scrolls the list
        // built with this instance.
        this.feed = new ScrollCallback();
    }

    @Override
    public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned and the container attaches it. The
        // layout's binding must be a ListFragmentBinding or the cast fails.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, com.garrovik.newspost.R.layout.news_fragment_talsabex, container, false);

        this.setBinding((ListFragmentBinding) inflate);

        CoordinatorLayout coordinatorLayout = this.getBinding().root;

        return coordinatorLayout;
    }

    @Override
    public void f1(View view, Bundle savedInstanceState) {
        super.f1(view, savedInstanceState);

        this.buildContent();
    }

    /**
     * Does nothing until feed and its scroller exist. Otherwise it jumps to the top of the list.
     */
    public final void refresh() {
        if (this.feed != null && this.feed.getScroller() != null) {
            this.feed.getScroller().scrollTo(0);
        }
    }

    public final ListFragmentBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ListFragmentBinding listFragmentBinding) {
        this.binding = listFragmentBinding;
    }

}
