/*
 * Plain data holder for an image record: an int id, a preview string, a Date, an uploadType and a
 * fromType, each with a getter and setter. It gets themeType and Serializable from BaseEntity.
 */
package cn.milalia.jj_print.db.entity;

import java.util.Date;

public class BaseAllImageEntity extends BaseEntity {
  private int id;
  private String preview;
  private Date time;
  private int uploadType;
  /**
   * Starts at 1 rather than the int default 0, so an object whose setter is never called reports
   * fromType 1.
   */
  private int fromType = 1;


  public int getFromType () {
    return fromType;
  }

  public int getId () {
    return id;
  }

  public String getPreview () {
    return preview;
  }

  public Date getTime () {
    return time;
  }

  public int getUploadType () {
    return uploadType;
  }

  public void setFromType (int fromType) {
    this.fromType = fromType;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setPreview (String preview) {
    this.preview = preview;
  }

  public void setTime (Date time) {
    this.time = time;
  }

  public void setUploadType (int uploadType) {
    this.uploadType = uploadType;
  }
}
