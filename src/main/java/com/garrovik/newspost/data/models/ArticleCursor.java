/*
 * Writes Article objects into ObjectBox within one transaction. It pairs each stored getter value
 * with its property id and passes the pairs to the native collect calls in batches. A put is a
 * chain of calls: the first opens the record with PUT_FLAG_FIRST, the middle calls add more
 * properties, and the last, with PUT_FLAG_COMPLETE, finishes the record and returns the id.
 * Property ids come from Article_. After the record is saved, the cursor writes back the id,
 * attaches the store and applies the stories relation.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class ArticleCursor extends Cursor<Article> {


    /**
     * Shared getter used by getId below; it reads Article.getId.
     */
    private static final Article_.ArticleIdGetter ID_GETTER = Article_.__ID_GETTER;

    /**
     * Cached once from the Article_ Property objects. Each value here decides which stored
     * property a value is written to.
     */
    private static final int __ID_articleId = Article_.articleId.id;
    private static final int __ID_serverId = Article_.serverId.id;
    private static final int __ID_datetime = Article_.datetime.id;
    private static final int __ID_title = Article_.title.id;
    private static final int __ID_isDeleted = Article_.isDeleted.id;
    private static final int __ID_tag = Article_.tag.id;
    private static final int __ID_content = Article_.content.id;
    private static final int __ID_unread = Article_.unread.id;
    private static final int __ID_starred = Article_.starred.id;
    private static final int __ID_source = Article_.source.id;
    private static final int __ID_thumbnail = Article_.thumbnail.id;
    private static final int __ID_icon = Article_.icon.id;
    private static final int __ID_uid = Article_.uid.id;
    private static final int __ID_link = Article_.link.id;
    private static final int __ID_cdnAmp = Article_.cdnAmp.id;
    private static final int __ID_issyncRequired = Article_.issyncRequired.id;
    private static final int __ID_readablity = Article_.readablity.id;
    private static final int __ID_videoDescription = Article_.videoDescription.id;
    private static final int __ID_isWeb = Article_.isWeb.id;
    private static final int __ID_uniqueId = Article_.uniqueId.id;
    private static final int __ID_userid = Article_.userid.id;
    private static final int __ID_amp = Article_.amp.id;
    private static final int __ID_updatetime = Article_.updatetime.id;
    private static final int __ID_author = Article_.author.id;
    private static final int __ID_duration = Article_.duration.id;
    private static final int __ID_sourcetitle = Article_.sourcetitle.id;
    private static final int __ID_isFav = Article_.isFav.id;
    private static final int __ID_date = Article_.date.id;
    private static final int __ID_images = Article_.images.id;

    /**
     * One converter per cursor; it turns the images list into the single string stored for that
     * property.
     */
    private final StringConvertor imagesConverter = new StringConvertor();

    /**
     * Built by Factory when ObjectBox opens a cursor; rawCursor is the native handle this cursor
     * writes through.
     */
    public ArticleCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, Article_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Article entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     * <p>
     * Returns the ID of the entity (newly inserted or updated).
     */
    @Override
    public final long put(Article entity) {
        String datetime = entity.getDatetime();
        // A null string is sent with property id 0 and is then skipped, so the property stays
        // unset rather than holding an empty string.
        int __id3 = datetime != null ? __ID_datetime : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String tag = entity.getTag();
        int __id6 = tag != null ? __ID_tag : 0;
        String content = entity.getContent();
        int __id7 = content != null ? __ID_content : 0;

        // PUT_FLAG_FIRST starts a new record. It must be on the first collect call of every put,
        // and the calls after it pass 0 as flags.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, datetime, __id4, title, __id6, tag, __id7, content);

        String unread = entity.getUnread();
        int __id8 = unread != null ? __ID_unread : 0;
        String starred = entity.getStarred();
        int __id9 = starred != null ? __ID_starred : 0;
        String source = entity.getSource();
        int __id10 = source != null ? __ID_source : 0;
        // getThumbnail and getIcon return resolved URLs, so the prefixed forms are stored, and a
        // blank value arrives as null and is skipped.
        String thumbnail = entity.getThumbnail();
        int __id11 = thumbnail != null ? __ID_thumbnail : 0;

        collect400000(cursor, 0, 0, __id8, unread, __id9, starred, __id10, source, __id11, thumbnail);

        String icon = entity.getIcon();
        int __id12 = icon != null ? __ID_icon : 0;
        String uid = entity.getUid();
        int __id13 = uid != null ? __ID_uid : 0;
        String link = entity.getLink();
        int __id14 = link != null ? __ID_link : 0;
        String cdnAmp = entity.getCdnAmp();
        int __id15 = cdnAmp != null ? __ID_cdnAmp : 0;

        collect400000(cursor, 0, 0, __id12, icon, __id13, uid, __id14, link, __id15, cdnAmp);

        String readablity = entity.getReadablity();
        int __id17 = readablity != null ? __ID_readablity : 0;
        String videoDescription = entity.getVideoDescription();
        int __id18 = videoDescription != null ? __ID_videoDescription : 0;
        String amp = entity.getAmp();
        int __id22 = amp != null ? __ID_amp : 0;
        String updatetime = entity.getUpdatetime();
        int __id23 = updatetime != null ? __ID_updatetime : 0;

        collect400000(cursor, 0, 0, __id17, readablity, __id18, videoDescription, __id22, amp, __id23,
                updatetime);

        String author = entity.getAuthor();
        int __id24 = author != null ? __ID_author : 0;
        String duration = entity.getDuration();
        int __id25 = duration != null ? __ID_duration : 0;
        String sourcetitle = entity.getSourcetitle();
        int __id26 = sourcetitle != null ? __ID_sourcetitle : 0;
        List<String> images = entity.getImages();
        int __id29 = images != null ? __ID_images : 0;

        // The list is converted only when present; when images is null, both the id and the value
        // are 0 and null.
        collect400000(cursor, 0, 0,
                __id24, author, __id25, duration,
                __id26, sourcetitle,
                __id29, __id29 != 0 ? imagesConverter.convertToDatabaseValue(images) : null);

        // This call carries no strings, only the long values and the three booleans, which are
        // encoded as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null, 0,
                null, 0, null,
                0, null, __ID_articleId, entity.getArticleId(),
                __ID_serverId, entity.getServerId(),
                __ID_uniqueId, entity.getUniqueId(),
                __ID_isDeleted, entity.isDeleted() ? 1 : 0,
                __ID_issyncRequired, entity.isIssyncRequired() ? 1 : 0,
                __ID_isWeb, entity.isWeb() ? 1 : 0,
                0, 0,
                0, 0);

        Date date = entity.getDate();
        int __id19 = date != null ? __ID_date : 0;

        // Last call of the chain. PUT_FLAG_COMPLETE finishes the record. An entity id of 0 makes
        // the store insert and return a new id; any other id updates that record. A null date
        // sends id 0 and value 0, which leaves the property unset.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_userid, entity.getUserid(),
                __id19, __id19 != 0 ? date.getTime() : 0,
                __ID_isFav, entity.isFav() ? 1 : 0, 0, 0);

        // Written back so that a second put of the same object updates the row instead of
        // inserting a new one.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after the id is known, because the relation rows must link to this article's id.
        checkApplyToManyToDb(entity.getStories(), Stories.class);
        return __assignedId;
    }

    private void attachEntity(Article entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * {@link CursorFactory} implementation for "Article".
     */
    static final class Factory implements CursorFactory<Article> {
        /**
         * Called by ObjectBox through Article_.__CURSOR_FACTORY whenever a transaction needs a
         * cursor for Article.
         */
        @Override
        public Cursor<Article> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ArticleCursor(tx, cursorHandle, boxStore);
        }
    }
}
