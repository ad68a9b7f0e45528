/*
 * Describes the Stories entity to ObjectBox: thirteen properties with ordinals 0 to 12 and stored
 * ids 1 to 13, Id as the id property, entity number 11 and name, and the id getter and cursor
 * factory. StoriesCursor reads its property ids from here when writing. The static fields rely on
 * declaration order: __INSTANCE comes before the properties that reference it, and the properties
 * come before __ALL_PROPERTIES.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Stories_ implements EntityInfo<Stories> {

  public static final Stories_ __INSTANCE = new Stories_();

  // Properties
  public static final Property<Stories> FaviconUrl = new Property<Stories>(__INSTANCE, 0, 1, String.class, "FaviconUrl");
  public static final Property<Stories> Https = new Property<Stories>(__INSTANCE, 1, 2, int.class, "Https");
  public static final Property<Stories> FUrl = new Property<Stories>(__INSTANCE, 2, 3, String.class, "FUrl");
  public static final Property<Stories> Title = new Property<Stories>(__INSTANCE, 3, 4, String.class, "Title");
  public static final Property<Stories> Image = new Property<Stories>(__INSTANCE, 4, 5, String.class, "Image");
  public static final Property<Stories> VertHandle = new Property<Stories>(__INSTANCE, 5, 6, String.class, "VertHandle");
  public static final Property<Stories> siteRoot = new Property<Stories>(__INSTANCE, 6, 7, String.class, "siteRoot");
  public static final Property<Stories> VertName = new Property<Stories>(__INSTANCE, 7, 8, String.class, "VertName");
  public static final Property<Stories> SortDateTime = new Property<Stories>(__INSTANCE, 8, 9, String.class, "SortDateTime");
  public static final Property<Stories> AmpCacheUrl = new Property<Stories>(__INSTANCE, 9, 10, String.class, "AmpCacheUrl");
  public static final Property<Stories> publisher = new Property<Stories>(__INSTANCE, 10, 11, String.class, "publisher");
  public static final Property<Stories> storyid = new Property<Stories>(__INSTANCE, 11, 12, int.class, "storyid");
  public static final Property<Stories> Id = new Property<Stories>(__INSTANCE, 12, 13, long.class, "Id", true, "Id");

  /**
   * The array order must match the ordinals 0 to 12.
   */
  public static final Property<Stories>[] __ALL_PROPERTIES = new Property[]{
      FaviconUrl,
      Https,
      FUrl,
      Title,
      Image,
      VertHandle,
      siteRoot,
      VertName,
      SortDateTime,
      AmpCacheUrl,
      publisher,
      storyid,
      Id
  };

  public static final Property<Stories> __ID_PROPERTY = Id;

  /**
   * Distinct from the 9, 10 and 12 used for Report, Notification and StoryTag.
   */
  public static final int __ENTITY_ID = 11;
  public static final String __ENTITY_NAME = "Stories";
  public static final String __DB_NAME = "Stories";

  static final StoriesIdGetter __ID_GETTER = new StoriesIdGetter();
  public static final Class<Stories> __ENTITY_CLASS = Stories.class;

  public static final CursorFactory<Stories> __CURSOR_FACTORY = new StoriesCursor.Factory();

  @Override
  public Property<Stories>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public IdGetter<Stories> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Stories> getCursorFactory() {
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
  public Class<Stories> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<Stories> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Reads the id through Stories.getId, so the store sees the same Id that the cursor writes back
   * after put.
   */
  static final class StoriesIdGetter implements IdGetter<Stories> {
    @Override
    public long getId(Stories object) {
      return object.getId();
    }
  }
}
