/*
 * Keeps one shared instance that maps each SDK message, keyed by its Simplified Chinese text, to
 * the text to display. The constructor builds two maps from TEXTS: one gives each key back
 * unchanged and one gives its English text. setShowLanguageType picks the language, and
 * getResourceString returns the matching map. Callers therefore look up a message by its Chinese
 * key, and a key absent from TEXTS is absent from both maps, so its lookup gives null.
 */
package com.ixvodor.wewinprinter_utils;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SDK 提示文字的多语言管理。文字以简体中文原文为键，getResourceString 按当前显示语言返回键到显示文字的表。
 * 中文（简体、繁体）显示原文；英文、日文、韩文显示英文；Default 跟随系统语言（中文系统显示原文，其余显示英文）。
 */
public class ixvodorPrinterLanguageHelper {

    /**
     * Volatile, which double-checked locking needs so that another thread never sees a partly
     * built instance.
     */
    private static volatile ixvodorPrinterLanguageHelper instance = null;

    /**
     * Each row: the Chinese text (the key the SDK asks for) and its English text.
     */
    private static final String[][] TEXTS = {
            {"(共**张)", "(** in total)"},
            {"不能识别的碳带", "Unrecognised ribbon"},
            {"仓盖/锁紧杆异常", "Cover / locking lever error"},
            {"内存不足，请稍候！", "Out of memory, please wait!"},
            {"出纸口盖板未打开！", "The paper outlet cover is not open!"},
            {"切刀卡住", "Cutter jammed"},
            {"卡纸", "Paper jam"},
            {"发送控制指令至打印机失败！", "Failed to send the command to the printer!"},
            {"取消", "Cancel"},
            {"取消打印！", "Printing cancelled!"},
            {"在热敏模式下不能安装碳带！", "A ribbon cannot be installed in thermal mode!"},
            {"存储卡检测出问题！", "A problem was found on the memory card!"},
            {"手动清理切刀/返厂维修！", "Clean the cutter by hand or return it for repair!"},
            {"打印RFID异常，内容可能过长，或者存储设置有误！", "RFID printing failed: the content may be too long or the storage setting is wrong!"},
            {"打印中", "Printing"},
            {"打印头异常", "Print head error"},
            {"打印头温度过高，请降温后重试！", "The print head is too hot, let it cool down and try again!"},
            {"打印操作终止，或没有通信应答！", "Printing stopped, or the printer did not answer!"},
            {"打印机已关机或待机，轻按开机键唤醒打印机！", "The printer is off or in standby, press the power key to wake it!"},
            {"打印机已断开！", "The printer is disconnected!"},
            {"打印机异常", "Printer error"},
            {"打印机忙", "Printer busy"},
            {"打印机正在打印，请稍候重试！", "The printer is printing, please try again later!"},
            {"打印机通信错误，请重启打印机！", "Printer communication error, please restart the printer!"},
            {"操作打印机异常！", "Printer operation failed!"},
            {"数据存储器失效，请重试！", "Data memory failure, please try again!"},
            {"无打印内容！", "Nothing to print!"},
            {"无标签盒", "No label cassette"},
            {"暂停", "Pause"},
            {"暂停中", "Paused"},
            {"暂停打印！", "Printing paused!"},
            {"未知原因！", "Unknown reason!"},
            {"未知状态！", "Unknown status!"},
            {"标签与模板不相符！", "The label does not match the template!"},
            {"标签异常", "Label error"},
            {"标签用完", "Out of labels"},
            {"标签纸回退未到位！", "The label paper did not retract fully!"},
            {"标签纸太厚！", "The label paper is too thick!"},
            {"标签识别失败", "Label not recognised"},
            {"没有插入碳带，请插入碳带后重试！", "No ribbon, please insert a ribbon and try again!"},
            {"没有放入标签，请放入标签后重试！", "No labels, please load labels and try again!"},
            {"电机过热！", "Motor overheated!"},
            {"电量过低", "Battery too low"},
            {"确认", "OK"},
            {"碳带异常", "Ribbon error"},
            {"碳带用完", "Out of ribbon"},
            {"等待中", "Waiting"},
            {"等待生成...", "Preparing..."},
            {"系统检测到尚未与打印机连接，现在进入系统设置？", "No printer is connected. Open the system settings now?"},
            {"继续", "Continue"},
            {"芯片故障请联系客服！", "Chip failure, please contact customer service!"},
            {"请先断开与打印机连接的其他设备！", "Please disconnect the other device connected to the printer first!"},
            {"请关闭仓盖或合上锁紧杆！", "Please close the cover or the locking lever!"},
            {"请在“设置>参数设置”中正确设置间隙类型后重新放入标签！", "Set the gap type correctly in \u201cSettings > Parameters\u201d, then load the labels again!"},
            {"请按打印“确定”键退出模式选择！", "Press the printer's \u201cOK\u201d key to leave mode selection!"},
            {"请放入标签盒！", "Please insert a label cassette!"},
            {"请更换正品耗材/返厂维修！", "Please use genuine supplies or return it for repair!"},
            {"请更换正确伏数适配器！", "Please use an adapter of the right voltage!"},
            {"请检查当前打印连接模式！", "Please check the current connection mode!"},
            {"请解锁并放入碳带盒！", "Please unlock and insert the ribbon cassette!"},
            {"请输入您要打印的内容！", "Please enter the content to print!"},
            {"请返厂维修！", "Please return it for repair!"},
            {"请重新放入标签！", "Please load the labels again!"},
            {"请重新放入碳带！", "Please insert the ribbon again!"},
            {"适配器错误", "Adapter error"},
            {"配件异常", "Accessory error"},
    };

    /**
     * Both maps use the same Chinese keys, so one lookup key works in either language; the Chinese
     * map returns the key itself.
     */
    private final Map<String, String> chineseTexts = new HashMap<>();
    private final Map<String, String> englishTexts = new HashMap<>();

    /**
     * Starts as Default, so before any call to setShowLanguageType the text follows the system
     * locale.
     */
    private ixvodorPrinterOperateAPI.LanguageType showLanguageType = ixvodorPrinterOperateAPI.LanguageType.Default;

    private ixvodorPrinterLanguageHelper() {
        // Column 0 is the key in both maps; column 1 is used only as the English text.
        for (String[] row : TEXTS) {
            chineseTexts.put(row[0], row[0]);
            englishTexts.put(row[0], row[1]);
        }
    }

    public static ixvodorPrinterLanguageHelper getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ixvodorPrinterLanguageHelper.class) {
                if (instance == null) {
                    instance = new ixvodorPrinterLanguageHelper();
                }
            }
        }
        return instance;
    }

    public ixvodorPrinterOperateAPI.LanguageType getShowLanguageType() {
        return showLanguageType;
    }

    /**
     * A null type is taken as Default.
     */
    public void setShowLanguageType(ixvodorPrinterOperateAPI.LanguageType showLanguageType) {
        // Null is stored as Default, because the switch in getResourceString would throw a
        // NullPointerException on a null enum.
        this.showLanguageType = showLanguageType == null ? ixvodorPrinterOperateAPI.LanguageType.Default : showLanguageType;
    }

    /**
     * Texts of the current display language, keyed by their Chinese original. The map is shared;
     * callers only read it.
     */
    public Map<String, String> getResourceString() {
        switch (showLanguageType) {
            case Chinese_Simplified:
            case Chinese_Traditional:
                return chineseTexts;
            case English:
            case Japanese:
            case Korea:
                return englishTexts;
            default:
                // Reached for Default and for any type not listed above. Only the language code is
                // compared and the region is ignored, so zh_CN and zh_TW both get the Chinese map,
                // while ja_JP gets the English one.
                return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? chineseTexts : englishTexts;
        }
    }
}
