/*
 * Relays device-search results from the connection library's BLE, classic Bluetooth and Wi-Fi scan
 * helpers to this library's listener interfaces. Callers attach listeners with chaining init
 * methods. Each helper callback checks for a listener, converts the helper's error enum to the
 * library's own, and passes device or scan-result lists through as received.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import android.bluetooth.BluetoothDevice;
import android.net.wifi.ScanResult;

import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchWifiInterface;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothBLESearchHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;
import com.ixvodor.wewinprinter_connect.wifi.WifiSearchHelper;

import java.util.List;

public class SearchManageUtils
    implements BluetoothBLESearchHelper.SearchBluetoothBLEListener,
        BluetoothSearchHelper.SearchBluetoothListener,
        WifiSearchHelper.SearchWifiListener {

    /**
     * Shared by the BLE and classic Bluetooth paths: both init methods write this one field, so
     * whichever is called last receives events from both helpers.
     */
    private ISearchBluetoothInterface mISearchBluetoothInterface;
    private ISearchWifiInterface mISearchWifiInterface;

    public SearchManageUtils() {
    }

    /**
     * Has the same effect as initSearchBluetoothListener; the two differ only in name.
     */
    public SearchManageUtils initSearchBluetoothBLEListener(ISearchBluetoothInterface searchBluetoothInterface) {
        mISearchBluetoothInterface = searchBluetoothInterface;
        return this;
    }

    public SearchManageUtils initSearchBluetoothListener(ISearchBluetoothInterface searchBluetoothInterface) {
        mISearchBluetoothInterface = searchBluetoothInterface;
        return this;
    }

    /**
     * The Wi-Fi listener has its own field, so setting it leaves the Bluetooth listener as it was.
     */
    public SearchManageUtils initSearchWifiListener(ISearchWifiInterface searchWifiInterface) {
        mISearchWifiInterface = searchWifiInterface;
        return this;
    }


    /**
     * For BLE failures, any helper error type without a case here is reported as
     * BLUETOOTH_SCAN_ERROR.
     */
    @Override
    public void onSearchBluetoothFailed(BluetoothBLESearchHelper.BluetoothBLEErrorType bluetoothBLEErrorType) {
        if (mISearchBluetoothInterface != null) {

            ISearchBluetoothInterface.BluetoothErrorType errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_SCAN_ERROR;
            // A null error type would throw NullPointerException at this switch, as in the other
            // two failure handlers.
            switch (bluetoothBLEErrorType) {
                case BLUETOOTH_ENABLE_ERROR:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR;
                    break;
                case NO_CONTEXT:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.NO_CONTEXT;
                    break;
                case SEARCH_BLUETOOTH_CANCEL:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_CANCEL;
                    break;
                case SEARCH_BLUETOOTH_TIMEOUT:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_TIMEOUT;
                    break;
                case BLUETOOTH_UNSUPPORT_BLE:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_UNSUPPORT_BLE;
                    break;
                case BLUETOOTH_ADAPTER_ERROR:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ADAPTER_ERROR;
                    break;
                case LOCATION_SERVICE_UNENABLE:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.LOCATION_SERVICE_UNENABLE;
                    break;
            }
            // The mapped type starts from a default, so the listener never receives null.
            mISearchBluetoothInterface.onSearchBluetoothFailed(errorType);
        }
    }

    /**
     * Classic failures default to SEARCH_BLUETOOTH_TIMEOUT instead. Because there are only four
     * cases here, BLUETOOTH_SCAN_ERROR, BLUETOOTH_UNSUPPORT_BLE and LOCATION_SERVICE_UNENABLE
     * never come out of this path.
     */
    @Override
    public void onSearchBluetoothFailed(BluetoothSearchHelper.BluetoothErrorType bluetoothErrorType) {
        if (mISearchBluetoothInterface != null) {

            ISearchBluetoothInterface.BluetoothErrorType errorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_TIMEOUT;
            switch (bluetoothErrorType) {
                case BLUETOOTH_ENABLE_ERROR:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR;
                    break;
                case NO_CONTEXT:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.NO_CONTEXT;
                    break;
                case SEARCH_BLUETOOTH_CANCEL:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_CANCEL;
                    break;
                case BLUETOOTH_ADAPTER_ERROR:
                    errorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ADAPTER_ERROR;
                    break;
            }
            mISearchBluetoothInterface.onSearchBluetoothFailed(errorType);
        }
    }

    /**
     * Both success and over hand on the helper's list reference as received, with no filtering,
     * for both Bluetooth helpers.
     */
    @Override
    public void onSearchBluetoothSuccess(List<BluetoothDevice> list) {
        if (mISearchBluetoothInterface != null) {
            mISearchBluetoothInterface.onSearchBluetoothSuccess(list);
        }
    }

    @Override
    public void onSearchBluetoothOver(List<BluetoothDevice> list) {
        if (mISearchBluetoothInterface != null) {
            mISearchBluetoothInterface.onSearchBluetoothOver(list);
        }
    }


    /**
     * For Wi-Fi failures, any type without a case is reported as SEARCH_WIFI_TIMEOUT, like the
     * classic Bluetooth path rather than the BLE one.
     */
    @Override
    public void onSearchWifiFailed(WifiSearchHelper.ErrorType errorType) {
        if (mISearchWifiInterface != null) {

            ISearchWifiInterface.WifiErrorType type = ISearchWifiInterface.WifiErrorType.SEARCH_WIFI_TIMEOUT;
            switch (errorType) {

                case WIFI_ENABLE_ERROR:
                    type = ISearchWifiInterface.WifiErrorType.WIFI_ENABLE_ERROR;
                    break;
                case NO_CONTEXT:
                    type = ISearchWifiInterface.WifiErrorType.NO_CONTEXT;
                    break;
                case SEARCH_WIFI_CANCEL:
                    type = ISearchWifiInterface.WifiErrorType.SEARCH_WIFI_CANCEL;
                    break;
                case WIFI_ADAPTER_ERROR:
                    type = ISearchWifiInterface.WifiErrorType.WIFI_ADAPTER_ERROR;
                    break;
                case LOCATION_SERVICE_UNENABLE:
                    type = ISearchWifiInterface.WifiErrorType.LOCATION_SERVICE_UNENABLE;
                    break;
            }
            mISearchWifiInterface.onSearchWifiFailed(type);
        }
    }

    /**
     * Results are dropped when no Wi-Fi listener is attached; they never go to the Bluetooth
     * listener.
     */
    @Override
    public void onSearchWifiSuccess(List<ScanResult> list) {
        if (mISearchWifiInterface != null) {
            mISearchWifiInterface.onSearchWifiSuccess(list);
        }
    }

    @Override
    public void onSearchWifiOver(List<ScanResult> list) {
        if (mISearchWifiInterface != null) {
            mISearchWifiInterface.onSearchWifiOver(list);
        }
    }
}
