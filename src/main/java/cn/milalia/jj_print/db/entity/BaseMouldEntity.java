/*
 * Shared data holder extended by CourseParamsEntity, GoodsParamsEntity and ListParamsEntity. It
 * holds a name, a Date, a record type, preview and device preview strings, a text type, a rotation
 * type and an isBold int, and offers plain getters and setters with no checks. It builds on
 * BaseEntity for themeType and serialization.
 */
package cn.milalia.jj_print.db.entity;

import java.util.Date;

public class BaseMouldEntity extends BaseEntity {
  /**
   * name, previewImage and textType start as empty strings, so their getters return "" rather than
   * null until set. devicePreview and devideHPre have no initializer and stay null.
   */
  private String name = "";
  private Date time;
  private int recordType;
  private String previewImage = "";
  private String textType = "";
  private String devicePreview;
  private String devideHPre;
  /**
   * Explicitly 0, the same as the int default; recordType and isBold also read 0 until set.
   */
  private int rotationType = 0;
  private int isBold;


  public String getDevicePreview () {
    return devicePreview;
  }

  public String getDevideHPre () {
    return devideHPre;
  }

  public int getIsBold () {
    return isBold;
  }

  public String getName () {
    return name;
  }

  public String getPreviewImage () {
    return previewImage;
  }

  public int getRecordType () {
    return recordType;
  }

  public int getRotationType () {
    return rotationType;
  }

  public String getTextType () {
    return textType;
  }

  /**
   * Returns the stored Date reference itself, so a caller that mutates it also changes this
   * object.
   */
  public Date getTime () {
    return time;
  }

  public void setDevicePreview (String devicePreview) {
    this.devicePreview = devicePreview;
  }

  public void setDevideHPre (String devideHPre) {
    this.devideHPre = devideHPre;
  }

  public void setIsBold (int isBold) {
    this.isBold = isBold;
  }

  public void setName (String name) {
    this.name = name;
  }

  public void setPreviewImage (String previewImage) {
    this.previewImage = previewImage;
  }

  public void setRecordType (int recordType) {
    this.recordType = recordType;
  }

  public void setRotationType (int rotationType) {
    this.rotationType = rotationType;
  }

  public void setTextType (String textType) {
    this.textType = textType;
  }

  public void setTime (Date time) {
    this.time = time;
  }
}
