package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

import ud.c_2;

/**
 * Stored through ObjectBox. id is the ID property and is replaced with the assigned value whenever
 * StoryTagCursor.put runs.
 */
@Entity
public class StoryTag implements Serializable {
  @c_2("CategoryName")
  private String categoryName;
  @c_2("Id")
  @Id
  private long id;
  @c_2("LogoUrl")
  private String logoUrl;
  @c_2("sequence")
  private long sequence;

  public String getCategoryName() {
    return categoryName;
  }

  public long getId() {
    return id;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public long getSequence() {
    return sequence;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  public void setSequence(long sequence) {
    this.sequence = sequence;
  }
}
