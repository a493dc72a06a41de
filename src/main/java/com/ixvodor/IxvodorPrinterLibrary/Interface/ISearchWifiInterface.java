/*
 * Listener contract for a Wi-Fi scan that reports ScanResult lists on success and at the end, or a
 * WifiErrorType on failure.
 */
package com.ixvodor.IxvodorPrinterLibrary.Interface;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ISearchWifiInterface {
    enum WifiErrorType {
        SEARCH_WIFI_TIMEOUT,
        WIFI_ENABLE_ERROR,
        WIFI_ADAPTER_ERROR,
        NO_CONTEXT,
        SEARCH_WIFI_CANCEL,
        LOCATION_SERVICE_UNENABLE
    }

    void onSearchWifiSuccess(List<ScanResult> scanResults);

    void onSearchWifiFailed(WifiErrorType error);

    void onSearchWifiOver(List<ScanResult> newScanResults);
}
