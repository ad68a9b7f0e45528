/*
 * Retrofit interface returning Call objects, so each request can run blocking with execute() or
 * asynchronously with enqueue(), and NewsPostApi uses both. NewsPostApi builds three proxies of
 * this one interface on clients with different base URLs and converters, and it uses the
 * suggestions and trends proxies only for getSuggestions and getTrendingKeywords respectively.
 * News calls parse with Gson, and those two calls parse with the Simple XML converter.
 */
package com.garrovik.newspost.data.remote.api;

import retrofit2.Call;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;

public interface Api {

  /**
   * An absolute url replaces the base URL entirely, so this call can reach any host.
   */
  @GET public Call<List<Article>> getFromRedablity(@Url String url);

  @GET("oembed") public Call<InstaPost> getIntaPost(@Query("url") String url);

  @GET("news") public Call<List<Article>> getArticles(@QueryMap Map<String, String> options);

  /**
   * Hits the same news path as getArticles but leaves the reply as a raw Gson JsonArray instead of
   * mapping it to Article objects.
   */
  @GET("news") public Call<JsonArray> getArticlesJsonArray(
      @QueryMap Map<String, String> options);

  @GET("news/items") public Call<List<Article>> getAstrology(
      @QueryMap Map<String, String> options);

  @GET("videos") public Call<List<Article>> getVideos(@QueryMap Map<String, String> options);

  @GET("stories") public Call<List<Stories>> getStories(
      @QueryMap Map<String, String> options);

  @GET("configs") public Call<AppConfigs> getConfigs();

  @GET("complete/search") Call<TopLevel> getSuggestions(@Query("output") String output,
      @Query("hl") String hl, @Query("q") String query);

  @GET("hourly") Call<Rss> getTrendingKeywords(@Query("pn") String loc);

  @GET("favorites") Call<List<Article>> getFavories(@Query("userid") long userid);

  @POST("addfavories") Call<JsonObject> addFavorite(@Body Article article);

  @DELETE("deletefavorite") Call<JsonObject> deleteFavorite(@Query("id") long id);

  @POST("updateUser") Call<User> updateUser(@Body User user);

  @POST("report") Call<JsonObject> addReport(@Body Report report);
}
