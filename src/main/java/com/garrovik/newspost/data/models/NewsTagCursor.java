/*
 * Writes NewsTag objects into the store with a single native collect call per object. NewsTag_
 * supplies the factory that creates this cursor, the id getter and the property ids cached in the
 * static fields. put reads every field through the getters, passes them on and writes the returned
 * id back into the entity.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "NewsTag".
 * Note that this is a low level class: usually you should stick to the Box class.
 */
public final class NewsTagCursor extends Cursor<NewsTag> {
    static final class Factory implements CursorFactory<NewsTag> {
        public Cursor<NewsTag> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new NewsTagCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Cached once from NewsTag_ so that getId needs no lookup on each call.
     */
    private static final NewsTag_.NewsTagIdGetter ID_GETTER = NewsTag_.__ID_GETTER;

    private final static int __ID_sequence = NewsTag_.sequence.id;
    private final static int __ID_active = NewsTag_.active.id;
    private final static int __ID_tag = NewsTag_.tag.id;
    private final static int __ID_tagName = NewsTag_.tagName.id;
    private final static int __ID_selected = NewsTag_.selected.id;

    public NewsTagCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewsTag_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NewsTag entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(NewsTag entity) {
        String tag = entity.getTag();
        // A null tag is sent under property id 0 instead of its real id, so that slot carries no
        // value; tagName gets the same test below.
        int __id4 = tag != null ? __ID_tag : 0;
        String tagName = entity.getTagName();
        int __id5 = tagName != null ? __ID_tagName : 0;

        // One call carries the two strings and three ints, with the unused string and number slots
        // filled with 0 or null. An entity id of 0 asks the store for a new id, which the call
        // returns.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3, __id4, tag, __id5, tagName, 0, null, 0, null, __ID_sequence, entity.getSequence(), __ID_active, entity.getActive(), __ID_selected, entity.getSelected(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
