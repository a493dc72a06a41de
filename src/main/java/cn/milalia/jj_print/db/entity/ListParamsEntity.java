/*
 * Data holder extending BaseMouldEntity for a list layout. It holds header, bottom and center
 * image sizes, item image sizes, an align int, four margins, left and right inner padding, six
 * image or background strings and a list of ListTextParams. Every accessor is a plain field read
 * or write; nothing is checked or derived, so callers must keep the sizes and paddings consistent
 * themselves.
 */
package cn.milalia.jj_print.db.entity;

import cn.milalia.jj_print.db.entity.listParams.ListTextParams;

import java.util.List;

public class ListParamsEntity extends BaseMouldEntity {
  /**
   * Each height and width is a separate int starting at 0. This class never sums header, center
   * and bottom heights or compares them with anything.
   */
  private int headerHeight;
  private int bottomHeight;
  private int centerImgHeight;
  private int centerImgWidth;
  private int itemImgWidth;
  private int itemImgHeight;
  /**
   * align is an int with no range check here; any value passed to setAlign is stored.
   */
  private int align;
  private int id;

  /**
   * Four outer margins, each 0 until set and independent of the inner padding below.
   */
  private int marginTop;
  private int marginLeft;
  private int marginBottom;
  private int marginRight;

  private int innerPaddingLeft;     //内边距
  private int innerPaddingRight;

  /**
   * All six strings start as "", so their getters return an empty string rather than null until
   * set. A setter can still store null if given one.
   */
  private String listHeaderBg = "";
  private String listHeaderCenter = "";
  private String listBottomBg = "";
  private String innerBg = "";
  private String innerLeftImg = "";
  private String innerBottomImg = "";

  /**
   * null until setListTextParams runs; the setter keeps the caller's list, not a copy.
   */
  private List<ListTextParams> listTextParams;

  public int getAlign () {
    return align;
  }

  public int getBottomHeight () {
    return bottomHeight;
  }

  public int getCenterImgHeight () {
    return centerImgHeight;
  }

  public int getCenterImgWidth () {
    return centerImgWidth;
  }

  public int getHeaderHeight () {
    return headerHeight;
  }

  public int getId () {
    return id;
  }

  public String getInnerBg () {
    return innerBg;
  }

  public String getInnerBottomImg () {
    return innerBottomImg;
  }

  public String getInnerLeftImg () {
    return innerLeftImg;
  }

  public int getInnerPaddingLeft () {
    return innerPaddingLeft;
  }

  public int getInnerPaddingRight () {
    return innerPaddingRight;
  }

  public int getItemImgHeight () {
    return itemImgHeight;
  }

  public int getItemImgWidth () {
    return itemImgWidth;
  }

  public String getListBottomBg () {
    return listBottomBg;
  }

  public String getListHeaderBg () {
    return listHeaderBg;
  }

  public String getListHeaderCenter () {
    return listHeaderCenter;
  }

  /**
   * Returns the stored list reference, so changes made through it affect this entity.
   */
  public List<ListTextParams> getListTextParams () {
    return listTextParams;
  }

  public int getMarginBottom () {
    return marginBottom;
  }

  public int getMarginLeft () {
    return marginLeft;
  }

  public int getMarginRight () {
    return marginRight;
  }

  public int getMarginTop () {
    return marginTop;
  }

  public void setAlign (int align) {
    this.align = align;
  }

  public void setBottomHeight (int bottomHeight) {
    this.bottomHeight = bottomHeight;
  }

  public void setCenterImgHeight (int centerImgHeight) {
    this.centerImgHeight = centerImgHeight;
  }

  public void setCenterImgWidth (int centerImgWidth) {
    this.centerImgWidth = centerImgWidth;
  }

  public void setHeaderHeight (int headerHeight) {
    this.headerHeight = headerHeight;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setInnerBg (String innerBg) {
    this.innerBg = innerBg;
  }

  public void setInnerBottomImg (String innerBottomImg) {
    this.innerBottomImg = innerBottomImg;
  }

  public void setInnerLeftImg (String innerLeftImg) {
    this.innerLeftImg = innerLeftImg;
  }

  public void setInnerPaddingLeft (int innerPaddingLeft) {
    this.innerPaddingLeft = innerPaddingLeft;
  }

  public void setInnerPaddingRight (int innerPaddingRight) {
    this.innerPaddingRight = innerPaddingRight;
  }

  public void setItemImgHeight (int itemImgHeight) {
    this.itemImgHeight = itemImgHeight;
  }

  public void setItemImgWidth (int itemImgWidth) {
    this.itemImgWidth = itemImgWidth;
  }

  public void setListBottomBg (String listBottomBg) {
    this.listBottomBg = listBottomBg;
  }

  public void setListHeaderBg (String listHeaderBg) {
    this.listHeaderBg = listHeaderBg;
  }

  public void setListHeaderCenter (String listHeaderCenter) {
    this.listHeaderCenter = listHeaderCenter;
  }

  public void setListTextParams (List<ListTextParams> listTextParams) {
    this.listTextParams = listTextParams;
  }

  public void setMarginBottom (int marginBottom) {
    this.marginBottom = marginBottom;
  }

  public void setMarginLeft (int marginLeft) {
    this.marginLeft = marginLeft;
  }

  public void setMarginRight (int marginRight) {
    this.marginRight = marginRight;
  }

  public void setMarginTop (int marginTop) {
    this.marginTop = marginTop;
  }
}
