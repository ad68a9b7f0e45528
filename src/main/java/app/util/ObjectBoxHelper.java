/*
 * Holds one static ObjectBox store and wraps the queries the app runs on news tags, video tags and
 * articles. initBoxStore must run before any other method, since each one takes its box from the
 * store it builds. Removing a favorite that has a server id marks the row deleted and flagged for
 * sync rather than deleting it. Both that path and saveArticleForSync then start SyncUserService.
 */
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

    public static void initBoxStore(Context context) {
        // Builds from the application context, so the store does not keep a reference to a
        // shorter-lived context passed in.
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }


    public static List<NewsTag> getNewsTags() {
        return getBoxStore().boxFor(NewsTag.class).query().order(NewsTag_.sequence).build().find();
    }
    public static List<NewsTag> getSelectedNewsTags() {
        Box<NewsTag> box = getBoxStore().boxFor(NewsTag.class);

        // Matches tags whose selected field equals 0, in sequence order like getNewsTags.
        return box.query().equal(NewsTag_.selected, 0L).order(NewsTag_.sequence).build().find();
    }




    public static void putArticle(Article article) {
        Box<Article> box = getBoxStore().boxFor(Article.class);
        box.put(article);
    }

    public static boolean isFavorite(String articleLink) {

        if (articleLink == null)
            return false;

        Box<Article> box = getBoxStore().boxFor(Article.class);
        // True when at least one favorite row has this link; a null link returns false without
        // querying.
        return box.query().equal(Article_.link, articleLink).equal(Article_.isFav, true).build().count() > 0;
    }

    public static List<Article> getFavoriteArticles() {
        Box<Article> box = getBoxStore().boxFor(Article.class);
        return box.query().equal(Article_.isFav, true).equal(Article_.isDeleted, false).build().find();
    }

    public static void removeFavoriteByLink(String articleLink) {

        Box<Article> box = getBoxStore().boxFor(Article.class);
        // Only the first favorite with this link is changed. A row with a server id is kept,
        // marked deleted, not favorite and needing sync, and then the sync service is started. A
        // row with server id 0 is removed outright.
        Article article = box.query().equal(Article_.link, articleLink).equal(Article_.isFav, true).build().findFirst();
        if (article != null && article.getServerId() != 0) {
            article.setDeleted(true);
            article.setIssyncRequired(true);
            article.setFav(false);
            box.put(article);
            NewsPost.getInstance().startService(new Intent(NewsPost.getInstance(), SyncUserService.class));
        } else if (article != null) {
            box.remove(article);
        }
    }


    public static void unfavoriteByServerId(long serverId) {

        Box<Article> box = getBoxStore().boxFor(Article.class);
        // Deletes each row with this server id whose favorite flag is already false; favorite rows
        // with the same id are kept.
        box.query().equal(Article_.serverId, serverId)
                .equal(Article_.isFav, false).build().remove();
    }


    public static void clearArticles() {
        Box<Article> box = getBoxStore().boxFor(Article.class);
        box.removeAll();
        // After every article is removed, posts an UpdateC event on the default bus so subscribers
        // can react.
        EventBus.getDefault().post(new UpdateC());
    }

    public static void putArticles(List<Article> articlesList) {
        Box<Article> box = getBoxStore().boxFor(Article.class);
        box.put(articlesList);
    }

    public static List<Article> getUnsyncedArticles() {
        Box<Article> box = getBoxStore().boxFor(Article.class);
        return box.query().equal(Article_.issyncRequired, true).build().find();
    }

    public static void saveArticleForSync(Article article) {

        // The flags are set before the put so the row is stored already marked for sync, with any
        // earlier deletion mark cleared.
        article.setIssyncRequired(true);
        article.setDeleted(false);
        Box<Article> box = getBoxStore().boxFor(Article.class);
        box.put(article);


        NewsPost.getInstance().startService(new Intent(NewsPost.getInstance(), SyncUserService.class));
    }

    public static List<VideoTag> getVideoTags() {

        Box<VideoTag> box = getBoxStore().boxFor(VideoTag.class);

        return box.query().order(VideoTag_.sequence).build().find();

    }

    public static List<VideoTag> getSelectedVideoTags() {

        Box<VideoTag> box = getBoxStore().boxFor(VideoTag.class);

        // Uses the same selected-equals-0 rule as getSelectedNewsTags.
        return box.query().equal(VideoTag_.selected, 0L).order(VideoTag_.sequence).build().find();

    }

}
