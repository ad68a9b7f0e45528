/*
 * Describes the StoryTag entity to ObjectBox: four properties with ordinals 0 to 3 and stored ids
 * 1 to 4, id as the id property, entity number 12 and name, and the id getter and cursor factory.
 * StoryTagCursor takes its property ids from here.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StoryTag_ implements EntityInfo<StoryTag> {

  public static final StoryTag_ __INSTANCE = new StoryTag_();

  // Properties
  public static final Property<StoryTag> logoUrl = new Property<StoryTag>(__INSTANCE, 0, 1, String.class, "logoUrl");
  public static final Property<StoryTag> categoryName = new Property<StoryTag>(__INSTANCE, 1, 2, String.class, "categoryName");
  /**
   * true and "id" mark the id property and its database name. It sits at ordinal 2, and
   * __ID_PROPERTY points to it directly.
   */
  public static final Property<StoryTag> id = new Property<StoryTag>(__INSTANCE, 2, 3, long.class, "id", true, "id");
  public static final Property<StoryTag> sequence = new Property<StoryTag>(__INSTANCE, 3, 4, long.class, "sequence");

  /**
   * The array order must match the ordinals 0 to 3.
   */
  public static final Property<StoryTag>[] __ALL_PROPERTIES = new Property[]{
      logoUrl,
      categoryName,
      id,
      sequence
  };

  public static final Property<StoryTag> __ID_PROPERTY = id;

  public static final int __ENTITY_ID = 12;
  public static final String __ENTITY_NAME = "StoryTag";
  public static final String __DB_NAME = "StoryTag";

  static final StoryTagIdGetter __ID_GETTER = new StoryTagIdGetter();
  public static final Class<StoryTag> __ENTITY_CLASS = StoryTag.class;

  public static final CursorFactory<StoryTag> __CURSOR_FACTORY = new StoryTagCursor.Factory();

  @Override
  public Property<StoryTag>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public IdGetter<StoryTag> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<StoryTag> getCursorFactory() {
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
  public Class<StoryTag> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<StoryTag> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns StoryTag.getId, the same field that carries the JSON "Id".
   */
  static final class StoryTagIdGetter implements IdGetter<StoryTag> {
    @Override
    public long getId(StoryTag object) {
      return object.getId();
    }
  }
}
