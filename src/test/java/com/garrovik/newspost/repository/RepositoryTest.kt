/*
 * Calls the app instance's repository against the local server and checks paging, filtering and
 * error responses. Each suspend call runs on the IO dispatcher while the test thread idles the
 * main looper, where Retrofit delivers its result. The server is started in the companion's init
 * block, once, when the class is first initialized.
 */
package com.garrovik.newspost.repository

import com.garrovik.newspost.LocalServer
import com.garrovik.newspost.NewsPost
import com.garrovik.newspost.ObjectBoxAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    companion object {
        @JvmField @ClassRule val objectBox = ObjectBoxAvailable()

        init {
            LocalServer.start()
        }
    }

    /** Runs a repository call off the main thread while the main looper delivers Retrofit's result. */
    private fun <T> call(block: suspend () -> T): T {
        // Runs on IO so the main thread stays free to be idled. getCompleted throws if the job has
        // not finished, hence the wait first, and it rethrows any exception the block threw.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        LocalServer.idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun pagesComeBackWithLangTagAndOffsetApplied() {
        val repo = NewsPost.getInstance().repo
        // With tag "india", both articles returned carry that tag.
        val news = call { repo.getArticles(hashMapOf("lang" to "en", "offset" to "0", "items" to "40", "tag" to "india")) }!!
        assertEquals(listOf("india", "india"), news.body()!!.map { it.tag })
        // Two languages from offset 4 leave 2 articles on the page.
        val page = call { repo.getArticles(hashMapOf("lang" to "en,hi", "offset" to "4", "items" to "40")) }!!
        assertEquals(2, page.body()!!.size)

        val videos = call { repo.getVideos(hashMapOf("lang" to "hi", "tag" to "music")) }!!
        assertEquals(1, videos.body()!!.size)

        // Stories for id 31 come back with story ids 1 and 4, in that order.
        val stories = call { repo.getStories(hashMapOf("lang" to "en", "offset" to "0", "id" to "31", "items" to "50")) }!!
        assertEquals(listOf(1, 4), stories.body()!!.map { it.storyid })
    }

    @Test
    fun aServerErrorComesBackUnsuccessful() {
        val repo = NewsPost.getInstance().repo
        // A negative offset makes the server answer 400. Retrofit then gives a null body rather
        // than throwing.
        val response = call { repo.getArticles(hashMapOf("offset" to "-1")) }!!
        assertEquals(400, response.code())
        assertNull(response.body())
    }
}
