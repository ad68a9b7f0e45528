/*
 * Declares the app's remote calls in the shape of Kotlin suspend functions: each method takes a
 * Continuation last and returns Object, the Java form of a suspending call that yields either its
 * result or a suspension marker. Each method matches one in ApiService by name and parameter
 * types, and ApiService's configs call has no counterpart here. Only parameter annotations appear,
 * with no HTTP method or path, so these declarations place queries and bodies without naming an
 * endpoint.
 */
package com.garrovik.newspost.data.remote;

import retrofit2.Response;

import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.QueryMap;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

public interface ApiHelper {

    /**
     * Unlike ApiService, url is annotated as a query parameter named url rather than as the full
     * request address.
     */
    Object getFromReadablity(@Query("url") String url, Continuation<? super Response<List<Article>>> continuation);

    Object getIntaPost(@Query("url") String url, Continuation<? super Response<InstaPost>> continuation);

    Object getArticles(@QueryMap Map<String, String> options, Continuation<? super Response<List<Article>>> continuation);

    Object getAstrology(@QueryMap Map<String, String> options, Continuation<? super Response<List<Article>>> continuation);

    Object getVideos(@QueryMap Map<String, String> options, Continuation<? super Response<List<Article>>> continuation);

    Object getStories(@QueryMap Map<String, String> options, Continuation<? super Response<List<Stories>>> continuation);

    /**
     * The three strings fill the output, hl and q query parameters, in argument order.
     */
    Object getSuggestions(@Query("output") String output, @Query("hl") String hl,
                          @Query("q") String query, Continuation<? super Response<TopLevel>> continuation);

    Object getTrendingKeywords(@Query("pn") String loc, Continuation<? super Response<Rss>> continuation);

    Object getFavories(@Query("userid") long userid, Continuation<? super Response<List<Article>>> continuation);

    /**
     * The article is serialized as the request body, and the reply is left as loose JSON rather
     * than a typed model.
     */
    Object addFavorite(@Body Article article, Continuation<? super Response<JsonObject>> continuation);

    Object deleteFavorite(@Query("id") long id, Continuation<? super Response<JsonObject>> continuation);

    Object addReport(@Body Report report, Continuation<? super Response<JsonObject>> continuation);

    Object updateUser(@Body User user, Continuation<? super Response<User>> continuation);
}
