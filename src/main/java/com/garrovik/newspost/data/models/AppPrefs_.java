/*
 * Describes the AppPrefs entity to ObjectBox: its names, entity id 4, its ten properties, the id
 * getter and the cursor factory. The Property objects serve as query handles (such as
 * AppPrefs_.host) and as the source of the property ids that AppPrefsCursor sends in put. The
 * interface getters return the static values, so every instance reports the same metadata.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AppPrefs_ implements EntityInfo<AppPrefs> {

    public static final String __DB_NAME = "AppPrefs";

    /**
     * getEntityId returns the literal 4, so both must change together.
     */
    public static final int __ENTITY_ID = 4;

    // Entity name as defined in the schema.
    public static final String __ENTITY_NAME = "AppPrefs";

    public static final Class<AppPrefs> __ENTITY_CLASS = AppPrefs.class;

    /**
     * Declared before __INSTANCE; the AppPrefsCursor constructor reads AppPrefs_.__INSTANCE, and
     * that only happens when a cursor is created, not while this class is initializing.
     */
    public static final CursorFactory<AppPrefs> __CURSOR_FACTORY = new AppPrefsCursor.Factory();

    static final AppPrefsIdGetter __ID_GETTER = new AppPrefsIdGetter();

    /**
     * Java runs static initializers top to bottom, so this must stay above the Property fields
     * that take it as their owner; moving it below them would hand them null.
     */
    public static final AppPrefs_ __INSTANCE = new AppPrefs_();

    // Entity properties.
    public static final Property<AppPrefs> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The second argument is the property's position in __ALL_PROPERTIES, and the third is the
     * property id that AppPrefsCursor sends in put. For example, token is at position 7 with id 3.
     */
    public static final Property<AppPrefs> categoriesUpdate = new Property<>(__INSTANCE, 1, 2, boolean.class, "categoriesUpdate");
    public static final Property<AppPrefs> lastNotificationTimestamp = new Property<>(__INSTANCE, 2, 9, long.class, "lastNotificationTimestamp");
    public static final Property<AppPrefs> appVersionCode = new Property<>(__INSTANCE, 3, 10, int.class, "appVersionCode");
    public static final Property<AppPrefs> configsUpdated = new Property<>(__INSTANCE, 4, 7, boolean.class, "configsUpdated");
    public static final Property<AppPrefs> host = new Property<>(__INSTANCE, 5, 4, String.class, "host");
    public static final Property<AppPrefs> firestore = new Property<>(__INSTANCE, 6, 5, boolean.class, "firestore");
    public static final Property<AppPrefs> token = new Property<>(__INSTANCE, 7, 3, String.class, "token");
    public static final Property<AppPrefs> pagecount = new Property<>(__INSTANCE, 8, 6, int.class, "pagecount");
    public static final Property<AppPrefs> cbn = new Property<>(__INSTANCE, 9, 8, boolean.class, "cbn");


    /**
     * The order here must match the position argument of each Property, from id at 0 to cbn at 9.
     */
    public static final Property<AppPrefs>[] __ALL_PROPERTIES = new Property[]{
            id,
            categoriesUpdate,
            lastNotificationTimestamp,
            appVersionCode,
            configsUpdated,
            host,
            firestore,
            token,
            pagecount,
            cbn
    };
    public static final Property<AppPrefs> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AppPrefs> getEntityClass() {
        return AppPrefs.class;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public String getDbName() {
        // The same value as __DB_NAME, written as a literal.
        return "AppPrefs";
    }

    @Override
    public Property<AppPrefs>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<AppPrefs> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppPrefs> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppPrefs> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Extracts the ID from an {@link AppPrefs} entity.
     */
    static final class AppPrefsIdGetter implements IdGetter<AppPrefs> {
        @Override
        public long getId(AppPrefs object) {
            // Gives 0 for an object that has not been stored yet.
            return object.getId();
        }
    }

}
