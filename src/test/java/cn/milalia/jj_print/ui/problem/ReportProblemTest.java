/*
 * Exercises the problem-report screens against the server run by ServerStandInRule, with a
 * signed-in user. One test reports a problem with text and an album picture, then finds it in "my
 * feedback" and opens it. Another creates sixteen reports, ticks the fifteen that load and deletes
 * them one by one, leaving the sixteenth unticked. A third taps submit on an empty report and
 * expects a toast and no request. Each screen is built with Robolectric.buildActivity from the
 * intent the previous screen started (found by started); background work is awaited by polling
 * through ServerStandInRule.pump.
 */
package cn.milalia.jj_print.ui.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.milalia.jj_print.testsupport.ScreenSupport.started;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.testsupport.ServerStandInRule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.media.MediaStoreStandIn;

/** Job: report a problem with a picture from the album, then find it in "my feedback" and open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class ReportProblemTest {
    private static final String MOBILE = "13912345678";
    /**
     * The report's text, later expected verbatim on the details screen.
     */
    private static final String TEXT = "The printer feeds two labels at once";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    private Application app;

    @Before
    public void setUp() {
        // Runs before any screen is built, so the screens in this test get a fresh view-model
        // factory, not one kept from an earlier test's Application.
        ServerStandInRule.dropViewModelFactory();
        app = RuntimeEnvironment.getApplication();
        // Signing in first ties the reports sent and listed below to this account.
        standIn.signIn(MOBILE);
    }

    @Test
    public void reportWithPictureIsListedAndShown() throws Exception {
        // Granting the camera and media permissions up front lets the picker read the album
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The installed media store lists the JPEG written below; addPicture files it under the
        // "Camera" album.
        MediaStoreStandIn media = MediaStoreStandIn.install();
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File photo = new File(dir, "jam.jpg");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        media.addPicture(photo, "Camera");

        // Mine -> "report a problem" -> "report"
        ReportProblemActivity report = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        report.findViewById(R.id.button_report).performClick();
        Intent fillIntent = started(report, FillReportProblmeActivity.class);
        FillReportProblmeActivity fill = Robolectric.buildActivity(FillReportProblmeActivity.class, fillIntent).setup().get();

        // the "add picture" tile opens the photo picker; pick the album photo (tile 0 is the camera)
        RecyclerView tiles = fill.findViewById(R.id.layout_grid);
        // The grid starts with a single tile, the one that adds a picture.
        waitFor(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).findViewById(R.id.image_load).performClick();
        Intent pickIntent = started(fill, ImageSelectActivity.class);
        ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class, pickIntent).setup().get();
        GridView grid = picker.findViewById(R.id.grid_view_image_select);
        // Two entries are expected: the camera tile at position 0 and the one album photo at 1,
        // which is then clicked.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        picker.findViewById(R.id.button_ok).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are handed to the fill screen here.
        shadowOf(fill).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The tile count goes from 1 to 2 once the picked photo is added.
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        assertEquals(2, tiles.getAdapter().getItemCount());

        ((EditText) fill.findViewById(R.id.input_text)).setText(TEXT);
        fill.findViewById(R.id.layout_button).performClick();
        // Waits until a dialog is shown after submitting; the request list is then checked for the
        // report's POST.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(standIn.server().requests().toString(), standIn.server().requests().contains("POST /api/question/recuperation"));
        sent.findViewById(R.id.widgets_dialog_right).performClick();
        // Confirming the dialog closes the fill screen.
        assertTrue(fill.isFinishing());

        // "my feedback" lists it; opening it shows the text and the picture
        report.findViewById(R.id.fralay_simple_title_bar_right).performClick();
        Intent listIntent = started(report, FeedbackListActivity.class);
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.layout_grid);
        // Waits until the single report appears as one row before it is opened.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Intent detailsIntent = started(list, FeedBackDetailsActivity.class);
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, detailsIntent).setup().get();
        // The details screen fills its text after loading; String.valueOf keeps the poll from
        // failing while getText still returns null.
        waitFor(() -> TEXT.equals(String.valueOf(((TextView) details.findViewById(R.id.text_content)).getText())));
        assertEquals(TEXT, ((TextView) details.findViewById(R.id.text_content)).getText().toString());
        GridView images = details.findViewById(R.id.layout_grid);
        // One picture was attached, so the details grid holds one image.
        assertEquals(1, images.getAdapter().getCount());
    }

    @Test
    public void tickingEveryLoadedReportDeletesOnlyThose() {
        // 16 reports: the list loads 15 a page, so the oldest one is on the second page.
        for (int i = 1; i <= 16; i++) {
            // Each report is sent with an empty first argument and no pictures, and must succeed,
            // numbered 1 to 16.
            assertTrue(ServerStandInRule.call(HttpRepository.getInstance().requestFillFeed("", "Report " + i, new ArrayList<>())).isOk());
        }
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.layout_grid);
        // Waits until exactly fifteen rows are loaded.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 15);

        list.findViewById(R.id.fralay_simple_title_bar_right).performClick();
        // The item models are reached through the activity's mChildModel field.
        FeedbackListViewModel model = ReflectionHelpers.getField(list, "mChildModel");
        // Iterates over a copy, so any change to observableList during onClick does not disturb
        // the loop.
        for (FeedbackListItemModel item : new ArrayList<>(model.observableList)) {
            item.onClick.execute();
        }
        list.findViewById(R.id.text_delete).performClick();
        // Confirms the deletion in the dialog that the delete button shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right).performClick();

        // Deleting by id is expected, not delete-all, even though every loaded row was ticked;
        // only the unloaded report remains.
        waitFor(() -> standIn.server().requests().contains("POST /api/question/delRecuperById")
                && rows.getAdapter().getItemCount() == 1);
        assertFalse(standIn.server().requests().contains("POST /api/question/delAllRecuper"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The report that remains was never ticked.
        assertFalse(model.observableList.get(0).isChecked.get());
    }

    @Test
    public void emptyReportIsRefused() {
        ReportProblemActivity report = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        report.findViewById(R.id.button_report).performClick();
        FillReportProblmeActivity fill = Robolectric.buildActivity(FillReportProblmeActivity.class,
                started(report, FillReportProblmeActivity.class)).setup().get();
        // Counting requests before the tap lets the later equality prove that nothing was sent.
        int sent = standIn.server().requests().size();

        fill.findViewById(R.id.layout_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries text_fill_tips, and the screen stays open.
        assertEquals(app.getString(R.string.text_fill_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, standIn.server().requests().size());
        assertFalse(fill.isFinishing());
    }

    /**
     * Polls through ServerStandInRule.pump until the condition holds.
     */
    private static void waitFor(BooleanSupplier done) {
        ServerStandInRule.pump(done);
    }
}
