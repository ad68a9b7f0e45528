/*
 * Describes the Report entity to ObjectBox: its five properties with their stored ids, the id
 * property, entity number 9 and name, and the id getter and cursor factory the store uses.
 * ReportCursor reads its property ids from here when writing, so these values and the cursor must
 * stay in step.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Report_ implements EntityInfo<Report> {

  public static final Report_ __INSTANCE = new Report_();

  // Properties
  public static final Property<Report> id = new Property<Report>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  public static final Property<Report> type = new Property<Report>(__INSTANCE, 1, 7, String.class, "type");
  public static final Property<Report> articleid = new Property<Report>(__INSTANCE, 2, 3, long.class, "articleid");
  public static final Property<Report> reason = new Property<Report>(__INSTANCE, 3, 4, String.class, "reason");
  public static final Property<Report> userid = new Property<Report>(__INSTANCE, 4, 5, long.class, "userid");

  /**
   * The array order must match the ordinals 0 to 4.
   */
  public static final Property<Report>[] __ALL_PROPERTIES = new Property[]{
      id,
      type,
      articleid,
      reason,
      userid
  };

  public static final Property<Report> __ID_PROPERTY = id;

  public static final int __ENTITY_ID = 9;
  public static final String __ENTITY_NAME = "Report";
  public static final String __DB_NAME = "Report";

  /**
   * ReportCursor copies this same instance into its own static ID_GETTER.
   */
  static final ReportIdGetter __ID_GETTER = new ReportIdGetter();
  public static final Class<Report> __ENTITY_CLASS = Report.class;

  /**
   * The store calls createCursor on this factory to get a ReportCursor for a transaction.
   */
  public static final CursorFactory<Report> __CURSOR_FACTORY = new ReportCursor.Factory();
  @Override
  public Property<Report>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public IdGetter<Report> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Report> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<Report> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<Report> getIdProperty() {
    return __ID_PROPERTY;
  }

  static final class ReportIdGetter implements IdGetter<Report> {
    @Override
    public long getId(Report object) {
      return object.getId();
    }
  }
}
