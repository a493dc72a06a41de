package cn.milalia.jj_print.ui.otherImge;

import static cn.milalia.jj_print.testsupport.ScreenSupport.laterLaunch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.otherImge.fragment.BaseOtherImageHistoryFragment;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel;
import cn.milalia.jj_print.ui.photos.PhotoJobSupport;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;
import cn.milalia.jj_print.ui.preview.fragment.OtherImagePrintPreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Job on the shared print path: a picture from "image print" is previewed and printed on the
 * stand-in printer, is listed in the print history, prints the same page again from there, and is
 * deleted from the history. A printed photo is still there after the app is started again, while
 * the welcome screen empties the cache once a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintHistoryTest extends PhotoJobSupport {

    /** The database of an earlier test may still be open. */
    @Before
    public void freshDatabase() {
        ScreenSupport.closeDatabase();
    }

    @Test
    public void aPrintedPictureIsInTheHistoryReprintsTheSameAndIsDeleted() throws Exception {
        connectThroughPrintService();

        // The image print screen's "print" (ImagePrintEditActivity): the picture file -> the preview.
        Bundle args = new Bundle();
        args.putString("KEY_PATH", pictureFile().getPath());
        args.putBoolean("shouldChangePoint", true);
        printFromPreview(open(AppPrintPreviewActivity.class, new Intent(app, AppPrintPreviewActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, ImagePrintPreviewFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)));
        assertTrue("the printer printed the picture", printer.awaitPages(1, 30000));
        waitForLoadingDialog("the printing dialog is gone");

        // The print history lists it (history tab, "all" page); its details -> print: the same page again.
        OtherImageHistoryActivity history = open(OtherImageHistoryActivity.class, new Intent(app, OtherImageHistoryActivity.class));
        RecyclerView list = listed(history);
        reprint(history, list);
        assertTrue("the printer printed the reprint", printer.awaitPages(2, 30000));
        assertEquals(2, printer.getPrintedPages().size());
        assertSamePage(printer.getPrintedPages().get(0), printer.getPrintedPages().get(1));
        waitUntil("the reprint is listed too", 20000, () -> list.getAdapter().getItemCount() == 2);

        // Delete from the history: "Select" -> select all -> delete -> OK.
        BaseOtherImageHistoryFragment historyTab = historyTab(history);
        tap(history.findViewById(R.id.fralay_simple_title_bar_right));
        tap(historyTab.getView().findViewById(R.id.layout_check));
        tap(historyTab.getView().findViewById(R.id.image_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.widgets_dialog_right));
        waitUntil("the history is empty", 20000, () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void aPrintedPhotoOutlastsTheNextStartsWhileTheCacheIsEmptiedOnceADay() throws Exception {
        launch();
        // Home -> image print -> one photo -> edit -> print.
        connectThroughPrintService();
        albumPicture("photo", picture());
        ImagePrintEditActivity edit = pickOnePictureToEdit();
        tap(edit.findViewById(R.id.fralay_simple_title_bar_right));
        printFromPreview(follow(edit, AppPrintPreviewActivity.class));
        StandInPrinter.Page printed = awaitPrintedPage();
        waitForLoadingDialog("the printing dialog is gone");
        // A temporary file of the day's work, in the cache.
        File temporary = new File(FileUtils.createTempPath());
        assertTrue(temporary.createNewFile());

        launch();
        assertTrue("a start on the same day keeps the cache", temporary.exists());
        // A day passes: the last clearing's time is one day further back.
        long cleared = CacheUtils.FLAG_CLEAR_CACHE_IMAGE.getValue(app);
        CacheUtils.FLAG_CLEAR_CACHE_IMAGE.putValue(cleared - Duration.ofDays(1).toMillis(), app);
        launch();
        waitUntil("a start a day later empties the cache", 10000, () -> !temporary.exists());

        // The history still shows the photo, and it prints the same page again.
        connectThroughPrintService();
        OtherImageHistoryActivity history = open(OtherImageHistoryActivity.class, new Intent(app, OtherImageHistoryActivity.class));
        RecyclerView list = listed(history);
        ImageView card = list.getChildAt(0).findViewById(R.id.image_tag);
        waitUntil("the history card shows the photo", 10000, () -> card.getDrawable() != null);
        reprint(history, list);
        assertTrue("the printer printed the reprint", printer.awaitPages(1, 30000));
        assertSamePage(printed, printer.getPrintedPages().get(0));
    }

    /**
     * The app started anew from the launcher, in a new process with no printer link yet (the
     * printer switched on anew): splash -> welcome (2 s) -> ad -> home.
     */
    private void launch() throws InterruptedException {
        tearDownPrinterWorld();
        setUpPrinterWorld();
        ScreenSupport.freshProcess();
        app = laterLaunch(app);
        ScreenSupport.startToHome();
    }

    /** A white picture with a black square and a bar. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(60, 60, 260, 260, black);
        canvas.drawRect(320, 300, 560, 340, black);
        return bitmap;
    }

    /** The picture saved as a file as the image screen does. */
    private File pictureFile() throws Exception {
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The history's "all" page, once it lists one print. */
    private static RecyclerView listed(OtherImageHistoryActivity history) {
        ((ViewPager) history.findViewById(R.id.view_pager_parent)).setCurrentItem(1);
        RecyclerView list = historyTab(history).getView().findViewById(R.id.layout_child_list);
        waitUntil("the history lists the print", 20000,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        return list;
    }

    /** The first card's details -> print -> the preview's print. */
    private void reprint(OtherImageHistoryActivity history, RecyclerView list) {
        tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        OtherAllImageDetailsActivity details = follow(history, OtherAllImageDetailsActivity.class);
        tap(details.findViewById(R.id.layout_print));
        Intent reprint = nextStarted(details, AppPrintPreviewActivity.class);
        assertEquals(OtherImagePrintPreviewFragment.class.getCanonicalName(), reprint.getStringExtra(ContainerActivity.FRAGMENT));
        printFromPreview(open(AppPrintPreviewActivity.class, reprint));
    }

    private static BaseOtherImageHistoryFragment historyTab(OtherImageHistoryActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseOtherImageHistoryFragment && f.getArguments().getInt("param1") == 1) {
                return (BaseOtherImageHistoryFragment) f;
            }
        }
        throw new AssertionError("no history tab");
    }

    private static void assertSamePage(StandInPrinter.Page first, StandInPrinter.Page second) {
        assertEquals(first.getHeight(), second.getHeight());
        for (int y = 0; y < first.getHeight(); y++) {
            for (int x = 0; x < first.getWidth(); x++) {
                if (first.isDot(x, y) != second.isDot(x, y)) {
                    throw new AssertionError("the reprint differs at (" + x + ", " + y + ")");
                }
            }
        }
    }

    /** Two prints of the same second: select both, unselect the first, delete -> only the second is gone. */
    @Test
    public void deletingFromTwoPrintsOfTheSameTimeRemovesTheCheckedOne() throws Exception {
        Date sameTime = new Date();
        for (int i = 0; i < 2; i++) {
            BaseAllImageEntity entity = new BaseAllImageEntity();
            entity.setFromType(1);
            entity.setPreview(pictureFile().getPath());
            entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(app));
            entity.setTime(sameTime);
            LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(entity);
        }
        OtherImageHistoryActivity history = open(OtherImageHistoryActivity.class, new Intent(app, OtherImageHistoryActivity.class));
        ((ViewPager) history.findViewById(R.id.view_pager_parent)).setCurrentItem(1);
        BaseOtherImageHistoryFragment historyTab = historyTab(history);
        RecyclerView list = historyTab.getView().findViewById(R.id.layout_child_list);
        waitUntil("the history lists both prints", 20000,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) list.getAdapter();
        int kept = ((BaseAllImageEntity) ((BaseOtherImageItemChildModel) adapter.getAdapterItem(0)).observableField.get()).getId();

        // "Select" -> check the first and the second -> uncheck the first -> delete -> OK.
        tap(history.findViewById(R.id.fralay_simple_title_bar_right));
        tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        tap(((ViewGroup) list.getChildAt(1)).getChildAt(0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // past the card's double-tap guard
        tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        tap(historyTab.getView().findViewById(R.id.image_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right));
        waitUntil("one print is left", 20000, () -> list.getAdapter().getItemCount() == 1);
        assertEquals("the unchecked print is kept", kept,
                ((BaseAllImageEntity) ((BaseOtherImageItemChildModel) adapter.getAdapterItem(0)).observableField.get()).getId());
    }
}
