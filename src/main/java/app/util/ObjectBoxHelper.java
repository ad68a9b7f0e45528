package app.util;

import android.content.Context;
import android.content.Intent;

import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Article_;
import com.garrovik.newspost.data.models.MyObjectBox;
import com.garrovik.newspost.data.models.NewsTag;
import com.garrovik.newspost.data.models.NewsTag_;
import com.garrovik.newspost.data.models.VideoTag;
import com.garrovik.newspost.data.models.VideoTag_;
import com.garrovik.newspost.data.models.eventbus.UpdateC;
import com.garrovik.newspost.service.SyncUserService;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ObjectBoxHelper {

    private static BoxStore boxStore;

    /**
     * Must run before any other method here, since getBoxStore returns the static field as is and
     * it stays null until this call.
     */
    public static void initBoxStore(Context context) {
        // Uses the application context, so the store keeps no reference to the component that was
        // passed in.
        boxStore = MyObjectBox.builder().a(context.getApplicationContext()).b();
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }


    public static List<NewsTag> getNewsTags() {
        return getBoxStore().k(NewsTag.class).o().l(NewsTag_.sequence).a().s();
    }
    public static List<NewsTag> getSelectedNewsTags() {
        Box<NewsTag> box = getBoxStore().k(NewsTag.class);

        return box.o().d(NewsTag_.selected, 0L).l(NewsTag_.sequence).a().s();
    }




    public static void putArticle(Article article) {
        Box<Article> box = getBoxStore().k(Article.class);
        box.m(article);
    }

    public static boolean isFavorite(String articleLink) {

        // A null link is reported as not a favorite without querying the store.
        if (articleLink == null)
            return false;

        Box<Article> box = getBoxStore().k(Article.class);
        return box.o().f(Article_.link, articleLink).k(Article_.isFav, true).a().l() > 0;
    }

    public static List<Article> getFavoriteArticles() {
        Box<Article> box = getBoxStore().k(Article.class);
        return box.o().k(Article_.isFav, true).k(Article_.isDeleted, false).a().s();
    }

    public static void removeFavoriteByLink(String articleLink) {

        Box<Article> box = getBoxStore().k(Article.class);
        Article article = box.o().f(Article_.link, articleLink).k(Article_.isFav, true).a().t();
        // An article with a server id keeps its record but is flagged deleted, unfavorited and
        // sync-required, and the sync service is started. With server id 0 none of these flags are
        // set and no sync starts.
        if (article != null && article.getServerId() != 0) {
            article.setDeleted(true);
            article.setIssyncRequired(true);
            article.setFav(false);
            box.m(article);
            NewsPost.getInstance().startService(new Intent(NewsPost.getInstance(), SyncUserService.class));
        } else if (article != null) {
            box.s(article);
        }
    }


    public static void unfavoriteByServerId(long serverId) {

        Box<Article> box = getBoxStore().k(Article.class);
        box.o().d(Article_.serverId, serverId)
                .k(Article_.isFav, true).a().C();
    }


    public static void clearArticles() {
        Box<Article> box = getBoxStore().k(Article.class);
        box.t();
        // UpdateC is posted only after the articles box has been cleared.
        EventBus.c().l(new UpdateC());
    }

    public static void putArticles(List<Article> articlesList) {
        Box<Article> box = getBoxStore().k(Article.class);
        box.n(articlesList);
    }

    public static List<Article> getUnsyncedArticles() {
        Box<Article> box = getBoxStore().k(Article.class);
        return box.o().k(Article_.issyncRequired, true).a().s();
    }

    public static void saveArticleForSync(Article article) {

        // Clearing the deleted flag lets a previously removed article be stored again. The sync
        // flag is set before the put so getUnsyncedArticles includes it.
        article.setIssyncRequired(true);
        article.setDeleted(false);
        Box<Article> box = getBoxStore().k(Article.class);
        box.m(article);


        NewsPost.getInstance().startService(new Intent(NewsPost.getInstance(), SyncUserService.class));
    }

    public static List<VideoTag> getVideoTags() {

        Box<VideoTag> box = getBoxStore().k(VideoTag.class);

        return box.o().l(VideoTag_.sequence).a().s();

    }

    public static List<VideoTag> getSelectedVideoTags() {

        Box<VideoTag> box = getBoxStore().k(VideoTag.class);

        return box.o().d(VideoTag_.selected, 0L).l(VideoTag_.sequence).a().s();

    }

}
