package app.news2

import app.util.AppUtils

import com.facebook.litho.EventHandler
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.data.models.lithoevents.AdsEvent
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent
import com.garrovik.newspost.data.models.lithoevents.VideosEvent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import repository.Repository

/** Fetches pages of videos for the video list and hands each result to its handlers. */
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
                videosHandler?.dispatchEvent(VideosEvent(ArrayList(res.body()!!)))
            } else {
                errorHandler?.dispatchEvent(ErrorEvent())
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 40
    }
}
