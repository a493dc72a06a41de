/*
 * Data holder for an editor record extending BaseEntity. It holds a showTime Date, record and
 * connect types, a preview image string, one EditTextParams, lists of TextParams and ImageParams,
 * scale and label flags with two label ids, label background, bitmap and border strings, and a
 * LabelBorderBean. All accessors are plain field reads and writes except getTime, which converts
 * showTime into epoch milliseconds.
 */
package cn.milalia.jj_print.db.entity;

import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.db.entity.editorParams.EditTextParams;
import cn.milalia.jj_print.db.entity.editorParams.ImageParams;
import cn.milalia.jj_print.db.entity.editorParams.TextParams;

import java.util.Date;
import java.util.List;

public class EditorParamsEntity extends BaseEntity {
  private Date showTime;
  /**
   * recordType, connectType, isScale, isLabel, labelLocalId and labelDbId are all set to 0
   * explicitly, which matches the int default.
   */
  private int recordType = 0;
  private String previewImage;
  /**
   * The m-prefixed fields are exposed through accessors without the prefix, for example
   * getEditTextParams and setTextParamsList.
   */
  private EditTextParams mEditTextParams;
  private List<TextParams> mTextParamsList;
  private List<ImageParams> mImageParamsList;
  private int connectType = 0;
  private int id;
  private int isScale = 0;
  private int isLabel = 0;
  private int labelLocalId = 0;
  private int labelDbId = 0;

  /**
   * These strings and borderBean have no initializer and stay null until their setters run.
   */
  private String labelShowBg;
  private String labelBg;
  private LabelBorderBean borderBean;
  private String labelBitmap;
  private String borderContentBitmap;


  public LabelBorderBean getBorderBean () {
    return borderBean;
  }

  public String getBorderContentBitmap () {
    return borderContentBitmap;
  }

  public int getConnectType () {
    return connectType;
  }

  public EditTextParams getEditTextParams () {
    return mEditTextParams;
  }

  public int getId () {
    return id;
  }

  public List<ImageParams> getImageParamsList () {
    return mImageParamsList;
  }

  public int getIsLabel () {
    return isLabel;
  }

  public int getIsScale () {
    return isScale;
  }

  public String getLabelBg () {
    return labelBg;
  }

  public String getLabelBitmap () {
    return labelBitmap;
  }

  public int getLabelDbId () {
    return labelDbId;
  }

  public int getLabelLocalId () {
    return labelLocalId;
  }

  public String getLabelShowBg () {
    return labelShowBg;
  }

  public String getPreviewImage () {
    return previewImage;
  }

  public int getRecordType () {
    return recordType;
  }

  public Date getShowTime () {
    return showTime;
  }

  public List<TextParams> getTextParamsList () {
    return mTextParamsList;
  }

  /**
   * Derives a long from showTime through Date.getTime, as milliseconds since the epoch; a showTime
   * of new Date(1000) gives 1000. With showTime unset this throws NullPointerException, unlike
   * getShowTime, which simply returns null.
   */
  public long getTime () {
    return showTime.getTime();
  }

  public void setBorderBean (LabelBorderBean borderBean) {
    this.borderBean = borderBean;
  }

  public void setBorderContentBitmap (String borderContentBitmap) {
    this.borderContentBitmap = borderContentBitmap;
  }

  public void setConnectType (int connectType) {
    this.connectType = connectType;
  }

  public void setEditTextParams (EditTextParams editTextParams) {
    mEditTextParams = editTextParams;
  }

  public void setId (int id) {
    this.id = id;
  }

  /**
   * Stores the caller's list reference unchanged, so edits made to that list afterwards are
   * visible through getImageParamsList.
   */
  public void setImageParamsList (List<ImageParams> imageParamsList) {
    mImageParamsList = imageParamsList;
  }

  public void setIsLabel (int isLabel) {
    this.isLabel = isLabel;
  }

  public void setIsScale (int isScale) {
    this.isScale = isScale;
  }

  public void setLabelBg (String labelBg) {
    this.labelBg = labelBg;
  }

  public void setLabelBitmap (String labelBitmap) {
    this.labelBitmap = labelBitmap;
  }

  public void setLabelDbId (int labelDbId) {
    this.labelDbId = labelDbId;
  }

  public void setLabelLocalId (int labelLocalId) {
    this.labelLocalId = labelLocalId;
  }

  public void setLabelShowBg (String labelShowBg) {
    this.labelShowBg = labelShowBg;
  }

  public void setPreviewImage (String previewImage) {
    this.previewImage = previewImage;
  }

  public void setRecordType (int recordType) {
    this.recordType = recordType;
  }

  public void setShowTime (Date showTime) {
    this.showTime = showTime;
  }

  /**
   * Stores the caller's list reference unchanged, and null is accepted as well.
   */
  public void setTextParamsList (List<TextParams> textParamsList) {
    mTextParamsList = textParamsList;
  }
}
