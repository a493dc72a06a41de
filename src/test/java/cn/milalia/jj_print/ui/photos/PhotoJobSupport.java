package cn.milalia.jj_print.ui.photos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.ui.image.ImageMultiplePrintEditActivity;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.image.fragment.ImagePrintChooseFragment;

import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.service.PrinterTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.JjPrintServer;
import standin.media.MediaStoreStandIn;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Common ground of the photo-job tests: the stand-in printer connected through PrintService (see
 * PrinterTestSupport), the server stand-in, a picture library (MediaStore stand-in) holding the
 * test's album pictures, the camera and picture permissions granted, and the app's SDKs started
 * as after the first-run agreement. GPUImage's OpenGL rendering is shadowed (ShadowGPUImage).
 */
public abstract class PhotoJobSupport extends PrinterTestSupport {
    protected MediaStoreStandIn media;
    private JjPrintServer server;

    @Before
    public void setUpPhotoWorld() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A user past the first-run agreement: the app has started its SDKs (the router among them).
        // The router keeps its state in statics, which outlive the Application of an earlier test.
        ReflectionHelpers.setStaticField(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        app.initSDK();
        ShadowGPUImage.reset();
        media = MediaStoreStandIn.install();
        server = JjPrintServer.start();
        RetrofitClient.setServerUrl(server.url());
    }

    @After
    public void tearDownPhotoWorld() {
        if (server != null) {
            server.stop();
        }
    }

    /** A picture saved as a JPEG file in the phone's "Camera" album. */
    protected File albumPicture(String name, Bitmap picture) throws IOException {
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        media.addPicture(file, "Camera");
        return file;
    }

    /** Opens a screen as the system does for the intent: created, started, resumed and shown. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, opened. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, nextStarted(from, screen));
    }

    /** Waits until the picker's grid shows count tiles, then taps the tile at position. */
    protected void tapGridTile(AppCompatActivity picker, int count, int position) {
        GridView grid = picker.findViewById(cn.milalia.jj_print.R.id.grid_view_image_select);
        waitFor("the picker shows " + count + " tiles", 20000,
                () -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        View tile = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(tile, position, position);
    }

    /** Home grid "picture print" -> the choice screen -> "beautify one picture": the album's picture, opened in the edit screen. */
    protected ImagePrintEditActivity pickOnePictureToEdit() {
        FragmentActivity choose = open(ContainerActivity.class, new Intent(app, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ImagePrintChooseFragment.class.getCanonicalName()));
        tap(choose.findViewById(R.id.layout_image));
        ImageSelectActivity picker = follow(choose, ImageSelectActivity.class);
        // Tile 0 is the camera; tile 1 the photo.
        tapGridTile(picker, 2, 1);
        tap(picker.findViewById(R.id.button_ok));
        return follow(picker, ImagePrintEditActivity.class);
    }

    /** Home grid "picture print" -> the choice screen -> "splice": the album's two pictures, opened in the splice editor. */
    protected ImageMultiplePrintEditActivity pickTwoPicturesToSplice() {
        FragmentActivity choose = open(ContainerActivity.class, new Intent(app, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ImagePrintChooseFragment.class.getCanonicalName()));
        tap(choose.findViewById(R.id.layout_splicing));
        ImageSelectActivity picker = follow(choose, ImageSelectActivity.class);
        tapGridTile(picker, 2, 0);
        tapGridTile(picker, 2, 1);
        tap(picker.findViewById(R.id.button_confirm));
        return follow(picker, ImageMultiplePrintEditActivity.class);
    }

    /** On a camera screen: its album button -> the album's picture -> "OK", handed back to the camera screen. Returns the picker. */
    protected ImageSelectActivity pickFromAlbum(Activity camera) {
        tap(camera.findViewById(R.id.image_choose));
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        ImageSelectActivity picker = open(ImageSelectActivity.class, pick.intent);
        tapGridTile(picker, 2, 1);
        tap(picker.findViewById(R.id.button_ok));
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Taps a view and lets the main looper run. */
    protected static void tap(View view) {
        view.performClick();
        waitFor("the tap is handled", 1000, () -> true);
    }

    /** Waits until the screen's loading dialog (shown while work runs on a worker thread) is gone. */
    protected void waitForLoadingDialog(String what) {
        waitFor(what, 30000, () -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    /** Runs the main looper until the stand-in printer has printed a page; returns that page. */
    protected StandInPrinter.Page awaitPrintedPage() {
        waitFor("the printer prints a page", 60000, () -> !printer.getPrintedPages().isEmpty());
        return printer.getPrintedPages().get(0);
    }

    /** Waits until the app has heard that the job is over (its "printing" dialog is gone). */
    @After
    public void awaitPrintOver() {
        waitForLoadingDialog("the app hears the print is over");
    }
}
