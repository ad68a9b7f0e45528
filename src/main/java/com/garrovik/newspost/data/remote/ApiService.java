package com.garrovik.newspost.data.remote;

import cj.t_2;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;

import fj.a_2;
import fj.b_2;
import fj.f_2;
import fj.o_2;
import fj.u_2;

import ih.d_2;

import java.util.List;
import java.util.Map;

/**
 * The path strings must match the server's routes exactly, including spellings such as
 * "addfavories".
 */
public interface ApiService {

  @o_2("addfavories") Object addFavorite(@a_2 Article article,
      d_2<? super t_2<td.o_2>> continuation);

  @o_2("report") Object addReport(@a_2 Report article, d_2<? super t_2<td.o_2>> continuation);

  @f_2("configs") Object configs(d_2<? super t_2<AppConfigs>> continuation);

  /**
   * Uses a different annotation from the add calls. The id is sent as the "id" query value.
   */
  @b_2("deletefavorite") Object deleteFavorite(@fj.t_2("id") long id,
      d_2<? super t_2<td.o_2>> continuation);

  @f_2("news") Object getArticles(@u_2 Map<String, String> options,
      d_2<? super t_2<List<Article>>> continuation);

  /**
   * Astrology is read from the "news/items" path, not from a path of its own.
   */
  @f_2("news/items") Object getAstrology(@u_2 Map<String, String> options,
      d_2<? super t_2<List<Article>>> continuation);

  @f_2("favorites") Object getFavories(@fj.t_2("userid") long userid,
      d_2<? super t_2<List<Article>>> continuation);

  /**
   * Only this call gives no path in its annotation. The target comes from the url argument.
   */
  @f_2 Object getFromReadablity(@fj.t_2("url") String url,
      d_2<? super t_2<List<Article>>> continuation);

  @f_2("oembed") Object getIntaPost(@fj.t_2("url") String url,
      d_2<? super t_2<InstaPost>> continuation);

  @f_2("stories") Object getStories(@u_2 Map<String, String> options,
      d_2<? super t_2<List<Stories>>> continuation);

  /**
   * Served by a different host than the other calls; see RetrofitFactory.
   */
  @f_2("complete/search") Object getSuggestions(@fj.t_2("output") String output,
      @fj.t_2("hl") String hl, @fj.t_2("q") String query, d_2<? super t_2<TopLevel>> continuation);

  @f_2("hourly") Object getTrendingKeywords(@fj.t_2("pn") String loc,
      d_2<? super t_2<Rss>> continuation);

  @f_2("videos") Object getVideos(@u_2 Map<String, String> options,
      d_2<? super t_2<List<Article>>> continuation);

  @o_2("updateUser") Object updateUser(@a_2 User user, d_2<? super t_2<User>> continuation);
}
