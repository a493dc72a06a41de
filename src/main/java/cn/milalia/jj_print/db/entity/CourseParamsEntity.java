/*
 * Data holder extending BaseMouldEntity with a large set of int layout values and two child lists.
 * The values are outer constraints, a separate set of border constraints with radian and width,
 * height, font, line and item sizes, column and line counts with min and max bounds, not-clickable
 * column and line counts, and two border flags. Each int starts at 0 and has a plain getter and
 * setter. No code here checks that min stays below max, that counts fall inside those bounds, or
 * that sizes are positive.
 */
package cn.milalia.jj_print.db.entity;

import cn.milalia.jj_print.db.entity.courseParams.ImageCourseParams;
import cn.milalia.jj_print.db.entity.courseParams.TextCourseParams;

import java.util.List;

public class CourseParamsEntity extends BaseMouldEntity {
  /**
   * Four outer constraint values. Like every int field in this class, they read 0 until a setter
   * runs.
   */
  private int topConstraint;
  private int leftConstraint;
  private int bottomConstraint;
  private int rightConstraint;
  private int height;
  private int font;
  /**
   * numberOfColumn and numnerOfLines are stored next to noClickOfColumn and noClickOfLines with no
   * link between them, so setting one pair never adjusts the other.
   */
  private int numberOfColumn;
  private int numnerOfLines;
  private int noClickOfColumn;
  private int noClickOfLines;
  private int lineWidth;
  private int itemWidth;
  private int itemHeight;
  /**
   * A separate set of four constraints for the border, followed by borderRadian and borderWidth.
   * They are stored independently of the outer constraints above, and changing one set leaves the
   * other as it was.
   */
  private int borderTopConstraint;
  private int borderRightConstraint;
  private int borderBottomConstraint;
  private int borderLeftConstraint;
  private int borderRadian;
  private int borderWidth;
  /**
   * haveBorder and haveSubBorder are ints, not booleans, and this class accepts any value for
   * them, including negatives.
   */
  private int haveBorder;
  /**
   * Bounds for the column and line counts that nothing here enforces. For example, maxOfColumn 4
   * with numberOfColumn 6 is kept exactly as given.
   */
  private int maxOfColumn;
  private int minOfColumn;
  private int maxOfLines;
  private int minOfLines;
  /**
   * This class's own id field; BaseMouldEntity declares none, so this is the only id on the
   * object.
   */
  private int id;
  private int haveSubBorder;

  /**
   * Both lists are null until set. Code reading them must handle null as well as an empty list.
   */
  private List<ImageCourseParams> imagesList;
  private List<TextCourseParams> classItemList;

  public int getBorderBottomConstraint () {
    return borderBottomConstraint;
  }

  public int getBorderLeftConstraint () {
    return borderLeftConstraint;
  }

  public int getBorderRadian () {
    return borderRadian;
  }

  public int getBorderRightConstraint () {
    return borderRightConstraint;
  }

  public int getBorderTopConstraint () {
    return borderTopConstraint;
  }

  public int getBorderWidth () {
    return borderWidth;
  }

  public int getBottomConstraint () {
    return bottomConstraint;
  }

  /**
   * Returns the stored list reference, or null if setClassItemList was never called.
   */
  public List<TextCourseParams> getClassItemList () {
    return classItemList;
  }

  public int getFont () {
    return font;
  }

  public int getHaveBorder () {
    return haveBorder;
  }

  public int getHaveSubBorder () {
    return haveSubBorder;
  }

  public int getHeight () {
    return height;
  }

  public int getId () {
    return id;
  }

  /**
   * Returns the stored list reference, or null if setImagesList was never called.
   */
  public List<ImageCourseParams> getImagesList () {
    return imagesList;
  }

  public int getItemHeight () {
    return itemHeight;
  }

  public int getItemWidth () {
    return itemWidth;
  }

  public int getLeftConstraint () {
    return leftConstraint;
  }

  public int getLineWidth () {
    return lineWidth;
  }

  public int getMaxOfColumn () {
    return maxOfColumn;
  }

  public int getMaxOfLines () {
    return maxOfLines;
  }

  public int getMinOfColumn () {
    return minOfColumn;
  }

  public int getMinOfLines () {
    return minOfLines;
  }

  public int getNoClickOfColumn () {
    return noClickOfColumn;
  }

  public int getNoClickOfLines () {
    return noClickOfLines;
  }

  public int getNumberOfColumn () {
    return numberOfColumn;
  }

  public int getNumnerOfLines () {
    return numnerOfLines;
  }

  public int getRightConstraint () {
    return rightConstraint;
  }

  public int getTopConstraint () {
    return topConstraint;
  }

  public void setBorderBottomConstraint (int borderBottomConstraint) {
    this.borderBottomConstraint = borderBottomConstraint;
  }

  public void setBorderLeftConstraint (int borderLeftConstraint) {
    this.borderLeftConstraint = borderLeftConstraint;
  }

  public void setBorderRadian (int borderRadian) {
    this.borderRadian = borderRadian;
  }

  public void setBorderRightConstraint (int borderRightConstraint) {
    this.borderRightConstraint = borderRightConstraint;
  }

  public void setBorderTopConstraint (int borderTopConstraint) {
    this.borderTopConstraint = borderTopConstraint;
  }

  public void setBorderWidth (int borderWidth) {
    this.borderWidth = borderWidth;
  }

  public void setBottomConstraint (int bottomConstraint) {
    this.bottomConstraint = bottomConstraint;
  }

  /**
   * Keeps the caller's list, not a copy, so later additions to that list show through
   * getClassItemList.
   */
  public void setClassItemList (List<TextCourseParams> classItemList) {
    this.classItemList = classItemList;
  }

  public void setFont (int font) {
    this.font = font;
  }

  public void setHaveBorder (int haveBorder) {
    this.haveBorder = haveBorder;
  }

  public void setHaveSubBorder (int haveSubBorder) {
    this.haveSubBorder = haveSubBorder;
  }

  public void setHeight (int height) {
    this.height = height;
  }

  public void setId (int id) {
    this.id = id;
  }

  /**
   * Keeps the caller's list, not a copy, so later edits to that list show through getImagesList.
   */
  public void setImagesList (List<ImageCourseParams> imagesList) {
    this.imagesList = imagesList;
  }

  public void setItemHeight (int itemHeight) {
    this.itemHeight = itemHeight;
  }

  public void setItemWidth (int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public void setLeftConstraint (int leftConstraint) {
    this.leftConstraint = leftConstraint;
  }

  public void setLineWidth (int lineWidth) {
    this.lineWidth = lineWidth;
  }

  public void setMaxOfColumn (int maxOfColumn) {
    this.maxOfColumn = maxOfColumn;
  }

  public void setMaxOfLines (int maxOfLines) {
    this.maxOfLines = maxOfLines;
  }

  public void setMinOfColumn (int minOfColumn) {
    this.minOfColumn = minOfColumn;
  }

  public void setMinOfLines (int minOfLines) {
    this.minOfLines = minOfLines;
  }

  public void setNoClickOfColumn (int noClickOfColumn) {
    this.noClickOfColumn = noClickOfColumn;
  }

  public void setNoClickOfLines (int noClickOfLines) {
    this.noClickOfLines = noClickOfLines;
  }

  public void setNumberOfColumn (int numberOfColumn) {
    this.numberOfColumn = numberOfColumn;
  }

  public void setNumnerOfLines (int numnerOfLines) {
    this.numnerOfLines = numnerOfLines;
  }

  public void setRightConstraint (int rightConstraint) {
    this.rightConstraint = rightConstraint;
  }

  public void setTopConstraint (int topConstraint) {
    this.topConstraint = topConstraint;
  }
}
