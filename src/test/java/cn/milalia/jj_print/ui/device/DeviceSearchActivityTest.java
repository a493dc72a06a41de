/*
 * Follows the device flow from the home screen: HomeActivity asks for ConnectService, the test
 * creates it, the device tile opens DeviceSearchActivity, and its search button starts a Bluetooth
 * discovery that PrinterRadio answers. Polling then waits for the printer's list row, and a tap on
 * that row must lead to a connected printer recorded in the Application and a closed search
 * screen. A second test checks that every thread that ran the search has ended once the discovery
 * is over.
 */
package cn.milalia.jj_print.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.service.ConnectService;
import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.ui.home.HomeActivity;

import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothSearchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Set;

import standin.printer.PrinterRadio;

/** Job: from the home screen's device tile, find a printer over Bluetooth and connect to it (DeviceSearchActivity, ConnectService). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
public class DeviceSearchActivityTest extends PrinterTestSupport {

    @Test
    public void findsTheStandInPrinterAndConnectsToIt() throws Exception {
        // The home screen starts the printer service, and its device tile opens the search screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric records the startService intent but never creates the service itself, so it
        // is built and created here from that same intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ConnectService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ConnectService.class, service).create();
        // Idling runs the work the service and the tile click post to the main looper before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.text_connect_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search screen is started through the Application, so its intent is taken from the
        // Application's queue, not the activity's.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceSearchActivity.class.getName(), search.getComponent().getClassName());
        DeviceSearchActivity activity = Robolectric.buildActivity(DeviceSearchActivity.class, search).setup().get();

        activity.findViewById(R.id.button_search).performClick();
        // answerDiscovery is true only if the app starts a discovery within 15 s.
        assertTrue("the app starts a Bluetooth discovery", PrinterRadio.answerDiscovery(15000));

        ListView list = activity.findViewById(R.id.device_list);
        // Exactly one row is expected: the single printer in range.
        waitUntil("the printer is listed", 15000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView builds a fresh row for position 0 so its name text can be read; contains()
        // allows other text around the name.
        View row = list.getAdapter().getView(0, null, list);
        String shown = ((TextView) row.findViewById(R.id.text_device_name)).getText().toString();
        assertTrue(shown, shown.contains(PRINTER_NAME));

        // performItemClick runs the list's item-click listener for position 0, the same path a
        // user tap takes.
        list.performItemClick(row, 0, 0);
        waitUntil("the app reports the printer connected", 25000, () -> app.isDeviceConnect());
        assertEquals(PRINTER_NAME, app.getMyBluetoothDevice().mDeviceName);
        assertEquals(PRINTER_ADDRESS, app.getMyBluetoothDevice().mDeviceAddress);
        assertTrue("the printer holds the link", printer.isLinked());
        // The SDK read the printer's state before it called the printer connected.
        assertTrue(printer.getReceivedCommands().contains(0x1000));
        // The search screen finishes itself once the connection is made.
        waitUntil("the search screen closes", 5000, activity::isFinishing);
    }

    @Test
    public void theSearchThreadEndsWithTheSearch() throws Exception {
        startConnectService();
        DeviceSearchActivity activity = Robolectric.buildActivity(DeviceSearchActivity.class).setup().get();
        // The threads alive before the search are recorded so only new ones are inspected; a new
        // thread counts as the search thread if any frame's class name starts with
        // BluetoothSearchHelper's name, which includes its nested classes.
        Set<Thread> before = Thread.getAllStackTraces().keySet();

        activity.findViewById(R.id.button_search).performClick();
        // The search has to be answered and listed before the thread check means anything, since
        // the thread would not have ended before the discovery finishes.
        assertTrue("the app starts a Bluetooth discovery", PrinterRadio.answerDiscovery(15000));
        ListView list = activity.findViewById(R.id.device_list);
        waitUntil("the printer is listed", 15000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // The discovery is over, so the thread that ran the search ends: each search must not
        // leave a thread behind.
        waitUntil("the search thread ends", 20000, () -> Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> !before.contains(e.getKey()))
                .noneMatch(e -> Arrays.stream(e.getValue())
                        .anyMatch(f -> f.getClassName().startsWith(BluetoothSearchHelper.class.getName()))));
    }
}
