/*
 * Stores Categories objects in ObjectBox. The Factory builds one cursor per native cursor handle.
 * put flattens an entity's two strings and three booleans into one native write, then copies the
 * assigned id back into the entity. Property ids come from Categories_, so the slots here must
 * stay in line with its Property declarations.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link Categories} entities.
 */
public final class CategoriesCursor extends Cursor<Categories> {
    private static final Categories_.CategoriesIdGetter ID_GETTER = Categories_.__ID_GETTER;

    /**
     * Cached at class load from Categories_; for example title is declared there with property id
     * 1, so __ID_title is 1.
     */
    private final static int __ID_title = Categories_.title.id;
    private final static int __ID_tag = Categories_.tag.id;
    private final static int __ID_isIn = Categories_.isIn.id;
    private final static int __ID_isNeedHeader = Categories_.isNeedHeader.id;
    private final static int __ID_isIsvideo = Categories_.isIsvideo.id;

    static final class Factory implements CursorFactory<Categories> {
        @Override
        public Cursor<Categories> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CategoriesCursor(tx, cursor, boxStore);
        }
    }

    public CategoriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Categories_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Categories entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted entity.
     */
    @Override
    public final long put(Categories entity) {
        String title = entity.getTitle();
        // A null string passes id 0 instead of its property id, so that slot is skipped and
        // nothing is stored for it.
        int __id1 = title != null ? __ID_title : 0;
        String tag = entity.getTag();
        int __id2 = tag != null ? __ID_tag : 0;

        // Booleans go in as 1 or 0 in the numeric slots, and unused slots are 0 pairs.
        long __assignedId = collect313311(
                cursor, entity.getId(),
                3,
                __id1, title, __id2, tag, 0, null, 0, null,
                __ID_isIn, entity.isIn() ? 1 : 0,
                __ID_isNeedHeader, entity.isNeedHeader() ? 1 : 0,
                __ID_isIsvideo, entity.isIsvideo() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0
        );
        entity.setId(__assignedId);
        return __assignedId;
    }
}
