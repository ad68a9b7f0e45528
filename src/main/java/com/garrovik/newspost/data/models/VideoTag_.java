/*
 * Describes the VideoTag entity to ObjectBox: its names, its entity id, a Property for each of the
 * six fields, the id getter and the cursor factory. VideoTagCursor reads each property's id to tag
 * the values it writes, and the properties can also be used in queries.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VideoTag". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VideoTag_ implements EntityInfo<VideoTag> {

    public static final String __DB_NAME = "VideoTag";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "VideoTag";

    public static final Class<VideoTag> __ENTITY_CLASS = VideoTag.class;

    public static final CursorFactory<VideoTag> __CURSOR_FACTORY = new VideoTagCursor.Factory();

    static final VideoTagIdGetter __ID_GETTER = new VideoTagIdGetter();

    /**
     * Built before the Property fields that follow, because each one takes this instance as its
     * entity; if it were placed after them, it would still be null when they are created.
     */
    public final static VideoTag_ __INSTANCE = new VideoTag_();

    public final static io.objectbox.Property<VideoTag> sequence = new io.objectbox.Property<>(__INSTANCE, 0, 1, int.class, "sequence");

    public final static io.objectbox.Property<VideoTag> active = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "active");

    /**
     * The id property sits at position 2, after sequence and active, and is the only one flagged
     * true with a database name.
     */
    public final static io.objectbox.Property<VideoTag> id = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    public final static io.objectbox.Property<VideoTag> tag = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "tag");

    public final static io.objectbox.Property<VideoTag> tagName = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "tagName");

    public final static io.objectbox.Property<VideoTag> selected = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "selected");

    /**
     * The array order follows each property's position argument, 0 to 5, so id is the third entry
     * rather than the first.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<VideoTag>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            sequence,
            active,
            id,
            tag,
            tagName,
            selected
    };

    public final static io.objectbox.Property<VideoTag> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<VideoTag>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VideoTag> getIdProperty() {
        return __ID_PROPERTY;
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
    public Class<VideoTag> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<VideoTag> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoTag> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id from VideoTag.getId; VideoTagCursor calls this getter through ID_GETTER.
     */
    static final class VideoTagIdGetter implements IdGetter<VideoTag> {
        @Override
        public long getId(VideoTag object) {
            return object.getId();
        }
    }
}
