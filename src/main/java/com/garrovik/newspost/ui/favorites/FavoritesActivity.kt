/*
 * Shows the user's favorite articles, read from ObjectBoxHelper, in a Litho recycler list and
 * reloads them whenever an UpdateC event arrives on the EventBus. onCreate sets up the binding and
 * toolbar, calls loadFavorites directly, then registers for events, and onDestroy unregisters and
 * destroys ads. Each load destroys the previous list's ads, fetches the articles, gives each a
 * view type in prepareArticles, and sets a new RecyclerCollectionComponent on newsChannelView. The
 * listener handed to ArticleLayoutBuilder.arrange calls buildListComponent, which builds the same
 * component again.
 */
package com.garrovik.newspost.ui.favorites

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.bradatro.ArticleUtils
import article.OnArticlesPreparedListener
import scroll.ScrollCallback
import com.facebook.litho.ComponentContext
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.eventbus.UpdateC
import app.ui.AbstractEmptyViewBinding
import com.facebook.litho.sections.SectionContext
import com.facebook.litho.sections.widget.RecyclerCollectionComponent
import layout.ArticleLayoutBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import section.ArticleListSection
import app.util.AppUtils
import app.util.ObjectBoxHelper

class FavoritesActivity : AppCompatActivity() {

    lateinit var favoriteActivityBinding: AbstractEmptyViewBinding
    private var articles: List<Article>? = null
    private var dataModel: ScrollCallback? = null
    /**
     * Codes that prepareArticles writes into Article.viewType.
     */
    private var headerViewType = 0
    private val youtubeViewType = 1
    private val largeImageViewType = 3
    private val textViewType = 4
    private val adViewType = 5
    private val adBannerViewType = 7
    private val multiImageViewType = 8
    private fun prepareArticles(
        articles: List<Article>,
        listener: OnArticlesPreparedListener
    ): List<Article> {
        // Index 0 holds the header ad positions and index 1 the multi-image ad positions, and
        // arrange takes the multi-image list first.
        val adPositions = AppUtils.insertAdPlaceholders(articles)
        val headerAdPositions = adPositions[0]
        val multiImageAdPositions = adPositions[1]
        // Index of the last article given the header type, where -1 means none yet.
        var position = -1
        val articleCount = articles.size
        for (i in 0 until articleCount) {
            val article = articles[i]
            // Parse the date for each article.
            if (article.datetime != null) {
                article.date = AppUtils.parseDate(article.datetime)
            }

            // parse tags.
            val tagLists = article.tag
            // Trimming every char up to a space leaves tags unset for a tag string made only of
            // whitespace.
            if (tagLists != null && tagLists.trim { it <= ' ' }.isNotEmpty()) {
                // Split on commas without trimming, so "a, b" gives "a" and " b".
                article.tags = listOf(*tagLists.split(",".toRegex()).toTypedArray())
            }

            // assign article type.
            if (articles[i].isHasAd && articles[i].adtype == 1) {
                // It's an ad.
                articles[i].viewType = adViewType
            } else if (articles[i].isHasAd && articles[i].adtype == 2) {
                // It's an ad.
                articles[i].viewType = adBannerViewType

            } else if (articles[i].link.contains("youtube.com")) {
                // Ad checks run first, so an ad whose link contains youtube.com still gets an ad
                // type, and an ad with any adtype other than 1 or 2 falls through to these checks.
                articles[i].viewType = youtubeViewType
            } else {
                // Only articles that are neither ads nor YouTube links go through
                // buildArticleTypes.
                ArticleUtils.buildArticleTypes(article)
                // It's an Article.
                if (articles[i].images != null &&
                    articles[i].images.size >= 5 && i != 1
                ) {
                    // Five or more images give the large image type and two to four the
                    // multi-image type, but index 1 is left out of both and falls to the thumbnail
                    // rules.
                    articles[i].viewType = largeImageViewType
                } else if (articles[i].images != null &&
                    articles[i].images.size > 1 && i != 1
                ) {
                    articles[i].viewType = multiImageViewType
                } else if (articles[i].thumbnail == null) {
                    articles[i].viewType = textViewType
                } else if (articles[i].thumbnail.isEmpty()) {
                    articles[i].viewType = textViewType
                } else if (position == -1 || i - position > 5) {
                    // A header is allowed only after more than five items since the last one, so
                    // with a header at 0 the next can be at 6, while thumbnailed items 1 to 5
                    // become multi-image.
                    articles[i].viewType = headerViewType
                    position = i
                } else {
                    articles[i].viewType = multiImageViewType
                }
            }
        }

        val layoutBuilder = ArticleLayoutBuilder()
        layoutBuilder.arrange(multiImageAdPositions, headerAdPositions, articles, listener)
        return articles
    }

    private fun buildListComponent() {
        // Pull-to-refresh is turned off and bookmarking is turned on, as in loadFavorites.
        var component = RecyclerCollectionComponent.create(ComponentContext(this)).disablePTR(true).section(
            ArticleListSection.create(SectionContext(this)).article(articles)
                .dataModel(dataModel).reverse(false).shouldBookmark(true)
                .build()
        ).build()
        favoriteActivityBinding.newsChannelView.setComponent(component)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoriteActivityBinding = DataBindingUtil.setContentView(
            this,
            R.layout.favorite_activity
        )

        favoriteActivityBinding.toolbar.title = getString(R.string.favorites)
        setSupportActionBar(favoriteActivityBinding.toolbar)
        // The up arrow is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Load favorites.
        loadFavorites(null)

        // Register to update favorites.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (articles != null) {
            // Frees the ads of the list that is still shown when the activity ends.
            ArticleUtils.destroyAds(articles!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes back, and the item is still passed to the superclass.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the main thread so it can change views, and the event argument is not read, which
     * lets onCreate pass null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadFavorites(updateC: UpdateC?) {
        if (articles != null) {
            // Ads of the list being replaced are destroyed before it is swapped out.
            ArticleUtils.destroyAds(articles!!)
        }

        articles = ObjectBoxHelper.getFavoriteArticles()
        dataModel = ScrollCallback()
        prepareArticles(
            articles!!
        ) { buildListComponent() }
        // The empty view is hidden on each load and shown again only when no favorites were found.
        findViewById<View>(R.id.empty_view).visibility = View.GONE
        var component = RecyclerCollectionComponent.create(ComponentContext(this)).section(
            ArticleListSection.create(SectionContext(this)).article(articles)
                .dataModel(dataModel).reverse(false).shouldBookmark(true)
                .build()
        ).disablePTR(true)
            .build()
        favoriteActivityBinding.newsChannelView.setComponent(component)
        if (articles!!.size == 0) {
            findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        }
    }
}
