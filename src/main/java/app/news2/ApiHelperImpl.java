package app.news2;

import cj.t_2;

import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.remote.ApiHelper;
import com.garrovik.newspost.data.remote.ApiService;

import ih.d_2;

import java.util.List;
import java.util.Map;

import rh.i_2;

import td.o_2;

/**
 * Forwards every call to ApiService. getArticles, getStories and getVideos first add fixed
 * "version" and "package" entries to the caller's map.
 */
public final class ApiHelperImpl implements ApiHelper {

    private final ApiService service;

    public ApiHelperImpl(ApiService apiService) {
        i_2.e(apiService, "apiService");
        service = apiService;
    }

    @Override
    public Object getArticles(Map<String, String> param, d_2<? super t_2<List<Article>>> continuation) {
        // The caller's map is changed in place, so it must be mutable. Any "version" or "package"
        // value the caller already put there is overwritten.
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        return service.getArticles(param, continuation);
    }

    @Override
    public Object getStories(Map<String, String> param, d_2<? super t_2<List<Stories>>> continuation) {
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        return service.getStories(param, continuation);
    }

    @Override
    public Object addReport(Report report, d_2<? super t_2<o_2>> continuation) {
        return service.addReport(report, continuation);
    }

    @Override
    public Object addFavorite(Article article, d_2<? super t_2<o_2>> continuation) {
        return service.addFavorite(article, continuation);
    }

    @Override
    public Object getFavories(long userId, d_2<? super t_2<List<Article>>> continuation) {
        return service.getFavories(userId, continuation);
    }

    @Override
    public Object deleteFavorite(long id, d_2<? super t_2<o_2>> continuation) {
        return service.deleteFavorite(id, continuation);
    }

    @Override
    public Object updateUser(User user, d_2<? super t_2<User>> continuation) {
        return service.updateUser(user, continuation);
    }

    @Override
    public Object getSuggestions(String query, String langCode, String countryCode, d_2<? super t_2<TopLevel>> continuation) {
        return service.getSuggestions(query, langCode, countryCode, continuation);
    }

    @Override
    public Object getFromReadablity(String query, d_2<? super t_2<List<Article>>> continuation) {
        return service.getFromReadablity(query, continuation);
    }

    @Override
    public Object getIntaPost(String query, d_2<? super t_2<InstaPost>> continuation) {
        return service.getIntaPost(query, continuation);
    }

    @Override
    public Object getTrendingKeywords(String country, d_2<? super t_2<Rss>> continuation) {
        return service.getTrendingKeywords(country, continuation);
    }

    @Override
    public Object getVideos(Map<String, String> param, d_2<? super t_2<List<Article>>> continuation) {
        // Same two entries as getArticles and getStories, so the three map-taking feed calls send
        // identical version and package values.
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        return service.getVideos(param, continuation);
    }

    @Override
    public Object getAstrology(Map<String, String> param, d_2<? super t_2<List<Article>>> continuation) {
        // Unlike the other map-taking calls, this one sends the map exactly as the caller built
        // it, with no version or package entries added.
        return service.getAstrology(param, continuation);
    }
}
