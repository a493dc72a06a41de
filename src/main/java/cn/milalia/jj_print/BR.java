/*
 * Integer ids, one per name, that are distinct and consecutive: _all is 0, and the other 65 names
 * follow from 1 to 65 in ASCII order, with capital letters sorting before lower-case ones.
 */
package cn.milalia.jj_print;

public class BR {
  /**
   * 0 is the one value that sits outside the ASCII ordering of the names.
   */
  public static final int _all = 0;

  /**
   * Its capital first letter sorts it ahead of every lower-case name, so it takes 1 and adapter
   * takes 2.
   */
  public static final int BaseOtherImageItemChildModel = 1;

  public static final int adapter = 2;

  public static final int baseFileModel = 3;

  public static final int baseOtherImageModel = 4;

  public static final int basePreviewModel = 5;

  public static final int baseTemplatesHistoryModel = 6;

  public static final int bindingPhoneModel = 7;

  public static final int changModel = 8;

  public static final int childModel = 9;

  public static final int chooseModel = 10;

  public static final int contentModel = 11;

  public static final int courseEditModel = 12;

  public static final int cropModel = 13;

  public static final int detailsModel = 14;

  /**
   * Ordered by its spelling as written, between detailsModel and errorBookModel.
   */
  public static final int englishMdoel = 15;

  public static final int errorBookModel = 16;

  public static final int errorBooksScreenModel = 17;

  public static final int errorDetailsModel = 18;

  public static final int errorItemModel = 19;

  public static final int errorListItemModel = 20;

  /**
   * errorListItemModel precedes errorListModel because 'I' sorts before 'M'.
   */
  public static final int errorListModel = 21;

  public static final int exampleAdapter = 22;

  public static final int exampleModel = 23;

  public static final int feedItemModel = 24;

  public static final int feedbackModel = 25;

  public static final int fileSearchModel = 26;

  public static final int fillItemModel = 27;

  /**
   * fillItemModel follows fileSearchModel, since 'e' sorts before 'l' at the fourth letter.
   */
  public static final int fillReportModel = 28;

  public static final int formulaChildModel = 29;

  public static final int formulaItemModel = 30;

  public static final int formulaModel = 31;

  public static final int goodsModel = 32;

  public static final int homeModel = 33;

  public static final int inforModel = 34;

  public static final int itemChild = 35;

  public static final int itemModel = 36;

  public static final int itemPicBottom = 37;

  public static final int itemSimilarModel = 38;

  public static final int itemTemplatesHisModel = 39;

  public static final int itemTemplatesModel = 40;

  /**
   * itemtFileModel comes after itemTemplatesModel because lower-case 't' sorts after capital 'T'.
   */
  public static final int itemtFileModel = 41;

  public static final int jingyouSearchModel = 42;

  public static final int labelPasterModel = 43;

  public static final int listAdapter = 44;

  public static final int listEidtItemModel = 45;

  public static final int listModel = 46;

  public static final int loginModel = 47;

  public static final int meanModel = 48;

  public static final int mineModel = 49;

  /**
   * model sits between mineModel and modifyItemModel: "mi" sorts before "mo", and "e" sorts before
   * "i" at the fifth letter.
   */
  public static final int model = 50;

  public static final int modifyItemModel = 51;

  public static final int modifyLabelModel = 52;

  public static final int pasterModel = 53;

  public static final int picEditModel = 54;

  public static final int profileModel = 55;

  public static final int reportItemModel = 56;

  public static final int reportModel = 57;

  public static final int screenItemModel = 58;

  public static final int searchItemModel = 59;

  public static final int settingsModel = 60;

  public static final int similarModel = 61;

  public static final int simpleFragmentModel = 62;

  public static final int simpleModel = 63;

  public static final int typeModel = 64;

  /**
   * 65 is the highest id, so the ids run from 0 to 65, 66 values in all.
   */
  public static final int webModel = 65;
}
