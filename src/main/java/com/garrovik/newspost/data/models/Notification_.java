/*
 * Describes the Notification entity to the ObjectBox store: one Property per stored field, which
 * of them is the id, the entity's number and name, and the hooks the store uses to read an
 * object's id and to open a cursor for it. The static fields are built in declaration order, so
 * __INSTANCE exists before every Property that refers to it, and the properties exist before
 * __ALL_PROPERTIES collects them. Each getter returns one of these shared static values.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Notification_ implements EntityInfo<Notification> {

  /**
   * Must come first: every Property below takes it as its owner, and declaring it later would hand
   * them null during class initialisation.
   */
  public static final Notification_ __INSTANCE = new Notification_();

  // Properties
  public static final Property<Notification> timestamp = new Property<Notification>(__INSTANCE, 0, 14, long.class, "timestamp");
  /**
   * The trailing true and "id" mark this as the id property with the database name "id".
   * __ID_PROPERTY points back to it.
   */
  public static final Property<Notification> id = new Property<Notification>(__INSTANCE, 1, 1, long.class, "id", true, "id");
  public static final Property<Notification> title = new Property<Notification>(__INSTANCE, 2, 2, String.class, "title");
  public static final Property<Notification> type = new Property<Notification>(__INSTANCE, 3, 3, String.class, "type");
  public static final Property<Notification> link = new Property<Notification>(__INSTANCE, 4, 4, String.class, "link");
  public static final Property<Notification> amp = new Property<Notification>(__INSTANCE, 5, 5, String.class, "amp");
  public static final Property<Notification> thumbnail = new Property<Notification>(__INSTANCE, 6, 6, String.class, "thumbnail");
  public static final Property<Notification> icon = new Property<Notification>(__INSTANCE, 7, 7, String.class, "icon");
  public static final Property<Notification> tag = new Property<Notification>(__INSTANCE, 8, 8, String.class, "tag");
  public static final Property<Notification> author = new Property<Notification>(__INSTANCE, 9, 9, String.class, "author");
  public static final Property<Notification> content = new Property<Notification>(__INSTANCE, 10, 11, String.class, "content");
  public static final Property<Notification> duration = new Property<Notification>(__INSTANCE, 11, 12, String.class, "duration");
  public static final Property<Notification> lang = new Property<Notification>(__INSTANCE, 12, 13, String.class, "lang");
  public static final Property<Notification> date = new Property<Notification>(__INSTANCE, 13, 10, String.class, "date");

  /**
   * The order must match the ordinals given above, 0 through 13.
   */
  public static final Property<Notification>[] __ALL_PROPERTIES = new Property[]{
      timestamp,
      id,
      title,
      type,
      link,
      amp,
      thumbnail,
      icon,
      tag,
      author,
      content,
      duration,
      lang,
      date
  };

  public static final Property<Notification> __ID_PROPERTY = id;

  /**
   * The entity's number in the store's model. Report_ uses 9, Stories_ 11 and StoryTag_ 12, so
   * each entity has its own.
   */
  public static final int __ENTITY_ID = 10;
  public static final String __ENTITY_NAME = "Notification";
  public static final String __DB_NAME = "Notification";

  /**
   * Reads each object's id straight from Notification.getId through the nested getter below.
   */
  static final NotificationIdGetter __ID_GETTER = new NotificationIdGetter();
  public static final Class<Notification> __ENTITY_CLASS = Notification.class;

  public static final CursorFactory<Notification> __CURSOR_FACTORY = new NotificationCursor.Factory();

  @Override
  public Property<Notification>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public IdGetter<Notification> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Notification> getCursorFactory() {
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
  public Class<Notification> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<Notification> getIdProperty() {
    return __ID_PROPERTY;
  }

  static final class NotificationIdGetter implements IdGetter<Notification> {
    @Override
    public long getId(Notification object) {
      return object.getId();
    }
  }
}
