/*
 * Describes the Categories entity to ObjectBox: its name, entity id 2, cursor factory, id getter
 * and one Property per stored field. Queries use these properties, and CategoriesCursor reads its
 * ids from them. Static fields initialise in order, so __INSTANCE is created before the Property
 * fields that take it as their owner.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Categories". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Categories_ implements EntityInfo<Categories> {
    public static final String __DB_NAME = "Categories";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Categories";
    public static final Class<Categories> __ENTITY_CLASS = Categories.class;
    public static final CursorFactory<Categories> __CURSOR_FACTORY = new CategoriesCursor.Factory();
    static final CategoriesIdGetter __ID_GETTER = new CategoriesIdGetter();
    @SuppressWarnings("unchecked")
    public static final Categories_ __INSTANCE = new Categories_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name. The ordinal is the position
     * in __ALL_PROPERTIES, while the property id, 1 here, is what the cursor passes when writing.
     */
    public static final Property<Categories> title = new Property<>(__INSTANCE, 0, 1, String.class, "title");
    public static final Property<Categories> tag = new Property<>(__INSTANCE, 1, 2, String.class, "tag");
    public static final Property<Categories> isIn = new Property<>(__INSTANCE, 2, 7, boolean.class, "isIn");
    public static final Property<Categories> isNeedHeader = new Property<>(__INSTANCE, 3, 8, boolean.class, "isNeedHeader");
    public static final Property<Categories> isIsvideo = new Property<>(__INSTANCE, 4, 9, boolean.class, "isIsvideo");
    /**
     * The extra true marks this as the id property and the last argument is its database name; id
     * has ordinal 5 but property id 6.
     */
    public static final Property<Categories> id = new Property<>(__INSTANCE, 5, 6, long.class, "id", true, "id");

    /**
     * Listed in ordinal order, 0 to 5, so each property's ordinal matches its index here.
     */
    public static final Property<Categories>[] __ALL_PROPERTIES = new Property[]{
            title,
            tag,
            isIn,
            isNeedHeader,
            isIsvideo,
            id
    };
    public static final Property<Categories> __ID_PROPERTY = id;

    @Override
    public Property<Categories>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Categories> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Categories> getEntityClass() {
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

    public Property<Categories> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Categories> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id through the entity's getter; CategoriesCursor.getId delegates here.
     */
    static final class CategoriesIdGetter implements IdGetter<Categories> {
        @Override
        public long getId(Categories object) {
            return object.getId();
        }
    }
}
