package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.adapter.LabelChooseParentAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Common ground of the editor tests: the stand-in printer (PrinterTestSupport), the server stand-in (stickers),
 * the picture permissions granted and the app's SDKs started as after the first-run agreement.
 */
public abstract class LabelJobSupport extends PrinterTestSupport {
    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void setUpEditorWorld() {
        // The app's database outlives the Application Robolectric makes for each test: each test starts with a fresh one.
        ScreenSupport.closeDatabase();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.initSDK();
    }

    /** A picture saved as a JPEG file in the phone's pictures. */
    protected File pictureFile(String name, Bitmap picture) throws IOException {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Opens a screen as the system does for the intent: created, started, resumed and shown. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** On the home screen's grid (first tab) the tile of the given label is tapped; returns the screen it opens. */
    protected <T extends Activity> T fromHome(int tileLabel, Class<T> screen) {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        View label = tileLabeled(home.getWindow().getDecorView(), home.getString(tileLabel));
        tap((View) label.getParent().getParent());
        return open(screen, nextStarted(home, screen));
    }

    private static View tileLabeled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tileLabeled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Home -> "Label print" -> the label-size list (LabelChooseActivity, sizes from the asset; its first-visit guide closed): the
     * label of the given row (1: 50 x 30 mm, 2: 40 x 60 mm) is chosen; returns the gap-label editor it opens.
     */
    protected GapLabelActivity openGapEditor(int row, int widthMm, int heightMm) {
        LabelChooseActivity choose = fromHome(R.string.start_home_label_print, LabelChooseActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        if (guide != null && guide.isShowing() && guide.findViewById(R.id.text_print) != null) {
            tap(guide.findViewById(R.id.text_print));
        }
        ListView sizes = choose.findViewById(R.id.layout_choose);
        waitFor("the sizes are listed", 10000, () -> sizes.getAdapter() instanceof LabelChooseParentAdapter);
        View group = sizes.getAdapter().getView(row, null, sizes);
        ListAdapter labels = ((ListView) group.findViewById(R.id.layout_scroll)).getAdapter();
        LabelEditorBean chosen = (LabelEditorBean) labels.getItem(0);
        assertEquals(widthMm + " x " + heightMm, chosen.getLabelWidth() + " x " + chosen.getHeight());
        tap(labels.getView(0, null, sizes).findViewById(R.id.layout_base));
        return open(GapLabelActivity.class, nextStarted(choose, GapLabelActivity.class));
    }

    /** Taps a view and lets the main looper run. */
    protected static void tap(View view) {
        view.performClick();
        waitFor("the tap is handled", 1000, () -> true);
    }
}
