/*
 * Adds a sticky note's own fields to those of BaseMouldEntity: an int id, the note text, four int
 * margins and an inner background string. Every value stays at 0 or null until a setter fills it.
 */
package cn.milalia.jj_print.db.entity;

/**
 * 便笺条目, table_sticky_note. Extends BaseMouldEntity, which carries name, time and the preview
 * fields; the id is declared here.
 */
public class StickyNoteParamsEntity extends BaseMouldEntity {
  private int id;
  private String content;
  /**
   * The four margins are independent ints with no check, so negative values or values larger than
   * the note are not stopped here.
   */
  private int topMargin;
  private int leftMargin;
  private int rightMargin;
  private int bottomMargin;
  /**
   * A String reference to the inner background, null when none was set.
   */
  private String innerBg;

  public int getBottomMargin () {
    return bottomMargin;
  }

  public String getContent () {
    return content;
  }

  public int getId () {
    return id;
  }

  public String getInnerBg () {
    return innerBg;
  }

  public int getLeftMargin () {
    return leftMargin;
  }

  public int getRightMargin () {
    return rightMargin;
  }

  public int getTopMargin () {
    return topMargin;
  }

  public void setBottomMargin (int bottomMargin) {
    this.bottomMargin = bottomMargin;
  }

  public void setContent (String content) {
    this.content = content;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setInnerBg (String innerBg) {
    this.innerBg = innerBg;
  }

  public void setLeftMargin (int leftMargin) {
    this.leftMargin = leftMargin;
  }

  public void setRightMargin (int rightMargin) {
    this.rightMargin = rightMargin;
  }

  public void setTopMargin (int topMargin) {
    this.topMargin = topMargin;
  }
}
