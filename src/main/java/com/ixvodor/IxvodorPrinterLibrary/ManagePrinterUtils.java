/*
 * Provides a static facade that routes printer calls to one of three backends held by a lazily
 * created singleton: a built-in Bluetooth helper, a built-in Wi-Fi helper and a third-party SDK
 * helper. Each connect method records in mConnectType which backend it handed the device to. Many
 * later operations, such as status queries, print settings, pause and resume, and firmware work,
 * check that field so only the matching backend receives the call. The Wi-Fi and Bluetooth helpers
 * are created on first use. The third-party helper is created only by doConnectAiYinBluetooth, so
 * its methods do nothing until that has been called.
 */
package com.ixvodor.IxvodorPrinterLibrary;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterAutoStatusInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterConnectionInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchWifiInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Bluetooth.BluetoothUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.PrinterDpiUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.PrinterInfoUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.PrinterStatusUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Wifi.WifiUtils;
import com.ixvodor.IxvodorPrinterLibrary.ThirdSDK.AlisonPrinter.AlisonPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.Date;
import java.util.List;

public class ManagePrinterUtils {

    /**
     * Print resolutions in dots per inch. getValue returns the number given to each constant. The
     * declaration order (300, 600, 203, 180, 288) is not sorted, so ordinal() does not follow
     * resolution.
     */
    public enum PrinterDPI {
        DPI_300(300), DPI_600(600), DPI_203(203), DPI_180(180), DPI_288(288);

        private final int value;

        PrinterDPI(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Status values returned by doCheckPrinterStatus, which reads them from PrinterStatusUtils.
     */
    public enum PrinterStatus {DisConnected, OutPaper, OpenCover, OverHeat, LowPower, Others, Success, PrinterBusy}

    /**
     * Which backend the last connect call chose. none is the initial value and is restored by
     * doDisConnected.
     */
    private enum ConnectType {none, wifi_self, bluetooth_self, bluetooth_third}

    /**
     * Static and shared by all calls. It is set right after a connect method hands the device to a
     * backend, whatever the outcome, so it records the chosen route rather than a confirmed
     * connection. It stays set until doDisConnected or another connect call.
     */
    private static ConnectType mConnectType = ConnectType.none;

    /**
     * Created on demand by getBluetoothUtils and getWifiUtils. Holder ensures only one
     * ManagePrinterUtils exists, so every static method shares these helpers.
     */
    private BluetoothUtils mBluetoothUtils;
    private WifiUtils mWifiUtils;
    private PrinterDpiUtils mPrinterDpiUtils;

    /**
     * Track the two scans started by doSearchBluetooth. Each flag is set when its scan starts and
     * cleared only by that scan's failed or over callback. While either flag is true, a new search
     * request is ignored.
     */
    private static boolean isSearchingBluetoothSPPDevice = false;
    private static boolean isSearchingBluetoothBLEDevice = false;

    /**
     * Stays null until doConnectAiYinBluetooth creates it via getAlisonPrinterSDKUtils(Context).
     * Every other third-party call reads it through the no-argument getter and is skipped while it
     * is null.
     */
    private AlisonPrinterSDKUtils mAlisonPrinterSDKUtils;

    /**
     * Forwards to the third-party helper only. It has no effect if doConnectAiYinBluetooth was
     * never called.
     */
    public static void PrinterModel() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().PrintModel();
        }
    }

    public static void PrinterSN() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().PrinterSN();
        }
    }

    /**
     * Synchronous status read from PrinterStatusUtils, independent of mConnectType. The overload
     * below instead asks the built-in Bluetooth helper and reports through the callback.
     */
    public static PrinterStatus doCheckPrinterStatus() {
        return PrinterStatusUtils.getPrinterStatus();
    }

    /**
     * Always goes to the built-in Bluetooth helper, creating it if needed, whatever backend is
     * connected.
     */
    public static void doCheckPrinterStatus(IPrinterOperationInterface ipoi) {
        Holder.getInstance().getBluetoothUtils().doCheckPrinterStatus(ipoi);
    }

    public static void doCheckAiyinArtBitmap() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doCheckAiyinArtBitmap();
        }
    }

    /**
     * Only a BluetoothDevice whose getName() is non-null is accepted. Anything else, including
     * null, returns without calling ipci or ipoi and leaves mConnectType unchanged. Passing a
     * Context that differs from the helper's current one replaces the helper after disconnecting
     * it.
     */
    public static void doConnectAiYinBluetooth(Context context, Object device, IPrinterConnectionInterface ipci, IPrinterOperationInterface ipoi) {
        if (device instanceof BluetoothDevice) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) device;
            if (bluetoothDevice.getName() != null) {
                Holder.getInstance().getAlisonPrinterSDKUtils(context).doConnectBluetooth(bluetoothDevice, ipci, ipoi);
                mConnectType = ConnectType.bluetooth_third;
            }
        }
    }

    /**
     * A null device reports PrinterDisconnectReason.others to ipci, if given, and leaves
     * mConnectType unchanged. Otherwise isBle picks the BLE or the non-BLE connect of the same
     * built-in helper, and both paths set bluetooth_self. doSearchBleDevice is passed on only on
     * the BLE path.
     */
    public static void doConnectBluetooth(Context context, Object device, boolean isBle, int connectTimeout, boolean doSearchBleDevice, IPrinterConnectionInterface ipci, IPrinterAutoStatusInterface iads) {
        if (device == null) {
            if (ipci != null) {
                ipci.OnPrinterDisconnectChangeListener(IPrinterConnectionInterface.PrinterDisconnectReason.others);
            }
            return;
        }

        if (isBle) {
            Holder.getInstance().getBluetoothUtils().doConnectBluetoothBLE(context, device, connectTimeout, doSearchBleDevice, ipci, iads);
            mConnectType = ConnectType.bluetooth_self;
            return;
        }

        Holder.getInstance().getBluetoothUtils().doConnectBluetooth(context, device, connectTimeout, ipci, iads);
        mConnectType = ConnectType.bluetooth_self;
    }

    /**
     * Same null handling as doConnectBluetooth. Otherwise it hands the device to the Wi-Fi helper
     * and sets wifi_self.
     */
    public static void doConnectWifi(Context context, Object device, int connectTimeout, IPrinterConnectionInterface ipci, IPrinterAutoStatusInterface iads) {
        if (device == null) {
            if (ipci != null) {
                ipci.OnPrinterDisconnectChangeListener(IPrinterConnectionInterface.PrinterDisconnectReason.others);
            }
            return;
        }

        Holder.getInstance().getWifiUtils().doConnectWifi(context, device, connectTimeout, ipci, iads);
        mConnectType = ConnectType.wifi_self;
    }

    /**
     * Disconnects every backend regardless of mConnectType. The Wi-Fi and Bluetooth getters create
     * their helper when absent, so those checks always pass and the call may create them. The
     * third-party helper is disconnected only if it exists.
     */
    public static void doDisConnected() {
        if (Holder.getInstance().getWifiUtils() != null) {
            Holder.getInstance().getWifiUtils().doDisConnected();
        }

        if (Holder.getInstance().getBluetoothUtils() != null) {
            Holder.getInstance().getBluetoothUtils().doDisConnected();
        }

        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doDisConnected();
        }

        mConnectType = ConnectType.none;
    }

    /**
     * Returns null when mConnectType is none or bluetooth_third, because neither branch runs.
     * Otherwise it returns the list from the matching helper.
     */
    public static List<String> doOperateCheckPrinterFirmware() {
        List<String> results = null;

        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            results = Holder.getInstance().getWifiUtils().doOperateCheckPrinterFirmware();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            results = Holder.getInstance().getBluetoothUtils().doOperateCheckPrinterFirmware();
        }

        return results;
    }

    /**
     * Sent only to the built-in backend matching mConnectType. Under bluetooth_third or none
     * nothing happens, and ipsdi is never called.
     */
    public static void doOperatePrinterSetDate(Date date, ixvodorPrinterOperateAPI.DateType dateType, ixvodorPrinterOperateAPI.IPrinterSetDateInterface ipsdi) {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().doOperatePrinterSetDate(date, dateType, ipsdi);
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().doOperatePrinterSetDate(date, dateType, ipsdi);
        }
    }

    /**
     * Pause here and resume below reach only the built-in backends. Under bluetooth_third or none
     * both do nothing.
     */
    public static void doPausePrinting() {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().doPausePrinting();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().doPausePrinting();
        }
    }

    public static void doRestorePrinting() {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().doRestorePrinting();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().doRestorePrinting();
        }
    }

    /**
     * Calls made while any scan is running return at once with no callback. With isBle true, both
     * the BLE scan and the non-BLE scan start, since the BLE block does not return; with isBle
     * false only the non-BLE scan runs. Each wrapper clears its own flag and forwards failed or
     * over to isbi only if the other scan has also finished. Example: the BLE scan ends first and
     * clears its flag, but isSearchingBluetoothSPPDevice is still true, so nothing is forwarded.
     * When the non-BLE scan ends, its device list is the one delivered.
     */
    public static void doSearchBluetooth(Context context, boolean isBle, ISearchBluetoothInterface isbi) {
        if (isSearchingBluetoothBLEDevice || isSearchingBluetoothSPPDevice) return;

        if (isBle) {
            isSearchingBluetoothBLEDevice = true;

            Holder.getInstance().getBluetoothUtils().doSearchBluetoothBLE(context, new ISearchBluetoothInterface() {
                @Override
                public void onSearchBluetoothFailed(BluetoothErrorType errorType) {
                    // Cleared before the check so that a later-ending non-BLE scan sees this scan
                    // as done and forwards its own final event.
                    isSearchingBluetoothBLEDevice = false;

                    if (isSearchingBluetoothSPPDevice) return;

                    if (isbi != null) {
                        isbi.onSearchBluetoothFailed(errorType);
                    }
                }

                @Override
                public void onSearchBluetoothOver(List<BluetoothDevice> devices) {
                    isSearchingBluetoothBLEDevice = false;
                    if (isSearchingBluetoothSPPDevice) return;

                    if (isbi != null) {
                        isbi.onSearchBluetoothOver(devices);
                    }
                }

                @Override
                public void onSearchBluetoothSuccess(List<BluetoothDevice> devices) {
                    // Intermediate results from both scans are forwarded as they arrive, without
                    // the flag checks used for the final events.
                    if (isbi == null) return;

                    isbi.onSearchBluetoothSuccess(devices);
                }
            });
        }

        // Runs for both isBle values. The flag is set before the call so that a callback arriving
        // during doSearchBluetooth already sees it.
        isSearchingBluetoothSPPDevice = true;

        Holder.getInstance().getBluetoothUtils().doSearchBluetooth(context, new ISearchBluetoothInterface() {
            @Override
            public void onSearchBluetoothFailed(BluetoothErrorType errorType) {
                // Clears its own flag first. If the BLE scan is still running, its final callback
                // forwards instead, so this one is dropped.
                isSearchingBluetoothSPPDevice = false;
                if (isSearchingBluetoothBLEDevice) return;

                if (isbi != null) {
                    isbi.onSearchBluetoothFailed(errorType);
                }
            }

            @Override
            public void onSearchBluetoothOver(List<BluetoothDevice> devices) {
                isSearchingBluetoothSPPDevice = false;
                if (isSearchingBluetoothBLEDevice) return;

                if (isbi != null) {
                    isbi.onSearchBluetoothOver(devices);
                }
            }

            @Override
            public void onSearchBluetoothSuccess(List<BluetoothDevice> devices) {
                if (isbi == null) return;

                isbi.onSearchBluetoothSuccess(devices);
            }
        });
    }

    /**
     * Third-party helper only. It is ignored until doConnectAiYinBluetooth has created that
     * helper.
     */
    public static void doSetAiyinArtBitmap(Bitmap bitmap) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doSetAiyinArtBitmap(bitmap);
        }
    }

    /**
     * A missing label builder is reported as error code 1 (other_error) followed by the over
     * event, then logged, and nothing is sent. copiesCount below 1 becomes 1, so 0 or -3 prints
     * one copy. Under bluetooth_third the job goes to the third-party helper, which does not take
     * imageSpaceValue. In every other state, including none and wifi_self, it goes to the built-in
     * Bluetooth helper.
     */
    public static void doStartBluetoothPrint(int copiesCount, int imageSpaceValue, ISetLabelParamsInterface islpi, IPrinterOperationInterface ipoi) {
        if (islpi == null) {
            if (ipoi != null) {
                ipoi.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取标签生成接口失败！", 0);
                ipoi.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "获取标签生成接口失败！");
            return;
        }

        if (copiesCount < 1) {
            copiesCount = 1;
        }

        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doStartPrint(copiesCount, islpi, ipoi);
            return;
        }

        Holder.getInstance().getBluetoothUtils().doStartPrint(copiesCount, imageSpaceValue, islpi, ipoi);
    }

    /**
     * Third-party helper only, and not gated on mConnectType.
     */
    public static void doStartPrintInTwoLabelStatus() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doStartPrintStatus();
        }
    }

    /**
     * Same validation and copy clamping as doStartBluetoothPrint, but the job always goes to the
     * Wi-Fi helper whatever mConnectType holds.
     */
    public static void doStartWifiPrint(int copiesCount, ISetLabelParamsInterface islpi, IPrinterOperationInterface ipoi) {
        if (islpi == null) {
            if (ipoi != null) {
                ipoi.OnPrinterOperateFailedEvent(1, IPrinterOperationInterface.PrintErrorEnum.other_error, "获取标签生成接口失败！", 0);
                ipoi.OnPrinterOperateOverEvent();
            }
            Log.d("printerSDKError", "获取标签生成接口失败！");
            return;
        }

        if (copiesCount < 1) {
            copiesCount = 1;
        }

        Holder.getInstance().getWifiUtils().doStartPrint(copiesCount, islpi, ipoi);
    }

    /**
     * Stops on every backend regardless of mConnectType, so it also reaches helpers that are not
     * the connected one. The Wi-Fi and Bluetooth helpers are created if absent.
     */
    public static void doStopPrint() {
        if (Holder.getInstance().getWifiUtils() != null) {
            Holder.getInstance().getWifiUtils().doStopPrint();
        }

        if (Holder.getInstance().getBluetoothUtils() != null) {
            Holder.getInstance().getBluetoothUtils().doStopPrint();
        }

        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().doStopPrint();
        }
    }

    /**
     * Does not reset isSearchingBluetoothBLEDevice or isSearchingBluetoothSPPDevice. Those are
     * cleared only when the scans report failed or over, and doSearchBluetooth keeps ignoring
     * requests until then.
     */
    public static void doStopSearch() {
        if (Holder.getInstance().getWifiUtils() != null) {
            Holder.getInstance().getWifiUtils().doStopSearch();
        }

        if (Holder.getInstance().getBluetoothUtils() != null) {
            Holder.getInstance().getBluetoothUtils().doStopSearch();
        }
    }

    /**
     * Firmware update is offered only over a bluetooth_self connection. Otherwise iuf is never
     * called.
     */
    public static void doUpdatePrinterFirmware(String fileName, byte[] bytes, ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface iuf) {
        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().doUpdatePrinterFirmware(fileName, bytes, iuf);
        }
    }

    /**
     * At most one branch matches because mConnectType holds a single value. Under none the result
     * is false.
     */
    public static boolean isConnected() {
        boolean isConnected = false;
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            isConnected = Holder.getInstance().getWifiUtils().isConnected();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            isConnected = Holder.getInstance().getBluetoothUtils().isConnected();
        }

        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            isConnected = Holder.getInstance().getAlisonPrinterSDKUtils().isConnected();
        }

        return isConnected;
    }

    /**
     * There is no third-party branch, so this returns false under bluetooth_third as well as under
     * none.
     */
    public static boolean isConnecting() {
        boolean isConnecting = false;
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            isConnecting = Holder.getInstance().getWifiUtils().isConnecting();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            isConnecting = Holder.getInstance().getBluetoothUtils().isConnecting();
        }
        return isConnecting;
    }

    public static void isLabelPrint(boolean islp) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setLabelPrint(islp);
        }
    }

    public static boolean isPausingThread() {
        boolean isPausingThread = false;

        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            isPausingThread = Holder.getInstance().getWifiUtils().isPausingThread();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            isPausingThread = Holder.getInstance().getBluetoothUtils().isPausingThread();
        }

        return isPausingThread;
    }

    /**
     * Returns false under bluetooth_third and none, since only the built-in helpers are asked.
     */
    public static boolean isPrinting() {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            return Holder.getInstance().getWifiUtils().isPrinting();
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            return Holder.getInstance().getBluetoothUtils().isPrinting();
        }

        return false;
    }

    public static boolean isUpdatingFirmware() {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            return Holder.getInstance().getWifiUtils().isUpdatingFirmware();
        } else if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            return Holder.getInstance().getBluetoothUtils().isUpdatingFirmware();
        }

        return false;
    }

    /**
     * Only the helper matching mConnectType is told, so calling this before connecting, or under
     * bluetooth_third, has no effect.
     */
    public static void openOutputDebugMessage(boolean output) {
        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().openOutputDebugMessage(output);
        }

        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().openOutputDebugMessage(output);
        }
    }

    public static void printerBatteryVol() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().printerBatteryVol();
        }
    }

    public static void queryPrinterStatus() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().queryPrinterStatus();
        }
    }

    public static void queryPrinterVersion() {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().queryPrinterVersion();
        }
    }

    /**
     * Applies only under bluetooth_self, whichever of the BLE or non-BLE connects was used.
     * mtuSize is passed on unchanged.
     */
    public static void setBluetoothBleMtu(int mtuSize) {
        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().setBluetoothBleMtu(mtuSize);
        }
    }

    public static void setKeepMovePaper(boolean keepMovePaper) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setKeepMovePaper(keepMovePaper);
        }
    }

    public static void setLabelClearanceType(ixvodorPrinterOperateAPI.LabelClearanceType lct) {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().setLabelClearanceType(lct);
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().setLabelClearanceType(lct);
        }
    }

    public static void setLabelCutType(int cutType) {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().setLabelCutType(cutType);
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().setLabelCutType(cutType);
        }
    }

    public static void setNeedMorePoint(boolean needMorePoint) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setNeedMorePoint(needMorePoint);
        }
    }

    public static void setPrintDirect(int direct) {
        if (Holder.getInstance().getWifiUtils() != null && mConnectType == ConnectType.wifi_self) {
            Holder.getInstance().getWifiUtils().setPrintDirect(direct);
        }

        if (Holder.getInstance().getBluetoothUtils() != null && mConnectType == ConnectType.bluetooth_self) {
            Holder.getInstance().getBluetoothUtils().setPrintDirect(direct);
        }
    }

    /**
     * Darkness is sent to every backend without checking mConnectType. The built-in helpers are
     * created if absent, and the third-party one is used only if it exists.
     */
    public static void setPrinterDarkness(int value) {
        if (Holder.getInstance().getWifiUtils() != null) {
            Holder.getInstance().getWifiUtils().setPrinterDarkness(value);
        }

        if (Holder.getInstance().getBluetoothUtils() != null) {
            Holder.getInstance().getBluetoothUtils().setPrinterDarkness(value);
        }

        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setPrinterDarkness(value);
        }
    }

    /**
     * Goes only to the third-party helper. getIxvodorPrinterDPI reads from PrinterDpiUtils and is
     * not fed by this call.
     */
    public static void setPrinterDPI(int dpi) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setPrinterDPI(dpi);
        }
    }

    /**
     * Instance method with lazy creation, reached through the singleton by getIxvodorPrinterDPI.
     */
    public PrinterDpiUtils getPrinterDPI() {
        if (mPrinterDpiUtils == null) {
            mPrinterDpiUtils = new PrinterDpiUtils();
        }

        return mPrinterDpiUtils;
    }

    public static void setPrinterType(String printerType) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null) {
            Holder.getInstance().getAlisonPrinterSDKUtils().setPrinterType(printerType);
        }
    }

    /**
     * This method and the three print entry points below it require a bluetooth_third connection.
     * Otherwise the bitmap is dropped and ipoi receives nothing.
     */
    public static void startJingLabelPrint(Bitmap bitmap, IPrinterOperationInterface ipoi) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            Holder.getInstance().getAlisonPrinterSDKUtils().startJingLabelGap(bitmap, ipoi);
        }
    }

    public static void startJingLabelPrintV2(Bitmap bitmap, IPrinterOperationInterface ipoi, boolean keepPrinting) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            Holder.getInstance().getAlisonPrinterSDKUtils().startJingLabelGapV2(bitmap, ipoi, keepPrinting);
        }
    }

    public static void startLabelPrint(Bitmap bitmap, IPrinterOperationInterface ipoi) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            Holder.getInstance().getAlisonPrinterSDKUtils().startPrintLabel(bitmap, ipoi);
        }
    }

    public static void startPrintJing(Bitmap bitmap, IPrinterOperationInterface ipoi, boolean autoDisconnect, boolean printersLabelCut) {
        if (Holder.getInstance().getAlisonPrinterSDKUtils() != null && mConnectType == ConnectType.bluetooth_third) {
            Holder.getInstance().getAlisonPrinterSDKUtils().startPrintJing(bitmap, ipoi, autoDisconnect, printersLabelCut);
        }
    }

    /**
     * Static conversion through BitmapJNIUtils. It needs no connection and no singleton state.
     */
    public static Bitmap doProcessBitmap(Bitmap bitmap) {
        return BitmapJNIUtils.createPointBitmap(bitmap);
    }


    /**
     * Always uses the Wi-Fi helper, creating it on the first call. Unlike doSearchBluetooth, it
     * has no busy check.
     */
    public static void doSearchWIFI(Context context, ISearchWifiInterface iswi) {
        Holder.getInstance().getWifiUtils().doSearchWifi(context, iswi);
    }

    /**
     * Reads the DPI through the singleton's lazily created PrinterDpiUtils, so repeated calls
     * share one instance.
     */
    public static PrinterDPI getIxvodorPrinterDPI() {
        return Holder.getInstance().getPrinterDPI().getPrinterDPI();
    }

    /**
     * Each call creates a new PrinterInfoUtils, as setShowToast does.
     */
    public static String querySelfPrintFirmware() {
        return new PrinterInfoUtils().getFirmware();
    }

    /**
     * Read directly from PrinterStatusUtils, without checking mConnectType.
     */
    public static int querySelfPrinterPower() {
        return PrinterStatusUtils.getmPower();
    }

    public static void setShowToast(boolean isShow){
        new PrinterInfoUtils().setToastShow(isShow);
    }


    /**
     * Lazy singleton using double-checked locking. The volatile field lets threads see a fully
     * built instance without locking. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    private static class Holder {
        private volatile static ManagePrinterUtils instance = null;

        private static ManagePrinterUtils getInstance() {
            if (instance == null) {
                synchronized (ManagePrinterUtils.class) {
                    if (instance == null) {
                        instance = new ManagePrinterUtils();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Returns null until doConnectAiYinBluetooth has run, which is why each caller in this class
     * checks for null first.
     */
    private AlisonPrinterSDKUtils getAlisonPrinterSDKUtils() {
        return mAlisonPrinterSDKUtils;
    }

    /**
     * If a different Context object is passed, a new helper replaces the old one. The old one is
     * disconnected before it is dropped. A null Context keeps the existing helper, but on the
     * first call it is passed to the constructor.
     */
    private AlisonPrinterSDKUtils getAlisonPrinterSDKUtils(Context context) {
        if (mAlisonPrinterSDKUtils == null) {
            mAlisonPrinterSDKUtils = new AlisonPrinterSDKUtils(context);
        }

        if (context != null && context != mAlisonPrinterSDKUtils.getContext()) {
            mAlisonPrinterSDKUtils.doDisConnected();
            mAlisonPrinterSDKUtils = new AlisonPrinterSDKUtils(context);
        }

        return mAlisonPrinterSDKUtils;
    }

    /**
     * Never returns null. The helper is built on the first request and reused, so the != null
     * checks on it in the facade always succeed.
     */
    private BluetoothUtils getBluetoothUtils() {
        if (mBluetoothUtils == null) {
            mBluetoothUtils = new BluetoothUtils();
        }

        return mBluetoothUtils;
    }

    /**
     * Same on-demand creation and reuse as getBluetoothUtils, so this never returns null either.
     */
    private WifiUtils getWifiUtils() {
        if (mWifiUtils == null) {
            mWifiUtils = new WifiUtils();
        }

        return mWifiUtils;
    }

}
