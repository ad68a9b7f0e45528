/*
 * Describes the KeyWord entity to ObjectBox with entity id 3, a cursor factory, an id getter and
 * two properties, id and title. Queries use these properties, and KeyWordCursor reads its ids from
 * them. __INSTANCE is declared before the Property fields because each one takes it as its owner
 * during static initialisation.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KeyWord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KeyWord_ implements EntityInfo<KeyWord> {
    public static final String __DB_NAME = "KeyWord";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "KeyWord";
    public static final Class<KeyWord> __ENTITY_CLASS = KeyWord.class;
    public static final CursorFactory<KeyWord> __CURSOR_FACTORY = new KeyWordCursor.Factory();
    static final KeyWordIdGetter __ID_GETTER = new KeyWordIdGetter();
    @SuppressWarnings("unchecked")
    public static final KeyWord_ __INSTANCE = new KeyWord_();

    /**
     * Here id comes first, with ordinal 0 and property id 1, and is flagged as the id property.
     * title follows with ordinal 1 and property id 2, so __ID_title in the cursor is 2.
     */
    public static final Property<KeyWord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<KeyWord> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * Order matches the ordinals, id at index 0 and title at index 1.
     */
    public static final Property<KeyWord>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };
    public static final Property<KeyWord> __ID_PROPERTY = id;

    @Override
    public Property<KeyWord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<KeyWord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<KeyWord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Property<KeyWord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KeyWord> getIdGetter() {
        return __ID_GETTER;
    }

    static final class KeyWordIdGetter implements IdGetter<KeyWord> {
        @Override
        public long getId(KeyWord object) {
            return object.getId();
        }
    }
}
