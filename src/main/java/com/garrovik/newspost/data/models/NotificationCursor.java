/*
 * Writes Notification objects into the store through a chain of native collect calls on one
 * cursor. Its twelve string fields go four at a time in three collect400000 calls, the first
 * opened with PUT_FLAG_FIRST and an id of 0. A final collect004000 call carries the entity id and
 * the timestamp and returns the id the store assigned. Notification_ provides the property ids
 * cached below and the id getter used by getId.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Notification".
 * Note that this is a low level class: usually you should stick to the Box class.
 */
public final class NotificationCursor extends Cursor<Notification> {
    static final class Factory implements CursorFactory<Notification> {
        public Cursor<Notification> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new NotificationCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final Notification_.NotificationIdGetter ID_GETTER = Notification_.__ID_GETTER;

    private final static int __ID_timestamp = Notification_.timestamp.id;
    private final static int __ID_title = Notification_.title.id;
    private final static int __ID_type = Notification_.type.id;
    private final static int __ID_link = Notification_.link.id;
    private final static int __ID_amp = Notification_.amp.id;
    private final static int __ID_thumbnail = Notification_.thumbnail.id;
    private final static int __ID_icon = Notification_.icon.id;
    private final static int __ID_tag = Notification_.tag.id;
    private final static int __ID_author = Notification_.author.id;
    private final static int __ID_content = Notification_.content.id;
    private final static int __ID_duration = Notification_.duration.id;
    private final static int __ID_lang = Notification_.lang.id;
    private final static int __ID_date = Notification_.date.id;

    public NotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Notification_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Notification entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Notification entity) {
        String title = entity.getTitle();
        // A null value is sent under property id 0, so that slot carries nothing; the same test
        // guards every string below.
        int __id2 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String link = entity.getLink();
        int __id4 = link != null ? __ID_link : 0;
        String amp = entity.getAmp();
        int __id5 = amp != null ? __ID_amp : 0;

        // This call opens the put with PUT_FLAG_FIRST and passes 0 for the id, which only the last
        // call supplies, so it must stay first in the sequence.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, title, __id3, type, __id4, link, __id5, amp);

        String thumbnail = entity.getThumbnail();
        int __id6 = thumbnail != null ? __ID_thumbnail : 0;
        String icon = entity.getIcon();
        int __id7 = icon != null ? __ID_icon : 0;
        String tag = entity.getTag();
        int __id8 = tag != null ? __ID_tag : 0;
        String author = entity.getAuthor();
        int __id9 = author != null ? __ID_author : 0;

        // The middle batch passes 0 as flags, like the third. Only the first and last calls carry
        // non-zero flags.
        collect400000(cursor, 0, 0, __id6, thumbnail, __id7, icon, __id8, tag, __id9, author);

        String content = entity.getContent();
        int __id11 = content != null ? __ID_content : 0;
        String duration = entity.getDuration();
        int __id12 = duration != null ? __ID_duration : 0;
        String lang = entity.getLang();
        int __id13 = lang != null ? __ID_lang : 0;
        String date = entity.getDate();
        // Date's property id is 10 although it is collected last in this batch; the variable takes
        // its name from that id, not from its position.
        int __id10 = date != null ? __ID_date : 0;

        collect400000(cursor, 0, 0, __id11, content, __id12, duration, __id13, lang, __id10, date);

        // The closing call passes the real id and flags 2, and puts timestamp in the only used
        // long slot. It returns the assigned id: a new Notification with id 0 comes back with the
        // store's next id, which is written back so a second put updates the same object.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
