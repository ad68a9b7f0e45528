/*
 * StoryTag is a category entry with a name, a logo URL and a sequence number. Gson fills it from
 * JSON under the key named on each field, and it is stored with ObjectBox.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Entity
public class StoryTag implements Serializable {
  @SerializedName("CategoryName")
  private String categoryName;
  /**
   * The JSON "Id" value lands in the same field the store uses as its id, so StoryTagCursor.put
   * passes the received value as the key.
   */
  @SerializedName("Id")
  @Id
  private long id;
  @SerializedName("LogoUrl")
  private String logoUrl;
  @SerializedName("sequence")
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
