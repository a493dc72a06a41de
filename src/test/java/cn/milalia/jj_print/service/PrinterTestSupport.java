package cn.milalia.jj_print.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.company.lib.base.AppManager;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.IxvodorPrinterLibrary.ManagePrinterUtils;
import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.IxvodorPrinterSDKUtils;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_connect.bluetooth.BluetoothPrinterConnector;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Common ground of the printer-job tests: one stand-in S1 printer switched on near the phone, the
 * permissions the screens ask for granted, and the app's process-wide singletons (the print
 * manager, the SDK's connection, EventBus, the activity stack) started afresh, since they outlive
 * the Application object Robolectric makes for each test.
 */
public abstract class PrinterTestSupport {
    protected static final String PRINTER_NAME = "S1-20A1";
    protected static final String PRINTER_ADDRESS = "5C:31:3E:20:A1:07";
    protected static final String PRINTER_SERIAL = "S120A1000307";
    protected static final String PRINTER_FIRMWARE = "V1.2.5";

    protected IxvodorApplication app;
    protected StandInPrinter printer;

    @Before
    public void setUpPrinterWorld() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        AppManager.getActivityStack().clear();
        ReflectionHelpers.setStaticField(PrintManagerOperation.class, "printManagerOperation", null);
        ConnectService.myBluetoothDevice = null;
        ReflectionHelpers.setStaticField(ManagePrinterUtils.class, "isSearchingBluetoothSPPDevice", false);
        ReflectionHelpers.setStaticField(ManagePrinterUtils.class, "isSearchingBluetoothBLEDevice", false);
        ReflectionHelpers.setStaticField(IxvodorPrinterSDKUtils.class, "operateAPI", null);
        ReflectionHelpers.setStaticField(ixvodorPrinterOperateAPI.class, "instance", null);
        ReflectionHelpers.setStaticField(BluetoothPrinterConnector.class, "connecting", false);
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.ixvodor.wewinprinter_api.ixvodorPrinterConnectionHelper"), "instance", null);
            ReflectionHelpers.setStaticField(Class.forName(ManagePrinterUtils.class.getName() + "$Holder"), "instance", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }

        app = (IxvodorApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.POST_NOTIFICATIONS);
        PrinterRadio.reset();
        printer = new StandInPrinter(PRINTER_NAME, PRINTER_ADDRESS, PRINTER_SERIAL, PRINTER_FIRMWARE);
        PrinterRadio.switchOn(printer);
    }

    @After
    public void tearDownPrinterWorld() throws InterruptedException {
        // Let the SDK close its link (its heartbeat ends on the next run) before the next test.
        ManagePrinterUtils.doDisConnected();
        PrinterRadio.reset();
        Thread.sleep(200);
    }

    /** ConnectService, started as the home screen starts it (BaseAppActivity.startPrinterService). */
    protected ConnectService startConnectService() {
        return Robolectric.buildService(ConnectService.class).create().get();
    }

    /**
     * A created PrintService that screens bind to (bindService hands out its binder), as the
     * system does for the app's bound service.
     */
    protected PrintService bindablePrintService() {
        PrintService printService = Robolectric.buildService(PrintService.class).create().get();
        Intent intent = new Intent(app, PrintService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, PrintService.class), printService.onBind(intent));
        return printService;
    }

    /** Connects the stand-in through the bound PrintService, and waits until the app says so. */
    protected PrintService connectThroughPrintService() {
        PrintService printService = bindablePrintService();
        printService.doConnectDevice(new MyBluetoothDevice(PrinterRadio.device(printer)));
        waitUntil("the app reports the printer connected", 20000,
                () -> app.isDeviceConnect() && app.getMyBluetoothDevice() != null);
        return printService;
    }

    /**
     * The printer was connected before: it is saved, and ConnectService, started as the home
     * screen starts it, reconnects to it. Waits until the app says it is connected.
     */
    protected ConnectService connectSavedPrinterAtStart() {
        CacheUtils.TWO_BLUE_DEVICE.putValue(
                ParcelableUtils.convertString(new MyBluetoothDevice(PrinterRadio.device(printer))), app);
        ConnectService service = startConnectService();
        waitUntil("the saved printer is connected", 25000, () -> app.isDeviceConnect());
        return service;
    }

    /** Runs the main looper until the condition holds (background threads post to it). */
    protected static void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts the given screen; returns the intent it used. */
    protected Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor("a start of " + screen.getSimpleName(), 20000, () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /**
     * On a print preview (AppPrintPreviewActivity): taps "print" once the preview has been made (the button
     * takes the tap only then, and turns itself off when it does); the preview must not have closed itself.
     */
    protected static void printFromPreview(Activity preview) {
        View print = preview.findViewById(R.id.button_print);
        waitFor("the preview takes the print tap", 30000, () -> {
            if (print.isEnabled()) {
                assertFalse("the preview closed itself", preview.isFinishing());
                print.performClick();
            }
            return !print.isEnabled();
        });
    }

    /**
     * Lets time pass on the phone (the main looper's clock moves on, so layout passes, animations
     * and delayed posts run) and on the worker threads, until the condition holds.
     */
    protected static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
