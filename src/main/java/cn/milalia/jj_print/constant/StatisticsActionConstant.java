/*
 * Holds fixed event-name strings, grouped into nested static final classes so callers refer to
 * them as StatisticsActionConstant.Group.NAME. Every value is a String literal, and every value
 * equals its field's own name except the three EDIT entries in APP1Point1Point2Action. No methods,
 * state or call order are involved. Each field is a compile-time constant, so Java copies its
 * value into any class that reads it when that class is compiled, and a changed value only reaches
 * those callers after they are rebuilt.
 */
package cn.milalia.jj_print.constant;

/**
 * 曝光过滤去重
 */
public final class StatisticsActionConstant {
    /**
     * Final and made only of static members, so the group cannot be subclassed and works purely as
     * a namespace; a new event of this group is added as one more public static final String here.
     */
    public static final class APP1Point2Point4Action {
        public static final String ANDROID_BORDER_CHOOSE = "ANDROID_BORDER_CHOOSE";
        public static final String ANDROID_ENGLISH_DICTIONARY_CHOOSE = "ANDROID_ENGLISH_DICTIONARY_CHOOSE";
        public static final String ANDROID_HOME_AD_CLICK = "ANDROID_HOME_AD_CLICK";
    }

    /**
     * The three values are unrelated by prefix, so they can only be told apart by their full
     * strings.
     */
    public static final class APP1Point2Point2Action {
        public static final String ANDROID_EDIT_PASTER = "ANDROID_EDIT_PASTER";
        public static final String ANDROID_GAP_LABEL_CHOOSE = "ANDROID_GAP_LABEL_CHOOSE";
        public static final String ANDROID_HOME_CLICK_GAP_LABEL = "ANDROID_HOME_CLICK_GAP_LABEL";
    }

    /**
     * The largest group, with fifteen constants; five of them share the ANDROID_HOME_ITEM_CLICK_
     * prefix and differ only in the suffix, so a new home-item value should keep that prefix to
     * stay consistent with its neighbours.
     */
    public static final class APP1Point2Point0Action {
        public static final String ANDROID_ANSWER_GRADE_ITEM = "ANDROID_ANSWER_GRADE_ITEM";
        /**
         * ERROE is spelled this way in both the field name and the value, so any code that
         * compares against the string must use it exactly as written.
         */
        public static final String ANDROID_ERROE_DETAILS_CLICK_TYPE = "ANDROID_ERROE_DETAILS_CLICK_TYPE";
        public static final String ANDROID_FORMULA_GRADE_ITEM = "ANDROID_FORMULA_GRADE_ITEM";
        public static final String ANDROID_HOME_ITEM_CLICK_ANSWER = "ANDROID_HOME_ITEM_CLICK_ANSWER";
        public static final String ANDROID_HOME_ITEM_CLICK_FORMULA = "ANDROID_HOME_ITEM_CLICK_FORMULA";
        public static final String ANDROID_HOME_ITEM_CLICK_GOODS = "ANDROID_HOME_ITEM_CLICK_GOODS";
        public static final String ANDROID_HOME_ITEM_CLICK_STICKY = "ANDROID_HOME_ITEM_CLICK_STICKY";
        public static final String ANDROID_HOME_ITEM_CLICK_WEB = "ANDROID_HOME_ITEM_CLICK_WEB";
        public static final String ANDROID_IMAGE_ENTER_CHOOSE = "ANDROID_IMAGE_ENTER_CHOOSE";
        public static final String ANDROID_IMAGE_PUZZLE_FILTER = "ANDROID_IMAGE_PUZZLE_FILTER";
        public static final String ANDROID_JINGYOU_INTERFACE = "ANDROID_JINGYOU_INTERFACE";
        public static final String ANDROID_PHOTO_SEARCH_COMBINE = "ANDROID_PHOTO_SEARCH_COMBINE";
        public static final String ANDROID_PHOTO_SEARCH_COMBINE_CROP = "ANDROID_PHOTO_SEARCH_COMBINE_CROP";
        public static final String ANDROID_TEMPLATES_GOODS_ITEM = "ANDROID_TEMPLATES_GOODS_ITEM";
        public static final String ANDROID_TEMPLATES_STICKY_ITEM = "ANDROID_TEMPLATES_STICKY_ITEM";
    }

    /**
     * Adds two more ANDROID_HOME_ITEM_CLICK_ values, for COURSE and LIST, so that prefix is spread
     * across two nested classes and a search for it must cover both.
     */
    public static final class APP1Point1Point3Action {
        public static final String ANDROID_HOME_ITEM_CLICK_COURSE = "ANDROID_HOME_ITEM_CLICK_COURSE";
        public static final String ANDROID_HOME_ITEM_CLICK_LIST = "ANDROID_HOME_ITEM_CLICK_LIST";
        public static final String ANDROID_TEMPLATES_COURSE_LIST_ITEM = "ANDROID_TEMPLATES_COURSE_LIST_ITEM";
        public static final String ANDROID_TEMPLATES_LIST_ITEM = "ANDROID_TEMPLATES_LIST_ITEM";
    }

    public static final class APP1Point1Point2Action {
        /**
         * Unlike every other entry, the field name and the value differ here: the value has OCR_
         * after ANDROID_ while the name does not. Searching the code for the string
         * ANDROID_OCR_EDIT_CONNECTED will therefore not find a field of that name, and the next
         * two fields follow the same pattern.
         */
        public static final String ANDROID_EDIT_CONNECTED = "ANDROID_OCR_EDIT_CONNECTED";
        public static final String ANDROID_EDIT_DISCONNECTED = "ANDROID_OCR_EDIT_DISCONNECTED";
        public static final String ANDROID_EDIT_UNCONNECTED = "ANDROID_OCR_EDIT_UNCONNECTED";
        public static final String ANDROID_HOME_ITEM_OCR = "ANDROID_HOME_ITEM_OCR";
        public static final String ANDROID_OCR_CAMERA = "ANDROID_OCR_CAMERA";
        public static final String ANDROID_OCR_CROP = "ANDROID_OCR_CROP";
        public static final String ANDROID_OCR_EDIT = "ANDROID_OCR_EDIT";
    }

    /**
     * Four of the five values begin with ANDROID_FILE_PRINT_; the home click does not.
     */
    public static final class APP1Point1Point1Action {
        public static final String ANDROID_FILE_PRINT_CHANGE_TYPE = "ANDROID_FILE_PRINT_CHANGE_TYPE";
        public static final String ANDROID_FILE_PRINT_HELP = "ANDROID_FILE_PRINT_HELP";
        public static final String ANDROID_FILE_PRINT_IMPORT_SHUOMING = "ANDROID_FILE_PRINT_IMPORT_SHUOMING";
        public static final String ANDROID_FILE_PRINT_SEARCH = "ANDROID_FILE_PRINT_SEARCH";
        public static final String ANDROID_HOME_FILE_CLICK = "ANDROID_HOME_FILE_CLICK";
    }

    /**
     * Three of the four values describe a preview connection state (CONNECTED, DISCONNECTED,
     * NO_CONNECTED), so they form a small closed set that callers may choose between.
     */
    public static final class APP1Point1Action {
        public static final String ANDROID_PREVIEW_CONNECTED = "ANDROID_PREVIEW_CONNECTED";
        public static final String ANDROID_PREVIEW_DISCONNECTED = "ANDROID_PREVIEW_DISCONNECTED";
        public static final String ANDROID_PREVIEW_NO_CONNECTED = "ANDROID_PREVIEW_NO_CONNECTED";
        public static final String ANDROID_SIMILAR_RESULT = "ANDROID_SIMILAR_RESULT";
    }

    /**
     * Eleven constants, all starting with ANDROID_PAPER_, which makes this the only group whose
     * prefix is uniform across every member.
     */
    public static final class PaperEditAction {
        public static final String ANDROID_PAPER_CHOOSE = "ANDROID_PAPER_CHOOSE";
        public static final String ANDROID_PAPER_LINE_SPACE = "ANDROID_PAPER_LINE_SPACE";
        public static final String ANDROID_PAPER_PRINT = "ANDROID_PAPER_PRINT";
        public static final String ANDROID_PAPER_PRINT_GROW_DUIBI = "ANDROID_PAPER_PRINT_GROW_DUIBI";
        public static final String ANDROID_PAPER_PRINT_NOW = "ANDROID_PAPER_PRINT_NOW";
        public static final String ANDROID_PAPER_PRINT_PREVIEW = "ANDROID_PAPER_PRINT_PREVIEW";
        public static final String ANDROID_PAPER_PRINT_PREVIEW_COUNT = "ANDROID_PAPER_PRINT_PREVIEW_COUNT";
        public static final String ANDROID_PAPER_SAVE = "ANDROID_PAPER_SAVE";
        public static final String ANDROID_PAPER_TYPEFACE_ALIGN = "ANDROID_PAPER_TYPEFACE_ALIGN";
        public static final String ANDROID_PAPER_TYPEFACE_CHOOSE = "ANDROID_PAPER_TYPEFACE_CHOOSE";
        public static final String ANDROID_PAPER_TYPEFACE_WORD = "ANDROID_PAPER_TYPEFACE_WORD";
    }

    public static final class ImagePrintAction {
        public static final String ANDROID_IMAGE_PRINT = "ANDROID_IMAGE_PRINT";
        public static final String ANDROID_IMAGE_PRINT_BEAUTIFY = "ANDROID_IMAGE_PRINT_BEAUTIFY";
        public static final String ANDROID_IMAGE_PRINT_CROP_SCALE = "ANDROID_IMAGE_PRINT_CROP_SCALE";
        public static final String ANDROID_IMAGE_PRINT_DIALOG_ROTATION = "ANDROID_IMAGE_PRINT_DIALOG_ROTATION";
        /**
         * Its value starts with ANDROID_PAPER_ like the PaperEditAction entries, yet it lives in
         * ImagePrintAction, so callers must reach it through this class and not through
         * PaperEditAction.
         */
        public static final String ANDROID_PAPER_PRINT_CROP_SCALE = "ANDROID_PAPER_PRINT_CROP_SCALE";
    }

    public static final class TakeImageDetailsAction {
        public static final String ANDROID_TAKE_DETAILS_PRINT = "ANDROID_TAKE_DETAILS_PRINT";//截图详情打印去重
        public static final String ANDROID_TAKE_DETAILS_PRINT_NOW = "ANDROID_TAKE_DETAILS_PRINT_NOW";//截图详情“现在打印”去重
        public static final String ANDROID_TAKE_DETAILS_EDIT_TO_OTHER =
                "ANDROID_TAKE_DETAILS_EDIT_TO_OTHER";//截图详情编辑页本县复印去重
        /**
         * LEGNTH is spelled this way in both the name and the value, so matching code has to use
         * the same spelling.
         */
        public static final String ANDROID_TAKE_DETAILS_LEGNTH_TYPE =
                "ANDROID_TAKE_DETAILS_LEGNTH_TYPE";//截图详情编辑页复印打印规格去重
        public static final String ANDROID_TAKE_DETAILS_IMAGE_TYPE =
                "ANDROID_TAKE_DETAILS_IMAGE_TYPE";//截图详情编辑页图片效果去重
        public static final String ANDROID_TAKE_DETAILS_CLEAR_COLOR =
                "ANDROID_TAKE_DETAILS_CLEAR_COLOR";//截图详情编辑页清除颜色去重
    }

    /**
     * Six values, all starting with ANDROID_SEARCH_; each has a trailing note saying what it
     * marks.
     */
    public static final class SearchImageAction {
        public static final String ANDROID_SEARCH_PRINT = "ANDROID_SEARCH_PRINT";//搜题结果打印去重
        public static final String ANDROID_SEARCH_ADD_ERROR = "ANDROID_SEARCH_ADD_ERROR";//搜题结果添加到错题本去重
        public static final String ANDROID_SEARCH_RESULT = "ANDROID_SEARCH_RESULT";//进搜题结果页面去重
        public static final String ANDROID_SEARCH_RESULT_PRINT = "ANDROID_SEARCH_RESULT_PRINT";//搜题结果页面的打印按钮去重
        public static final String ANDROID_SEARCH_TAKE_PIC_AGAIN = "ANDROID_SEARCH_TAKE_PIC_AGAIN";//搜题结果页后退拍照搜题去重
        public static final String ANDROID_SEARCH_CHOOSE_CONTENT = "ANDROID_SEARCH_CHOOSE_CONTENT";//搜题结果的选择题去重
    }

    /**
     * Both values share the ANDROID_DIALOG_IMAGE_RESULT_ prefix and differ only in the final
     * action word.
     */
    public static final class BigImageAction {
        public static final String ANDROID_DIALOG_IMAGE_RESULT_ROTATION = "ANDROID_DIALOG_IMAGE_RESULT_ROTATION";
        public static final String ANDROID_DIALOG_IMAGE_RESULT_SAVE = "ANDROID_DIALOG_IMAGE_RESULT_SAVE";
    }

    /**
     * Each entry's trailing note gives the device-page action it marks.
     */
    public static final class DeviceInfoAction {
        public static final String ANDROID_DEVICE_FRESH = "ANDROID_DEVICE_FRESH";//刷新
        public static final String ANDROID_DEVICE_PRINT_CONCENTRATIONS = "ANDROID_DEVICE_PRINT_CONCENTRATIONS";//打印浓度
        public static final String ANDROID_DEVICE_SEARCH = "ANDROID_DEVICE_SEARCH";//搜索
    }

    public static final class LoginAction {
        public static final String ANDROID_LOGIN_TYPE = "ANDROID_LOGIN_TYPE";//登陆验证码登陆
        public static final String ANDROID_LOGIN_CHOOSE = "ANDROID_LOGIN_CHOOSE";//登陆点选登陆方式
    }

    /**
     * A group holding a single constant; its trailing note carries the same repeat tag that
     * appears on several HomeAction entries.
     */
    public static final class MineAction {
        public static final String ANDROID_PROFILE_CLICK = "ANDROID_PROFILE_CLICK";//点击改为“个人资料”，repeat
    }

    /**
     * Nine constants; the trailing notes tag some with repeat and leave others untagged, a
     * distinction the code does not enforce, since every field is a plain String.
     */
    public static final class HomeAction {
        public static final String ANDROID_HOME_CLICK_IMAGE_PRINT = "ANDROID_HOME_CLICK_IMAGE_PRINT";//图片打印
        public static final String ANDROID_HOME_CLICK_BANNER = "ANDROID_HOME_CLICK_BANNER";//点击banner。repeat
        public static final String ANDROID_HOME_TAB_TAKE_PHOTO = "ANDROID_HOME_TAB_TAKE_PHOTO";//点击首页的“搜题”tab计“拍照搜题”。repeat
        public static final String ANDROID_HOME_CLICK_ERROR_BOOK = "ANDROID_HOME_CLICK_ERROR_BOOK";//点击首页的”错题本”。repeat
        public static final String ANDROID_HOME_HOMEGRAGMENT = "ANDROID_HOME_HOMEGRAGMENT";//点击底部的“首页”计“home”。
        public static final String ANDROID_HOME_CLICK_LABEL = "ANDROID_HOME_CLICK_LABEL";//点击底部的“便利帖”计“贴标”。
        public static final String ANDROID_HOME_MINE = "ANDROID_HOME_MINE";//点击底部的“我的”计“my”。
        public static final String ANDROID_HOME_LOGIN = "ANDROID_HOME_LOGIN";//点击首页的登录。repeat
        /**
         * The last member of the outer class; a new group is added as another nested public static
         * final class alongside this one.
         */
        public static final String ANDROID_HOME_CONNECT_TYPE = "ANDROID_HOME_CONNECT_TYPE";//打印机点击连接方式。repeat
    }
}
