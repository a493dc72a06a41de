/*
 * Two Robolectric tests check that the Bluetooth connectors report a failed connect exactly once.
 * In the first, the classic connector runs with a 500 ms timeout against a socket whose connect()
 * blocks on a static latch, so the printer can answer only after the timeout result has been
 * delivered. In the second, the BLE connector runs with no timeout, and the test drives the GATT
 * callback by hand with status 133. setUp and tearDown reset the shared radio and renew or release
 * the latch, so that no blocked connect thread carries over into the next test.
 */
package com.ixvodor.wewinprinter_connect.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job "connect a printer over classic Bluetooth" at the SDK's connector
 * (BluetoothPrinterConnector, as ixvodorPrinterConnectionHelper drives it), with the S1 stand-in
 * put "on the air" by PrinterRadio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, BluetoothPrinterConnectorTest.ShadowLateAnswerSocket.class})
public class BluetoothPrinterConnectorTest {

    @Before
    public void setUp() {
        PrinterRadio.reset();
        // A counted-down latch cannot be reset, and the field is static, so each test needs a
        // fresh one or connect() would no longer block.
        ShadowLateAnswerSocket.answer = new CountDownLatch(1);
    }

    @After
    public void tearDown() {
        // Releasing the latch lets any connect thread still waiting return at once instead of
        // waiting out its 10 seconds while the next test runs.
        ShadowLateAnswerSocket.answer.countDown();
        PrinterRadio.reset();
    }

    @Test
    public void aPrinterAnsweringAfterTheTimeoutGetsNoSecondResult() throws Exception {
        StandInPrinter printer = new StandInPrinter("S1-0001", "00:11:22:33:44:55", "S1A0001", "V1.0");
        List<Boolean> results = new CopyOnWriteArrayList<>();
        BluetoothPrinterConnector connector = new BluetoothPrinterConnector();
        connector.doConnectDeviceByBluetooth(PrinterRadio.switchOn(printer), new BluetoothPrinterConnector.BluetoothConnectListener() {
            @Override
            public void OnBluetoothConnectStart() {
            }

            @Override
            public void OnBluetoothConnectOver(boolean isSuccess) {
                results.add(isSuccess);
            }
        }, 500);

        // The result arrives from another thread, so the list is polled every 20 ms for up to 5
        // seconds; CopyOnWriteArrayList makes the adds from that thread visible here.
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("the 500 ms timeout is reported", Collections.singletonList(false), results);

        // The printer answers the connect only now, after the timeout was reported.
        ShadowLateAnswerSocket.answer.countDown();
        // This gives the now-unblocked connect thread time to finish and call
        // OnBluetoothConnectOver again, if it were going to.
        Thread.sleep(1000);
        assertEquals("no second result after the timeout", Collections.singletonList(false), results);
        // The late connect must also leave no output stream set on the connector.
        assertNull(connector.getOutStream());
    }

    @Test
    public void aBlePrinterFailingSetupWithStatus133IsReportedWhenNoConnectTimeoutIsSet() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothDevice device = PrinterRadio.switchOn(new StandInPrinter("P52-0001", "00:11:22:33:44:66", "P52A0001", "V1.0"));
        List<Boolean> results = new CopyOnWriteArrayList<>();
        // The connect timeout is left at its default (off), as ixvodorPrinterConnectionHelper passes it.
        new BluetoothConnect_BLE(app).doConnectDeviceByBluetooth(device, new BluetoothConnect_BLE.IBluetoothBLEConnectionInterface() {
            @Override
            public void OnBluetoothConnectStart() {
            }

            @Override
            public void OnBluetoothConnectOver(boolean isSuccess) {
                results.add(isSuccess);
            }
        }, -1);
        // Running the main looper lets any work the connector posted there run before the test
        // looks up the GATT links it opened.
        shadowOf(Looper.getMainLooper()).idle();

        // The GATT link fails during setup with status 133.
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The most recently opened GATT link is the one this connect attempt uses.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // Status 133 arrives together with STATE_DISCONNECTED, as a link that fails during setup
        // reports it.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the failed connect is reported", Collections.singletonList(false), results);
    }

    /** An RFCOMM socket whose connect() returns only when the test lets the printer answer. */
    @Implements(BluetoothSocket.class)
    public static class ShadowLateAnswerSocket extends ShadowBluetoothSocket {
        /**
         * volatile because setUp and tearDown replace or release the latch on the test thread,
         * while connect() reads it on the connector's thread.
         */
        static volatile CountDownLatch answer = new CountDownLatch(1);

        @Implementation
        @Override
        protected void connect() throws IOException {
            try {
                // await gives up after 10 seconds and returns false without throwing, so connect()
                // goes on even if the test never releases the latch.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Once the latch is released, the inherited connect() runs and either succeeds or
            // throws the exception set on the socket.
            super.connect();
        }
    }
}
