/*
 * Holds string keys, numeric codes and default sizes shared across the app, plus several non-final
 * static fields that act as process-wide state. It also builds the Paint objects used for dashed
 * borders and drag outlines, and scales a dpi value by the printer width from PrinterConstant.
 */
package cn.milalia.jj_print.utils;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import cn.milalia.jj_print.constant.PrinterConstant;

import java.io.File;

public final class StaticArgs {
	public static final float DEFAULT_LAYER_PADDING = 2.5f;

	/**
	 * 初始化一些静态参数
	 */
	public static final int VIEW_START_ID = 99;

	/**
	 * 打印机设置的最小字体阈值
	 * <p>
	 * 行
	 */
	public static final int DEFAULT_UI_TEXT_MIN_WIDTH = 5;

	public static final int DEFAULT_UI_BORDER_MIN_WIDTH = 12;

	/**
	 * 在别人的实体中
	 */
	public static final String IN_SOUL = "IN_SOUL";
	/**
	 * 在摇一摇
	 */
	public static final String IN_SHAKE = "IN_SHAKE";
	/**
	 * 切割线
	 */
	public static final int DEFAULT_CUT_SPACE_WIDTH = 8;

	/**
	 * 默认隐藏的空白
	 */
	public static final int DEFAULT_MAX_SPACE_WHITE = 1000;

	/**
	 * 默认字体缩放上限
	 */
	public static final int DEFAULT_FONT_MAX_SIZE = 100;

	/**
	 * 恢复UI最大
	 */
	public static final int DEFAULT_PRINT_POINT_HEIGHT = 18;

	public static final int REQUEST_OK = 10000;

	/**
	 * 默认液晶高度
	 */
	public static final float DEFAULT_PRINTER_HEIGHT = 20f;
	public static final String DEV_CHOSE = "Z_DEV_CHOSE";
	public static final String FIRST_CHOSE_DEV_IN = "YES";

	public static final String EDITOR_IN_DEV = "EDITOR_IN_DEV";

	public static final String ACTION_STOP_PRINTER_SERVICE = "com.ixvodor.house_print.action.printerservice";
	public static final String RIBBON = "ribbon";
	public static final String PET = "pet";

	/**
	 * 分辨率定义
	 */
	public static final float DEFAULT_PRINTER_DPI = 178f;
	/**
	 * 默认打印头大小
	 */
	public static final int DEFAULT_PRINTER_LIMIT_WIDTH = 3000;

	/**
	 * 初始化尺寸 STATIC
	 */
	public static final String IN_TYPE = "inType";

	/**
	 * 防止图片二次模式 质量下降
	 */
	public static String IMG_BASE64_CODE = "";
	public static final String THICKNESS_SAVE = "THICKNESS_SAVE";

	public static final String CONNECT_STATUS = "CONNECT_STATUS";
	/**
	 * 默认的是 V15 以下
	 */
	public static final int VERSION_15 = 15000;

	/**
	 * 默认的打印密度
	 */
	public static final int DEFAULT_BITMAP_DENSITY_DPI = 1;
	/**
	 * 点click间隔
	 */
	public static final long CLICK_SPLIT = 1000L;
	public static final int TEMPLATE_FREEDOM = 0;
	/**
	 * 默认是区域成型
	 */
	public static final int TEMPLATE_REGULAR = 1;

	public static final String THEME_CHOSE = "THEME_CHOSE";
	public static final String THEME_CHOSE_IN_DEVICE = "THEME_CHANGE";
	public static final int THEME_CHOSE_REQUESTCODE = 1903;
	public static final int THEME_CHOSE_RESULTCODE = 1919;

	/*area type*/
	public static final int ALIGNMENT_LEFT = 0;
	public static final int ALIGNMENT_CENTER = 1;
	public static final int ALIGNMENT_RIGHT = 2;
	//默认是文本
	public static final int CANVAS_TYPE_TEXT = 0;
	public static final int CANVAS_TYPE_IMAGE = 1;
	public static final int CANVAS_TYPE_TIME = 2;
	public static final int CANVAS_TYPE_BASE = -1;
	/**
	 * The canvas type codes are not contiguous: BASE is -1 and no constant here takes the value 3.
	 * Code that maps these values to array indexes cannot assume a 0..n range.
	 */
	public static final int CANVAS_TYPE_QRCODE = 4;
	public static final int CANVAS_TYPE_SKECTPAD = 5;

	public static final String ADVERTISEMENT_PATH_FOOLDER
			= "Ixvodor-House" + File.separator + "advertisement";

	/**
	 * 默认的模板成型方式
	 */

	public static String CURRENT_DEFAULT_THEME = "THEME_YELLOW_COUTE";

	/**
	 * 同步点击
	 */
	public static String CASH_MAX_EDITOR_DATA = "";

	/**
	 * 主题回去的标志
	 */

	public static String THEME_CHOSE_OVER_POSTER = "THEME_CHOSE_OVER_POSTER";


	/**
	 * Unlike the final keys, this and the other non-final statics here can be reassigned from
	 * anywhere in the process. Their value is whatever the last writer set, not necessarily the
	 * initializer.
	 */
	public static String POSTER_ENTITYS = "POSTER_ENTITYS";


	/**
	 * Starts as false and keeps whatever value was last assigned until the process ends.
	 */
	public static boolean IN_CONNECT_THEME_CHOSE = false;

	/**
	 * The dash pattern is 10 units drawn and 5 units gap, starting at phase 0. It is built once
	 * and shared by both dashed border paints below.
	 */
	private static final PathEffect PATH_EFFECT =
			new DashPathEffect(new float[]{10, 5}, 0);

	/**
	 * Float division, so if PRINTER_WIDTH were 200, an input of 178 would give 0.89. A zero width
	 * gives Infinity or NaN instead of throwing.
	 */
	public static float dpiConvertPX(float dpi) {
		return dpi / PrinterConstant.PRINTER_WIDTH;
	}

	/**
	 * 不显示文本
	 *
	 * @return paint
	 */
	public static Paint getEffectBorderPaint() {
		//虚线
		Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Each call returns a new Paint, so a caller can change it without affecting other
		// callers. Only the path effect object is shared.
		border.setPathEffect(PATH_EFFECT);
		border.setColor(Color.BLACK);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(1f);
		return border;
	}

	/**
	 * 不显示文本
	 *
	 * @return paint
	 */
	public static Paint getOrangeEffectBorderPaint() {
		//虚线
		Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
		border.setPathEffect(PATH_EFFECT);
		border.setStyle(Paint.Style.STROKE);
		// Uses the same colour as the drag paint, with a 2 px stroke where the black variant uses
		// 1 px.
		border.setColor(0xFF_56_7a_ff);
		border.setStrokeWidth(2F);
		return border;
	}

	/**
	 * Draws a solid, undashed 5 px stroke with round caps and joins, so drag lines have rounded
	 * ends. Anti-aliasing is set by setAntiAlias here rather than the constructor flag, with the
	 * same effect.
	 */
	public static Paint getDragPaint() {
		Paint dragPaint = new Paint();
		dragPaint.setStyle(Paint.Style.STROKE);
		dragPaint.setColor(0xFF_56_7a_ff);
		dragPaint.setStrokeWidth(5F);
		dragPaint.setStrokeCap(Paint.Cap.ROUND);
		dragPaint.setStrokeJoin(Paint.Join.ROUND);
		dragPaint.setAntiAlias(true);
		return dragPaint;
	}
}
