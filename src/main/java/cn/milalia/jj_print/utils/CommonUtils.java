/*
 * Static helpers for the printer app: capping EditText input length, filtering Bluetooth devices,
 * issuing view IDs, converting sizes for the printer, checking running services, filtering text
 * and rotating points. The size helpers read the cached printer DPI and connected device type
 * through CacheUtils with the application context, so their results follow whatever those cached
 * values currently hold. getLableLength and getGapLength both delegate to the private
 * getPrintLength and differ only in whether its out-paper extra centimetre can be added.
 */
package cn.milalia.jj_print.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.orhanobut.logger.Logger;

public final class CommonUtils {
    /**
     * Allowed output characters for persistCharAndNumber: a hyphen, the ten digits and the
     * lowercase Latin letters; uppercase input survives only because it is lowercased before the
     * check.
     */
    private final static String CHAR_NUMBER = "-0123456789abcdefghijklmnopqrstuvwxyz";

    /**
     * Cuts the field to its first maxLength characters when the text is longer, then puts the
     * cursor back, clamped to the new end; the returned count is the length before cutting, so for
     * maxLength 5 and "abcdefg" the field becomes "abcde" and 7 is returned.
     */
    public static int editTextNum(EditText et, int maxLength) {
        int nCounts = 0;
        Editable edit = et.getText();
        String sContent = edit.toString();
        int nSelStartPosition = Selection.getSelectionEnd(edit);

        for (int i = 0; i < sContent.length(); i++) {
            char tempChar = sContent.charAt(i);
            nCounts++;
            // Matches only at the first character past the limit, so setText runs at most once per
            // call.
            if (nCounts == maxLength + 1) {
                et.setText(sContent.substring(0, i));
                edit = et.getText();
                if (nSelStartPosition > edit.length()) {
                    nSelStartPosition = edit.length();
                }
            }
        }
        // Puts the cursor back at its earlier position, or at the new end if that position was cut
        // off.
        Selection.setSelection(edit, nSelStartPosition);
        return nCounts;
    }

    /**
     * 过滤设备，仅保留名称不为空的设备
     */
    public static List<BluetoothDevice> filterDevice(List<BluetoothDevice> allBtList) {
        // The loop runs over a copy, and a null or empty input yields an empty list, never null.
        List<BluetoothDevice> allList = null;
        if (allBtList != null && allBtList.size() > 0) {
            allList = new ArrayList<>(allBtList);
        }
        List<BluetoothDevice> backupList = new ArrayList<>();
        if (allList != null) {
            for (BluetoothDevice device : allList) {
                String deviceName = device.getName();

                if (TextUtils.isEmpty(deviceName)) continue;
                // The lowercased name is only logged; kept devices are not changed.
                String deviceNameLower = deviceName.toLowerCase();
                Logger.i("deviceNameLower-->" + deviceNameLower);
                backupList.add(device);
            }
        }
        return backupList;
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in setId(int)
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Compare-and-set loop: if another thread moved the counter between get and compareAndSet,
        // the attempt is retried, so concurrent callers get distinct values until the counter
        // wraps.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            // For example a stored 0x00FFFFFF is returned once and the counter restarts at 1.
            if (newValue > 0x00FFFFFF) newValue = 1; // prefer min ID value if given the option
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 获取像素
     *
     * @param mm 物理毫米（长或宽）
     */
    public static int getPx(float mm) {
        // At 203 DPI 8 dots per millimetre are used, otherwise 12; for example 50 mm gives 400 or
        // 600, and the int cast drops any fraction.
        final int printerDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        float mmToPx = 12;
        if (printerDpi == PrinterConstant.PRINTER_DPI_203) {
            mmToPx = 8;
        }
        return (int) (mm * mmToPx);
    }

    /**
     * 获取打印机宽像素（8dpi为384，12dpi为576）
     *
     * @return 像素
     */
    public static int getPrinterWidth() {
        //连接设备类型
        final int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(BaseApplication.getInstance());
        final int printerDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        // 48 mm times dots per millimetre: 384 at 203 DPI, 576 otherwise.
        int printerWidth = 48 * 8;
        if (printerDpi != PrinterConstant.PRINTER_DPI_203) {
            printerWidth = 48 * 12;
        }
        // The six-inch device overrides the DPI choice with 152 × 12 = 1824 dots.
        if (connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            printerWidth = 152 * 12;
        }
        return printerWidth;
    }

    /**
     * 检查服务是否正在运行
     *
     * @param serviceName 服务名称
     * @return true：正在运行
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        // An empty name would match every service through contains, so it is rejected first.
        if (TextUtils.isEmpty(serviceName)) return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // 获取所有正在运行的服务
        List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < infos.size(); i++) {
            ActivityManager.RunningServiceInfo runningServiceInfo = infos.get(i);
            Logger.e("------->" + runningServiceInfo.service.getClassName());
            // Substring match on the full class name, so a simple class name matches any service
            // whose qualified name contains it.
            if (runningServiceInfo.service.getClassName().contains(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 字符转换，仅保留有效字符和数字
     */
    public static String persistCharAndNumber(String origin) {
        // Lowercases first, then keeps only characters found in CHAR_NUMBER; for example "AB_1-c!"
        // becomes "ab1-c". A null origin throws NullPointerException at toLowerCase.
        StringBuilder retStr = new StringBuilder();
        String sDataLowerCases = origin.toLowerCase();
        for (int i = 0; i < sDataLowerCases.length(); i++) {
            String s;
            String cat = String.valueOf(sDataLowerCases.charAt(i));
            if (CHAR_NUMBER.contains(cat)) {
                //将有效字符写入有效字符串
                s = cat;
                retStr.append(s);
            }
        }
        return retStr.toString();
    }

    /**
     * 获取旋转后的坐标
     *
     * @param rotationPoint 旋转中心点坐标
     * @param sourcePoint   需要旋转的点坐标
     * @param rotation      旋转的角度
     */
    public static Point rotationPoint(Point rotationPoint, Point sourcePoint, float rotation) {
        // Shifts the caller's sourcePoint in place to coordinates relative to the centre, so the
        // argument is changed after the call.
        sourcePoint.x -= rotationPoint.x;
        sourcePoint.y -= rotationPoint.y;
        Point retPoint = new Point();
        double r = Math.sqrt(sourcePoint.x * sourcePoint.x + sourcePoint.y * sourcePoint.y);

        //如果相对坐标系如果为(0,0)代表在中点位置，直接返回原始点位置
        if (sourcePoint.x == 0 && sourcePoint.y == 0) {
            // Returns the rotationPoint object itself, not a new Point.
            return rotationPoint;
        }

        double palpha = 0;
        // Angles run from +x toward +y, and each branch adds its quadrant's base angle of 0, π/2,
        // π or 3π/2; in a y-down system such as screen coordinates a positive rotation therefore
        // appears clockwise.
        if (sourcePoint.x >= 0 && sourcePoint.y >= 0) {
            palpha = Math.asin(sourcePoint.y / r);
        } else if (sourcePoint.x < 0 && sourcePoint.y >= 0) {
            palpha = Math.asin(Math.abs(sourcePoint.x) / r) + Math.PI / 2;
        } else if (sourcePoint.x < 0 && sourcePoint.y < 0) {
            palpha = Math.asin(Math.abs(sourcePoint.y) / r) + Math.PI;
        } else if (sourcePoint.x >= 0 && sourcePoint.y < 0) {
            palpha = Math.asin(sourcePoint.x / r) + Math.PI * 3 / 2;
        }
        //叠加角度
        palpha = degreeToRadian(radianToDegree(palpha) + rotation);

        //最后的坐标点
        retPoint.x = Integer.parseInt(new BigDecimal(String.valueOf(r * Math.cos(palpha))).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        retPoint.y = Integer.parseInt(new BigDecimal(String.valueOf(r * Math.sin(palpha))).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        retPoint.x += rotationPoint.x;
        retPoint.y += rotationPoint.y;
        return retPoint;
    }

    /**
     * 弧度转角度
     */
    public static double radianToDegree(double radian) {
        return (radian * 180) / Math.PI;
    }

    /**
     * 角度转弧度
     */
    public static double degreeToRadian(double degree) {
        return (degree * Math.PI) / 180;
    }

    /**
     * Returns defaultValue only for null; any other value, an empty string included, goes through
     * String.valueOf.
     */
    public static String convertObject(Object value, String defaultValue) {
        if (value != null) {
            return String.valueOf(value);
        }
        return defaultValue;
    }

    /**
     * 转化成int类型，错误返回-1
     */
    public static int toInt(String value) {
        // -1 doubles as the error marker, so the input "-1" cannot be told apart from a parse
        // failure; null also gives -1 because Integer.parseInt throws NumberFormatException for
        // it.
        int ret = -1;
        try {
            ret = Integer.parseInt(value);
        } catch (NumberFormatException ignore) {
        }
        return ret;
    }

    /**
     * 获取标签长度
     *
     * @return 标签长度，单位为厘米
     */
    public static String getLableLength(int length, int height, int copies, int deviceType) {
        // Both wrappers return the rounded centimetre value as text, for example "3.6".
        return String.valueOf(getPrintLength(length, height, copies, deviceType, false));
    }

    /**
     * 获取两个标签间的间隔长度
     *
     * @return 间隔长度，单位为厘米
     */
    public static String getGapLength(int length, int height, int copies, int deviceType) {
        return String.valueOf(getPrintLength(length, height, copies, deviceType, true));
    }

    /**
     * 获取打印长度
     *
     * @param labelLength    标签长度
     * @param labelHeight    标签高度
     * @param labelQty       标签份数
     * @param deviceType     连接设备类型
     * @param isGetGapLength 是否获取间隙长度（标签间隔长度）
     * @return 打印长度，单位为（厘米）
     */
    private static double getPrintLength(int labelLength, int labelHeight, int labelQty, int deviceType, boolean isGetGapLength) {
        boolean flagOutPaperSet = CacheUtils.FLAG_OUT_PAPER_SET.getValue(BaseApplication.getInstance());

        final int printerDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        // 每毫米点数
        int dpmmCount = printerDpi == PrinterConstant.PRINTER_DPI_203 ? 8 : 12;
        // The six-inch device is treated as 12 dots per millimetre whatever DPI is cached.
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            dpmmCount = 12;
        }

        // Two-inch devices use 48 mm of dots (384 or 576); every other device type uses
        // PrinterConstant.PRINTER_SIX_INCH_WIDTH.
        int maxDotLine = deviceType == ConnectDeviceType.DEVICE_TWO_INCH ? dpmmCount * 48 : PrinterConstant.PRINTER_SIX_INCH_WIDTH;

        // A labelLength of 0 gives Infinity or NaN, and new BigDecimal then throws.
        float xy = labelHeight / (float) labelLength;
        // The length side is scaled to maxDotLine dots, so the height side takes maxDotLine ×
        // height / length dots; dividing by dots per millimetre and by 10 gives centimetres per
        // copy. At 203 DPI on a two-inch device with length 40, height 30 and one copy: 384 × 0.75
        // / 8 / 10 = 3.6.
        double length = (maxDotLine * xy) / dpmmCount / 10f * labelQty;
        // With the out-paper flag set, that example gives 4.6 for the label length but stays 3.6
        // for the gap length.
        if (flagOutPaperSet && deviceType == ConnectDeviceType.DEVICE_TWO_INCH && !isGetGapLength) {
            //如果打印机是外剥纸模式则增加1cm。
            length++;
        }
        // new BigDecimal(double) keeps the exact binary value, and setScale then rounds half-up to
        // one decimal.
        BigDecimal bigDecimal = new BigDecimal(length).setScale(1, BigDecimal.ROUND_HALF_UP);
        length = bigDecimal.doubleValue();
        return length;
    }


}
