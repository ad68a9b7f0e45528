/*
 * Fetches stories for a tag on the main coroutine scope and dispatches them to Litho event
 * handlers registered through setHandlers. A successful response becomes a StoriesEvent. A null,
 * failed or empty-body response becomes an ErrorEvent. Results are dropped when no handler is set.
 */
package app.news2

import app.util.AppUtils

import com.facebook.litho.EventHandler
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.data.models.lithoevents.ErrorEvent
import com.garrovik.newspost.data.models.lithoevents.StoriesEvent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import repository.Repository

class StoriesService {

    private val scope = MainScope()
    private var storiesHandler: EventHandler<StoriesEvent>? = null
    private var errorHandler: EventHandler<ErrorEvent>? = null
    val api: Repository = NewsPost.getInstance().getRepo()

    fun setHandlers(
        dataModelEventHandler: EventHandler<StoriesEvent>,
        errorEventHandler: EventHandler<ErrorEvent>,
    ) {
        storiesHandler = dataModelEventHandler
        errorHandler = errorEventHandler
    }

    fun clearHandlers() {
        storiesHandler = null
        errorHandler = null
    }

    fun fetchStories(tag: String, offset: Int) {
        // The query map is built on the caller's thread before the coroutine starts.
        val map = HashMap<String, String>()
        map["lang"] = AppUtils.getUserContentLang()
        map["offset"] = offset.toString()
        // The tag "all" (any case) sends only lang and offset. Any other tag adds id and a 50-item
        // limit.
        if (!tag.equals("all", ignoreCase = true)) {
            map["id"] = tag
            map["items"] = "50"
        }

        scope.launch {
            val res = api.getStories(map)

            if (res != null && res.isSuccessful && res.body() != null) {
                storiesHandler?.dispatchEvent(StoriesEvent(ArrayList(res.body()!!)))
            } else {
                errorHandler?.dispatchEvent(ErrorEvent())
            }
        }
    }
}
