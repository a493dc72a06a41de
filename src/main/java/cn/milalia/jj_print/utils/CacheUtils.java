/*
 * Gathers the app's named settings as static typed entries, each built from a string-resource key
 * and a default value. The entry class fixes the value type as String, Boolean, Integer, Float or
 * Long, so each setting's key, type and default sit together in one field.
 */
package cn.milalia.jj_print.utils;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.utils.cache.CacheEntries;

public class CacheUtils {

    /**
     * The first constructor argument is the string resource id used as the key and the second is
     * the default value. This pattern holds for every entry in this class.
     */
    public static CacheEntries.StringCacheEntry BLUE_DEVICE = new CacheEntries.StringCacheEntry(R.string.key_blue_device, "");
    /**
     * Uses a key separate from BLUE_DEVICE, so the two device strings are kept apart; both default
     * to an empty string.
     */
    public static CacheEntries.StringCacheEntry TWO_BLUE_DEVICE = new CacheEntries.StringCacheEntry(R.string.two_key_blue_device, "");
    /**
     * The access and refresh token entries use distinct keys and both default to an empty string.
     */
    public static CacheEntries.StringCacheEntry FLAG_ACCESS_TOKEN = new CacheEntries.StringCacheEntry(R.string.key_app_token, "");
    public static CacheEntries.StringCacheEntry FLAG_REFRESH_TOKEN = new CacheEntries.StringCacheEntry(R.string.key_app_fresh_token, "");
    /**
     * Login info is held as a String entry, so any structured value has to be turned into a string
     * before it is stored here.
     */
    public static CacheEntries.StringCacheEntry FLAG_LOGIN_INFO = new CacheEntries.StringCacheEntry(R.string.key_login_info, "");
    /**
     * Boolean flags from here on default to false, except FLAG_IS_INSERT_PAPER_DIALOG and
     * FLAG_ENGLISH_EYE_IS_OPEN, which are the only ones defaulting to true.
     */
    public static CacheEntries.BooleanCacheEntry FLAG_SHOW_GUIDE = new CacheEntries.BooleanCacheEntry(R.string.key_show_guide, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_LOGIN = new CacheEntries.BooleanCacheEntry(R.string.key_is_first_login, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_LAUNCHER = new CacheEntries.BooleanCacheEntry(R.string.key_is_first_launch, false);    //是否是第一次启动APP
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_LAUNCHER_DIALOG = new CacheEntries.BooleanCacheEntry(R.string.key_is_first_launch_dialog, false);
    /**
     * Integer entry whose default is 1 rather than 0.
     */
    public static CacheEntries.IntegerCacheEntry FLAG_PROGRESS_PRINTER = new CacheEntries.IntegerCacheEntry(R.string.key_printer_progress, 1);    //设置打印机的进度
    public static CacheEntries.StringCacheEntry FLAG_HEADER_BASIC = new CacheEntries.StringCacheEntry(R.string.key_header, "");    //用户的基本信息
    /**
     * Some defaults come from constant classes: this one from PrinterConstant, the device type
     * from ConnectDeviceType, and the theme from ThemeTypeConstant. Changing those constants
     * changes these defaults as well.
     */
    public static CacheEntries.IntegerCacheEntry FLAG_PRINTER_DPI = new CacheEntries.IntegerCacheEntry(R.string.key_printer_dpi, PrinterConstant.PRINTER_DPI_203);    //标签打印机分辨率
    public static CacheEntries.StringCacheEntry FLAG_PRINTER_VERSION = new CacheEntries.StringCacheEntry(R.string.key_printer_version, "");    //标签打印机版本型号
    /**
     * The only Float entry in this class; it defaults to 0f.
     */
    public static CacheEntries.FloatCacheEntry FLAG_PRINTER_WIDTH = new CacheEntries.FloatCacheEntry(R.string.key_printer_width, 0f);    //标签打印机纸张宽度
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_FROM_TAKE_PRINT = new CacheEntries.BooleanCacheEntry(R.string.key_from_take_pic, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_FROM_SEARCH = new CacheEntries.BooleanCacheEntry(R.string.key_from_search, false);
    /**
     * The only Long entry in this class; it defaults to 0L.
     */
    public static CacheEntries.LongCacheEntry FLAG_CLEAR_CACHE_IMAGE = new CacheEntries.LongCacheEntry(R.string.key_clear_cache_image, 0L);
    /**
     * Defaults to ConnectDeviceType.DEVICE_TWO_INCH when nothing else has been set.
     */
    public static CacheEntries.IntegerCacheEntry FLAG_CONNECT_DEVICE_TYPE = new CacheEntries.IntegerCacheEntry(R.string.key_connect_device_type, ConnectDeviceType.DEVICE_TWO_INCH);
    public static CacheEntries.BooleanCacheEntry FLAG_PAPER_SET_DIALOG = new CacheEntries.BooleanCacheEntry(R.string.key_paper_dialog, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_PAPER_SIX = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_paper, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_SEARCH_SIX = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_search, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_OCR_SIX = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_ocr, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_PIC_EDIT = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_pic_edit, false);

    /**
     * Like the other String entries, these three default to an empty string.
     */
    public static CacheEntries.StringCacheEntry FLAG_OSS = new CacheEntries.StringCacheEntry(R.string.key_oss_object, "");
    public static CacheEntries.StringCacheEntry FLAG_COURSE_ITEM = new CacheEntries.StringCacheEntry(R.string.key_course_item, "");
    public static CacheEntries.BooleanCacheEntry FLAG_IA_LOAD_COURSE = new CacheEntries.BooleanCacheEntry(R.string.key_is_load_course_item, false);

    public static CacheEntries.BooleanCacheEntry FLAG_IS_SHOW_LOG_ITEM = new CacheEntries.BooleanCacheEntry(R.string.key_is_show_log_item, false);

    public static CacheEntries.BooleanCacheEntry FLAG_IS_SHOW_COURSE_GUIDE = new CacheEntries.BooleanCacheEntry(R.string.key_is_show_course_guide, false);
    public static CacheEntries.BooleanCacheEntry FLAG_IS_SHOW_LIST_GUIDE = new CacheEntries.BooleanCacheEntry(R.string.key_is_show_list_guide, false);
    /**
     * Defaults to true, unlike the neighbouring guide flags, which default to false.
     */
    public static CacheEntries.BooleanCacheEntry FLAG_IS_INSERT_PAPER_DIALOG = new CacheEntries.BooleanCacheEntry(R.string.key_is_insert_paper_dialog, true);

    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_LABEL_CHOOSE_DIALOG = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_label_choose_dialog, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_LABEL_EDIT_DIALOG = new CacheEntries.BooleanCacheEntry(R.string.key_first_in_label_edit_dialog, false);
    public static CacheEntries.BooleanCacheEntry FLAG_OUT_PAPER_SET = new CacheEntries.BooleanCacheEntry(R.string.key_out_paper, false);

    /**
     * Held as a String entry even though its key name ends in id, so numeric values must be
     * converted to and from text.
     */
    public static CacheEntries.StringCacheEntry FLAG_ENGLISH_DICTIONARY = new CacheEntries.StringCacheEntry(R.string.key_english_dictionary_id, "");
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_DICTIONARY = new CacheEntries.BooleanCacheEntry(R.string.key_first_english_dictionary, false);
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_IN_DICTIONARY_GUIDE = new CacheEntries.BooleanCacheEntry(R.string.key_first_english_dictionary_guide, false);
    /**
     * The second Boolean entry here that defaults to true.
     */
    public static CacheEntries.BooleanCacheEntry FLAG_ENGLISH_EYE_IS_OPEN = new CacheEntries.BooleanCacheEntry(R.string.key_english_eye_is_open, true);
    /**
     * Defaults to ThemeTypeConstant.THEME_STUDY.
     */
    public static CacheEntries.IntegerCacheEntry FLAG_THEME_TYPE = new CacheEntries.IntegerCacheEntry(R.string.key_theme_type, ThemeTypeConstant.THEME_STUDY);
    public static CacheEntries.StringCacheEntry FLAG_OPEN_AD_STR = new CacheEntries.StringCacheEntry(R.string.key_open_ad_str, "");


    /**
     * Added after the theme entry; it follows the usual false default.
     */
    public static CacheEntries.BooleanCacheEntry FLAG_FIRST_CHOOSE_THEME = new CacheEntries.BooleanCacheEntry(R.string.key_first_choose_theme, false);

}
