/*
 * Loads one page of news articles on the main coroutine scope and delivers them to Litho event
 * handlers. fetchArticles builds the query from content language, offset, tag and search text,
 * then calls the repository. On success, assignViewTypes rewrites the list in place and the result
 * goes out as a NewsEvent; any failure or empty body sends an ErrorEvent. Events reach only
 * handlers registered through setHandlers, so a response that arrives after clearHandlers is
 * dropped.
 */
package app.news2

import ads.AdLoader
import app.bradatro.ArticleUtils
import app.util.AppUtils

import com.facebook.litho.EventHandler
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.Stories
import com.garrovik.newspost.data.models.lithoevents.AdsEvent
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent
import com.garrovik.newspost.data.models.lithoevents.NewsEvent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import repository.Repository

class NewsService {

    private val scope = MainScope()
    private var newsHandler: EventHandler<NewsEvent>? = null
    private var adsHandler: EventHandler<AdsEvent>? = null
    private var errorHandler: EventHandler<ErrorEvent>? = null
    val api: Repository = NewsPost.getInstance().getRepo()

    fun setHandlers(
        dataModelEventHandler: EventHandler<NewsEvent>,
        adsEventHandler: EventHandler<AdsEvent>,
        errorEventHandler: EventHandler<ErrorEvent>,
    ) {
        newsHandler = dataModelEventHandler
        adsHandler = adsEventHandler
        errorHandler = errorEventHandler
    }

    fun clearHandlers() {
        newsHandler = null
        adsHandler = null
        errorHandler = null
    }

    /**
     * An offset of 0 marks the first page; each request asks for 40 items.
     */
    fun fetchArticles(offset: Int, tag: String, query: String) {
        scope.launch {
            val map = HashMap<String, String>()
            map["lang"] = AppUtils.getUserContentLang()
            map["offset"] = offset.toString()
            map["items"] = "40"

            // Tags starting with "foryou" send no tag parameter.
            if (!tag.startsWith("foryou")) {
                val tags = tag.trim { it <= ' ' }
                if (tags.isNotEmpty()) map["tag"] = tag
            }

            // Search text is sent only when the tag is blank. For example, tag " " with query "x"
            // sends search=x, while tag "foryou" sends neither tag nor search.
            if (tag.trim { it <= ' ' }.isEmpty()) {
                map["search"] = query
            }

            // A search or a "live" tag (any case) counts as a search, which turns off the
            // first-page layout below.
            val isSearch = map["search"] != null ||
                    (map["tag"] != null && map["tag"].equals("live", ignoreCase = true))

            val res = api.getArticles(map)

            if (res != null && res.isSuccessful && res.body() != null) {
                newsHandler?.let { handler ->
                    val feeds = ArrayList(res.body()!!)
                    val isFirstFeedPage = offset == 0 && !isSearch
                    val showLabel = offset == 0
                    val data = assignViewTypes(feeds, isFirstFeedPage, showLabel)
                    handler.dispatchEvent(NewsEvent(data))
                }
            } else {
                errorHandler?.dispatchEvent(ErrorEvent())
            }
        }
    }

    /**
     * Mutates and returns the same list, so positions chosen for the slider and ads shift as items
     * are added or removed later.
     */
    private fun assignViewTypes(
        articles: ArrayList<Article>,
        isFirstFeedPage: Boolean,
        showLabel: Boolean,
    ): ArrayList<Article> {
        // Mix stories
        if (isFirstFeedPage && articles.size > 0) {
            // Stories are read from the first article before addSliderHeader changes the list.
            val stories: List<Stories>? = articles[0].stories
            ArticleUtils.addSliderHeader(articles)
            // Index 7 needs at least 8 items. With exactly 8 items, the slider becomes the eighth
            // entry and the list grows to 9.
            if (articles.size >= 8 && stories != null && stories.size >= 2) {
                val slider: Article = Article()
                slider.viewType = 9
                slider.stories = stories as ArrayList<Stories>
                articles.add(7, slider)
            }
        }

        // Mix ads
        val ads = AppUtils.insertAdPlaceholders(articles)
        // Element 0 holds the native placeholders and element 1 the banner ones.
        val nativePositions = ads[0]
        val bannerPositions = ads[1]
        // Ad loading gets the placeholder positions as they are now, before the loop below drops
        // empty-title items.
        AdLoader().loadAds(bannerPositions, nativePositions, articles, adsHandler)

        // Holds the index of the last thumbnail item given view type 0. A thumbnail item within 5
        // positions of it gets type 8 instead. With thumbnails at 2, 4 and 8: 2 gets 0, 4 gets 8
        // (gap 2), and 8 gets 0 (gap 6).
        var lastSingleItemIndex = -1
        var i = -1
        // The index is managed by hand so that after a removal, i -= 1 re-checks the item that
        // moved into the freed slot.
        while (++i < articles.size) {
            val item = articles[i]
            var viewType = 0
            if (i == 0 && isFirstFeedPage) {
                viewType = 6
            } else if (item.viewType == 9 || item.viewType == 10 || item.viewType == 11) {
                continue
            } else if (articles[i].isHasAd && articles[i].adtype == 1) {
                item.viewType = 5
                continue
            } else if (articles[i].isHasAd && articles[i].adtype == 2) {
                item.viewType = 7
                continue
            } else if (articles[i].images != null && articles[i].images.size >= 5 && i != 1) {
                viewType = 3
            } else if (articles[i].images != null && articles[i].images.size > 1 && i != 1) {
                item.viewType = 8
                if (item.isTitleEmpty) {
                    articles.removeAt(i)
                    i -= 1
                }
                continue
            } else {
                val thumbnail = articles[i].thumbnail
                if (thumbnail != null && thumbnail.isNotEmpty()) {
                    if (lastSingleItemIndex != -1 && i - lastSingleItemIndex <= 5) {
                        item.viewType = 8
                    } else {
                        item.viewType = 0
                        lastSingleItemIndex = i
                    }
                    if (item.isTitleEmpty) {
                        articles.removeAt(i)
                        i -= 1
                    }
                } else {
                    item.viewType = 4
                    if (item.isTitleEmpty) {
                        articles.removeAt(i)
                        i -= 1
                    }
                }
                continue
            }
            // Only the type 6 and type 3 branches reach this line.
            item.viewType = viewType
        }

        // The trailing label is added only when more than 8 items remain.
        if (articles.size > 8) {
            val label: Article = Article()
            label.viewType = 2
            articles.add(label)
        }

        return articles
    }
}
