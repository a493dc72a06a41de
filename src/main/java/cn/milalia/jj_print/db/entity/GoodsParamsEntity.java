/*
 * Data holder extending BaseMouldEntity with contact details (user name, number, place),
 * changeGoods and backGoods ints, a return reason, book and mail ids, remarks and its own id. The
 * inherited name, previewImage and textType start as empty strings, while every field declared
 * here starts null or 0.
 */
package cn.milalia.jj_print.db.entity;

public class GoodsParamsEntity extends BaseMouldEntity {
  private String userName;
  private String contactNumber;
  private String contactPlace;
  /**
   * changeGoods and backGoods are independent ints; nothing here ties one to the other or limits
   * their values.
   */
  private int changeGoods;
  private int backGoods;
  private String returnReason;
  /**
   * bookId and mailId are Strings, unlike the int id below, so they are kept exactly as the given
   * text.
   */
  private String bookId;
  private String mailId;
  private String remarks;
  private int id;

  public int getBackGoods () {
    return backGoods;
  }

  public String getBookId () {
    return bookId;
  }

  public int getChangeGoods () {
    return changeGoods;
  }

  public String getContactNumber () {
    return contactNumber;
  }

  public String getContactPlace () {
    return contactPlace;
  }

  public int getId () {
    return id;
  }

  public String getMailId () {
    return mailId;
  }

  public String getRemarks () {
    return remarks;
  }

  public String getReturnReason () {
    return returnReason;
  }

  public String getUserName () {
    return userName;
  }

  public void setBackGoods (int backGoods) {
    this.backGoods = backGoods;
  }

  public void setBookId (String bookId) {
    this.bookId = bookId;
  }

  public void setChangeGoods (int changeGoods) {
    this.changeGoods = changeGoods;
  }

  public void setContactNumber (String contactNumber) {
    this.contactNumber = contactNumber;
  }

  public void setContactPlace (String contactPlace) {
    this.contactPlace = contactPlace;
  }

  public void setId (int id) {
    this.id = id;
  }

  public void setMailId (String mailId) {
    this.mailId = mailId;
  }

  public void setRemarks (String remarks) {
    this.remarks = remarks;
  }

  public void setReturnReason (String returnReason) {
    this.returnReason = returnReason;
  }

  public void setUserName (String userName) {
    this.userName = userName;
  }
}
