/*
 * Maps the app's data-binding layouts to their binding classes, and maps tag strings and property
 * ids back to names. getDataBinder turns a platform layout resource id into a dense local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch methods by that id, checks
 * the view's tag string and constructs the matching BindingImpl. getLayoutId runs the reverse path
 * from a tag string to a resource id, and convertBrIdToString turns a numeric bindable-property id
 * into its name, each through a nested table built on first use. collectDependencies lists four
 * library mappers that sit beside this one, so a null or 0 answer here only means none of these 99
 * layouts matched.
 */
package cn.milalia.jj_print;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ActivityAgreementBindingImpl;
import cn.milalia.jj_print.databinding.ActivityDeviceInfoBindingImpl;
import cn.milalia.jj_print.databinding.ActivityDeviceSearchBindingImpl;
import cn.milalia.jj_print.databinding.ActivityEnglishDetailsBindingImpl;
import cn.milalia.jj_print.databinding.ActivityEnglishDictionaryDetailsBindingImpl;
import cn.milalia.jj_print.databinding.ActivityEnglishListBindingImpl;
import cn.milalia.jj_print.databinding.ActivityGapHomeBindingImpl;
import cn.milalia.jj_print.databinding.ActivityHomeBindingImpl;
import cn.milalia.jj_print.databinding.ActivityImageSelectBindingImpl;
import cn.milalia.jj_print.databinding.ActivityInformationBindingImpl;
import cn.milalia.jj_print.databinding.ActivityNotifycationDetailsBindingImpl;
import cn.milalia.jj_print.databinding.ActivityOpenAdBindingImpl;
import cn.milalia.jj_print.databinding.ActivityOtherAllImageDetailsBindingImpl;
import cn.milalia.jj_print.databinding.ActivityOtherImageHistoryBindingImpl;
import cn.milalia.jj_print.databinding.ActivityThemeBindingImpl;
import cn.milalia.jj_print.databinding.AppLoginBindingImpl;
import cn.milalia.jj_print.databinding.BaseFileBindingImpl;
import cn.milalia.jj_print.databinding.BasePreviewBindingImpl;
import cn.milalia.jj_print.databinding.BaseTemplatesHistoryBindingImpl;
import cn.milalia.jj_print.databinding.BaseTtileFragmentBindingImpl;
import cn.milalia.jj_print.databinding.BindingPhoneBindingImpl;
import cn.milalia.jj_print.databinding.BookListItemBindingImpl;
import cn.milalia.jj_print.databinding.ChangePwdBindingImpl;
import cn.milalia.jj_print.databinding.ChildBaseOtherImageBindingImpl;
import cn.milalia.jj_print.databinding.ChildTemplatesBindingImpl;
import cn.milalia.jj_print.databinding.ChooseIdentityBindingImpl;
import cn.milalia.jj_print.databinding.ContentItemBindingImpl;
import cn.milalia.jj_print.databinding.CourseEditBindingImpl;
import cn.milalia.jj_print.databinding.CropModelBindingImpl;
import cn.milalia.jj_print.databinding.DoodleImageBindingImpl;
import cn.milalia.jj_print.databinding.ErrorBookBindingImpl;
import cn.milalia.jj_print.databinding.ErrorBookDetailsBindingImpl;
import cn.milalia.jj_print.databinding.ErrorBookListBindingImpl;
import cn.milalia.jj_print.databinding.ErrorBooksScreenBindingImpl;
import cn.milalia.jj_print.databinding.ErrorManagerItemBindingImpl;
import cn.milalia.jj_print.databinding.FeedbackBindingImpl;
import cn.milalia.jj_print.databinding.FileListBindingImpl;
import cn.milalia.jj_print.databinding.FileSearchBindingImpl;
import cn.milalia.jj_print.databinding.FillReportBindingImpl;
import cn.milalia.jj_print.databinding.FormulaBindingImpl;
import cn.milalia.jj_print.databinding.FormulaChildBindingImpl;
import cn.milalia.jj_print.databinding.FormulaItemBindingImpl;
import cn.milalia.jj_print.databinding.FormulaTypeBindingImpl;
import cn.milalia.jj_print.databinding.FragmentBaseEnglishListBindingImpl;
import cn.milalia.jj_print.databinding.FragmentBaseOtherImageHistoryBindingImpl;
import cn.milalia.jj_print.databinding.FragmentEnglishDictionaryBindingImpl;
import cn.milalia.jj_print.databinding.FragmentMyCollectBindingImpl;
import cn.milalia.jj_print.databinding.FragmentThemeChooseBindingImpl;
import cn.milalia.jj_print.databinding.GapHomeItemFragmentBindingImpl;
import cn.milalia.jj_print.databinding.GapLabelBindingImpl;
import cn.milalia.jj_print.databinding.GoodsBindingImpl;
import cn.milalia.jj_print.databinding.HomeFragmentBindingImpl;
import cn.milalia.jj_print.databinding.ImageChooseBindingImpl;
import cn.milalia.jj_print.databinding.ImagePrintEditBindingImpl;
import cn.milalia.jj_print.databinding.ItemChildFileBindingImpl;
import cn.milalia.jj_print.databinding.ItemEnglisListLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemEnglishDetailsLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemEnglishDictionaryLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemEnglishExampleLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemEnglishMeanLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemErrorBooskScreenLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemFeedBackLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemFileBindingImpl;
import cn.milalia.jj_print.databinding.ItemFileIndexLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemFillImageBindingImpl;
import cn.milalia.jj_print.databinding.ItemGapLabelBindingImpl;
import cn.milalia.jj_print.databinding.ItemHistoryTemplatesBindingImpl;
import cn.milalia.jj_print.databinding.ItemInformationChildLayoutBindingImpl;
import cn.milalia.jj_print.databinding.ItemInformationListBindingImpl;
import cn.milalia.jj_print.databinding.ItemReportProblemBindingImpl;
import cn.milalia.jj_print.databinding.ItemSimilarBindingImpl;
import cn.milalia.jj_print.databinding.JingyouSearchBindingImpl;
import cn.milalia.jj_print.databinding.JingyouSimilarBindingImpl;
import cn.milalia.jj_print.databinding.LabelChooseBindingImpl;
import cn.milalia.jj_print.databinding.LabelEditBindingImpl;
import cn.milalia.jj_print.databinding.LayoutBaseOtherImageItemBindingImpl;
import cn.milalia.jj_print.databinding.LayoutLabelBorderBindingImpl;
import cn.milalia.jj_print.databinding.LayoutLabelBottomBindingImpl;
import cn.milalia.jj_print.databinding.LayoutLabelTopBindingImpl;
import cn.milalia.jj_print.databinding.ListEditBindingImpl;
import cn.milalia.jj_print.databinding.ListEditItemBindingImpl;
import cn.milalia.jj_print.databinding.MineFragmentBindingImpl;
import cn.milalia.jj_print.databinding.ModifyErrorLabelBindingImpl;
import cn.milalia.jj_print.databinding.ModifyItemBindingImpl;
import cn.milalia.jj_print.databinding.PicEditBindingImpl;
import cn.milalia.jj_print.databinding.PicItemBottomBindingImpl;
import cn.milalia.jj_print.databinding.ProfileBindingImpl;
import cn.milalia.jj_print.databinding.ReportProblemBindingImpl;
import cn.milalia.jj_print.databinding.SearchBindingImpl;
import cn.milalia.jj_print.databinding.SearchItemBindingImpl;
import cn.milalia.jj_print.databinding.SettingPaperBindingImpl;
import cn.milalia.jj_print.databinding.SettingsBindingImpl;
import cn.milalia.jj_print.databinding.SimpleTitleBarBindingImpl;
import cn.milalia.jj_print.databinding.StickyNoteBindingImpl;
import cn.milalia.jj_print.databinding.TemplatesBindingImpl;
import cn.milalia.jj_print.databinding.TemplatesHistoryBindingImpl;
import cn.milalia.jj_print.databinding.TemplatesItemDetailsBindingImpl;
import cn.milalia.jj_print.databinding.TypeContentBindingImpl;
import cn.milalia.jj_print.databinding.WebManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; all lookups read static tables that no code here changes
 * after class initialization, so every instance answers the same way. The local ids 1 to 99 tie
 * the tables together. Each id must appear once in INTERNAL_LAYOUT_ID_LOOKUP and once as a case in
 * the switch method its block selects, or getDataBinder quietly returns null for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 99, one per layout, numbered in the sort order of the layout
   * file names rather than of these constant names. 0 is never used as an id, because
   * SparseIntArray.get answers 0 for a missing key and getDataBinder reads 0 as a layout that does
   * not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  /**
   * Worked ordering example: activity_agreement and activity_app_login share the prefix
   * activity_a. They first differ at the next letter, g against p, and g sorts first, so agreement
   * gets 1 and app_login gets 2.
   */
  private static final int LAYOUT_ACTIVITYAPPLOGIN = 2;

  private static final int LAYOUT_ACTIVITYCOURSEEDIT = 3;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 4;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 5;

  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 6;

  private static final int LAYOUT_ACTIVITYDOODLEIMAGE = 7;

  private static final int LAYOUT_ACTIVITYENGLISHDETAILS = 8;

  private static final int LAYOUT_ACTIVITYENGLISHDICTIONARYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYENGLISHLIST = 10;

  private static final int LAYOUT_ACTIVITYERRORBOOKDETAILS = 11;

  private static final int LAYOUT_ACTIVITYERRORBOOKLIST = 12;

  private static final int LAYOUT_ACTIVITYERRORBOOKMANAGER = 13;

  private static final int LAYOUT_ACTIVITYERRORBOOKSSCREEN = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 15;

  private static final int LAYOUT_ACTIVITYFILELIST = 16;

  private static final int LAYOUT_ACTIVITYFILESEARCH = 17;

  private static final int LAYOUT_ACTIVITYFILLREPORTPROBLME = 18;

  private static final int LAYOUT_ACTIVITYFORMULAANSWER = 19;

  private static final int LAYOUT_ACTIVITYFORMULAANSWERTYPE = 20;

  private static final int LAYOUT_ACTIVITYGAPHOME = 21;

  private static final int LAYOUT_ACTIVITYGAPLABEL = 22;

  private static final int LAYOUT_ACTIVITYGOODSEDIT = 23;

  private static final int LAYOUT_ACTIVITYHOME = 24;

  private static final int LAYOUT_ACTIVITYIMAGEPRINTEDIT = 25;

  private static final int LAYOUT_ACTIVITYIMAGESELECT = 26;

  private static final int LAYOUT_ACTIVITYINFORMATION = 27;

  private static final int LAYOUT_ACTIVITYJINGYOUSEARCHRESULT = 28;

  private static final int LAYOUT_ACTIVITYJINGYOUSIMILAR = 29;

  private static final int LAYOUT_ACTIVITYLABELCHOOSE = 30;

  private static final int LAYOUT_ACTIVITYLABELEDITOR = 31;

  private static final int LAYOUT_ACTIVITYLISTEDIT = 32;

  private static final int LAYOUT_ACTIVITYMODIFYERRORLABEL = 33;

  private static final int LAYOUT_ACTIVITYNOTIFYCATIONDETAILS = 34;

  private static final int LAYOUT_ACTIVITYOPENAD = 35;

  private static final int LAYOUT_ACTIVITYOTHERALLIMAGEDETAILS = 36;

  private static final int LAYOUT_ACTIVITYOTHERIMAGEHISTORY = 37;

  private static final int LAYOUT_ACTIVITYPICTUREEDIT = 38;

  private static final int LAYOUT_ACTIVITYREPORTPROBLEM = 39;

  private static final int LAYOUT_ACTIVITYSEARCHFORMULA = 40;

  private static final int LAYOUT_ACTIVITYSTICKYNOTEEDIT = 41;

  private static final int LAYOUT_ACTIVITYTEMPLATES = 42;

  private static final int LAYOUT_ACTIVITYTEMPLATESDETAILS = 43;

  /**
   * activity_templateshistory gets 44, after activity_templates_details at 43. Both names start
   * with activity_templates, and the next character is an underscore (0x5F) in one and h (0x68) in
   * the other, so the underscore name sorts first.
   */
  private static final int LAYOUT_ACTIVITYTEMPLATESHISTORY = 44;

  private static final int LAYOUT_ACTIVITYTHEME = 45;

  private static final int LAYOUT_ACTIVITYWEBBROWSEMANAGER = 46;

  private static final int LAYOUT_BASEPREVIEWFRAGMENT = 47;

  private static final int LAYOUT_BASETTILEFRAGMENT = 48;

  private static final int LAYOUT_BINDINGPHONEFRAGMENT = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0. So change_pwd_fragment is served by
   * internalGetViewDataBinding0, and its case has to stay in that method.
   */
  private static final int LAYOUT_CHANGEPWDFRAGMENT = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. Every id from here to 99 must have its case in
   * internalGetViewDataBinding1. If a renumbering moves a layout across the 50/51 boundary, its
   * case has to move to the other method too.
   */
  private static final int LAYOUT_FRAGMENTBASEENGLISHLIST = 51;

  private static final int LAYOUT_FRAGMENTBASEFILEFRAGMENT = 52;

  private static final int LAYOUT_FRAGMENTBASEOTHERIMAGEHISTORY = 53;

  private static final int LAYOUT_FRAGMENTBASETEMPLATESHISTORY = 54;

  private static final int LAYOUT_FRAGMENTENGLISHDICTIONARY = 55;

  private static final int LAYOUT_FRAGMENTFORMULATYPECONTENT = 56;

  private static final int LAYOUT_FRAGMENTIMAGEPRINTCHOOSE = 57;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 58;

  private static final int LAYOUT_FRAGMENTSETTINGPAPER = 59;

  private static final int LAYOUT_FRAGMENTTHEMECHOOSE = 60;

  private static final int LAYOUT_GAPHOMEITEMFRAGMENT = 61;

  private static final int LAYOUT_HOMEITEMFRAGMENT = 62;

  private static final int LAYOUT_IDENTITYSELECTIONFRAGMENT = 63;

  private static final int LAYOUT_ITEMBASEOTHERIMAGE = 64;

  private static final int LAYOUT_ITEMCHILDFILELAYOUT = 65;

  /**
   * The jump from 65 to 67 does not leave an id unused. 66 belongs to LAYOUT_ITEMENGLISLISTLAYOUT,
   * declared a few lines below, because ids follow the layout file names and
   * item_englis_list_layout sorts before item_english_details_layout.
   */
  private static final int LAYOUT_ITEMENGLISHDETAILSLAYOUT = 67;

  private static final int LAYOUT_ITEMENGLISHDICTIONARYLAYOUT = 68;

  private static final int LAYOUT_ITEMENGLISHEXAMPLELAYOUT = 69;

  private static final int LAYOUT_ITEMENGLISHMEANLAYOUT = 70;

  /**
   * Gets 66 because, after item_, the names first differ at the seventh character: englis_ has an
   * underscore where english has h, and underscore (0x5F) sorts before h (0x68). The constant
   * names drop the underscores, giving ENGLISL against ENGLISH, so the declaration order here
   * differs from the numeric order.
   */
  private static final int LAYOUT_ITEMENGLISLISTLAYOUT = 66;

  private static final int LAYOUT_ITEMERRORBOOKLISTLAYOUT = 71;

  private static final int LAYOUT_ITEMERRORBOOKMANAGERLAYOUT = 72;

  private static final int LAYOUT_ITEMERRORBOOSKSCREENLAYOUT = 73;

  private static final int LAYOUT_ITEMFEEDBACKLAYOUT = 74;

  private static final int LAYOUT_ITEMFILEINDEXLAYOUT = 75;

  private static final int LAYOUT_ITEMFILELISTLAYOUT = 76;

  private static final int LAYOUT_ITEMFILLIMAGE = 77;

  private static final int LAYOUT_ITEMFORMULAANSWER = 78;

  private static final int LAYOUT_ITEMFORMULAANSWERCHILD = 79;

  private static final int LAYOUT_ITEMFORMULACONTENT = 80;

  private static final int LAYOUT_ITEMGAPLABELVIEW = 81;

  private static final int LAYOUT_ITEMINFORMATIONCHILDLAYOUT = 82;

  private static final int LAYOUT_ITEMINFORMATIONLIST = 83;

  private static final int LAYOUT_ITEMJINGYOUSIMILARLAYOUT = 84;

  private static final int LAYOUT_ITEMMODIFYERRORLABEL = 85;

  private static final int LAYOUT_ITEMPICEDITBOTTOM = 86;

  private static final int LAYOUT_ITEMREPORTPROBLEM = 87;

  private static final int LAYOUT_ITEMSEARCHPIC = 88;

  private static final int LAYOUT_ITEMTEMPLATESHISTORY = 89;

  private static final int LAYOUT_ITEMTEMPLATESHISTORYBASE = 90;

  private static final int LAYOUT_LAYOUTBASEOTHERIMAGEITEM = 91;

  private static final int LAYOUT_LAYOUTLABELBORDER = 92;

  private static final int LAYOUT_LAYOUTLABELBOTTOM = 93;

  private static final int LAYOUT_LAYOUTLABELTOP = 94;

  private static final int LAYOUT_LAYOUTLISTEDITITEM = 95;

  private static final int LAYOUT_MINEFRAGMENT = 96;

  private static final int LAYOUT_PROFILEFRAGMENT = 97;

  private static final int LAYOUT_SETTINGSFRAGMENT = 98;

  /**
   * 99 is both the highest id and the number of layouts, and the lookup tables are created with an
   * initial capacity of 99. An id of 101 would give (101 - 1) / 50 = 2, a block index with no
   * method, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_SIMPLETITLEBAR = 99;

  /**
   * Keyed by the R.layout resource id, which the build assigns and which is not dense, and valued
   * by the local id 1 to 99. SparseIntArray stores ints without boxing and answers 0 for an absent
   * key. The 99 passed in is only an initial size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Filled once during class initialization, before any method of an instance can run. Each
    // resource id is put exactly once; a second put with the same key would replace the earlier
    // value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_login, LAYOUT_ACTIVITYAPPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_edit, LAYOUT_ACTIVITYCOURSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doodle_image, LAYOUT_ACTIVITYDOODLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_english_details, LAYOUT_ACTIVITYENGLISHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_english_dictionary_details, LAYOUT_ACTIVITYENGLISHDICTIONARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_english_list, LAYOUT_ACTIVITYENGLISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_book_details, LAYOUT_ACTIVITYERRORBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_book_list, LAYOUT_ACTIVITYERRORBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_book_manager, LAYOUT_ACTIVITYERRORBOOKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_books_screen, LAYOUT_ACTIVITYERRORBOOKSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_search, LAYOUT_ACTIVITYFILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_report_problme, LAYOUT_ACTIVITYFILLREPORTPROBLME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula_answer, LAYOUT_ACTIVITYFORMULAANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula_answer_type, LAYOUT_ACTIVITYFORMULAANSWERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gap_home, LAYOUT_ACTIVITYGAPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gap_label, LAYOUT_ACTIVITYGAPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_edit, LAYOUT_ACTIVITYGOODSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_print_edit, LAYOUT_ACTIVITYIMAGEPRINTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_select, LAYOUT_ACTIVITYIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jingyou_search_result, LAYOUT_ACTIVITYJINGYOUSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jingyou_similar, LAYOUT_ACTIVITYJINGYOUSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_choose, LAYOUT_ACTIVITYLABELCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_editor, LAYOUT_ACTIVITYLABELEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_edit, LAYOUT_ACTIVITYLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_error_label, LAYOUT_ACTIVITYMODIFYERRORLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifycation_details, LAYOUT_ACTIVITYNOTIFYCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_ad, LAYOUT_ACTIVITYOPENAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_all_image_details, LAYOUT_ACTIVITYOTHERALLIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_image_history, LAYOUT_ACTIVITYOTHERIMAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_edit, LAYOUT_ACTIVITYPICTUREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_problem, LAYOUT_ACTIVITYREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_formula, LAYOUT_ACTIVITYSEARCHFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticky_note_edit, LAYOUT_ACTIVITYSTICKYNOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_templates, LAYOUT_ACTIVITYTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_templates_details, LAYOUT_ACTIVITYTEMPLATESDETAILS);
    // activity_templateshistory has no underscore before history, and the tag strings for it
    // further down are spelled the same way. Any rename must change all three places together: the
    // R.layout reference, the switch case tag and the reverse table key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_templateshistory, LAYOUT_ACTIVITYTEMPLATESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browse_manager, LAYOUT_ACTIVITYWEBBROWSEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_preview_fragment, LAYOUT_BASEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_ttile_fragment, LAYOUT_BASETTILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_phone_fragment, LAYOUT_BINDINGPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pwd_fragment, LAYOUT_CHANGEPWDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_english_list, LAYOUT_FRAGMENTBASEENGLISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_filefragment, LAYOUT_FRAGMENTBASEFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_other_image_history, LAYOUT_FRAGMENTBASEOTHERIMAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_templates_history, LAYOUT_FRAGMENTBASETEMPLATESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english_dictionary, LAYOUT_FRAGMENTENGLISHDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_formula_type_content, LAYOUT_FRAGMENTFORMULATYPECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_print_choose, LAYOUT_FRAGMENTIMAGEPRINTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_paper, LAYOUT_FRAGMENTSETTINGPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_choose, LAYOUT_FRAGMENTTHEMECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gap_home_item_fragment, LAYOUT_GAPHOMEITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_fragment, LAYOUT_HOMEITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.identity_selection_fragment, LAYOUT_IDENTITYSELECTIONFRAGMENT);
    // The resource name here ends in an underscore. Its tag string, built as the name plus _0,
    // therefore has two underscores in a row: item_base_other_image__0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_other_image_, LAYOUT_ITEMBASEOTHERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_file_layout, LAYOUT_ITEMCHILDFILELAYOUT);
    // SparseIntArray keeps its keys sorted by resource id, so the order of these put calls has no
    // effect on lookups. Here 66 is simply inserted between the entries for 65 and 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_englis_list_layout, LAYOUT_ITEMENGLISLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_details_layout, LAYOUT_ITEMENGLISHDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_dictionary_layout, LAYOUT_ITEMENGLISHDICTIONARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_example_layout, LAYOUT_ITEMENGLISHEXAMPLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_english_mean_layout, LAYOUT_ITEMENGLISHMEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_book_list_layout, LAYOUT_ITEMERRORBOOKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_book_manager_layout, LAYOUT_ITEMERRORBOOKMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_boosk_screen_layout, LAYOUT_ITEMERRORBOOSKSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_back_layout, LAYOUT_ITEMFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_index_layout, LAYOUT_ITEMFILEINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list_layout, LAYOUT_ITEMFILELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fill_image, LAYOUT_ITEMFILLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_formula_answer, LAYOUT_ITEMFORMULAANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_formula_answer_child, LAYOUT_ITEMFORMULAANSWERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_formula_content, LAYOUT_ITEMFORMULACONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gap_label_view, LAYOUT_ITEMGAPLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information_child_layout, LAYOUT_ITEMINFORMATIONCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information_list, LAYOUT_ITEMINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jingyou_similar_layout, LAYOUT_ITEMJINGYOUSIMILARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modify_error_label, LAYOUT_ITEMMODIFYERRORLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_edit_bottom, LAYOUT_ITEMPICEDITBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_problem, LAYOUT_ITEMREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_pic, LAYOUT_ITEMSEARCHPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_templates_history, LAYOUT_ITEMTEMPLATESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_templates_history_base, LAYOUT_ITEMTEMPLATESHISTORYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_other_image_item, LAYOUT_LAYOUTBASEOTHERIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_label_border, LAYOUT_LAYOUTLABELBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_label_bottom, LAYOUT_LAYOUTLABELBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_label_top, LAYOUT_LAYOUTLABELTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_edit_item, LAYOUT_LAYOUTLISTEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    // Last of the 99 entries. A layout added to the switch methods and the tag table but not here
    // would never be reached, because getDataBinder returns null before it dispatches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_title_bar, LAYOUT_SIMPLETITLEBAR);
  }

  /**
   * Builds a new list on every call, so a caller that changes the returned list does not affect
   * later calls. The four mappers come from the data binding base adapters, com.company.lib and
   * the two bindingcollectionadapter2 packages. They are listed so that layouts and property ids
   * outside this app module can be answered by their own mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below, so the list never needs to grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.company.lib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    // The recyclerview mapper is a separate class from the core bindingcollectionadapter2 mapper
    // one line up, so both are added; the list holds no duplicate class.
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps. It translates the resource id to a local id, requires a tag on the given
   * view, and then hands off to the block method that owns the id. It returns null for any
   * resource id not in INTERNAL_LAYOUT_ID_LOOKUP. The component is passed unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or from a layout without data binding, gets 0 here, the
    // SparseIntArray default, and so skips the whole body below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids continue. The view is not read at all for an unknown layout, so a
    // tag error can come only from a layout this mapper owns.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before dispatch. A known layout whose view has no tag therefore fails
      // with RuntimeException, not with the IllegalArgumentException that the block methods throw
      // for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per lookup method; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: activity_home has local id 24, and (24 - 1) / 50 = 0, so block 0 handles
      // it. settings_fragment has id 98, and (98 - 1) / 50 = 1, so block 1 handles it. Only
      // indexes 0 and 1 have cases.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown resource ids, or for a block index other than 0 or 1. Whatever a
    // block method returns, null included, is returned directly from its case above.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with one exact string and then either
   * constructs that layout's binding or throws, so no case falls through into the next. Null comes
   * back only for an id that has no case in this method.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases match by value, so their order in this switch has no effect on which one runs. They
    // are listed in local-id order only for reading.
    switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // equals is called on the string literal, not on the tag. A tag that is not a String
          // therefore compares false instead of causing a ClassCastException, and ends in the
          // throw below.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the view and the layout
          // id passed in shows in the stack trace. Example: passing R.layout.activity_agreement
          // with a view tagged layout/activity_home_0 lands here.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name: activity_app_login builds
        // AppLoginBindingImpl. When renaming a layout, search these cases by layout name rather
        // than by class name.
        case  LAYOUT_ACTIVITYAPPLOGIN: {
          if ("layout/activity_app_login_0".equals(tag)) {
            return new AppLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEDIT: {
          if ("layout/activity_course_edit_0".equals(tag)) {
            return new CourseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_edit is invalid. Received: " + tag);
        }
        // activity_crop_image is bound by CropModelBindingImpl. The constant, the tag string and
        // the error message all still use the layout name, so all three change with the layout,
        // not with the class.
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new CropModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCH: {
          if ("layout/activity_device_search_0".equals(tag)) {
            return new ActivityDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOODLEIMAGE: {
          if ("layout/activity_doodle_image_0".equals(tag)) {
            return new DoodleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doodle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENGLISHDETAILS: {
          if ("layout/activity_english_details_0".equals(tag)) {
            return new ActivityEnglishDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_english_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENGLISHDICTIONARYDETAILS: {
          if ("layout/activity_english_dictionary_details_0".equals(tag)) {
            return new ActivityEnglishDictionaryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_english_dictionary_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENGLISHLIST: {
          if ("layout/activity_english_list_0".equals(tag)) {
            return new ActivityEnglishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_english_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORBOOKDETAILS: {
          if ("layout/activity_error_book_details_0".equals(tag)) {
            return new ErrorBookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORBOOKLIST: {
          if ("layout/activity_error_book_list_0".equals(tag)) {
            return new ErrorBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_book_list is invalid. Received: " + tag);
        }
        // activity_error_book_manager builds ErrorBookBindingImpl, while activity_error_book_list
        // and activity_error_book_details build ErrorBookListBindingImpl and
        // ErrorBookDetailsBindingImpl. Each class is tied to exactly one case, so changing one of
        // them leaves the other cases alone.
        case  LAYOUT_ACTIVITYERRORBOOKMANAGER: {
          if ("layout/activity_error_book_manager_0".equals(tag)) {
            return new ErrorBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_book_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORBOOKSSCREEN: {
          if ("layout/activity_error_books_screen_0".equals(tag)) {
            return new ErrorBooksScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_books_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new FileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILESEARCH: {
          if ("layout/activity_file_search_0".equals(tag)) {
            return new FileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLREPORTPROBLME: {
          if ("layout/activity_fill_report_problme_0".equals(tag)) {
            return new FillReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_report_problme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULAANSWER: {
          if ("layout/activity_formula_answer_0".equals(tag)) {
            return new FormulaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULAANSWERTYPE: {
          if ("layout/activity_formula_answer_type_0".equals(tag)) {
            return new FormulaTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula_answer_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAPHOME: {
          if ("layout/activity_gap_home_0".equals(tag)) {
            return new ActivityGapHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gap_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAPLABEL: {
          if ("layout/activity_gap_label_0".equals(tag)) {
            return new GapLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gap_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSEDIT: {
          if ("layout/activity_goods_edit_0".equals(tag)) {
            return new GoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPRINTEDIT: {
          if ("layout/activity_image_print_edit_0".equals(tag)) {
            return new ImagePrintEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_print_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESELECT: {
          if ("layout/activity_image_select_0".equals(tag)) {
            return new ActivityImageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJINGYOUSEARCHRESULT: {
          if ("layout/activity_jingyou_search_result_0".equals(tag)) {
            return new JingyouSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jingyou_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJINGYOUSIMILAR: {
          if ("layout/activity_jingyou_similar_0".equals(tag)) {
            return new JingyouSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jingyou_similar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELCHOOSE: {
          if ("layout/activity_label_choose_0".equals(tag)) {
            return new LabelChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELEDITOR: {
          if ("layout/activity_label_editor_0".equals(tag)) {
            return new LabelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTEDIT: {
          if ("layout/activity_list_edit_0".equals(tag)) {
            return new ListEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYERRORLABEL: {
          if ("layout/activity_modify_error_label_0".equals(tag)) {
            return new ModifyErrorLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_error_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYCATIONDETAILS: {
          if ("layout/activity_notifycation_details_0".equals(tag)) {
            return new ActivityNotifycationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifycation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENAD: {
          if ("layout/activity_open_ad_0".equals(tag)) {
            return new ActivityOpenAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERALLIMAGEDETAILS: {
          if ("layout/activity_other_all_image_details_0".equals(tag)) {
            return new ActivityOtherAllImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_all_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERIMAGEHISTORY: {
          if ("layout/activity_other_image_history_0".equals(tag)) {
            return new ActivityOtherImageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_image_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREEDIT: {
          if ("layout/activity_picture_edit_0".equals(tag)) {
            return new PicEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTPROBLEM: {
          if ("layout/activity_report_problem_0".equals(tag)) {
            return new ReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_problem is invalid. Received: " + tag);
        }
        // activity_search_formula builds SearchBindingImpl, while item_search_pic in the second
        // block builds SearchItemBindingImpl. The two class names look like a pair, but they bind
        // unrelated layouts with different tags.
        case  LAYOUT_ACTIVITYSEARCHFORMULA: {
          if ("layout/activity_search_formula_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKYNOTEEDIT: {
          if ("layout/activity_sticky_note_edit_0".equals(tag)) {
            return new StickyNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticky_note_edit is invalid. Received: " + tag);
        }
        // activity_templates, activity_templates_details and activity_templateshistory build
        // TemplatesBindingImpl, TemplatesItemDetailsBindingImpl and TemplatesHistoryBindingImpl.
        // The item_templates layouts in block 1 build ChildTemplatesBindingImpl and
        // ItemHistoryTemplatesBindingImpl, so the class name alone is a poor guide to the layout.
        case  LAYOUT_ACTIVITYTEMPLATES: {
          if ("layout/activity_templates_0".equals(tag)) {
            return new TemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATESDETAILS: {
          if ("layout/activity_templates_details_0".equals(tag)) {
            return new TemplatesItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_templates_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATESHISTORY: {
          if ("layout/activity_templateshistory_0".equals(tag)) {
            return new TemplatesHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_templateshistory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBBROWSEMANAGER: {
          if ("layout/activity_web_browse_manager_0".equals(tag)) {
            return new WebManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_browse_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEPREVIEWFRAGMENT: {
          if ("layout/base_preview_fragment_0".equals(tag)) {
            return new BasePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETTILEFRAGMENT: {
          if ("layout/base_ttile_fragment_0".equals(tag)) {
            return new BaseTtileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_ttile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGPHONEFRAGMENT: {
          if ("layout/binding_phone_fragment_0".equals(tag)) {
            return new BindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_phone_fragment is invalid. Received: " + tag);
        }
        // Last case of block 0, id 50. A layout given id 51 or higher must have its case in
        // internalGetViewDataBinding1 instead.
        case  LAYOUT_CHANGEPWDFRAGMENT: {
          if ("layout/change_pwd_fragment_0".equals(tag)) {
            return new ChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_pwd_fragment is invalid. Received: " + tag);
        }
    }
    // Reached only when a local id from 1 to 50 has no case in this method. That happens if a
    // constant and lookup entry are added without a matching case here.
    return null;
  }

  /**
   * Handles local ids 51 to 99 in the same pattern as internalGetViewDataBinding0. An exact tag
   * match constructs the binding; any other tag, including one that is not a String, throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // First case of block 1, id 51. The division (51 - 1) / 50 = 1 in getDataBinder is what
        // routes it here.
        case  LAYOUT_FRAGMENTBASEENGLISHLIST: {
          if ("layout/fragment_base_english_list_0".equals(tag)) {
            return new FragmentBaseEnglishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_english_list is invalid. Received: " + tag);
        }
        // fragment_base_filefragment is bound by BaseFileBindingImpl, a class name not formed from
        // the layout name.
        case  LAYOUT_FRAGMENTBASEFILEFRAGMENT: {
          if ("layout/fragment_base_filefragment_0".equals(tag)) {
            return new BaseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_filefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEOTHERIMAGEHISTORY: {
          if ("layout/fragment_base_other_image_history_0".equals(tag)) {
            return new FragmentBaseOtherImageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_other_image_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASETEMPLATESHISTORY: {
          if ("layout/fragment_base_templates_history_0".equals(tag)) {
            return new BaseTemplatesHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_templates_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGLISHDICTIONARY: {
          if ("layout/fragment_english_dictionary_0".equals(tag)) {
            return new FragmentEnglishDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_english_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMULATYPECONTENT: {
          if ("layout/fragment_formula_type_content_0".equals(tag)) {
            return new TypeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formula_type_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPRINTCHOOSE: {
          if ("layout/fragment_image_print_choose_0".equals(tag)) {
            return new ImageChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_print_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECT: {
          if ("layout/fragment_my_collect_0".equals(tag)) {
            return new FragmentMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPAPER: {
          if ("layout/fragment_setting_paper_0".equals(tag)) {
            return new SettingPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMECHOOSE: {
          if ("layout/fragment_theme_choose_0".equals(tag)) {
            return new FragmentThemeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_GAPHOMEITEMFRAGMENT: {
          if ("layout/gap_home_item_fragment_0".equals(tag)) {
            return new GapHomeItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gap_home_item_fragment is invalid. Received: " + tag);
        }
        // home_item_fragment builds HomeFragmentBindingImpl. activity_home in block 0 builds
        // ActivityHomeBindingImpl, and gap_home_item_fragment just above builds
        // GapHomeItemFragmentBindingImpl. These are three separate classes with three distinct
        // tags.
        case  LAYOUT_HOMEITEMFRAGMENT: {
          if ("layout/home_item_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTITYSELECTIONFRAGMENT: {
          if ("layout/identity_selection_fragment_0".equals(tag)) {
            return new ChooseIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASEOTHERIMAGE: {
          // The expected tag is the layout name followed by _0. Since item_base_other_image_
          // already ends in an underscore, the string has two underscores before the 0; a
          // single-underscore tag would fail here.
          if ("layout/item_base_other_image__0".equals(tag)) {
            return new ChildBaseOtherImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_other_image_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDFILELAYOUT: {
          if ("layout/item_child_file_layout_0".equals(tag)) {
            return new ItemChildFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_file_layout is invalid. Received: " + tag);
        }
        // Id 66 sits between 65 and 67 in this switch, although its constant is declared after 70.
        // Switch cases match by value, so where a case is placed does not matter.
        case  LAYOUT_ITEMENGLISLISTLAYOUT: {
          if ("layout/item_englis_list_layout_0".equals(tag)) {
            return new ItemEnglisListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_englis_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHDETAILSLAYOUT: {
          if ("layout/item_english_details_layout_0".equals(tag)) {
            return new ItemEnglishDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHDICTIONARYLAYOUT: {
          if ("layout/item_english_dictionary_layout_0".equals(tag)) {
            return new ItemEnglishDictionaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_dictionary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHEXAMPLELAYOUT: {
          if ("layout/item_english_example_layout_0".equals(tag)) {
            return new ItemEnglishExampleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_example_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENGLISHMEANLAYOUT: {
          if ("layout/item_english_mean_layout_0".equals(tag)) {
            return new ItemEnglishMeanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_english_mean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERRORBOOKLISTLAYOUT: {
          if ("layout/item_error_book_list_layout_0".equals(tag)) {
            return new BookListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_book_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERRORBOOKMANAGERLAYOUT: {
          if ("layout/item_error_book_manager_layout_0".equals(tag)) {
            return new ErrorManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_book_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERRORBOOSKSCREENLAYOUT: {
          if ("layout/item_error_boosk_screen_layout_0".equals(tag)) {
            return new ItemErrorBooskScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_boosk_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKLAYOUT: {
          if ("layout/item_feed_back_layout_0".equals(tag)) {
            return new ItemFeedBackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_back_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEINDEXLAYOUT: {
          if ("layout/item_file_index_layout_0".equals(tag)) {
            return new ItemFileIndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_index_layout is invalid. Received: " + tag);
        }
        // item_file_list_layout builds ItemFileBindingImpl, while item_file_index_layout, six
        // lines up, builds ItemFileIndexLayoutBindingImpl. Only the second class name follows its
        // layout name.
        case  LAYOUT_ITEMFILELISTLAYOUT: {
          if ("layout/item_file_list_layout_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILLIMAGE: {
          if ("layout/item_fill_image_0".equals(tag)) {
            return new ItemFillImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fill_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMULAANSWER: {
          if ("layout/item_formula_answer_0".equals(tag)) {
            return new FormulaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_formula_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMULAANSWERCHILD: {
          if ("layout/item_formula_answer_child_0".equals(tag)) {
            return new FormulaChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_formula_answer_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMULACONTENT: {
          if ("layout/item_formula_content_0".equals(tag)) {
            return new ContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_formula_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAPLABELVIEW: {
          if ("layout/item_gap_label_view_0".equals(tag)) {
            return new ItemGapLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gap_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONCHILDLAYOUT: {
          if ("layout/item_information_child_layout_0".equals(tag)) {
            return new ItemInformationChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONLIST: {
          if ("layout/item_information_list_0".equals(tag)) {
            return new ItemInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJINGYOUSIMILARLAYOUT: {
          if ("layout/item_jingyou_similar_layout_0".equals(tag)) {
            return new ItemSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jingyou_similar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODIFYERRORLABEL: {
          if ("layout/item_modify_error_label_0".equals(tag)) {
            return new ModifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modify_error_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICEDITBOTTOM: {
          if ("layout/item_pic_edit_bottom_0".equals(tag)) {
            return new PicItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_edit_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTPROBLEM: {
          if ("layout/item_report_problem_0".equals(tag)) {
            return new ItemReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPIC: {
          if ("layout/item_search_pic_0".equals(tag)) {
            return new SearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_pic is invalid. Received: " + tag);
        }
        // item_templates_history builds ChildTemplatesBindingImpl, while
        // item_templates_history_base builds ItemHistoryTemplatesBindingImpl. The two tags differ
        // only by _base, so a view tagged for one but passed with the other's layout id throws in
        // that case.
        case  LAYOUT_ITEMTEMPLATESHISTORY: {
          if ("layout/item_templates_history_0".equals(tag)) {
            return new ChildTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_templates_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATESHISTORYBASE: {
          if ("layout/item_templates_history_base_0".equals(tag)) {
            return new ItemHistoryTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_templates_history_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEOTHERIMAGEITEM: {
          if ("layout/layout_base_other_image_item_0".equals(tag)) {
            return new LayoutBaseOtherImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_other_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABELBORDER: {
          if ("layout/layout_label_border_0".equals(tag)) {
            return new LayoutLabelBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_label_border is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABELBOTTOM: {
          if ("layout/layout_label_bottom_0".equals(tag)) {
            return new LayoutLabelBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_label_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABELTOP: {
          if ("layout/layout_label_top_0".equals(tag)) {
            return new LayoutLabelTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_label_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEDITITEM: {
          if ("layout/layout_list_edit_item_0".equals(tag)) {
            return new ListEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        // Last case, id 99. Here (99 - 1) / 50 = 1, the highest block index that has a method.
        case  LAYOUT_SIMPLETITLEBAR: {
          if ("layout/simple_title_bar_0".equals(tag)) {
            return new SimpleTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_title_bar is invalid. Received: " + tag);
        }
    }
    // As in block 0, reached only when a local id from 51 to 99 has no case here.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It checks the first view's tag for a
   * known layout and then returns null, whatever the input. None of the 99 layouts here gets a
   * binding object through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Reading views[0] on an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view overload. An unknown id gives 0 and skips
    // straight to the final return without touching the array's contents.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not inspected, so
      // one of them may be null without any effect here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws RuntimeException, the same
        // failure as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It takes a tag string such as
   * layout/activity_home_0 and returns R.layout.activity_home. It returns 0 for null and for any
   * tag not in the table, 0 serving as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns at once. A null tag also never causes
    // InnerLayoutIdLookup to be loaded, since its table is not touched.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The 99 entries are
    // therefore built on the first call with a non-null tag, not when this class loads. The lookup
    // yields a boxed Integer, or null when the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an absent key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id back to its name. Ids 0 to 65 have names; any other id, negatives
   * included, gets null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call loads InnerBrLookup and runs its static block. Later
    // calls only read the finished table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The property-id table lives in its own nested class so it is built only when
   * convertBrIdToString first reads sKeys. Java initializes a nested class on the first use of its
   * static field, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 66 entries, for keys 0 to 65 with no gaps. The capacity passed in is only a starting size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(66);

    static {
      // Key 1 is put before key 0, which is harmless. SparseArray keeps its keys sorted, and
      // lookups do not depend on insertion order.
      sKeys.put(1, "BaseOtherImageItemChildModel");
      // Key 0 is _all, the data binding id that stands for every property. Names from 1 upward run
      // in ASCII order. That is why BaseOtherImageItemChildModel, starting with a capital B
      // (0x42), takes 1, ahead of adapter with a lowercase a (0x61) at 2.
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "baseFileModel");
      sKeys.put(4, "baseOtherImageModel");
      sKeys.put(5, "basePreviewModel");
      sKeys.put(6, "baseTemplatesHistoryModel");
      sKeys.put(7, "bindingPhoneModel");
      sKeys.put(8, "changModel");
      sKeys.put(9, "childModel");
      sKeys.put(10, "chooseModel");
      sKeys.put(11, "contentModel");
      sKeys.put(12, "courseEditModel");
      sKeys.put(13, "cropModel");
      sKeys.put(14, "detailsModel");
      sKeys.put(15, "englishMdoel");
      sKeys.put(16, "errorBookModel");
      sKeys.put(17, "errorBooksScreenModel");
      sKeys.put(18, "errorDetailsModel");
      sKeys.put(19, "errorItemModel");
      sKeys.put(20, "errorListItemModel");
      sKeys.put(21, "errorListModel");
      sKeys.put(22, "exampleAdapter");
      sKeys.put(23, "exampleModel");
      sKeys.put(24, "feedItemModel");
      sKeys.put(25, "feedbackModel");
      sKeys.put(26, "fileSearchModel");
      sKeys.put(27, "fillItemModel");
      sKeys.put(28, "fillReportModel");
      sKeys.put(29, "formulaChildModel");
      sKeys.put(30, "formulaItemModel");
      sKeys.put(31, "formulaModel");
      sKeys.put(32, "goodsModel");
      sKeys.put(33, "homeModel");
      sKeys.put(34, "inforModel");
      sKeys.put(35, "itemChild");
      sKeys.put(36, "itemModel");
      sKeys.put(37, "itemPicBottom");
      sKeys.put(38, "itemSimilarModel");
      sKeys.put(39, "itemTemplatesHisModel");
      sKeys.put(40, "itemTemplatesModel");
      sKeys.put(41, "itemtFileModel");
      sKeys.put(42, "jingyouSearchModel");
      sKeys.put(43, "labelPasterModel");
      sKeys.put(44, "listAdapter");
      sKeys.put(45, "listEidtItemModel");
      sKeys.put(46, "listModel");
      sKeys.put(47, "loginModel");
      sKeys.put(48, "meanModel");
      sKeys.put(49, "mineModel");
      // model takes 50 by plain string order: it sorts after mineModel at 49 and before
      // modifyItemModel at 51. Inserting a new name shifts every later id, so these keys must stay
      // in step with the BR ids the binding classes use.
      sKeys.put(50, "model");
      sKeys.put(51, "modifyItemModel");
      sKeys.put(52, "modifyLabelModel");
      sKeys.put(53, "pasterModel");
      sKeys.put(54, "picEditModel");
      sKeys.put(55, "profileModel");
      sKeys.put(56, "reportItemModel");
      sKeys.put(57, "reportModel");
      sKeys.put(58, "screenItemModel");
      sKeys.put(59, "searchItemModel");
      sKeys.put(60, "settingsModel");
      sKeys.put(61, "similarModel");
      sKeys.put(62, "simpleFragmentModel");
      sKeys.put(63, "simpleModel");
      sKeys.put(64, "typeModel");
      // Highest key, 65. Any id above it returns null from convertBrIdToString.
      sKeys.put(65, "webModel");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout resource id. Like InnerBrLookup, it
   * is built on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that the block methods compare against, so each of the 99
     * layouts appears once here and once in a switch case. A tag changed in one place must be
     * changed in the other, or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is layout/ plus the resource name plus _0. That is the exact string the matching
      // case in getDataBinder expects, for example layout/activity_agreement_0 both here and in
      // the LAYOUT_ACTIVITYAGREEMENT case.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_app_login_0", R.layout.activity_app_login);
      sKeys.put("layout/activity_course_edit_0", R.layout.activity_course_edit);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_device_search_0", R.layout.activity_device_search);
      sKeys.put("layout/activity_doodle_image_0", R.layout.activity_doodle_image);
      sKeys.put("layout/activity_english_details_0", R.layout.activity_english_details);
      sKeys.put("layout/activity_english_dictionary_details_0", R.layout.activity_english_dictionary_details);
      sKeys.put("layout/activity_english_list_0", R.layout.activity_english_list);
      sKeys.put("layout/activity_error_book_details_0", R.layout.activity_error_book_details);
      sKeys.put("layout/activity_error_book_list_0", R.layout.activity_error_book_list);
      sKeys.put("layout/activity_error_book_manager_0", R.layout.activity_error_book_manager);
      sKeys.put("layout/activity_error_books_screen_0", R.layout.activity_error_books_screen);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_file_search_0", R.layout.activity_file_search);
      sKeys.put("layout/activity_fill_report_problme_0", R.layout.activity_fill_report_problme);
      sKeys.put("layout/activity_formula_answer_0", R.layout.activity_formula_answer);
      sKeys.put("layout/activity_formula_answer_type_0", R.layout.activity_formula_answer_type);
      sKeys.put("layout/activity_gap_home_0", R.layout.activity_gap_home);
      sKeys.put("layout/activity_gap_label_0", R.layout.activity_gap_label);
      sKeys.put("layout/activity_goods_edit_0", R.layout.activity_goods_edit);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_print_edit_0", R.layout.activity_image_print_edit);
      sKeys.put("layout/activity_image_select_0", R.layout.activity_image_select);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_jingyou_search_result_0", R.layout.activity_jingyou_search_result);
      sKeys.put("layout/activity_jingyou_similar_0", R.layout.activity_jingyou_similar);
      sKeys.put("layout/activity_label_choose_0", R.layout.activity_label_choose);
      sKeys.put("layout/activity_label_editor_0", R.layout.activity_label_editor);
      sKeys.put("layout/activity_list_edit_0", R.layout.activity_list_edit);
      sKeys.put("layout/activity_modify_error_label_0", R.layout.activity_modify_error_label);
      sKeys.put("layout/activity_notifycation_details_0", R.layout.activity_notifycation_details);
      sKeys.put("layout/activity_open_ad_0", R.layout.activity_open_ad);
      sKeys.put("layout/activity_other_all_image_details_0", R.layout.activity_other_all_image_details);
      sKeys.put("layout/activity_other_image_history_0", R.layout.activity_other_image_history);
      sKeys.put("layout/activity_picture_edit_0", R.layout.activity_picture_edit);
      sKeys.put("layout/activity_report_problem_0", R.layout.activity_report_problem);
      sKeys.put("layout/activity_search_formula_0", R.layout.activity_search_formula);
      sKeys.put("layout/activity_sticky_note_edit_0", R.layout.activity_sticky_note_edit);
      sKeys.put("layout/activity_templates_0", R.layout.activity_templates);
      sKeys.put("layout/activity_templates_details_0", R.layout.activity_templates_details);
      sKeys.put("layout/activity_templateshistory_0", R.layout.activity_templateshistory);
      sKeys.put("layout/activity_theme_0", R.layout.activity_theme);
      sKeys.put("layout/activity_web_browse_manager_0", R.layout.activity_web_browse_manager);
      sKeys.put("layout/base_preview_fragment_0", R.layout.base_preview_fragment);
      sKeys.put("layout/base_ttile_fragment_0", R.layout.base_ttile_fragment);
      sKeys.put("layout/binding_phone_fragment_0", R.layout.binding_phone_fragment);
      sKeys.put("layout/change_pwd_fragment_0", R.layout.change_pwd_fragment);
      sKeys.put("layout/fragment_base_english_list_0", R.layout.fragment_base_english_list);
      sKeys.put("layout/fragment_base_filefragment_0", R.layout.fragment_base_filefragment);
      sKeys.put("layout/fragment_base_other_image_history_0", R.layout.fragment_base_other_image_history);
      sKeys.put("layout/fragment_base_templates_history_0", R.layout.fragment_base_templates_history);
      sKeys.put("layout/fragment_english_dictionary_0", R.layout.fragment_english_dictionary);
      sKeys.put("layout/fragment_formula_type_content_0", R.layout.fragment_formula_type_content);
      sKeys.put("layout/fragment_image_print_choose_0", R.layout.fragment_image_print_choose);
      sKeys.put("layout/fragment_my_collect_0", R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_setting_paper_0", R.layout.fragment_setting_paper);
      sKeys.put("layout/fragment_theme_choose_0", R.layout.fragment_theme_choose);
      sKeys.put("layout/gap_home_item_fragment_0", R.layout.gap_home_item_fragment);
      sKeys.put("layout/home_item_fragment_0", R.layout.home_item_fragment);
      sKeys.put("layout/identity_selection_fragment_0", R.layout.identity_selection_fragment);
      // Here too the key has two underscores before the 0, because the resource name itself ends
      // in an underscore. A lookup with a single underscore returns 0.
      sKeys.put("layout/item_base_other_image__0", R.layout.item_base_other_image_);
      sKeys.put("layout/item_child_file_layout_0", R.layout.item_child_file_layout);
      sKeys.put("layout/item_englis_list_layout_0", R.layout.item_englis_list_layout);
      sKeys.put("layout/item_english_details_layout_0", R.layout.item_english_details_layout);
      sKeys.put("layout/item_english_dictionary_layout_0", R.layout.item_english_dictionary_layout);
      sKeys.put("layout/item_english_example_layout_0", R.layout.item_english_example_layout);
      sKeys.put("layout/item_english_mean_layout_0", R.layout.item_english_mean_layout);
      sKeys.put("layout/item_error_book_list_layout_0", R.layout.item_error_book_list_layout);
      sKeys.put("layout/item_error_book_manager_layout_0", R.layout.item_error_book_manager_layout);
      sKeys.put("layout/item_error_boosk_screen_layout_0", R.layout.item_error_boosk_screen_layout);
      sKeys.put("layout/item_feed_back_layout_0", R.layout.item_feed_back_layout);
      sKeys.put("layout/item_file_index_layout_0", R.layout.item_file_index_layout);
      sKeys.put("layout/item_file_list_layout_0", R.layout.item_file_list_layout);
      sKeys.put("layout/item_fill_image_0", R.layout.item_fill_image);
      sKeys.put("layout/item_formula_answer_0", R.layout.item_formula_answer);
      sKeys.put("layout/item_formula_answer_child_0", R.layout.item_formula_answer_child);
      sKeys.put("layout/item_formula_content_0", R.layout.item_formula_content);
      sKeys.put("layout/item_gap_label_view_0", R.layout.item_gap_label_view);
      sKeys.put("layout/item_information_child_layout_0", R.layout.item_information_child_layout);
      sKeys.put("layout/item_information_list_0", R.layout.item_information_list);
      sKeys.put("layout/item_jingyou_similar_layout_0", R.layout.item_jingyou_similar_layout);
      sKeys.put("layout/item_modify_error_label_0", R.layout.item_modify_error_label);
      sKeys.put("layout/item_pic_edit_bottom_0", R.layout.item_pic_edit_bottom);
      sKeys.put("layout/item_report_problem_0", R.layout.item_report_problem);
      sKeys.put("layout/item_search_pic_0", R.layout.item_search_pic);
      sKeys.put("layout/item_templates_history_0", R.layout.item_templates_history);
      sKeys.put("layout/item_templates_history_base_0", R.layout.item_templates_history_base);
      sKeys.put("layout/layout_base_other_image_item_0", R.layout.layout_base_other_image_item);
      sKeys.put("layout/layout_label_border_0", R.layout.layout_label_border);
      sKeys.put("layout/layout_label_bottom_0", R.layout.layout_label_bottom);
      sKeys.put("layout/layout_label_top_0", R.layout.layout_label_top);
      sKeys.put("layout/layout_list_edit_item_0", R.layout.layout_list_edit_item);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      // Last entry. The table then holds 99 keys, one for each local id in
      // INTERNAL_LAYOUT_ID_LOOKUP, with the resource ids on the value side matching that table's
      // keys.
      sKeys.put("layout/simple_title_bar_0", R.layout.simple_title_bar);
    }
  }
}
