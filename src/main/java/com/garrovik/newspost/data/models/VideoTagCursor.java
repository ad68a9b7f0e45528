/*
 * Writes a VideoTag into ObjectBox by passing its values, each paired with a property id from
 * VideoTag_, to the native cursor in one call. The Factory builds a cursor for each transaction
 * handle.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "VideoTag".
 */
public final class VideoTagCursor extends Cursor<VideoTag> {
    private final static VideoTag_.VideoTagIdGetter ID_GETTER = VideoTag_.__ID_GETTER;

    private final static int __ID_sequence = VideoTag_.sequence.id;
    private final static int __ID_active = VideoTag_.active.id;
    private final static int __ID_tag = VideoTag_.tag.id;
    private final static int __ID_tagName = VideoTag_.tagName.id;
    private final static int __ID_selected = VideoTag_.selected.id;

    public VideoTagCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoTag_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoTag entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(VideoTag entity) {
        // A null tag or tagName is paired with 0 instead of its property id.
        String tag = entity.getTag();
        int __id4 = tag != null ? __ID_tag : 0;
        String tagName = entity.getTagName();
        int __id5 = tagName != null ? __ID_tagName : 0;


        // All values fit into one call, so it carries both strings, the three ints, the entity id
        // and the flag 3, and returns the id assigned in the store; unused slots are zero or null.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id4, tag, __id5, tagName, 0, null,
                0, null, __ID_sequence,
                entity.getSequence(), __ID_active,
                entity.getActive(), __ID_selected,
                entity.getSelected(), 0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Writing the id back keeps the caller's object in step with the stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<VideoTag> {
        @Override
        public Cursor<VideoTag> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoTagCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
