package com.garrovik.newspost.data.remote;

import cj.t_2;

import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import fj.a_2;
import fj.u_2;

import ih.d_2;

import java.util.List;
import java.util.Map;

import td.o_2;

/**
 * Same calls as ApiService except configs. The query names must stay identical to ApiService's.
 */
public interface ApiHelper {

    /**
     * Every method takes the continuation last and returns Object.
     */
    Object getFromReadablity(@fj.t_2("url") String url, d_2<? super t_2<List<Article>>> continuation);

    Object getIntaPost(@fj.t_2("url") String url, d_2<? super t_2<InstaPost>> continuation);

    Object getArticles(@u_2 Map<String, String> options, d_2<? super t_2<List<Article>>> continuation);

    Object getAstrology(@u_2 Map<String, String> options, d_2<? super t_2<List<Article>>> continuation);

    Object getVideos(@u_2 Map<String, String> options, d_2<? super t_2<List<Article>>> continuation);

    Object getStories(@u_2 Map<String, String> options, d_2<? super t_2<List<Stories>>> continuation);

    /**
     * The query parameters keep the order output, hl, q.
     */
    Object getSuggestions(@fj.t_2("output") String output, @fj.t_2("hl") String hl,
                          @fj.t_2("q") String query, d_2<? super t_2<TopLevel>> continuation);

    Object getTrendingKeywords(@fj.t_2("pn") String loc, d_2<? super t_2<Rss>> continuation);

    Object getFavories(@fj.t_2("userid") long userid, d_2<? super t_2<List<Article>>> continuation);

    Object addFavorite(@a_2 Article article, d_2<? super t_2<o_2>> continuation);

    Object deleteFavorite(@fj.t_2("id") long id, d_2<? super t_2<o_2>> continuation);

    Object addReport(@a_2 Report article, d_2<? super t_2<o_2>> continuation);

    Object updateUser(@a_2 User user, d_2<? super t_2<User>> continuation);
}
