package com.ixvodor.wewinprinter_connect.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        ShadowLateAnswerSocket.answer = new CountDownLatch(1);
    }

    @After
    public void tearDown() {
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

        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("the 500 ms timeout is reported", Collections.singletonList(false), results);

        // The printer answers the connect only now, after the timeout was reported.
        ShadowLateAnswerSocket.answer.countDown();
        Thread.sleep(1000);
        assertEquals("no second result after the timeout", Collections.singletonList(false), results);
        assertNull(connector.getOutStream());
    }

    /** An RFCOMM socket whose connect() returns only when the test lets the printer answer. */
    @Implements(BluetoothSocket.class)
    public static class ShadowLateAnswerSocket extends ShadowBluetoothSocket {
        static volatile CountDownLatch answer = new CountDownLatch(1);

        @Implementation
        @Override
        protected void connect() throws IOException {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            super.connect();
        }
    }
}
