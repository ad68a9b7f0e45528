/*
 * Retrofit service interface written as Kotlin suspend functions: each method takes a Continuation
 * last and yields a Retrofit Response wrapping the parsed body. Relative paths resolve against the
 * base URL of the Retrofit instance that builds it. Entries of a @QueryMap become query
 * parameters, so callers choose filters through the map.
 */
package com.garrovik.newspost.data.remote;

import retrofit2.Response;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface ApiService {

  @POST("addfavories") Object addFavorite(@Body Article article,
      Continuation<? super Response<JsonObject>> continuation);

  @POST("report") Object addReport(@Body Report report, Continuation<? super Response<JsonObject>> continuation);

  @GET("configs") Object configs(Continuation<? super Response<AppConfigs>> continuation);

  /**
   * Deletion uses HTTP DELETE with the id sent as a query parameter, not in a body.
   */
  @DELETE("deletefavorite") Object deleteFavorite(@Query("id") long id,
      Continuation<? super Response<JsonObject>> continuation);

  @GET("news") Object getArticles(@QueryMap Map<String, String> options,
      Continuation<? super Response<List<Article>>> continuation);

  /**
   * Astrology items come from news/items, a different path from the general news feed.
   */
  @GET("news/items") Object getAstrology(@QueryMap Map<String, String> options,
      Continuation<? super Response<List<Article>>> continuation);

  @GET("favorites") Object getFavories(@Query("userid") long userid,
      Continuation<? super Response<List<Article>>> continuation);

  @GET Object getFromReadablity(@Url String url,
      Continuation<? super Response<List<Article>>> continuation);

  @GET("oembed") Object getIntaPost(@Query("url") String url,
      Continuation<? super Response<InstaPost>> continuation);

  @GET("stories") Object getStories(@QueryMap Map<String, String> options,
      Continuation<? super Response<List<Stories>>> continuation);

  /**
   * The converter on the Retrofit instance decides how the reply is parsed into TopLevel.
   */
  @GET("complete/search") Object getSuggestions(@Query("output") String output,
      @Query("hl") String hl, @Query("q") String query, Continuation<? super Response<TopLevel>> continuation);

  @GET("hourly") Object getTrendingKeywords(@Query("pn") String loc,
      Continuation<? super Response<Rss>> continuation);

  @GET("videos") Object getVideos(@QueryMap Map<String, String> options,
      Continuation<? super Response<List<Article>>> continuation);

  @POST("updateUser") Object updateUser(@Body User user, Continuation<? super Response<User>> continuation);
}
