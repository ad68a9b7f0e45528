/*
 * Describes the NewsTag entity to ObjectBox at runtime: its names, entity id 5, the Property
 * objects used for queries and id lookup, and the factory that creates NewsTagCursor. MyObjectBox
 * registers __INSTANCE with the store builder, and NewsTagCursor copies its property ids and id
 * getter from the static fields here.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NewsTag". Can be used for QueryBuilder and for referencing DB names.
 */
public final class NewsTag_ implements EntityInfo<NewsTag> {
    public static final String __DB_NAME = "NewsTag";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "NewsTag";
    public static final Class<NewsTag> __ENTITY_CLASS = NewsTag.class;
    public static final CursorFactory<NewsTag> __CURSOR_FACTORY = new NewsTagCursor.Factory();
    @SuppressWarnings("unused")
    static final NewsTagIdGetter __ID_GETTER = new NewsTagIdGetter();
    /**
     * Must be declared before the Property fields because each Property constructor receives it.
     * Placed below them, static initialisation would pass null.
     */
    public static final NewsTag_ __INSTANCE = new NewsTag_();
    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES (0 to 5), the property
     * id matching buildEntityNewsTag (1 to 6), the Java type and the name.
     */
    public static final Property<NewsTag> sequence = new Property<>(__INSTANCE, 0, 1, int.class, "sequence");
    public static final Property<NewsTag> active = new Property<>(__INSTANCE, 1, 2, int.class, "active");
    /**
     * The extra true and db name flag this as the id property, which __ID_PROPERTY then points to.
     */
    public static final Property<NewsTag> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");
    public static final Property<NewsTag> tag = new Property<>(__INSTANCE, 3, 4, String.class, "tag");
    public static final Property<NewsTag> tagName = new Property<>(__INSTANCE, 4, 5, String.class,
            "tagName");
    public static final Property<NewsTag> selected = new Property<>(__INSTANCE, 5, 6, int.class, "selected");
    @SuppressWarnings("unchecked")
    public static final Property<NewsTag>[] __ALL_PROPERTIES = new Property[]{
            sequence,
            active,
            id,
            tag,
            tagName,
            selected
    };
    public static final Property<NewsTag> __ID_PROPERTY = id;

    @Override
    public Property<NewsTag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<NewsTag> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NewsTag> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NewsTag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        // Literal that must stay equal to __ENTITY_NAME and to the entity name used in
        // buildEntityNewsTag.
        return "NewsTag";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID and to the entity id 5 given in buildEntityNewsTag.
        return 5;
    }

    @Override
    public Class<NewsTag> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "NewsTag";
    }

    @SuppressWarnings("unused")
    static final class NewsTagIdGetter implements IdGetter<NewsTag> {
        @Override
        public long getId(NewsTag object) {
            return object.getId();
        }
    }


}
