/*
 * Turns an AppPrefs object into native ObjectBox put calls and reads its id through the id getter
 * from AppPrefs_. put sends all ten properties in two collect calls: the first carries the two
 * strings plus the timestamp, ints and three flags, and the second carries the entity id and the
 * cbn flag. The id returned by the second call is written back to the entity. The nested Factory
 * is how AppPrefs_ hands out cursors of this type.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that reads and writes {@link AppPrefs} entities.
 */
public final class AppPrefsCursor extends Cursor<AppPrefs> {
    private static final AppPrefs_.AppPrefsIdGetter ID_GETTER = AppPrefs_.__ID_GETTER;

    /**
     * Property ids are copied once from AppPrefs_ so every put uses the same ids as the schema.
     */
    private final static int __ID_host = AppPrefs_.host.id;
    private final static int __ID_token = AppPrefs_.token.id;
    private final static int __ID_lastNotificationTimestamp = AppPrefs_.lastNotificationTimestamp.id;
    private final static int __ID_categoriesUpdate = AppPrefs_.categoriesUpdate.id;
    private final static int __ID_pagecount = AppPrefs_.pagecount.id;
    private final static int __ID_cbn = AppPrefs_.cbn.id;
    private final static int __ID_configsUpdated = AppPrefs_.configsUpdated.id;
    private final static int __ID_appVersionCode = AppPrefs_.appVersionCode.id;
    private final static int __ID_firestore = AppPrefs_.firestore.id;

    public AppPrefsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppPrefs_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppPrefs entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppPrefs entity) {

        String host = entity.getHost();
        // A null string is sent with property id 0, the same id the unused slots after it carry,
        // so no value is written for it.
        int __id1 = host != null ? __ID_host : 0;
        String token = entity.getToken();
        int __id2 = token != null ? __ID_token : 0;

        // First of two collect calls; the second one completes the put and assigns the ID.
        Cursor.collect313311(cursor, 0, 1, __id1, host, __id2, token, 0, null, 0, null,
                __ID_lastNotificationTimestamp, entity.getLastNotificationTimestamp(), __ID_appVersionCode, entity.getAppVersionCode(), __ID_pagecount, entity.getPagecount(), __ID_categoriesUpdate, entity.isCategoriesUpdate() ? 1 : 0, __ID_configsUpdated, entity.isConfigsUpdated() ? 1 : 0, __ID_firestore, entity.isFirestore() ? 1 : 0, 0, 0, 0, 0);

        // Passing entity.getId() here lets ObjectBox tell an insert (id 0) from an update; cbn
        // travels as 1L or 0L because this call takes long values.
        long __assignedId = Cursor.collect004000(cursor, entity.getId(), 2, __ID_cbn, entity.isCbn() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0L);
        // Writing the id back makes the next put of the same object update its row instead of
        // adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<AppPrefs> {
        @Override
        public Cursor<AppPrefs> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Wraps the native cursor handle and transaction that ObjectBox supplies.
            return new AppPrefsCursor(tx, cursor, boxStore);
        }
    }
}
