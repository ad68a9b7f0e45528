/*
 * Describes the Article entity to ObjectBox: its name, entity id, the Property for each stored
 * field, the id getter, the cursor factory and the stories relation. ArticleCursor reads each
 * Property's id to tag the values it writes. Query code can use these Property constants to refer
 * to fields. Static fields initialize in textual order, so __INSTANCE exists before the Property
 * and relation constants that take it as their owner.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "Article". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Article_ implements EntityInfo<Article> {

    public static final String __DB_NAME = "Article";

    /**
     * Entity id in the ObjectBox model. Together with the property ids below, it must match the
     * model the store was built with.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Article";

    public static final Class<Article> __ENTITY_CLASS = Article.class;

    public static final CursorFactory<Article> __CURSOR_FACTORY = new ArticleCursor.Factory();

    /**
     * Used by ArticleCursor and returned by getIdGetter; it reads the id from Article.getId.
     */
    static final ArticleIdGetter __ID_GETTER = new ArticleIdGetter();

    /**
     * Declared before the Property fields so it is already non-null when they are constructed; if
     * it were declared after them, each Property would get a null owner.
     */
    public final static Article_ __INSTANCE = new Article_();

    /**
     * The arguments are owner, ordinal, property id, type and name, and only Id is flagged as the
     * id property. The ordinal is the position in __ALL_PROPERTIES, while the property id is what
     * ArticleCursor sends; for example, title has ordinal 4 and property id 3.
     */
    public final static Property<Article> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public final static Property<Article> articleId = new Property<>(__INSTANCE, 1, 34, long.class, "articleId");
    public final static Property<Article> serverId = new Property<>(__INSTANCE, 2, 33, long.class, "serverId");
    public final static Property<Article> datetime = new Property<>(__INSTANCE, 3, 2, String.class, "datetime");
    public final static Property<Article> title = new Property<>(__INSTANCE, 4, 3, String.class, "title");
    public final static Property<Article> isDeleted = new Property<>(__INSTANCE, 5, 30, boolean.class, "isDeleted");
    public final static Property<Article> tag = new Property<>(__INSTANCE, 6, 28, String.class, "tag");
    public final static Property<Article> content = new Property<>(__INSTANCE, 7, 4, String.class, "content");
    public final static Property<Article> unread = new Property<>(__INSTANCE, 8, 5, String.class, "unread");
    public final static Property<Article> starred = new Property<>(__INSTANCE, 9, 6, String.class, "starred");
    public final static Property<Article> source = new Property<>(__INSTANCE, 10, 7, String.class, "source");
    public final static Property<Article> thumbnail = new Property<>(__INSTANCE, 11, 8, String.class, "thumbnail");
    public final static Property<Article> icon = new Property<>(__INSTANCE, 12, 9, String.class, "icon");
    public final static Property<Article> uid = new Property<>(__INSTANCE, 13, 10, String.class, "uid");
    public final static Property<Article> link = new Property<>(__INSTANCE, 14, 11, String.class, "link");
    public final static Property<Article> cdnAmp = new Property<>(__INSTANCE, 15, 35, String.class, "cdnAmp");
    public final static Property<Article> issyncRequired = new Property<>(__INSTANCE, 16, 31, boolean.class, "issyncRequired");
    public final static Property<Article> readablity = new Property<>(__INSTANCE, 17, 25, String.class, "readablity");
    public final static Property<Article> videoDescription = new Property<>(__INSTANCE, 18, 26, String.class, "videoDescription");
    public final static Property<Article> isWeb = new Property<>(__INSTANCE, 19, 24, boolean.class, "isWeb");
    public final static Property<Article> uniqueId = new Property<>(__INSTANCE, 20, 23, long.class, "uniqueId");
    public final static Property<Article> userid = new Property<>(__INSTANCE, 21, 32, long.class, "userid");
    public final static Property<Article> amp = new Property<>(__INSTANCE, 22, 21, String.class, "amp");
    public final static Property<Article> updatetime = new Property<>(__INSTANCE, 23, 12, String.class, "updatetime");
    public final static Property<Article> author = new Property<>(__INSTANCE, 24, 13, String.class, "author");
    public final static Property<Article> duration = new Property<>(__INSTANCE, 25, 27, String.class, "duration");
    public final static Property<Article> sourcetitle = new Property<>(__INSTANCE, 26, 14, String.class, "sourcetitle");
    public final static Property<Article> isFav = new Property<>(__INSTANCE, 27, 16, boolean.class, "isFav");
    /**
     * Declared as Date; ArticleCursor writes it as milliseconds since the epoch.
     */
    public final static Property<Article> date = new Property<>(__INSTANCE, 28, 18, Date.class, "date");
    /**
     * Stored as a String column; StringConvertor maps it to and from the List type of
     * Article.images.
     */
    public final static Property<Article> images = new Property<>(__INSTANCE, 29, 20, String.class, "images", false,
            "images", StringConvertor.class, List.class);

    /**
     * Order follows the ordinals given above, from Id at 0 to images at 29.
     */
    public final static Property<Article>[] __ALL_PROPERTIES = new Property[]{
            Id,
            articleId,
            serverId,
            datetime,
            title,
            isDeleted,
            tag,
            content,
            unread,
            starred,
            source,
            thumbnail,
            icon,
            uid,
            link,
            cdnAmp,
            issyncRequired,
            readablity,
            videoDescription,
            isWeb,
            uniqueId,
            userid,
            amp,
            updatetime,
            author,
            duration,
            sourcetitle,
            isFav,
            date,
            images
    };

    public final static Property<Article> __ID_PROPERTY = Id;

    public Property<Article> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Article>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    /**
     * Links Article to Stories through the ToMany field. The getter lets ObjectBox reach an
     * article's list, and the last argument is the relation's id in the model.
     */
    public static final RelationInfo<Article, Stories> stories = new RelationInfo<>(Article_.__INSTANCE, Stories_.__INSTANCE,
            new ToManyGetter<Article>() {
                @Override
                public List<Stories> getToMany(Article entity) {
                    return entity.getStories();
                }
            }, 2);

    @Override
    public Class<Article> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<Article> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Article> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal.
        return "Article";
    }

    static final class ArticleIdGetter implements IdGetter<Article> {
        @Override
        public long getId(Article object) {
            return object.getId();
        }
    }

}
