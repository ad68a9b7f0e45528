/*
 * Shows a tab pager with one news list per selected tag and rebuilds it on creation and on each
 * UpdateH event. onCreateView calls onUpdateEvent(null) for the first build, while onStart and
 * onStop register and unregister with EventBus, so events only cause rebuilds between those calls.
 * Each rebuild reads the tags, refills the shared fragments and tagNames lists, sets a new
 * adapter, and replaces the page callback that loads a page's articles the first time it scrolls
 * into view.
 */
package app.newsfeed

import adapters.TabPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.ui.TabbedPagerBinding
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.eventbus.UpdateH
import com.garrovik.newspost.ui.filters.SelectCategoriesActivity
import com.garrovik.newspost.ui.fragments.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ObjectBoxHelper

class NewsRootFragment : BaseFragment() {
    private var pagerAdapter: TabPagerAdapter? = null
    private var pageChangeCallback: OnPageChangeCallback? = null
    lateinit var binding: TabbedPagerBinding
    private val tagNames: MutableList<String> = ArrayList()
    /**
     * The page callback reads this list by pager position, so its order must match tagNames and
     * the adapter's pages.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.newsroot_fragement, container, false)
        onUpdateEvent(null)
        return binding.getRoot()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateH?) {

        // The listener is set again on every rebuild, which replaces the previous one.
        binding.addButton.setOnClickListener { view: View? -> openCategories(this, view) }


        requireActivity().getSupportFragmentManager().getFragments().clear()


        val tags = ObjectBoxHelper.getSelectedNewsTags()

        // Both lists are cleared and then refilled in the same loop so that their indexes stay
        // paired. With tags A and B this gives [listA, listB] and [nameA, nameB].
        fragments.clear()


        tagNames.clear()
        for (tag in tags) {
            fragments.add(NewsListFragment.newInstance(tag.tag))
            tagNames.add(tag.tagName)
        }

        pagerAdapter = TabPagerAdapter(requireActivity(), fragments, tagNames)
        binding.viewPager.setAdapter(pagerAdapter)


        // Multiply an internal int field of the pager's RecyclerView by four
        try {
            // If either field lookup fails, the exception is caught and printed, and the pager
            // keeps its default drag threshold.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView


            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // For example, a slop of 8 becomes 32, so a drag must travel four times as far before
            // the pager takes it as a swipe.
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Replaces the callback that an earlier rebuild registered.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)


                // The cast holds because the loop only adds NewsListFragment pages. The visible
                // flag makes loadArticles run once for each fragment.
                val fragment: NewsListFragment = fragments[position] as NewsListFragment
                if (!fragment.getVisible()) {
                    fragment.setVisible(true)
                    fragment.loadArticles()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        // Keeps every tab alive offscreen; with three selected tags the limit is 3 (at least 1, the
        // pager's lowest, when no tag is chosen).
        binding.viewPager.setOffscreenPageLimit(maxOf(pagerAdapter!!.getItemCount(), 1))
        // Every rebuild returns the pager to the first tab.
        binding.viewPager.setCurrentItem(0)

        // The tab strip is attached only after the new adapter is set.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Reloads the page at the current position through the adapter. This needs a prior rebuild,
     * because pagerAdapter is still null before one.
     */
    fun refreshCurrentPage() {

        (pagerAdapter!!.createFragment(binding.viewPager.getCurrentItem()) as NewsListFragment).reloadArticles()
    }

    companion object {
        /**
         * The caller passes the fragment in because the companion has no instance of its own.
         */
        private fun openCategories(fragment: NewsRootFragment, view: View?) {
            fragment.startActivity(Intent(fragment.context, SelectCategoriesActivity::class.java))
        }
    }
}
