package cn.milalia.jj_print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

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

    @Test
    public void aSearchStartedWhileTheReconnectWaitsStopsIt() throws InterruptedException {
        CacheUtils.TWO_BLUE_DEVICE.putValue(
                ParcelableUtils.convertString(new MyBluetoothDevice(PrinterRadio.device(printer))), app);
        startConnectService();
        // The reconnect waits 2 s before it connects; the device screen starts a search meanwhile.
        Thread.sleep(500);
        bindablePrintService().doStartScan();

        long end = System.currentTimeMillis() + 8000;
        waitUntil("8 s have passed", 10000, () -> System.currentTimeMillis() > end);
        assertFalse("the saved printer was connected during the search", printer.isLinked());
    }
}
