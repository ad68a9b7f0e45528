/*
 * Describes the User entity to ObjectBox: its names, its entity id, one Property per field, the id
 * getter and the cursor factory. Queries in User use these properties, such as User_.firebaseid
 * for uid lookups, and UserCursor reads each property's id to tag the values it writes.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "User";

    public static final Class<User> __ENTITY_CLASS = User.class;

    /**
     * getCursorFactory hands this factory out, so that a UserCursor can be built for each
     * transaction handle.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Created before the Property fields below, because each of them takes this instance as its
     * entity; if it were placed after them, it would still be null when they are created.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name; the true flag and the second "id" mark this as the id property and give
     * its database name.
     */
    public final static io.objectbox.Property<User> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<User> firebaseid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "firebaseid");

    public final static io.objectbox.Property<User> lang = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "lang");

    public final static io.objectbox.Property<User> name = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "name");

    public final static io.objectbox.Property<User> email = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "email");

    public final static io.objectbox.Property<User> account = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "account");

    public final static io.objectbox.Property<User> interests = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "interests");

    public final static io.objectbox.Property<User> avathar = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "avathar");

    public final static io.objectbox.Property<User> location = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "location");

    public final static io.objectbox.Property<User> token = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "token");

    /**
     * Property ids do not follow declaration order here: serverid is 12 and isfavoritesFeched is
     * 13, while synced below is 11.
     */
    public final static io.objectbox.Property<User> serverid = new io.objectbox.Property<>(__INSTANCE, 10, 12, long.class, "serverid");

    public final static io.objectbox.Property<User> isfavoritesFeched = new io.objectbox.Property<>(__INSTANCE, 11, 13, boolean.class, "isfavoritesFeched");

    public final static io.objectbox.Property<User> synced = new io.objectbox.Property<>(__INSTANCE, 12, 11, boolean.class, "synced");

    /**
     * The order here matches the position argument of each property, from 0 for id to 12 for
     * synced.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<User>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            firebaseid,
            lang,
            name,
            email,
            account,
            interests,
            avathar,
            location,
            token,
            serverid,
            isfavoritesFeched,
            synced
    };

    public final static io.objectbox.Property<User> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<User> getIdProperty() {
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
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from User.getId; UserCursor also uses this getter through ID_GETTER.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
