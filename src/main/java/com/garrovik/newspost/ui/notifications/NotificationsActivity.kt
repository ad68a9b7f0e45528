/*
 * Shows stored notifications as a scrolling Litho list of article rows and rebuilds that list
 * whenever an UpdateN event arrives on the event bus. loadNotifications drives every build. It
 * frees ads held by the previous list, turns each Notification from Notification.get() into an
 * Article with toArticles, and lets assignViewTypes pick each row's layout and place ad entries.
 * It then hands the list to a RecyclerCollectionComponent. The activity listens on the default
 * EventBus from onStart until onDestroy, and onCreate runs the first load directly with a null
 * event.
 */
package com.garrovik.newspost.ui.notifications

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.AbstractAppBarTalsabexBinding
import builders.LayoutBuilder
import scroll.ScrollCallback
import com.facebook.litho.ComponentContext
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.Notification
import com.garrovik.newspost.data.models.eventbus.UpdateN
import com.facebook.litho.sections.SectionContext
import com.facebook.litho.sections.widget.RecyclerCollectionComponent
import news.ArticleCallback
import app.bradatro.ArticleUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sections.ListSections
import app.util.AppUtils

class NotificationsActivity : AppCompatActivity() {
    /**
     * Valid only after onCreate has called setContentView; loadNotifications reads newsChannelView
     * from it.
     */
    lateinit var binding: AbstractAppBarTalsabexBinding
    /**
     * List currently on screen; null until the first load, and handed to ArticleUtils.destroyAds
     * before each reload replaces it.
     */
    private var articles: List<Article>? = null
    private var scrollCallback: ScrollCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        setSupportActionBar(binding.toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // A null event marks the initial load; the event bus later calls the same method with real
        // UpdateN events.
        loadNotifications(null)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
        // onStart runs every time the activity returns to the foreground, but unregistering
        // happens only in onDestroy; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Sets parsed dates, split tags and a view type on each article in place, then lets
     * LayoutBuilder place ad entries at the positions from AppUtils.insertAdPlaceholders; it
     * returns the same list it was given. articles must not be null, since it is dereferenced with
     * !!.
     */
    fun assignViewTypes(
        articles: List<Article>?,
        callback: ArticleCallback?
    ): List<Article> {
        val adPositions = AppUtils.insertAdPlaceholders(articles)
        // Index 0 holds the native placeholders and index 1 the banner ones; both go to
        // LayoutBuilder.assign below.
        val nativePositions = adPositions[0]
        val bannerPositions = adPositions[1]
        val count: Int = articles!!.size
        for (a in 0 until count) {
            val article: Article = articles.get(a)
            if (article.datetime != null) {
                article.date = AppUtils.parseDate(article.datetime)
            }
            if (article.tag != null) {
                val input: String = article.tag
                // Tags are split only when the tag holds more than spaces and control characters;
                // pieces are not trimmed, so "a, b" becomes "a" and " b".
                val trim: String = input.trim { it <= ' ' }
                if (trim.isNotEmpty()) {
                    article.setTags(
                        listOf(*article.tag.split(",").toTypedArray())
                    )
                }
            }
            // Checks run in a fixed order: ad rows (adtype 1 gives view type 5, adtype 2 gives 7)
            // win over a YouTube link (type 1), which wins over the image checks. An ad row with
            // any other adtype falls through to the later checks.
            if (articles.get(a).isHasAd && articles.get(a).adtype == 1) {
                article.setViewType(5)
            } else if (articles.get(a).isHasAd && articles.get(a).adtype == 2) {
                article.setViewType(7)
            } else if (articles.get(a).link.contains("youtube.com")) {
                article.setViewType(1)
            } else {
                ArticleUtils.buildArticleTypes(article)
                // The row at index 1 never takes the multi-image types; with six images it falls
                // to the thumbnail check instead of type 3. Elsewhere, five or more images give
                // type 3, two to four give type 8, a non-empty thumbnail gives type 0, and
                // anything else gives type 4.
                if (articles.get(a).images != null && articles.get(a)
                        .images.size >= 5 && a != 1
                ) {
                    article.setViewType(3)
                } else if (articles.get(a).images != null && articles.get(a)
                        .images.size > 1 && a != 1
                ) {
                    article.setViewType(8)
                } else if (articles.get(a).thumbnail != null && !articles.get(a)
                        .thumbnail.isEmpty()
                ) {
                    article.setViewType(0)
                } else {
                    article.setViewType(4)
                }
            }
        }
        LayoutBuilder().assign(bannerPositions, nativePositions, articles, callback)
        return articles
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadNotifications(event: UpdateN?) {
        // Skipped on the first load, while the list is still null.
        articles?.let { ArticleUtils.destroyAds(it) }

        val notifications: List<Notification> = Notification.get()
        articles = toArticles(notifications)
        scrollCallback = ScrollCallback()

        assignViewTypes(articles, object : ArticleCallback {
            override fun onCallbacks() {
                val componentContext: ComponentContext = ComponentContext(this@NotificationsActivity)
                // Recycler component wrapping the notifications list section
                val component = RecyclerCollectionComponent.create(componentContext)
                    .disablePTR(true)
                    .section(
                        ListSections.create(SectionContext(this@NotificationsActivity))
                            .items(articles)
                            .callback(scrollCallback)
                            .setHasFixedSize(true)
                            .build()
                    )
                    .build()
                binding.newsChannelView.setComponent(component)
            }
        })

        // Hidden first and shown again below only when the new list is empty, so a reload that
        // finds notifications clears an earlier empty state.
        findViewById<View>(R.id.empty_view).setVisibility(View.GONE)

        val context: ComponentContext = ComponentContext(this)
        val component = RecyclerCollectionComponent.create(context)
            .section(
                ListSections.create(SectionContext(this))
                    .items(articles)
                    .callback(scrollCallback)
                    .setHasFixedSize(true)
                    .build()
            )
            .disablePTR(true)
            .build()
        // Set right away. The callback passed above may set its own component later over the same
        // items and scroll callback.
        binding.newsChannelView.setComponent(component)

        if (articles!!.size == 0) {
            findViewById<View>(R.id.empty_view).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Maps each Notification to a new Article. author also fills sourcetitle, a null content
     * becomes an empty string, and the view type is 0 when the type is "article" in any letter
     * case, else 1. In loadNotifications, assignViewTypes then sets its own view type in every
     * branch.
     */
    fun toArticles(notifications: List<Notification>): List<Article> {
        val articles: MutableList<Article> = ArrayList<Article>()
        for (notification in notifications) {
            val article: Article = Article()
            article.readablity = "2"
            article.tag = notification.tag
            article.tags = listOf(*article.tag.split(",").toTypedArray())
            article.thumbnail = (notification.thumbnail)
            article.icon = (notification.icon)
            article.author = (notification.author)
            article.sourcetitle = (notification.author)
            article.datetime = notification.date
            article.date = AppUtils.parseDate(article.datetime)
            article.duration = (notification.duration)
            article.content = notification.content ?: ""
            article.title = (notification.title)
            article.link = (notification.link)
            article.amp = (notification.amp)
            article.viewType = (if (notification.type.equals(
                    "article",
                    ignoreCase = true
                )
            ) 0 else 1)
            articles.add(article)
        }
        return articles
    }

    companion object
}
