/*
 * These tests run the Wi-Fi search against Robolectric's WifiManager shadow, with location and
 * Wi-Fi switched on in setUp. search() records each success as a copied list in found, and each
 * failure reason or final list in ends. waitFor polls a condition while running the main looper,
 * which delivers the broadcasts the helper listens to. One test checks that a network seen again
 * in a later scan broadcast is not reported twice. The other checks that a retry waits through a
 * "disabling" state and starts only when Wi-Fi reports "enabled". tearDown stops the search and
 * waits for its end callback.
 */
package com.ixvodor.wewinprinter_connect.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's Wi-Fi search (WifiSearchHelper.search, as ixvodorPrinterConnectionHelper.doSearchWifi
 * drives it). No screen of the app starts a Wi-Fi search, so no job's test reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSearchHelperTest {

    private Application app;
    private ShadowWifiManager wifi;
    private WifiSearchHelper helper;
    private final List<List<ScanResult>> found = new ArrayList<>();
    /**
     * Holds both failure reasons and final result lists, in the order they arrive, so readers must
     * cast element 0 to the type they expect.
     */
    private final List<Object> ends = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WifiManager manager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(true);
        wifi = shadowOf(manager);
        helper = new WifiSearchHelper();
    }

    @After
    public void tearDown() throws Exception {
        helper.stopSearch();
        // Waiting for the end callback keeps a search from one test running into the next; after 5
        // seconds waitFor returns anyway.
        waitFor(() -> !ends.isEmpty());
    }

    private void search() {
        helper.search(app, new WifiSearchHelper.SearchWifiListener() {
            @Override
            public void onSearchWifiSuccess(List<ScanResult> scanResultList) {
                // The list is copied so that later changes the helper makes to it cannot alter
                // what was recorded.
                found.add(new ArrayList<>(scanResultList));
            }

            @Override
            public void onSearchWifiFailed(WifiSearchHelper.ErrorType reason) {
                ends.add(reason);
            }

            @Override
            public void onSearchWifiOver(List<ScanResult> scanResultList) {
                ends.add(scanResultList);
            }
        });
    }

    private interface Check {
        boolean ok();
    }

    /**
     * The condition is checked before each 20 ms sleep, giving roughly 250 rounds within 5
     * seconds; on timeout it returns silently and the assertions that follow report the failure.
     */
    private static void waitFor(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!check.ok() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ScanResult network(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        return result;
    }

    @Test
    public void aSecondScanBroadcastDoesNotRepeatTheSameNetwork() throws Exception {
        ScanResult printer = network("Printer-1", "00:11:22:33:44:55");
        wifi.setScanResults(Collections.singletonList(printer));
        search();
        // The first broadcast is let through only once the search has started its list.
        long end = System.currentTimeMillis() + 5000;
        // This loop only sleeps and does not run the looper, so no broadcast is handled before the
        // helper reports that it is scanning.
        while (!helper.isScanning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        waitFor(() -> !found.isEmpty());
        assertEquals(1, found.size());

        // The next query answers the same network with a new object, as the platform does.
        wifi.setScanResults(Collections.singletonList(new ScanResult(printer)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("no second callback for a known network", 1, found.size());
        helper.stopSearch();
        waitFor(() -> !ends.isEmpty());
        // The final list must still hold one network and not two.
        assertEquals(1, ((List<?>) ends.get(0)).size());
    }

    @Test
    public void aDisablingStateBroadcastDoesNotEndTheWaitForWifiToComeBack() throws Exception {
        // With startScan refused, the helper has to fall back to toggling Wi-Fi and waiting for
        // the state broadcasts.
        wifi.setStartScanSucceeds(false);
        search();
        // Registration is followed at once by the refused scan and the Wi-Fi toggle.
        waitFor(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getBroadcastReceiver().getClass().getName().startsWith(WifiSearchHelper.class.getName())));
        Thread.sleep(300);

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING));
        shadowOf(Looper.getMainLooper()).idle();
        // This gives a wrongly started retry time to show up in isScanning before the assertion.
        Thread.sleep(500);
        assertFalse("the retry waits while Wi-Fi is going off", helper.isScanning());

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        waitFor(helper::isScanning);
        assertTrue("the retry runs once Wi-Fi is on again", helper.isScanning());
    }
}
