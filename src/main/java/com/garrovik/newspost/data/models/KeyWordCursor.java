/*
 * Stores KeyWord objects in ObjectBox. put writes the single title string and copies the assigned
 * id back into the entity, while the Factory creates one cursor per native handle.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link KeyWord} entities.
 */
public final class KeyWordCursor extends Cursor<KeyWord> {
    private static final KeyWord_.KeyWordIdGetter ID_GETTER = KeyWord_.__ID_GETTER;


    private final static int __ID_title = KeyWord_.title.id;

    static final class Factory implements CursorFactory<KeyWord> {
        @Override
        public Cursor<KeyWord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KeyWordCursor(tx, cursor, boxStore);
        }
    }

    public KeyWordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyWord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KeyWord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted entity.
     */
    @Override
    public final long put(KeyWord entity) {
        // Read from the public field rather than a getter, while the id goes through getId and
        // setId.
        String title = entity.title;
        // A null title gives id 0, so the slot is skipped; every other slot is a 0 or null
        // placeholder.
        int __id1 = title != null ? __ID_title : 0;

        long __assignedId = collect313311(
                cursor, entity.getId(),
                3,
                __id1, title, 0, null, 0, null, 0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0
        );
        // Writing the id back means putting the same object again updates that record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
