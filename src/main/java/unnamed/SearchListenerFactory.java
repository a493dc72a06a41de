/*
 * Adapts the search callbacks of the classic Bluetooth, BLE and Wi-Fi search helpers to the
 * printer library's ISearchBluetoothInterface and ISearchWifiInterface. The init methods store a
 * target listener and return this, so they can be chained. Each callback either forwards its
 * device or scan-result list unchanged, or maps the helper's error enum onto the interface's enum
 * before forwarding. When no target is set, a callback does nothing. Both Bluetooth init methods
 * write the same field, so classic and BLE results go to whichever listener was set last.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.net.wifi.ScanResult;

import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchBluetoothInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISearchWifiInterface;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothBLESearchHelper;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;
import com.ixvodor.wewinprinter_connect.wifi.WifiSearchHelper;

import java.util.List;

public class SearchListenerFactory implements BluetoothBLESearchHelper.SearchListener, BluetoothSearchHelper.SearchListener, WifiSearchHelper.SearchListener {

    /**
     * Shared target for classic and BLE search callbacks; while it is null, those callbacks are
     * dropped.
     */
    private ISearchBluetoothInterface bluetoothListener;
    /**
     * Target for Wi-Fi search callbacks; while it is null, those callbacks are dropped.
     */
    private ISearchWifiInterface wifiListener;

    public SearchListenerFactory initSearchBluetoothBLEListener(ISearchBluetoothInterface bluetoothListener){
        this.bluetoothListener = bluetoothListener;
        return this;
    }

    /**
     * This has the same effect as initSearchBluetoothBLEListener, because both overwrite
     * bluetoothListener.
     */
    public SearchListenerFactory initSearchBluetoothListener(ISearchBluetoothInterface bluetoothListener){
        this.bluetoothListener = bluetoothListener;
        return this;
    }

    public SearchListenerFactory initSearchWifiListener(ISearchWifiInterface wifiListener){
        this.wifiListener = wifiListener;
        return this;
    }

    /**
     * Maps the classic helper's error type case by case. A null errorType would throw
     * NullPointerException from the switch, but only when a listener is set.
     */
    @Override
    public void onSearchBluetoothFailed(BluetoothSearchHelper.BluetoothErrorType errorType) {
        if (bluetoothListener != null) {
            ISearchBluetoothInterface.BluetoothErrorType bluetoothErrorType;
            switch (errorType) {
                case BLUETOOTH_ADAPTER_ERROR:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ADAPTER_ERROR;
                    break;
                case BLUETOOTH_ENABLE_ERROR:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR;
                    break;
                case SEARCH_BLUETOOTH_CANCEL:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_CANCEL;
                    break;
                case NO_CONTEXT:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.NO_CONTEXT;
                    break;
                // Catch-all: any classic error value not named above is reported as
                // SEARCH_BLUETOOTH_TIMEOUT.
                default:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_TIMEOUT;
                    break;
            }
            bluetoothListener.onSearchBluetoothFailed(bluetoothErrorType);
        }
    }

    @Override
    public void onSearchBluetoothOver(List<BluetoothDevice> list) {
        if (bluetoothListener != null) {
            bluetoothListener.onSearchBluetoothOver(list);
        }
    }

    @Override
    public void onSearchBluetoothSuccess(List<BluetoothDevice> list) {
        if (bluetoothListener != null) {
            bluetoothListener.onSearchBluetoothSuccess(list);
        }
    }

    /**
     * Uses the same mapping pattern for Wi-Fi, with an added LOCATION_SERVICE_UNENABLE case.
     */
    @Override
    public void onSearchWifiFailed(WifiSearchHelper.ErrorType errorType) {
        if (wifiListener != null) {
            ISearchWifiInterface.WifiErrorType wifiErrorType;
            switch (errorType) {
                case WIFI_ADAPTER_ERROR:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.WIFI_ADAPTER_ERROR;
                    break;
                case WIFI_ENABLE_ERROR:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.WIFI_ENABLE_ERROR;
                    break;
                case SEARCH_WIFI_CANCEL:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.SEARCH_WIFI_CANCEL;
                    break;
                case LOCATION_SERVICE_UNENABLE:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.LOCATION_SERVICE_UNENABLE;
                    break;
                case NO_CONTEXT:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.NO_CONTEXT;
                    break;
                // Any Wi-Fi error value not named above is reported as SEARCH_WIFI_TIMEOUT.
                default:
                    wifiErrorType = ISearchWifiInterface.WifiErrorType.SEARCH_WIFI_TIMEOUT;
                    break;
            }
            wifiListener.onSearchWifiFailed(wifiErrorType);
        }
    }

    @Override
    public void onSearchWifiOver(List<ScanResult> list) {
        if (wifiListener != null) {
            wifiListener.onSearchWifiOver(list);
        }
    }

    @Override
    public void onSearchWifiSuccess(List<ScanResult> list) {
        if (wifiListener != null) {
            wifiListener.onSearchWifiSuccess(list);
        }
    }

    /**
     * The BLE variant overloads the classic callback by parameter type, so the helper that calls
     * it picks the overload. It also maps BLE-only values such as BLUETOOTH_UNSUPPORT_BLE.
     */
    @Override
    public void onSearchBluetoothFailed(BluetoothBLESearchHelper.BluetoothBLEErrorType errorType) {
        if (bluetoothListener != null) {
            ISearchBluetoothInterface.BluetoothErrorType bluetoothErrorType;
            switch (errorType) {
                case BLUETOOTH_ADAPTER_ERROR:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ADAPTER_ERROR;
                    break;
                case BLUETOOTH_ENABLE_ERROR:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_ENABLE_ERROR;
                    break;
                case SEARCH_BLUETOOTH_CANCEL:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_CANCEL;
                    break;
                case NO_CONTEXT:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.NO_CONTEXT;
                    break;
                case BLUETOOTH_UNSUPPORT_BLE:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_UNSUPPORT_BLE;
                    break;
                case LOCATION_SERVICE_UNENABLE:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.LOCATION_SERVICE_UNENABLE;
                    break;
                case SEARCH_BLUETOOTH_TIMEOUT:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.SEARCH_BLUETOOTH_TIMEOUT;
                    break;
                // Because timeout has its own case here, every other unlisted BLE value falls back
                // to BLUETOOTH_SCAN_ERROR instead.
                default:
                    bluetoothErrorType = ISearchBluetoothInterface.BluetoothErrorType.BLUETOOTH_SCAN_ERROR;
            }

            bluetoothListener.onSearchBluetoothFailed(bluetoothErrorType);
        }
    }
}
