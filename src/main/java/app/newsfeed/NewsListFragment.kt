package app.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.litho.ComponentContext
import com.facebook.litho.LithoView
import com.facebook.litho.Row
import com.facebook.litho.sections.SectionContext
import com.facebook.litho.sections.widget.RecyclerCollectionComponent
import com.facebook.litho.sections.widget.RecyclerCollectionEventsController
import com.facebook.litho.widget.Progress
import com.facebook.litho.widget.Text
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaJustify
import com.garrovik.newspost.ui.fragments.BaseFragment

import feed.cards.NewsListComponent
import scroll.ScrollCallback

/** One home news tab: the news list of its tag, built the first time the tab shows (loadArticles). */
class NewsListFragment : BaseFragment() {
    private val events = RecyclerCollectionEventsController()
    private var listView: LithoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LithoView(inflater.context)
        listView = view
        // A tab shown before its view existed builds its list now.
        if (visible) loadArticles()
        return view
    }

    /** The tag's news list, with the loading, error and empty views of NewsFragment's. */
    fun loadArticles() {
        val view = listView ?: return
        val c = ComponentContext(view.context)
        view.setComponent(RecyclerCollectionComponent.create(c)
            .loadingComponent(Row.create(c)
                .child(Progress.create(c).heightDip(50f).widthDip(50f).marginDip(YogaEdge.BOTTOM, 60f))
                .justifyContent(YogaJustify.CENTER)
                .alignItems(YogaAlign.CENTER))
            .errorComponent(Text.create(c).text("Data Fetch has failed").build())
            .emptyComponent(Text.create(c).text("No data to show").build())
            .eventsController(events)
            .section(NewsListComponent.create(SectionContext(c))
                .tag(requireArguments().getString("tag"))
                .query("")
                .scrollFrom(ScrollCallback()))
            .build())
    }

    /** The FAB's refresh of this tab: its first page fetched again. */
    fun reloadArticles() {
        events.requestRefresh()
    }

    companion object {
        fun newInstance(tag: String): NewsListFragment {
            val fragment = NewsListFragment()
            fragment.arguments = Bundle().apply { putString("tag", tag) }
            return fragment
        }
    }
}
