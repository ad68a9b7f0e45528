/*
 * Stores Lang objects in ObjectBox. The Factory creates a cursor for each native handle, and put
 * sends all three strings in one native write, then writes the returned id back into the entity.
 * The property ids are read from Lang_.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link Lang} entities.
 */
public final class LangCursor extends Cursor<Lang> {
    private static final Lang_.LangIdGetter ID_GETTER = Lang_.__ID_GETTER;


    private final static int __ID_code = Lang_.code.id;
    private final static int __ID_language = Lang_.language.id;
    /**
     * languageLocal is declared in Lang_ with property id 4, so this holds 4, while code and
     * language hold 1 and 2.
     */
    private final static int __ID_languageLocal = Lang_.languageLocal.id;

    static final class Factory implements CursorFactory<Lang> {
        @Override
        public Cursor<Lang> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LangCursor(tx, cursor, boxStore);
        }
    }

    public LangCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Lang_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Lang entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted entity.
     */
    @Override
    public final long put(Lang entity) {
        String code = entity.getCode();
        // Each null string swaps its property id for 0 so that slot is left unwritten; for example
        // a null languageLocal makes __id3 0, and only code and language are stored.
        int __id1 = code != null ? __ID_code : 0;
        String language = entity.getLanguage();
        int __id2 = language != null ? __ID_language : 0;
        String languageLocal = entity.getLanguageLocal();
        int __id3 = languageLocal != null ? __ID_languageLocal : 0;

        long __assignedId = collect313311(
                cursor, entity.getId(),
                3,
                __id1, code, __id2, language, __id3, languageLocal, 0, null,
                0, 0,
                0, 0,
                0, 0,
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
