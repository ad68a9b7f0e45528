package com.garrovik.newspost.data.remote.api;

import cj.b_2;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import fj.f_2;
import fj.o_2;
import fj.t_2;
import fj.u_2;

import java.util.List;
import java.util.Map;

import td.i_2;

/**
 * Interface methods are implicitly public, so mixing public and unmarked methods changes nothing.
 */
public interface Api {

  @f_2 public b_2<List<Article>> getFromRedablity(@t_2("url") String url);

  @f_2("oembed") public b_2<InstaPost> getIntaPost(@t_2("url") String url);

  @f_2("news") public b_2<List<Article>> getArticles(@u_2 Map<String, String> options);

  /**
   * Same "news" path as getArticles, read into a different return type.
   */
  @f_2("news") public b_2<i_2> getArticlesJsonArray(
      @u_2 Map<String, String> options);

  @f_2("news/items") public b_2<List<Article>> getAstrology(
      @u_2 Map<String, String> options);

  @f_2("videos") public b_2<List<Article>> getVideos(@u_2 Map<String, String> options);

  @f_2("stories") public b_2<List<Stories>> getStories(
      @u_2 Map<String, String> options);

  @f_2("configs") public b_2<AppConfigs> getConfigs();

  @f_2("complete/search") b_2<TopLevel> getSuggestions(@t_2("output") String output,
      @t_2("hl") String hl, @t_2("q") String query);

  /**
   * Built on its own client with the trends host; calling it on the news client would hit the
   * wrong server.
   */
  @f_2("hourly") b_2<Rss> getTrendingKeywords(@t_2("pn") String loc);

  @f_2("favorites") b_2<List<Article>> getFavories(@t_2("userid") long userid);

  @o_2("addfavories") b_2<td.o_2> addFavorite(@fj.a_2 Article article);

  @fj.b_2("deletefavorite") b_2<td.o_2> deleteFavorite(@t_2("id") long id);

  @o_2("updateUser") b_2<User> updateUser(@fj.a_2 User user);

  @o_2("report") b_2<td.o_2> addReport(@fj.a_2 Report article);
}
