/*
 * Implements ApiHelper by forwarding each request to the ApiService given at construction, passing
 * the coroutine continuation through unchanged. The article, story and video list requests first
 * add fixed "version" and "package" entries to the caller's parameter map; every other request
 * passes its arguments straight through. The service reference is the only state, and it is set
 * once.
 */
package app.news2;

import retrofit2.Response;

import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.InstaPost;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.Rss;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.data.remote.ApiHelper;
import com.garrovik.newspost.data.remote.ApiService;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

public final class ApiHelperImpl implements ApiHelper {

    /**
     * Set once in the constructor and never reassigned, so all requests share one service.
     */
    private final ApiService service;

    public ApiHelperImpl(ApiService apiService) {
        // Throws at construction if the service is null, so a missing service fails here rather
        // than on the first request.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        service = apiService;
    }

    @Override
    public Object getArticles(Map<String, String> param, Continuation<? super Response<List<Article>>> continuation) {
        // These puts write into the caller's own map. It must be mutable, because an immutable map
        // throws UnsupportedOperationException. Afterwards the caller sees both keys, and any
        // values it had under them are overwritten.
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        // The returned Object is the result of the suspend call: either the Response or the
        // coroutine suspension marker, handed back as is.
        return service.getArticles(param, continuation);
    }

    @Override
    public Object getStories(Map<String, String> param, Continuation<? super Response<List<Stories>>> continuation) {
        // Adds the same two entries as getArticles, with the same mutation of the caller's map.
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        return service.getStories(param, continuation);
    }

    @Override
    public Object addReport(Report report, Continuation<? super Response<JsonObject>> continuation) {
        return service.addReport(report, continuation);
    }

    @Override
    public Object addFavorite(Article article, Continuation<? super Response<JsonObject>> continuation) {
        return service.addFavorite(article, continuation);
    }

    @Override
    public Object getFavories(long userId, Continuation<? super Response<List<Article>>> continuation) {
        // The user id goes to the service unchanged; no parameter map or extra fields are
        // involved.
        return service.getFavories(userId, continuation);
    }

    @Override
    public Object deleteFavorite(long id, Continuation<? super Response<JsonObject>> continuation) {
        return service.deleteFavorite(id, continuation);
    }

    @Override
    public Object updateUser(User user, Continuation<? super Response<User>> continuation) {
        return service.updateUser(user, continuation);
    }

    @Override
    public Object getSuggestions(String query, String langCode, String countryCode, Continuation<? super Response<TopLevel>> continuation) {
        return service.getSuggestions(query, langCode, countryCode, continuation);
    }

    @Override
    public Object getFromReadablity(String query, Continuation<? super Response<List<Article>>> continuation) {
        return service.getFromReadablity(query, continuation);
    }

    @Override
    public Object getIntaPost(String query, Continuation<? super Response<InstaPost>> continuation) {
        return service.getIntaPost(query, continuation);
    }

    @Override
    public Object getTrendingKeywords(String country, Continuation<? super Response<Rss>> continuation) {
        return service.getTrendingKeywords(country, continuation);
    }

    @Override
    public Object getVideos(Map<String, String> param, Continuation<? super Response<List<Article>>> continuation) {
        // Adds the same two entries as getArticles and getStories before forwarding.
        param.put("version", "18");
        param.put("package", "com.example.newspost");
        return service.getVideos(param, continuation);
    }

    @Override
    public Object getAstrology(Map<String, String> param, Continuation<? super Response<List<Article>>> continuation) {
        // Unlike the other map-taking requests, no version or package entries are added here.
        return service.getAstrology(param, continuation);
    }
}
