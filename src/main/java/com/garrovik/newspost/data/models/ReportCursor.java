/*
 * Writes a Report into the store in a single native collect call and returns the resulting id.
 * Report_ supplies the property ids and the id getter, and the nested Factory lets the store
 * create this cursor for each transaction.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class ReportCursor extends Cursor<Report> {
  private final static Report_.ReportIdGetter ID_GETTER = Report_.__ID_GETTER;
  /**
   * Property ids are read from Report_ once here, so put does not look them up on every write.
   */
  private final static int __ID_type = Report_.type.id;
  private final static int __ID_reason = Report_.reason.id;
  private final static int __ID_articleid = Report_.articleid.id;
  private final static int __ID_userid = Report_.userid.id;

  public ReportCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Report_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Report entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Report entity) {
    String type = entity.getType();
    // A null string is sent with property id 0, which makes the collect call skip that slot, so a
    // null type or reason is not written.
    int __id1 = type != null ? __ID_type : 0;
    String reason = entity.getReason();
    int __id2 = reason != null ? __ID_reason : 0;

    // Flag 3 marks this call as both the first and last of the put, since two strings and two
    // longs fit into one call; the unused slots are padded with id 0. The call returns the id
    // assigned when entity.getId() was 0, or the existing id otherwise.
    long id = collect313311(cursor, entity.getId(), 3, __id1, type, __id2, reason, 0, null, 0, null,
                       __ID_articleid, entity.getArticleid(), __ID_userid, entity.getUserid(), 0, 0L, 0, 0, 0, 0, 0, 0, 0,
                       0.0F, 0, 0.0);
    // Written back so the caller's object carries its stored id after put.
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<Report> {
    @Override
    public Cursor<Report> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ReportCursor(tx, cursor, boxStore);
    }
  }


}
