/*
 * Writes a User object into ObjectBox by handing its field values, each tagged with a property id
 * from User_, to the native cursor in three chained calls. The Factory lets User_ create one of
 * these cursors for each transaction handle.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "User".
 */
public final class UserCursor extends Cursor<User> {
    /**
     * Property ids are read once from User_, so that put can pair each value with the id it is
     * stored under.
     */
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    private final static int __ID_firebaseid = User_.firebaseid.id;
    private final static int __ID_lang = User_.lang.id;
    private final static int __ID_name = User_.name.id;
    private final static int __ID_email = User_.email.id;
    private final static int __ID_account = User_.account.id;
    private final static int __ID_interests = User_.interests.id;
    private final static int __ID_avathar = User_.avathar.id;
    private final static int __ID_location = User_.location.id;
    private final static int __ID_token = User_.token.id;
    private final static int __ID_serverid = User_.serverid.id;
    private final static int __ID_isfavoritesFeched = User_.isfavoritesFeched.id;
    private final static int __ID_synced = User_.synced.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(User entity) {
        // A null string is paired with 0 instead of its property id; for example, a user with no
        // email passes 0 and null in the email slot.
        String firebaseid = entity.getFirebaseid();
        int __id1 = firebaseid != null ? __ID_firebaseid : 0;
        String lang = entity.getLang();
        int __id2 = lang != null ? __ID_lang : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String email = entity.getEmail();
        int __id4 = email != null ? __ID_email : 0;

        // The first call carries four strings and the flag 1, and uses id 0, because the entity id
        // is sent only with the last call.
        collect400000(cursor, 0, 1,
                __id1, firebaseid, __id2, lang, __id3, name, __id4, email);

        String interests = entity.getInterests();
        int __id6 = interests != null ? __ID_interests : 0;
        String account = entity.getAccount();
        int __id5 = account != null ? __ID_account : 0;
        String location = entity.getLocation();
        int __id8 = location != null ? __ID_location : 0;
        String avathar = entity.getAvathar();
        int __id7 = avathar != null ? __ID_avathar : 0;

        // Pairs are passed as account, interests, avathar, location, matching their ids from
        // User_, even though the getters above run in a different order.
        collect400000(cursor, 0, 0,
                __id5, account, __id6, interests, __id7, avathar, __id8, location);

        String token = entity.getToken();
        int __id10 = token != null ? __ID_token : 0;


        // The last call sends the token, the long serverid and both booleans as 1 or 0, together
        // with the entity id and the flag 2, and returns the id assigned in the store.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id10, token, 0, null, 0, null,
                0, null, __ID_serverid,
                entity.getServerid(), __ID_isfavoritesFeched,
                entity.isIsfavoritesFeched() ? 1 : 0, __ID_synced,
                entity.isSynced() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The id is written back so that the caller's object holds the same id the store now uses.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
