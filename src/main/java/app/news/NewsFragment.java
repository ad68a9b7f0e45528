/*
 * Shows a Litho recycler list whose content depends on the tab argument: tab 0 attaches a
 * NewsListComponent section and any other tab a VideoComponent section, both fed the query string
 * and a ScrollCallback. The calls must run in lifecycle order: onCreate reads the arguments
 * written by Factory.create and makes the callback, onCreateView inflates and stores the binding,
 * and onViewCreated builds the list into it. refresh later uses the same callback to scroll the
 * list back to position 0.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.Progress;
import com.facebook.litho.Row;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;

import com.facebook.litho.sections.widget.RecyclerCollectionComponent;

import feed.cards.NewsListComponent;

import java.util.Objects;

import scroll.ScrollCallback;

import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.Section;

import app.ui.ListFragmentBinding;

import video.VideoComponent;

final public class NewsFragment extends Fragment {
    /**
     * Factory has a private constructor, so this is its only instance.
     */
    public static final Factory FACTORY = new Factory();

    private String query;
    /**
     * 0 selects the news section; every other value selects the video section.
     */
    private int tab;

    /**
     * Stays null until onCreate runs; buildContent requires it non-null, and refresh checks it
     * before use.
     */
    private ScrollCallback feed;
    public ListFragmentBinding binding;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The argument keys "query" and "tab" must match the keys onCreate reads back.
         */
        public final NewsFragment create(String query, int tab) {
            // Values go into the arguments Bundle rather than fields, so Android can restore them
            // when it recreates the fragment.
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putString("query", query);
            args.putInt("tab", tab);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final void buildContent() {
        // This context builds the loading, error and empty children, while each builder and
        // section gets its own new context from the same Android context.
        ComponentContext context = new ComponentContext(getContext());

        RecyclerCollectionComponent.Builder componentBuilder;
        Section section;
        if(this.tab == 0){
            componentBuilder = RecyclerCollectionComponent.create(new ComponentContext(getContext()))
                    .loadingComponent(Row.create(context)
                            .child(Progress.create(context)
                                    .heightDip(50f)
                                    .widthDip(50f)
                                    .marginDip(YogaEdge.BOTTOM, 60f))
                            .justifyContent(YogaJustify.CENTER)
                            .alignItems(YogaAlign.CENTER))
                    .errorComponent(Text.create(context).text("Data Fetch has failed").build())
                    .emptyComponent(Text.create(context).text("No data to show").build());

            // requireNonNull throws if query is null, for example when the arguments had no
            // "query" key.
            section = NewsListComponent.create(new SectionContext(getContext()))
                    .tag("")
                    .query(Objects.requireNonNull(this.query))
                    .scrollFrom(Objects.requireNonNull(this.feed))
                    .build();
        } else {
            // The loading, error and empty views are the same as for tab 0; only the section below
            // differs.
            componentBuilder = RecyclerCollectionComponent.create(new ComponentContext(getContext()))
                    .loadingComponent(Row.create(context)
                            .child(Progress.create(context)
                                    .heightDip(50f)
                                    .widthDip(50f)
                                    .marginDip(YogaEdge.BOTTOM, 60f))
                            .justifyContent(YogaJustify.CENTER)
                            .alignItems(YogaAlign.CENTER))
                    .errorComponent(Text.create(context).text("Data Fetch has failed").build())
                    .emptyComponent(Text.create(context).text("No data to show").build());

            // The video section takes the callback through scrollFromActivity instead of
            // scrollFrom.
            section = VideoComponent.create(new SectionContext(getContext()))
                    .tag("")
                    .query(Objects.requireNonNull(this.query))
                    .scrollFromActivity(Objects.requireNonNull(this.feed))
                    .build();
        }

        RecyclerCollectionComponent component = componentBuilder
                .section(section)
                .build();

        // Only works after onCreateView has set the binding, which is why onViewCreated calls this rather than onCreate.
        this.getBinding().listView.setComponent(component);
    }

    public static NewsFragment newInstance(String query, int tab){
        return FACTORY.create(query, tab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, query stays null and tab stays 0, so buildContent takes the news
        // branch and fails at requireNonNull.
        if (this.getArguments() != null) {
            this.query = requireArguments().getString("query");
            // Bundle.getInt returns 0 for a missing key, which also selects the news branch.
            this.tab = requireArguments().getInt("tab");
        }

        // Created fresh on every onCreate call and handed to the section, so refresh scrolls the list
        // built with this instance.
        this.feed = new ScrollCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, com.garrovik.newspost.R.layout.news_fragment_talsabex, container, false);

        // The cast throws ClassCastException unless this layout produces a ListFragmentBinding.
        this.setBinding((ListFragmentBinding) inflate);

        return this.getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.buildContent();
    }

    public final void refresh() {
        // Both checks make a call before onCreate, or before a scroller is set on the callback, do
        // nothing.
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
