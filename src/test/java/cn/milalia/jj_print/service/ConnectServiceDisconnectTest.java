package cn.milalia.jj_print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.printer.PrinterRadio;

/** Job: the printer goes away - Bluetooth switched off, or the printer removed by the user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterRadio.ShadowRadioDevice.class)
public class ConnectServiceDisconnectTest extends PrinterTestSupport {

    @Test
    public void bluetoothOffDropsTheConnectionAndSaysSo() {
        connectSavedPrinterAtStart();
        // Must come before the activity is built, because the screen binds to PrintService while
        // it is created.
        bindablePrintService();
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        PrinterRadio.setBluetoothEnabled(false);

        // waitUntil idles the main looper every 20 ms, so callbacks posted by the SDK's threads
        // run; it fails after 15 s of wall-clock time.
        waitUntil("the app reports the printer gone", 15000, () -> !app.isDeviceConnect());
        assertFalse(ManagePrinterUtils.isConnected());
        assertFalse(printer.isLinked());
        waitUntil("the screen offers to reconnect", 5000,
                () -> activity.findViewById(R.id.button_connect).getVisibility() == View.VISIBLE);
        // The latest dialog is the one shown most recently, so its text must be the
        // Bluetooth-closed message and not an earlier dialog's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView content = dialog.findViewById(R.id.widgets_dialog_content);
        assertEquals(activity.getString(R.string.dialog_error_ble_close), content.getText().toString());
    }

    @Test
    public void removingThePrinterForgetsAndDisconnectsIt() {
        connectSavedPrinterAtStart();
        bindablePrintService();
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        activity.findViewById(R.id.button_delete).performClick();
        // The delete tap only opens a dialog; its right-hand button is the one tapped to confirm
        // the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right).performClick();

        waitUntil("the printer link is closed", 15000, () -> !printer.isLinked());
        assertFalse(app.isDeviceConnect());
        assertNull(app.getMyBluetoothDevice());
        // The saved-device entry, which connectSavedPrinterAtStart filled, is emptied to "".
        assertEquals("", CacheUtils.TWO_BLUE_DEVICE.getValue(app));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceSearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
