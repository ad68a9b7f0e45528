/*
 * Describes the Lang entity to ObjectBox with entity id 7, its cursor factory, its id getter and
 * four properties. Queries use these properties, and LangCursor reads its ids from them.
 * __INSTANCE is created before the Property fields, which take it as their owner during static
 * initialisation.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Lang". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Lang_ implements EntityInfo<Lang> {
    public static final String __DB_NAME = "Lang";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "Lang";
    public static final Class<Lang> __ENTITY_CLASS = Lang.class;
    public static final CursorFactory<Lang> __CURSOR_FACTORY = new LangCursor.Factory();
    static final LangIdGetter __ID_GETTER = new LangIdGetter();
    @SuppressWarnings("unchecked")
    public static final Lang_ __INSTANCE = new Lang_();

    public static final Property<Lang> code = new Property<>(__INSTANCE, 0, 1, String.class, "code");
    public static final Property<Lang> language = new Property<>(__INSTANCE, 1, 2, String.class, "language");
    /**
     * Ordinal 2 but property id 4, while id below has ordinal 3 and property id 3. The cursor
     * writes by property id, so these two numbers are not interchangeable.
     */
    public static final Property<Lang> languageLocal = new Property<>(__INSTANCE, 2, 4, String.class, "languageLocal");
    public static final Property<Lang> id = new Property<>(__INSTANCE, 3, 3, long.class, "id", true, "id");

    /**
     * Indexed by ordinal: code 0, language 1, languageLocal 2, id 3.
     */
    public static final Property<Lang>[] __ALL_PROPERTIES = new Property[]{
            code,
            language,
            languageLocal,
            id
    };
    public static final Property<Lang> __ID_PROPERTY = id;

    @Override
    public Property<Lang>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Lang> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Lang> getEntityClass() {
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

    public Property<Lang> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Lang> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's own id field, which is 0 until LangCursor.put assigns one.
     */
    static final class LangIdGetter implements IdGetter<Lang> {
        @Override
        public long getId(Lang object) {
            return object.getId();
        }
    }
}
