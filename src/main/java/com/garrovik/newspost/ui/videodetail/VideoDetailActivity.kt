/*
 * Shows a swipeable pager of ads and articles under a transparent toolbar that has a close button
 * and a sound toggle. onCreate builds the list in one of two ways: from a notification extra, as
 * ad, article, ad with the start at the article, or from the shared NewsPost list with the start
 * at the passed video. VideoPagerAdapter creates an ad or video fragment per page and keeps a weak
 * reference to it by position. The activity looks up the fragment at currentPosition to call
 * onHidden and onShown, and on destroy it cancels pending posts and hides every tracked fragment.
 */
package com.garrovik.newspost.ui.videodetail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.Notification
import com.garrovik.newspost.ui.fragments.BaseFragment
import app.ui.AbstractPagerIndicatorBinding
import app.ui.media2.GoogleAdFragment
import app.ui.media2.NativeAdFragment
import app.ui.media2.VideoFragment
import app.util.AppUtils
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Hashtable

class VideoDetailActivity : AppCompatActivity() {
    lateinit var articles: ArrayList<Article>
    lateinit var videoDetailActivityBinding: AbstractPagerIndicatorBinding

    /**
     * Set in onCreate, then overwritten by every onPageScrolled with the pager's reported
     * position, the page at the left edge of the scroll; getFragmentAt uses it to find the page to
     * play or pause.
     */
    private var currentPosition: Int = 0
    private var pagerAdapter: VideoPagerAdapter? = null
    /**
     * When the "noti" extra is true, the notification branch is skipped even if a notification
     * extra is present.
     */
    private var openedFromNotification = false
    /**
     * Runs on the main looper so the delayed playback touches views on the UI thread; onDestroy
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoDetailActivityBinding = DataBindingUtil.setContentView(this, R.layout.video_detail_activity)

        val appBarLayout: AppBarLayout = findViewById(R.id.app_bar)

        setSupportActionBar(videoDetailActivityBinding.toolbar)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = ""

        // The toolbar and app bar are made transparent, and the app bar's outline provider is
        // removed so it draws no elevation shadow over the pager.
        getResources().getColor(R.color.transparent).also { videoDetailActivityBinding.toolbar.setBackgroundColor(it) }
        getResources().getColor(R.color.transparent).also { appBarLayout.setBackgroundColor(it) }
        appBarLayout.outlineProvider = null

        //from Notification -----------------------
        val notification = intent.getSerializableExtra("notification") as Notification?
        openedFromNotification = intent.getBooleanExtra("noti", false)
        // Notification.delete is called first, but the local object is still read below to fill
        // the article.
        if (notification != null && !openedFromNotification) {
            Notification.delete(notification)

            // This list always has three entries: index 0 with viewType 5 (GoogleAdFragment),
            // index 1 the article, and index 2 with viewType 7 (NativeAdFragment). That is why
            // currentPosition is 1.
            articles = ArrayList<Article>().also { notiArray ->
                //First ad
                Article().also { banAd ->
                    banAd.adtype = 1
                    banAd.viewType = 5
                    notiArray.add(banAd)
                }

                //Actual Article
                Article().also { mainArticle ->
                    mainArticle.readablity = "2"
                    mainArticle.tag = notification.tag
                    // Splits on bare commas with no trimming, so "a,b" gives ["a", "b"] while "a,
                    // b" keeps " b".
                    mainArticle.tags = Arrays.asList(*mainArticle.tag.split(",").toTypedArray())
                    mainArticle.thumbnail = notification.thumbnail
                    mainArticle.icon = notification.icon
                    mainArticle.author = notification.author
                    mainArticle.sourcetitle = notification.author
                    mainArticle.datetime = notification.date
                    mainArticle.date = AppUtils.parseDate(mainArticle.datetime)
                    mainArticle.duration = notification.duration
                    mainArticle.content = notification.content ?: ""
                    mainArticle.title = notification.title
                    mainArticle.link = notification.link
                    mainArticle.amp = notification.amp
                    // Gives 0 for "article" in any letter case and 1 otherwise; both values reach
                    // VideoFragment, since only 5 and 7 map to ad fragments.
                    mainArticle.viewType = if (notification.type.equals("article", true)) 0 else 1
                    notiArray.add(mainArticle)
                }

                //Second ad
                Article().also { banAd ->
                    banAd.adtype = 2
                    banAd.viewType = 7
                    notiArray.add(banAd)
                }

                currentPosition = 1
            }
        } else {
            // NewsPost.getInstance() and its articles are force-unwrapped, so a null throws here;
            // indexOf finds the video by equals.
            val video = intent.getSerializableExtra("video") as Article?
            val newsPost = NewsPost.getInstance()!!
            articles = newsPost.articles!!
            currentPosition = articles.indexOf(video)
        }

        // The adapter gets the same list reference that the activity holds.
        pagerAdapter = VideoPagerAdapter(this, articles)
        videoDetailActivityBinding.contentPager.adapter = pagerAdapter
        videoDetailActivityBinding.pagerIndicator.attachToPager(videoDetailActivityBinding.contentPager)

        // Pause the visible page while the user drags, resume it once the pager is at rest
        videoDetailActivityBinding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // At the start of a drag, currentPosition still holds the page at rest, so
                        // the page being left is the one hidden.
                        pagerAdapter!!.getFragmentAt(currentPosition)?.onHidden()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // By the time the pager is idle, onPageScrolled has set currentPosition to
                        // the settled page, so the page landed on is the one shown.
                        pagerAdapter!!.getFragmentAt(currentPosition)?.onShown()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPosition = position
            }
        })

        // Jumps without animation, so no scroll or drag state change fires for this initial move.
        videoDetailActivityBinding.contentPager.setCurrentItem(currentPosition, false)

        // A fragment is only tracked after createFragment runs, so the start page is shown a
        // second later; if it is still missing, nothing plays. A screen closed before then drops it.
        handler.postDelayed({ playCurrentFragment() }, 1000)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sound, menu)
        // The icon shows the global AppUtils.isMuted state at the time the menu is built.
        menu.findItem(R.id.action_volume).setIcon(if (AppUtils.isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_up)
        return true
    }

    /**
     * Does nothing when no fragment has been created for currentPosition yet or its reference has
     * been cleared.
     */
    private fun playCurrentFragment() {
        val currentFragment = pagerAdapter!!.getFragmentAt(currentPosition)
        currentFragment?.onShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed playCurrentFragment so it cannot run after destroy, then hides
        // every fragment still reachable.
        handler.removeCallbacksAndMessages(null)
        pagerAdapter?.pauseAllFragments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back handling runs first, then finish() closes the activity.
                onBackPressed()
                finish()
            }
            // Flips the global mute flag and sets the icon to match the new state; the result
            // still comes from the superclass call below.
            R.id.action_volume -> when {
                AppUtils.isMuted -> {
                    item.setIcon(R.drawable.ic_volume_up)
                    AppUtils.unmute()
                }
                else -> {
                    item.setIcon(R.drawable.ic_volume_off)
                    AppUtils.mute()
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * fragmentReferences maps position to a weak reference, so fragments the pager discards can be
     * collected. Entries are never removed; a cleared entry just yields null.
     */
    private inner class VideoPagerAdapter(fragmentActivity: FragmentActivity, private val articles: List<Article>) : FragmentStateAdapter(fragmentActivity) {
        private val fragmentReferences = Hashtable<Int, WeakReference<BaseFragment>>()

        override fun createFragment(position: Int): Fragment {
            val article = articles[position]
            // A new fragment each time the pager asks, tracked in place of any earlier one.
            return when (article.viewType) {
                5 -> GoogleAdFragment()
                7 -> NativeAdFragment()
                else -> VideoFragment(article)
            }.also { fragment ->
                fragmentReferences[position] = WeakReference(fragment)
            }
        }

        override fun getItemCount(): Int = articles.size

        fun pauseAllFragments() {
            for (fragmentReference in fragmentReferences.values) {
                fragmentReference.get()?.onHidden()
            }
        }

        /**
         * Returns null when no fragment was created at that position or it has been collected.
         */
        fun getFragmentAt(position: Int): BaseFragment? {
            return fragmentReferences[position]?.get()
        }
    }
}
