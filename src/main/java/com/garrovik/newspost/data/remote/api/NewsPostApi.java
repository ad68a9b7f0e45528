/*
 * Runs the app's remote calls and writes their results into local storage. Three Api proxies, one
 * per RetrofitFactory client, are built in the constructor. The favorite, report, user and
 * favorites-loading methods block on Call.execute() and so belong off the Android main thread.
 * Configs, suggestions and trending keywords are enqueued and report through the nested callback
 * interfaces. Failed responses are only logged, and an IOException is printed and swallowed.
 */
package com.garrovik.newspost.data.remote.api;

import android.util.Log;

import app.util.AppUtils;
import app.util.ObjectBoxHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Item;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.models.eventbus.UpdateC;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

public class NewsPostApi {
  private Api newsApi;

  private Api suggestionsApi;

  private Api trendsApi;

  /**
   * RetrofitFactory returns cached Retrofit instances, so every NewsPostApi shares the same three
   * HTTP clients and their disk cache.
   */
  public NewsPostApi() {
    newsApi = RetrofitFactory.createNewsClient().create(Api.class);
    suggestionsApi = RetrofitFactory.createSuggestClient().create(Api.class);
    trendsApi = RetrofitFactory.createTrendsClient().create(Api.class);
  }

  /**
   * Uploads a favorite and, when the server answers with a nonzero id, records that id on the
   * article, clears its sync flag and saves it locally; any other outcome leaves the local article
   * untouched.
   */
  public void addFavorite(Article article) {
    Call<JsonObject> call = newsApi.addFavorite(article);
    try {
      Response<JsonObject> response = call.execute();
      if (response.isSuccessful() && response.body() != null) {

        if (response.body().get("id").getAsLong() != 0) {
          article.setServerId(response.body().get("id").getAsLong());
          article.setIssyncRequired(false);
          ObjectBoxHelper.putArticle(article);
        }
      } else {
        Log.e("USERUPDATE", response.message());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The local report is removed through Report.delete only after a successful response with a
   * body, so a failed send leaves it in place.
   */
  public void sendReport(Report report) {

    Call<JsonObject> call = newsApi.addReport(report);
    try {
      Response<JsonObject> response = call.execute();
      if (response.isSuccessful() && response.body() != null) {
        Report.delete(report);
      } else {
        Log.e("USERUPDATE", response.message());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Success needs only a 2xx status, not a body; the local favorite with that server id is then
   * unfavorited through ObjectBoxHelper.
   */
  public void deleteFavorite(long id) {

    Call<JsonObject> call = newsApi.deleteFavorite(id);
    try {
      Response<JsonObject> response = call.execute();
      if (response.isSuccessful()) {
        ObjectBoxHelper.unfavoriteByServerId(id);
      } else {
        Log.e("USERUPDATE", response.message());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Calls exactly one callback method per invocation: onComplete(true) at once when offline,
   * without sending a request; onSuccess after the configs are stored; or onComplete(false) on a
   * transport failure, an error status or an empty body.
   */
  public void fetchConfigs(ConfigCallback callback) {
    if (AppUtils.isNetworkConnected()) {
      newsApi.getConfigs().enqueue(new Callback<AppConfigs>() {
        @Override public void onFailure(Call<AppConfigs> call, Throwable e) {
          callback.onComplete(false);
        }

        // Retrofit on Android delivers this callback on the main thread, so the tag inserts below
        // run there.
        @Override public void onResponse(Call<AppConfigs> call, Response<AppConfigs> response) {
          if (response.isSuccessful() && response.body() != null) {
            AppConfigs configs = response.body();

            Log.e("Config", new Gson().toJson(configs));

            AppConfigs.insertNewsTags(configs.getNews());
            AppConfigs.insertVideoTags(configs.getVideos());
            AppConfigs.insertLangs(configs.getLangs());
            AppConfigs.insertStoryTags(configs.getStoryCategories());
            // The categories-updated flag is set only after all four tag groups are stored, and
            // before onSuccess runs.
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
   * stored. Returns whether the favorites were loaded.
   */
  public boolean loadFavorites(long userId) {

    Call<List<Article>> favorites = newsApi.getFavories(userId);

    try {
      Response<List<Article>> response = favorites.execute();
      if (response.isSuccessful() && response.body() != null) {

        for (Article article : response.body()) {
          article.setUserid(userId);
          article.setFav(true);
          article.setDeleted(false);
        }

        // The whole batch is stored in one call; an empty list still posts UpdateC and returns
        // true.
        ObjectBoxHelper.putArticles(response.body());

        // The event is posted after the store write, so subscribers reacting to UpdateC see the
        // new favorites.
        EventBus.getDefault().post(new UpdateC());
        return true;
      } else {
        Log.e("USERUPDATE", response.message());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Language is always "en" and output is always "toolbar". On failure or an error response the
   * callback is never called.
   */
  public void fetchSuggestions(String query, SuggestionsCallback callback) {
    suggestionsApi.getSuggestions("toolbar", "en", query).enqueue(new Callback<TopLevel>() {

      @Override public void onFailure(Call<TopLevel> call, Throwable t) {
      }

      @Override public void onResponse(Call<TopLevel> call, Response<TopLevel> response) {
        // Error responses carry no body
        if (response.body() != null) {
          callback.onSuggestions(response.body());
        }
      }
    });
  }

  public void fetchTrendingKeywords(TrendingCallback callback) {
    // The pn value is fixed. A transport failure is only logged and the callback is skipped.
    trendsApi.getTrendingKeywords("p3").enqueue(new Callback<Rss>() {
      @Override public void onFailure(Call<Rss> call, Throwable t) {
        Log.e("Tredingapi", t.getMessage());
      }

      @Override public void onResponse(Call<Rss> call, Response<Rss> response) {
        Rss rss = response.body();

        // Error responses carry no body
        if (rss != null) {
          // Only the items of the feed's channel reach the callback.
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

  public interface ConfigCallback {
    void onSuccess();

    /**
     * noconnection is true only when fetchConfigs skipped the request because there was no
     * network.
     */
    void onComplete(boolean noconnection);
  }

  /**
   * Sends the user and, on a successful reply with a body, copies the server's id onto the local
   * user before passing it to User.isSynced; failures are only logged.
   */
  public void updateUser(User user) {

    Call<User> call = newsApi.updateUser(user);
    try {
      Response<User> response = call.execute();
      if (response.isSuccessful() && response.body() != null) {
        user.setServerid(response.body().getId());
        User.isSynced(user);
      } else {
        Log.e("USERUPDATE", response.message());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
