package cn.milalia.jj_print.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.service.PrinterTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.printer.PrinterRadio;

/** Job: find a printer over Bluetooth and connect to it (DeviceSearchActivity, ConnectService). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
public class DeviceSearchActivityTest extends PrinterTestSupport {

    @Test
    public void findsTheStandInPrinterAndConnectsToIt() throws Exception {
        startConnectService();
        DeviceSearchActivity activity = Robolectric.buildActivity(DeviceSearchActivity.class).setup().get();

        activity.findViewById(R.id.button_search).performClick();
        assertTrue("the app starts a Bluetooth discovery", PrinterRadio.answerDiscovery(15000));

        ListView list = activity.findViewById(R.id.device_list);
        waitUntil("the printer is listed", 15000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        String shown = ((TextView) row.findViewById(R.id.text_device_name)).getText().toString();
        assertTrue(shown, shown.contains(PRINTER_NAME));

        list.performItemClick(row, 0, 0);
        waitUntil("the app reports the printer connected", 25000, () -> app.isDeviceConnect());
        assertEquals(PRINTER_NAME, app.getMyBluetoothDevice().mDeviceName);
        assertEquals(PRINTER_ADDRESS, app.getMyBluetoothDevice().mDeviceAddress);
        assertTrue("the printer holds the link", printer.isLinked());
        // The SDK read the printer's state before it called the printer connected.
        assertTrue(printer.getReceivedCommands().contains(0x1000));
        waitUntil("the search screen closes", 5000, activity::isFinishing);
    }
}
