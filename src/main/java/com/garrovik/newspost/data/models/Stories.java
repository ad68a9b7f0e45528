/*
 * Stories is a stored news story with title, image, links, publisher and category fields, keyed in
 * the store by Id but compared by storyid. getFUrl adds a scheme when the link lacks one, and
 * viewType is held only in memory.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class Stories implements Serializable {
  private String FaviconUrl;
  private int Https;
  private String FUrl;
  private String Title;
  private String Image;
  private String VertHandle;
  private String siteRoot;
  private String VertName;
  private String SortDateTime;
  private String AmpCacheUrl;
  private String publisher;
  private int storyid;
  @Id
  private long Id;
  /**
   * transient keeps this field out of Java serialization and out of the store; StoriesCursor.put
   * never writes it.
   */
  transient private int viewType;

  public Stories() {
  }

  /**
   * Equality uses storyid alone, so two objects with different store Ids but the same storyid are
   * equal, and the store Id plays no part in sets or maps.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Stories stories = (Stories) o;

    return storyid == stories.storyid;
  }

  /** Follows equals: the storyid alone. */
  @Override
  public int hashCode() {
    return storyid;
  }

  public String getAmpCacheUrl() {
    return AmpCacheUrl;
  }

  public String getFUrl() {
    if (!FUrl.startsWith("http://") && !FUrl.startsWith("https://"))
      return (Https == 1 ? "https:" : "http:") + FUrl;
    return FUrl;
  }

  public String getFaviconUrl() {
    return FaviconUrl;
  }

  public int getHttps() {
    return Https;
  }

  public long getId() {
    return Id;
  }

  public String getImage() {
    return Image;
  }

  public String getPublisher() {
    return publisher;
  }

  public String getSiteRoot() {
    return siteRoot;
  }

  public String getSortDateTime() {
    return SortDateTime;
  }

  public int getStoryid() {
    return storyid;
  }

  public String getTitle() {
    return Title;
  }

  public String getVertHandle() {
    return VertHandle;
  }

  public String getVertName() {
    return VertName;
  }

  public int getViewType() {
    return viewType;
  }

  public void setAmpCacheUrl(String ampCacheUrl) {
    AmpCacheUrl = ampCacheUrl;
  }

  /**
   * Stores the raw value; the scheme is only added on read, in getFUrl.
   */
  public void setFUrl(String FUrl) {
    this.FUrl = FUrl;
  }

  public void setFaviconUrl(String mFaviconUrl) {
    this.FaviconUrl = mFaviconUrl;
  }

  public void setHttps(int https) {
    Https = https;
  }

  public void setId(long id) {
    Id = id;
  }

  public void setImage(String image) {
    Image = image;
  }

  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }

  public void setSiteRoot(String siteRoot) {
    this.siteRoot = siteRoot;
  }

  public void setSortDateTime(String sortDateTime) {
    SortDateTime = sortDateTime;
  }

  public void setStoryid(int storyid) {
    this.storyid = storyid;
  }

  public void setTitle(String title) {
    Title = title;
  }

  public void setVertHandle(String vertHandle) {
    VertHandle = vertHandle;
  }

  public void setVertName(String vertName) {
    VertName = vertName;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }
}
