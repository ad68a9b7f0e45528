/*
 * Passes query parameters to ApiHelper to fetch articles, stories or videos and returns its
 * ApiResponse. Each call catches any exception and returns null instead, so callers must treat
 * null as a failed request, distinct from any response.
 */
package repository

import network.ApiResponse
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.data.models.Stories
import com.garrovik.newspost.data.remote.ApiHelper

class Repository(private val apiHelper: ApiHelper) {

    suspend fun getArticles(param: Map<String, String>): ApiResponse<List<Article>>? {
        return try {
            apiHelper.getArticles(param)
        } catch (exception: Exception) {
            return null;
        }
    }

    suspend fun getStories(param: Map<String, String>): ApiResponse<List<Stories>>? {

        return try {
            apiHelper.getStories(param)
        } catch (exception: Exception) {
            return null;
        }

    }


    suspend fun getVideos(param: Map<String, String>): ApiResponse<List<Article>>? {


        return try {
            apiHelper.getVideos(param)
        } catch (exception: Exception) {
            return null;
        }

    }
}
