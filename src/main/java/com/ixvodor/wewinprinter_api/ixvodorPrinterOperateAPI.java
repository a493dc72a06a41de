/*
 * Gives callers one shared printer object: getInstance builds a single ixvodorPrinterOperateAPI
 * and rebinds its Context on every call. Nested enums carry explicit integer codes for connection
 * kinds, device commands, status query keys, DPI settings, label and RFID options, cutter modes,
 * languages and firmware update failures. Nested callback interfaces cover connection changes,
 * supplying label parameters for each print index, print results, pauses, status reports, date
 * setting and firmware update progress. Callers implement these interfaces and hand them over
 * through the setter methods or as method arguments.
 */
package com.ixvodor.wewinprinter_api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothBLESearchHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;
import com.ixvodor.wewinprinter_connect.network.NetworkSearchHelper;
import com.ixvodor.wewinprinter_connect.wifi.WifiSearchHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Nearly every method forwards unchanged to ixvodorPrinterOperateHelper, so the behaviour lives
 * there. getOperatePrinterType is the exception and reads the inherited field directly.
 */
public class ixvodorPrinterOperateAPI extends ixvodorPrinterOperateHelper {

    /**
     * The lint check is suppressed because the static singleton holds the Context given to
     * setContext, which keeps the most recent caller's Context reachable for the life of the
     * class. The field is volatile so that double-checked locking never publishes a partly
     * constructed instance to another thread.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ixvodorPrinterOperateAPI instance;

    /**
     * 获取单例（双重检查加锁），每次调用都会更新上下文
     */
    public static ixvodorPrinterOperateAPI getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ixvodorPrinterOperateAPI.class) {
                if (instance == null) {
                    instance = new ixvodorPrinterOperateAPI(context);
                }
            }
        }
        // Runs on every call, including the first, so the shared instance always uses the Context
        // from the latest getInstance call.
        instance.setContext(context);
        return instance;
    }

    /**
     * Because the constructor is public, callers can also build separate instances alongside the
     * shared one that getInstance returns.
     */
    public ixvodorPrinterOperateAPI(Context context) {
        super(context);
    }

    /**
     * 打印机通讯类型
     */
    public enum ixvodorPrinterOperatePrinterType {

        // 打印机连接类型（0 未知，1 蓝牙经典，2 蓝牙低功耗，3 WIFI，4 串口，5 网口，6 USB）
        none(0), bluetooth(1), bluetooth_ble(2), wifi(3), serialport(4), network(5), usb(6);

        /**
         * The code is stored explicitly instead of coming from ordinal(), so reordering the
         * constants does not change the number that getValue returns.
         */
        private final int value;

        ixvodorPrinterOperatePrinterType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 打印机操作类型
     */
    public enum OperatePrinterType {

        /**
         * These constants select the command sent by doOperatePrinterCommand, and getValue gives
         * the integer code of each.
         */
        operateIntoPaper(0), // 进纸
        operateBackPaper(1), // 退纸
        operateDarkness(2), // 浓度
        operateShakeHand(3), // 打印机握手协议
        operateCheck(4), // 获取打印机状态
        operatePrinterName(5), // 获取打印机名称
        operatePrinterCharge(6), // 获取打印机电量
        operateCheckCuttingPaperType(7), // 获取切纸的方式
        operateTearPaper(8), // 撕纸
        operateManualCuttingPaper(9), // 手动切纸
        operateAutoCuttingPaper(10), // 自动切纸
        operateSendModelId(11), // 发送型号ID
        operatePrinterFirmware(12); // 获取打印机固件版本

        private final int value;

        OperatePrinterType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 查询打印机状态和参数类
     */
    public enum OperateCheckStatus {
        /**
         * These constants are used both in the list a caller passes to doOperateCheckPrinter and
         * as the keys of the result maps that the status callbacks and queries deliver.
         */
        printerStatus(0), // 打印机状态
        electricityPercent(1), // 电池百分比
        printerBlackness(2), // 浓度
        labelThickness(3), // 标签厚度
        printerShearMode(4), // 切纸/撕纸模式
        isCharging(5), // 是否在充电
        labelRemainingCount(6), // 剩余标签数
        labelTotalCount(7), // 标签数
        labelRemainingLength(8), // 剩余标签长度
        labelTotalLength(9), // 标签总长度
        labelHeight(10), // 标签高度
        labelTypeNumber(11), // 标签类型编号
        ribbonNumber(12), // 色带编号
        printSpeed(13), // 打印速度
        hasCutter(14), // 是否有切刀
        hasBluetooth(15), // 是否支持蓝牙
        hasWifi(16), // 是否支持WIFI
        hasRfid(17), // 是否支持RFID
        hasM2M(18), // 是否支持M2M
        printerHorizontalDpi(19), // 打印机横向DPI
        printerVerticalDpi(20), // 打印机纵向DPI
        printerType(21); // 打印机类型

        private final int value;

        OperateCheckStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The value read back by getPrinterHorizontalDPI and getPrinterVerticalDPI. DPI_203, code 4,
     * is the default for both axes in ixvodorPrinterLabelParamHelper.
     */
    public enum PrinterDPI {
        DPI_203_FontArea(0),
        DPI_300_FontArea(1),
        DPI_300(2),
        DPI_600(3),
        DPI_203(4),
        DPI_180(5),
        DPI_288(6);

        private final int value;

        PrinterDPI(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Passed to the printer settings through setLabelClearanceType.
     */
    public enum LabelClearanceType {
        translucent(0),		// 标签纸（半透）
        blackmark(1),		// 标签纸（打孔）
        ddf(2),				// 吊牌纸
        transparent(3),		// 透明纸
        none(4);			// 标签纸（全透）

        private final int value;

        LabelClearanceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Passed through setLabelSaveType; none, code 0, is one of the choices.
     */
    public enum SaveLabelType {
        none(0),
        answer_label(1),
        today_label(2);

        private final int value;

        SaveLabelType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * single_byte is the default in ixvodorPrinterLabelParamHelper.
     */
    public enum RFIDStorageByteType {
        single_byte(0), double_byte(1);

        private final int value;

        RFIDStorageByteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0 to 3 follow the memory bank order reserved, EPC, TID, user. epc is the default in
     * ixvodorPrinterLabelParamHelper.
     */
    public enum RFIDStorageLocation {
        reserved(0), epc(1), tid(2), user(3);

        private final int value;

        RFIDStorageLocation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Delivered to IPrinterConnectionInterface.OnPrinterDisconnectChangeListener; others, code 2,
     * covers every reason not listed separately.
     */
    public enum PrinterDisconnectReason {
        power_off(0),	// 打印机关机
        occupied(1),	// 打印机被占用
        others(2);		// 其他

        private final int value;

        PrinterDisconnectReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Every constant here describes a failure and is passed to OnPrinterUpdateFirmwareFailedEvent,
     * while success has its own callback, OnPrinterUpdateFirmwareSuccessEvent.
     */
    public enum UpdateFirmwareStatus {
        Failed(0),                  // 更新失败
        SwitchModeFailed(1),        // 切换模式失败
        DisConnected(2),            // 失去连接
        ReConnectFailed(3),         // 重连失败
        NoResponse(4),              // 打印机未响应
        FileNameError(5),           // 固件文件名称错误
        FileError(6),               // 固件文件错误
        PrinterError(7);            // 打印机错误

        private final int value;

        UpdateFirmwareStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Read and written through getShowLanguageType and setShowLanguageType; Default carries code
     * 0.
     */
    public enum LanguageType {
        Default(0),					// 默认
        Chinese_Simplified(1),		// 简体中文
        Chinese_Traditional(2),		// 繁体中文
        English(3),					// 英文
        Japanese(4),				// 日语
        Korea(5);					// 韩语

        private final int value;

        LanguageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 切纸种类
     */
    public enum PrinterCutterType {

        /**
         * getPrinterCutterType returns an array of these, so a printer can report several
         * supported cutting modes at once.
         */
        EventOverToTearPaper(0), // 每次执行完毕手动撕纸
        EventOverToCutPaper(1), // 每次执行完毕手动切纸
        PageOverAutoCutPaper(2), // 每页执行完毕自动切纸
        EventOverAutoCutPaper(3), // 每次执行完毕自动切纸
        PageOverToCutPaper(4); // 每页执行完毕手动切纸

        private final int value;

        PrinterCutterType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 切纸类型
     */
    public enum PrinterCutterMethod {

        /**
         * getPrinterCutterMethod returns exactly one of these; none, code 0, is among the possible
         * results.
         */
        none(0), // 无
        manual(1), // 手动切纸
        electric(2); // 电动切纸

        private final int value;

        PrinterCutterMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 日期格式
     */
    public enum DateType {
        /**
         * The only enum here without integer codes; it picks the clock format passed to
         * doOperatePrinterSetDate.
         */
        Hours_24, Hours_12
    }

    /**
     * 获取打印机名称
     */
    public String getPrinterName() {
        return super.getPrinterName();
    }

    /**
     * 判断当前连接的打印机是否是支持的打印机
     */
    public boolean isIxvodorPrinter(String moduleType) {
        // Takes the module type as a string from the caller instead of using the connected printer
        // held internally.
        return super.isIxvodorPrinter(moduleType);
    }

    /**
     * 判断当前连接的打印机是否是P30串口
     */
    public boolean isP30SerialPrinter(String printerName) {
        // Unlike isIxvodorPrinter, this check is keyed on the printer name the caller supplies.
        return super.isP30SerialPrinter(printerName);
    }

    /**
     * 判断当前连接的打印机是否支持RFID功能
     */
    public boolean isRFIDPrinter() {
        return super.isRFIDPrinter();
    }

    /**
     * 判断当前打印机是否支持对应的切刀和切纸类型
     */
    public PrinterCutterType[] getPrinterCutterType(String moduleType) {
        // An empty array and a single-entry array are both possible shapes of the result.
        return super.getPrinterCutterType(moduleType);
    }

    /**
     * 判断当前打印机是否是电动切纸或手动切纸
     */
    public PrinterCutterMethod getPrinterCutterMethod(String moduleType) {
        return super.getPrinterCutterMethod(moduleType);
    }

    /**
     * 是否正在更新固件
     */
    public boolean isUpdatingFirmware() {
        return super.isUpdatingFirmware();
    }

    /**
     * 设置打印机语言
     */
    public void setShowLanguageType(LanguageType showLanguageType) {
        super.setShowLanguageType(showLanguageType);
    }

    /**
     * 获取打印机语言
     */
    public LanguageType getShowLanguageType() {
        return super.getShowLanguageType();
    }

    /**
     * 获取打印机的水平DPI
     */
    public PrinterDPI getPrinterHorizontalDPI() {
        // The horizontal and vertical DPI are read separately, matching the separate horizontal
        // and vertical DPI fields in ixvodorPrinterLabelParamHelper.
        return super.getPrinterHorizontalDPI();
    }

    /**
     * 获取打印机的垂直DPI
     */
    public PrinterDPI getPrinterVerticalDPI() {
        return super.getPrinterVerticalDPI();
    }

    /**
     * 调试设置
     */
    public void setOutputDebugMessage(boolean outputDebugMessage) {
        super.setOutputDebugMessage(outputDebugMessage);
    }

    /**
     * Takes the path as a plain string; whether anything is written depends on the inherited
     * implementation.
     */
    public void setSaveDebugImagePath(String saveDebugImagePath) {
        super.setSaveDebugImagePath(saveDebugImagePath);
    }

    public void setPopupToastMessage(boolean popupToastMessage) {
        super.setPopupToastMessage(popupToastMessage);
    }

    /**
     * 开启蓝牙
     */
    public void doOpenBluetooth() {
        super.doOpenBluetooth();
    }

    /**
     * 关闭蓝牙
     */
    public void doCloseBluetooth() {
        super.doCloseBluetooth();
    }

    /**
     * 开启网络
     */
    public void doOpenWifi() {
        super.doOpenWifi();
    }

    /**
     * 关闭网络
     */
    public void doCloseWifi() {
        super.doCloseWifi();
    }

    /**
     * 搜索经典蓝牙设备
     */
    public void doSearchBluetooth(Context context, BluetoothSearchHelper.SearchBluetoothListener bluetoothListener) {
        // Each search takes its own Context argument, separate from the one stored by getInstance,
        // along with a listener type that matches its transport.
        super.doSearchBluetooth(context, bluetoothListener);
    }

    /**
     * 搜索WiFi设备
     */
    public void doSearchWifi(Context context, WifiSearchHelper.SearchWifiListener wifiListener) {
        super.doSearchWifi(context, wifiListener);
    }

    /**
     * 搜索局域网设备
     */
    public void doSearchNetwork(Context context, NetworkSearchHelper.SearchNetworkListener networkListener) {
        super.doSearchNetwork(context, networkListener);
    }

    /**
     * 开始搜索低功耗蓝牙
     */
    public void doSearchBluetoothBLE(Context context, BluetoothBLESearchHelper.SearchBluetoothBLEListener bluetoothBLEListener) {
        super.doSearchBluetoothBLE(context, bluetoothBLEListener);
    }

    /**
     * 结束搜索
     */
    public void doStopSearch() {
        // One stop call serves every search kind started by the four doSearch methods.
        super.doStopSearch();
    }

    /**
     * 获取当前是否在搜索
     */
    public boolean isScanning() {
        return super.isScanning();
    }

    /**
     * 获取当前是否在打印
     */
    public boolean isPrinting() {
        return super.isPrinting();
    }

    /**
     * 是否正在连接
     */
    public boolean isConnecting() {
        return super.isConnecting();
    }

    /**
     * 是否已经连接
     */
    public boolean isConnected() {
        return super.isConnected();
    }

    /**
     * 设置是否隐藏打印按钮
     */
    public void setHiddenPrintButton(boolean isHiddenPrintButton) {
        super.setHiddenPrintButton(isHiddenPrintButton);
    }

    /**
     * 设置DDF间隙
     */
    public void setDdfGap(int ddfGap) {
        super.setDdfGap(ddfGap);
    }

    /**
     * 设置点阵转换值
     */
    public void setDotConvertValue(int dotConvertValue) {
        super.setDotConvertValue(dotConvertValue);
    }

    /**
     * 开始打印
     */
    public void doOperatePrinter(Context context) {
        // Takes a Context per call instead of relying only on the one held by the singleton.
        super.doOperatePrinter(context);
    }

    /**
     * 暂停打印
     */
    public void doPauseOperatePrinter() {
        super.doPauseOperatePrinter();
    }

    /**
     * 恢复打印
     */
    public void doRestoreOperatePrinter() {
        super.doRestoreOperatePrinter();
    }

    /**
     * 停止打印
     */
    public void doStopOperatePrinter() {
        super.doStopOperatePrinter();
    }

    /**
     * 设置打印机日期
     */
    public void doOperatePrinterSetDate(Date date, DateType dateType, IPrinterSetDateInterface operateSetDateInterface) {
        // The outcome arrives through operateSetDateInterface rather than a return value: failure
        // carries no detail, and success carries an int result.
        super.doOperatePrinterSetDate(date, dateType, operateSetDateInterface);
    }

    /**
     * 设置获取当前打印数据方法
     */
    public void setIPrinterSetLabelParamInterface(IPrinterSetLabelParamInterface setLabelParamInterface) {
        // The registered object is called through SetLabelParamThread with an
        // ixvodorPrinterLabelParamHelper and the current print index.
        super.setIPrinterSetLabelParamInterface(setLabelParamInterface);
    }

    /**
     * 设置打印机打印完毕方法
     */
    public void setIPrinterOperationInterface(IPrinterOperationInterface operationInterface) {
        super.setIPrinterOperationInterface(operationInterface);
    }

    /**
     * 设置检测打印机暂停方法
     */
    public void setIPrinterAutoPauseInterface(IPrinterAutoPauseInterface autoPauseInterface) {
        super.setIPrinterAutoPauseInterface(autoPauseInterface);
    }

    /**
     * 检测打印机状态
     */
    public void setIPrinterCheckStatusInterface(IPrinterAutoCheckStatusInterface checkStatusInterface) {
        // Despite its name, this setter takes IPrinterAutoCheckStatusInterface, the automatic
        // status listener. The one-shot query doOperateCheckPrinter takes the separate
        // IPrinterCheckStatusInterface.
        super.setIPrinterCheckStatusInterface(checkStatusInterface);
    }

    /**
     * 设置打印机连接状态回调
     */
    public void setIPrinterConnectionInterface(IPrinterConnectionInterface connectionInterface) {
        super.setIPrinterConnectionInterface(connectionInterface);
    }

    /**
     * 设置关闭回调
     */
    public void setDismissRunnable(Runnable dismissRunnable) {
        super.setDismissRunnable(dismissRunnable);
    }

    /**
     * 获取当前打印机类型
     */
    public ixvodorPrinterOperatePrinterType getOperatePrinterType() {
        // Returns the inherited field's current value, so it reflects whatever connection type the
        // inherited code last stored.
        return operatePrinterType;
    }

    /**
     * 设置浓度
     */
    public void setDarkness(int darkness) {
        super.setDarkness(darkness);
    }

    /**
     * 设置打印份数
     */
    public void setPrintCounts(int counts) {
        super.setPrintCounts(counts);
    }

    /**
     * 设置打印队列份数
     */
    public void setPrintListCount(int count) {
        super.setPrintListCount(count);
    }

    /**
     * 设置打印方向
     */
    public void setPrintDirect(int direct) {
        super.setPrintDirect(direct);
    }

    /**
     * 设置切纸
     */
    public void setLabelCutType(int printCutType) {
        super.setLabelCutType(printCutType);
    }

    /**
     * 设置标签间隙类型
     */
    public void setLabelClearanceType(LabelClearanceType labelClearanceType) {
        super.setLabelClearanceType(labelClearanceType);
    }

    /**
     * 设置标签保存类型
     */
    public void setLabelSaveType(SaveLabelType labelSaveType) {
        super.setLabelSaveType(labelSaveType);
    }

    /**
     * 设置卡片厚度模式
     */
    public void setCardThickMode(int cardThickMode) {
        super.setCardThickMode(cardThickMode);
    }

    /**
     * 设置标签名称
     */
    public void setLabelName(String labelName) {
        super.setLabelName(labelName);
    }

    /**
     * 发送打印机操作指令
     */
    public byte[] doOperatePrinterCommand(OperatePrinterType operatePrinterType) {
        // Fills in 0 as the command value. For example,
        // doOperatePrinterCommand(OperatePrinterType.operateIntoPaper) is the same call as
        // doOperatePrinterCommand(OperatePrinterType.operateIntoPaper, 0).
        return super.doOperatePrinterCommand(operatePrinterType, 0);
    }

    /**
     * The result is the raw byte array from the inherited implementation, so callers decode it
     * according to the command they sent.
     */
    public byte[] doOperatePrinterCommand(OperatePrinterType operatePrinterType, int value) {
        return super.doOperatePrinterCommand(operatePrinterType, value);
    }

    /**
     * Adds a timeout to the two-argument form; the value and the timeout are passed on unchanged.
     */
    public byte[] doOperatePrinterCommand(OperatePrinterType operatePrinterType, int value, int timeOut) {
        return super.doOperatePrinterCommand(operatePrinterType, value, timeOut);
    }

    /**
     * 关闭连接
     */
    public void doCloseConnection() {
        super.doCloseConnection();
    }

    // =========================================== 打印机连接相关 ==========================================

    public interface IPrinterConnectionInterface {
        // 检测到打印机连接断开事件
        void OnPrinterDisconnectChangeListener(PrinterDisconnectReason reason);

        // 检测到打印机连接状态改变事件，参数 isConnected：是否已经连接上打印机通讯，printerObject：连接上的打印机实体类对象
        void OnPrinterConnectionChangeListener(boolean isConnected, ixvodorPrinterOperateObject printerObject);

        // 获取打印机DPI数据
        void OnPrinterGetDPIListener(byte[] data);
    }

    /**
     * A setting specific to BLE connections, passed on unchanged.
     */
    public void setBluetoothBleMtu(int bluetoothBleMtu) {
        super.setBluetoothBleMtu(bluetoothBleMtu);
    }

    // 打开打印机连接
    public void doOpenConnection(ixvodorPrinterOperatePrinterType connectedType, Object printerObject) {
        // The overloads differ only in the connect timeout and whether a BLE device search is
        // run. printerObject is typed Object, so the compiler does not check what is passed.
        super.doOpenConnection(connectedType, printerObject);
    }

    /**
     * Exposes both the connect timeout and the BLE search switch. The three-argument overload
     * omits the switch, and the two-argument one omits both.
     */
    public void doOpenConnection(ixvodorPrinterOperatePrinterType connectedType, Object printerObject, int connectTimeout, boolean doSearchBleDevice) {
        super.doOpenConnection(connectedType, printerObject, connectTimeout, doSearchBleDevice);
    }

    public void doOpenConnection(ixvodorPrinterOperatePrinterType connectedType, Object printerObject, int connectTimeout) {
        super.doOpenConnection(connectedType, printerObject, connectTimeout);
    }

    /**
     * 停止自动连接
     */
    public void doStopConnection() {
        // Stops automatic connection, which is a separate call from doCloseConnection, the method
        // that closes an open connection.
        super.doStopConnection();
    }

    // =========================================== 打印机操作相关 ==========================================

    public void setCancelRunnable(Runnable cancelRunnable) {
        super.setCancelRunnable(cancelRunnable);
    }

    // 打印机操作监听
    public interface IPrinterOperationInterface {
        /**
         * Overall completion signal, separate from the success and failure events that carry
         * counts.
         */
        void OnPrinterOperateOverEvent();// 检测到打印机打印完毕事件

        /**
         * Reports the total count, the index reached when printing failed and a message. With a
         * total of 5 and an index of 2, for example, the caller can tell how far the batch got
         * before it stopped.
         */
        void OnPrinterOperateFailedEvent(int printTotalNum, int printCurrIndex, String errorMsg);// 检测到打印失败事件

        /**
         * Carries only the total count, since no per-label index is needed on success.
         */
        void OnPrinterOperateSuccessEvent(int printTotalNum);// 检测到打印完成事件
    }

    /**
     * 设置标签参数
     */
    public interface IPrinterSetLabelParamInterface {

        /**
         * The callee receives the label parameter object together with the index of the label
         * being printed, so it can set up the data for that index.
         */
        void SetLabelParamThread(ixvodorPrinterLabelParamHelper printerLabelParam, int printCurrIndex);

    }

    // 检测到打印暂停事件
    public interface IPrinterAutoPauseInterface {
        /**
         * The pause event carries the print totals and the current index, as the failure event
         * does, plus the RFID content string.
         */
        void OnPrinterPausedEvent(int printTotalNum, int printCurrIndex, String RFIDContentString);

        /**
         * Has no arguments; it pairs with OnPrinterPausedEvent to mark the end of a pause.
         */
        void OnPrinterRestoredEvent();
    }

    // 检测打印机状态监听接口
    public interface IPrinterAutoCheckStatusInterface {

        // 检测到打印机状态信息时事件，参数 printerInfo 实例:  printerInfo.get(OperateCheckStatus.XXX);
        void OnPrinterAutoCheckStatusEvent(HashMap<OperateCheckStatus, Object> printerInfo);

    }

    // 检测获取打印机状态监听接口
    public interface IPrinterCheckStatusInterface {
        // 检测到打印机状态信息时事件，参数 printerInfo 实例:  printerInfo.get(OperateCheckStatus.XXX);
        void OnPrinterCheckStatusEvent(HashMap<OperateCheckStatus, Object> printerInfo);

    }

    // 设置打印机日期监听接口
    public interface IPrinterSetDateInterface {
        /**
         * Has no arguments, so the caller learns only that setting the date failed.
         */
        void OnPrinterSetDateFailedEvent();

        /**
         * The int result is passed through as the printer reported it.
         */
        void OnPrinterSetDateSuccessEvent(int result);
    }

    /**
     * 查询打印机状态，通过回调返回结果
     */
    public void doOperateCheckPrinter(List<OperateCheckStatus> checkInfoCommand, IPrinterCheckStatusInterface checkStatusInterface) {
        // Callback form of the query: results arrive as a map keyed by the OperateCheckStatus
        // values that were requested.
        super.doOperateCheckPrinter(checkInfoCommand, checkStatusInterface);
    }

    // 查询打印机状态，返回查询信息结果集
    public HashMap<OperateCheckStatus, Object> doOperateCheckPrinter(List<OperateCheckStatus> checkInfoCommand) {
        // Returns the map directly instead of through a callback. Its values are typed Object, so
        // callers must cast each value according to its key.
        return super.doOperateCheckPrinter(checkInfoCommand);
    }

    // 在指定超时时间内查询打印机状态，返回查询信息结果集
    public HashMap<OperateCheckStatus, Object> doOperateCheckPrinter(List<OperateCheckStatus> checkInfoCommand, int timeOutSecond) {
        // Same as the previous query, with a time limit added and passed on unchanged.
        return super.doOperateCheckPrinter(checkInfoCommand, timeOutSecond);
    }

    // 串口是否正在通讯
    public boolean isSerialWorking() {
        return super.isSerialWorking();
    }

    // 获取当前已经打印的次数
    public int getCurrPrintNum() {
        // Returns the number already printed in the current job, which can be compared with the
        // totals reported by the operation callbacks.
        return super.getCurrPrintNum();
    }

    // =========================================== 打印机固件更新相关 ==========================================

    // 打印机固件更新监听
    public interface IPrinterUpdateFirmwareInterface {
        /**
         * Progress is given as two lengths rather than a percentage; currentLength 512 of
         * totalLength 2048, for example, is 25 percent.
         */
        void OnPrinterUpdateFirmwareProgressEvent(long currentLength, long totalLength);// 监听固件更新进度事件

        void OnPrinterUpdateFirmwareSuccessEvent();// 监听打印机固件更新完毕事件

        void OnPrinterUpdateFirmwareFailedEvent(UpdateFirmwareStatus updateFirmwareStatus);// 监听打印机固件更新失败事件
    }

    /**
     * 查询打印机固件信息
     */
    public List<String> doOperateCheckPrinterFirmware() {
        // Returns the firmware information as a list of strings.
        return super.doOperateCheckPrinterFirmware();
    }

    /**
     * 更新打印机固件
     */
    public void doUpdatePrinterFirmware(String fileName, byte[] dataByte, IPrinterUpdateFirmwareInterface printerUpdateFirmwareInterface) {
        // Takes both the file name and the raw bytes, and reports progress, success or an
        // UpdateFirmwareStatus failure through the listener.
        super.doUpdatePrinterFirmware(fileName, dataByte, printerUpdateFirmwareInterface);
    }

    /**
     * 强制停止打印机更新过程
     */
    public void doStopUpdatingFirmware() {
        // Stops an update in progress; isUpdatingFirmware reports whether one is running.
        super.doStopUpdatingFirmware();
    }

}
