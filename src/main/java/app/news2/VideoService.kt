package app.news2

import ads.AdLoader
import app.util.AppUtils

import com.facebook.litho.EventHandler
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.data.models.lithoevents.AdsEvent
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent
import com.garrovik.newspost.data.models.lithoevents.VideosEvent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import repository.Repository

/**
 * Fetches pages of videos for the video list and hands each result to its handlers: the page's ad
 * placeholders are loaded as the news list's are, and each video gets the video view type.
 */
class VideoService {

    private val scope = MainScope()
    private var videosHandler: EventHandler<VideosEvent>? = null
    private var adsHandler: EventHandler<AdsEvent>? = null
    private var errorHandler: EventHandler<ErrorEvent>? = null
    val api: Repository = NewsPost.getInstance().getRepo()

    fun setHandlers(
        videosEventHandler: EventHandler<VideosEvent>,
        adsEventHandler: EventHandler<AdsEvent>,
        errorEventHandler: EventHandler<ErrorEvent>,
    ) {
        videosHandler = videosEventHandler
        adsHandler = adsEventHandler
        errorHandler = errorEventHandler
    }

    fun clearHandlers() {
        videosHandler = null
        adsHandler = null
        errorHandler = null
    }

    /** A page of PAGE_SIZE videos from offset, for the tag or, with a blank tag, the search query. */
    fun fetchVideos(offset: Int, tag: String, query: String) {
        val map = HashMap<String, String>()
        map["lang"] = AppUtils.getUserContentLang()
        map["offset"] = offset.toString()
        map["items"] = PAGE_SIZE.toString()
        if (tag.isNotBlank()) map["tag"] = tag else map["search"] = query

        scope.launch {
            val res = api.getVideos(map)
            if (res != null && res.isSuccessful && res.body() != null) {
                val videos = ArrayList(res.body()!!)
                val ads = AppUtils.insertAdPlaceholders(videos)
                AdLoader().loadAds(ads[1], ads[0], videos, adsHandler)
                for (video in videos) {
                    video.viewType = if (video.isHasAd && video.adtype == 1) 5 else if (video.isHasAd && video.adtype == 2) 7 else 1
                }
                videosHandler?.dispatchEvent(VideosEvent(videos))
            } else {
                errorHandler?.dispatchEvent(ErrorEvent())
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 40
    }
}
