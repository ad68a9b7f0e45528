package com.garrovik.newspost.data.remote.api;

import android.util.Log;

import app.util.AppUtils;
import app.util.ObjectBoxHelper;

import cj.b_2;
import cj.t_2;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Item;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.models.eventbus.UpdateC;

import java.io.IOException;
import java.util.List;

import td.o_2;

import ui.c_2;

/**
 * Holds three Api instances because each client has its own base URL. A call must go through the
 * instance whose host serves it.
 */
public class NewsPostApi {
  private Api newsApi;

  private Api suggestionsApi;

  private Api trendsApi;

  public NewsPostApi() {
    newsApi = RetrofitFactory.createNewsClient().b(Api.class);
    suggestionsApi = RetrofitFactory.createSuggestClient().b(Api.class);
    trendsApi = RetrofitFactory.createTrendsClient().b(Api.class);
  }

  /**
   * The article is changed and saved only when the returned id is nonzero. Otherwise it keeps its
   * sync flag and stays unsaved. An IOException is printed and not passed on.
   */
  public void addFavorite(Article article) {
    b_2<o_2> call = newsApi.addFavorite(article);
    try {
      t_2<o_2> response = call.c();
      if (response.f() && response.a() != null) {

        if (response.a().t("id").f() != 0) {
          article.setServerId(response.a().t("id").f());
          article.setIssyncRequired(false);
          ObjectBoxHelper.putArticle(article);
        }
      } else {
        Log.e("USERUPDATE", response.g());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The local report is deleted only after a success with a body, so a failed send leaves it in
   * place to be sent again.
   */
  public void sendReport(Report report) {

    b_2<o_2> call = newsApi.addReport(report);
    try {
      t_2<o_2> response = call.c();
      if (response.f() && response.a() != null) {
        Report.delete(report);
      } else {
        Log.e("USERUPDATE", response.g());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike the other calls, a success here does not need a body before the local favorite is
   * cleared by server id.
   */
  public void deleteFavorite(long id) {

    b_2<o_2> call = newsApi.deleteFavorite(id);
    try {
      t_2<o_2> response = call.c();
      if (response.f()) {
        ObjectBoxHelper.unfavoriteByServerId(id);
      } else {
        Log.e("USERUPDATE", response.g());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * onComplete(true) means no network was found. onComplete(false) means the request failed or
   * returned no body.
   */
  public void fetchConfigs(ConfigCallback callback) {
    if (AppUtils.isNetworkConnected()) {
      newsApi.getConfigs().y0(new cj.d_2<AppConfigs>() {
        @Override public void a(b_2<AppConfigs> call, Throwable e) {
          callback.onComplete(false);
        }

        @Override public void b(b_2<AppConfigs> call, t_2<AppConfigs> response) {
          if (response.f() && response.a() != null) {
            AppConfigs configs = response.a();

            Log.e("Config", new td.f_2().s(configs));

            // All tag and language lists are stored before the update flag is set and onSuccess
            // runs, so listeners find the new data.
            AppConfigs.insertNewsTags(configs.getNews());
            AppConfigs.insertVideoTags(configs.getVideos());
            AppConfigs.insertLangs(configs.getLangs());
            AppConfigs.insertStoryTags(configs.getStoryCategories());
            AppPrefs.getAppPrefs().setCategoriesUpdate(true);

            callback.onSuccess();
          } else {
            callback.onComplete(false);
          }
        }
      });
    } else {
      callback.onComplete(true);
    }
  }

  /**
   * Each article is tagged with this user, marked favorite and not deleted before the batch is
   * stored.
   */
  public void loadFavorites(long userId) {

    b_2<List<Article>> favorites = newsApi.getFavories(userId);

    try {
      t_2<List<Article>> response = favorites.c();
      if (response.f() && response.a() != null) {

        for (Article article : response.a()) {
          article.setUserid(userId);
          article.setFav(true);
          article.setDeleted(false);
        }

        ObjectBoxHelper.putArticles(response.a());

        // Posted only after putArticles, so receivers read the stored rows.
        c_2.c().l(new UpdateC());
      } else {
        Log.e("USERUPDATE", response.g());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Language is always "en" and output is always "toolbar". Failures are ignored and the callback
   * is never called.
   */
  public void fetchSuggestions(String query, SuggestionsCallback callback) {
    suggestionsApi.getSuggestions("toolbar", "en", query).y0(new cj.d_2<TopLevel>() {

      @Override public void a(b_2<TopLevel> call, Throwable t) {
      }

      @Override public void b(b_2<TopLevel> call, t_2<TopLevel> response) {
        // Unlike the trends call, there is no null check here, so onSuggestions must accept null.
        callback.onSuggestions(response.a());
      }
    });
  }

  public void fetchTrendingKeywords(TrendingCallback callback) {
    // The "p3" value is sent as given. On failure the callback is never called.
    trendsApi.getTrendingKeywords("p3").y0(new cj.d_2<Rss>() {
      @Override public void a(b_2<Rss> call, Throwable t) {
        Log.e("Tredingapi", t.getMessage());
      }

      @Override public void b(b_2<Rss> call, t_2<Rss> response) {
        Rss rss = response.a();

        // Error responses carry no body
        if (rss != null) {
          callback.onItems(rss.getChannel().getItems());
        }
      }
    });
  }

  public interface SuggestionsCallback {
    void onSuggestions(TopLevel topLevel);
  }

  public interface TrendingCallback {
    void onItems(List<Item> items);
  }

  /**
   * Exactly one of the two methods is called per fetch.
   */
  public interface ConfigCallback {
    void onSuccess();

    void onComplete(boolean noconnection);
  }

  /**
   * The server's id is copied onto the local user before it is marked as synced.
   */
  public void updateUser(User user) {

    b_2<User> call = newsApi.updateUser(user);
    try {
      t_2<User> response = call.c();
      if (response.f() && response.a() != null) {
        user.setServerid(response.a().getId());
        User.isSynced(user);
      } else {
        Log.e("USERUPDATE", response.g());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
