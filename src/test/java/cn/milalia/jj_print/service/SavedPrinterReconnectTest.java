package cn.milalia.jj_print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.printer.PrinterRadio;

/** Job: at start, ConnectService reconnects to the printer saved by the last connection. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
public class SavedPrinterReconnectTest extends PrinterTestSupport {

    @Test
    public void connectServiceReconnectsTheSavedPrinter() {
        connectSavedPrinterAtStart();

        // The connect path set the app's state: the printer is the app's device, connected, and saved.
        assertEquals(PRINTER_NAME, app.getMyBluetoothDevice().mDeviceName);
        assertEquals(PRINTER_ADDRESS, app.getMyBluetoothDevice().getAddress());
        assertTrue(app.getMyBluetoothDevice().isConnected());
        assertTrue(printer.isLinked());
    }
}
