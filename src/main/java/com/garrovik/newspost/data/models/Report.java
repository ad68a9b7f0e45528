/*
 * Report is a stored entity holding a report's type, its reason, and the ids of the article and
 * user it refers to. Static helpers insert, delete and list reports through a Box taken from
 * ObjectBoxHelper on each call.
 */
package com.garrovik.newspost.data.models;

import app.util.ObjectBoxHelper;

import io.objectbox.Box;
import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.List;

@Entity
public class Report implements Serializable {

  private long id;
  private String type;
  private String reason;
  private long articleid;
  private long userid;

  /**
   * A report with id 0 is stored as a new object, and ReportCursor.put then writes the assigned id
   * back into the same report.
   */
  public static void insert(Report report) {
    Box<Report> reportBox = ObjectBoxHelper.getBoxStore().boxFor(Report.class);
    reportBox.put(report);
  }

  /**
   * Removal is keyed on the report's id, as set by insert.
   */
  public static void delete(Report report) {
    Box<Report> reportBox = ObjectBoxHelper.getBoxStore().boxFor(Report.class);
    reportBox.remove(report);
  }

  /**
   * Reads every stored report at once, with no filter or order applied.
   */
  public static List<Report> get() {
    Box<Report> reportBox = ObjectBoxHelper.getBoxStore().boxFor(Report.class);
    return reportBox.getAll();
  }

  public long getArticleid() {
    return articleid;
  }

  public long getId() {
    return id;
  }

  public String getReason() {
    return reason;
  }

  public String getType() {
    return type;
  }

  public long getUserid() {
    return userid;
  }

  public void setArticleid(long articleid) {
    this.articleid = articleid;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserid(long userid) {
    this.userid = userid;
  }
}
