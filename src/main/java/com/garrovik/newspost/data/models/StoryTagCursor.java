/*
 * Writes a StoryTag in one native collect call and returns its id. StoryTag_ supplies the property
 * ids and the id getter, and the nested Factory creates this cursor for each transaction.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class StoryTagCursor extends Cursor<StoryTag> {
  private final static StoryTag_.StoryTagIdGetter ID_GETTER = StoryTag_.__ID_GETTER;
  private final static int __ID_logoUrl = StoryTag_.logoUrl.id;
  private final static int __ID_categoryName = StoryTag_.categoryName.id;
  private final static int __ID_sequence = StoryTag_.sequence.id;

  public StoryTagCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StoryTag_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(StoryTag entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(StoryTag entity) {
    String logoUrl = entity.getLogoUrl();
    // A null logo URL or category name is passed with property id 0, so that slot is skipped.
    int __id1 = logoUrl != null ? __ID_logoUrl : 0;
    String categoryName = entity.getCategoryName();
    int __id2 = categoryName != null ? __ID_categoryName : 0;

    // Flag 3 makes this single call both the first and last of the put; sequence fills the first
    // long slot and the rest is padding. The key is the tag's current id, so a tag read from JSON
    // is put under that id.
    long id = collect313311(cursor, entity.getId(), 3,
                                 __id1, logoUrl, __id2, categoryName, 0, null, 0, null,
                                 __ID_sequence, entity.getSequence(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Written back so the tag holds the id the store used.
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<StoryTag> {
    @Override
    public Cursor<StoryTag> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StoryTagCursor(tx, cursor, boxStore);
    }
  }

}
