/*
 * Serializable data holder for a label record. It implements Serializable directly rather than
 * extending BaseEntity, so it has no themeType. It carries two ids, a noPreviewBg int, a record
 * type, labelWidth plus width and height, and name and preview strings, each with a plain getter
 * and setter.
 */
package cn.milalia.jj_print.db.entity;

import java.io.Serializable;

public class LabelParamEntity implements Serializable {
  private int id;
  /**
   * localId is stored apart from id, and setting one never changes the other.
   */
  private int localId;
  private int noPreviewBg;
  private int recordType = 0;
  /**
   * labelWidth is a field of its own next to width and height; no code here derives one from
   * another.
   */
  private int labelWidth;
  private int width;
  private int height;
  private String labelName;
  private String preview;


  public int getHeight () {
    return height;
  }

  public int getId () {
    return id;
  }

  public String getLabelName () {
    return labelName;
  }

  public int getLabelWidth () {
    return labelWidth;
  }

  public int getLocalId () {
    return localId;
  }

  public int getNoPreviewBg () {
    return noPreviewBg;
  }

  public String getPreview () {
    return preview;
  }

  public int getRecordType () {
    return recordType;
  }

  public int getWidth () {
    return width;
  }

  public void setHeight (int height) {
    this.height = height;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setLabelName (String labelName) {
    this.labelName = labelName;
  }

  public void setLabelWidth (int labelWidth) {
    this.labelWidth = labelWidth;
  }

  public void setLocalId (int localId) {
    this.localId = localId;
  }

  public void setNoPreviewBg (int noPreviewBg) {
    this.noPreviewBg = noPreviewBg;
  }

  public void setPreview (String preview) {
    this.preview = preview;
  }

  public void setRecordType (int recordType) {
    this.recordType = recordType;
  }

  public void setWidth (int width) {
    this.width = width;
  }
}
