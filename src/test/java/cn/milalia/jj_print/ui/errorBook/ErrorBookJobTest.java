package cn.milalia.jj_print.ui.errorBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.picture.PicGuideActivity;
import cn.milalia.jj_print.ui.picture.PictureDetailsActivity;
import cn.milalia.jj_print.ui.picture.PictureEditActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;
import standin.render.ShadowGPUImage;

/**
 * Job: create an error book, file a question photo into it with a tag, filter the book by that
 * tag, move the question to another book and print it from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorBookJobTest extends ErrorBookJobSupport {

    @Test
    public void aQuestionFiledWithATagIsFilteredMovedAndPrinted() throws Exception {
        connectThroughPrintService();

        // The error book tile of home: the new account has the book "数学"; add "物理".
        ErrorBookManagerActivity manager = open(ErrorBookManagerActivity.class, new Intent(app, ErrorBookManagerActivity.class));
        RecyclerView books = manager.findViewById(R.id.list_layout);
        // null asks bookTile for the add tile, the one whose layout_add is visible.
        View add = bookTile(books, null);
        tap(add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView backgrounds = dialog.findViewById(R.id.grid_image);
        waitFor("the dialog offers the covers", 20000, () -> backgrounds.getAdapter().getCount() > 0);
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("物理");
        tap(dialog.findViewById(R.id.text_confirm));
        // The returned tile is not needed: the call only waits until the new book shows in the
        // grid.
        bookTile(books, "物理");

        // A question photo: cropped, kept as it is, laid out -> "error book": filed under 物理,
        // once with the tag 试卷 and once with 作业.
        CropImageActivity crop = takeQuestionPhotoFromAlbum();
        tap(crop.findViewById(R.id.layout_picture));
        PictureDetailsActivity details = follow(crop, PictureDetailsActivity.class);
        tap(details.findViewById(R.id.image_save));
        PicGuideActivity guide = follow(details, PicGuideActivity.class);
        tap(guide.findViewById(R.id.image_known));
        PictureEditActivity edit = follow(guide, PictureEditActivity.class);
        // Both passes use the same edit screen: each opens a fresh filing screen from the first
        // bottom action, picks the book 物理 and one tag, and waits until that screen finishes, so
        // the second pass and the later list see the first save.
        for (String source : new String[]{"试卷", "作业"}) {
            RecyclerView bottom = edit.findViewById(R.id.layout_bottom_item);
            waitFor("the picture's actions are shown", 20000, () -> bottom.getChildCount() > 0);
            tap(bottom.getChildAt(0).findViewById(R.id.layout_base));
            ErrorBooksScreenActivity file = follow(edit, ErrorBooksScreenActivity.class);
            tapTag(file, "物理");
            tapTag(file, source);
            tap(file.findViewById(R.id.button_save));
            waitFor("the question is filed", 30000, file::isFinishing);
        }

        // The book 物理 lists both; filtered by 试卷 only the first.
        tap(bookTile(books, "物理"));
        ErrorBookListActivity list = follow(manager, ErrorBookListActivity.class);
        // The questions list is found as the first RecyclerView inside the refresh layout.
        RecyclerView questions = firstOf(list.findViewById(R.id.layout_refresh), RecyclerView.class);
        // The adapter is checked for null because polling can start before one is attached.
        waitFor("the book lists its two questions", 20000, () -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        tap(list.findViewById(R.id.text_screen));
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        ErrorBooksScreenActivity filter = open(ErrorBooksScreenActivity.class, pick.intent);
        tapTag(filter, "试卷");
        tap(filter.findViewById(R.id.button_save));
        // Checked before the result is handed back, so a save that did not close the filter fails
        // here instead of as a later timeout.
        assertTrue(filter.isFinishing());
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // From two to one: only the question filed with 试卷 matches.
        waitFor("the filter leaves one question", 20000, () -> questions.getAdapter().getItemCount() == 1);

        // Manage -> tick it -> move -> the book 数学.
        tap(list.findViewById(R.id.text_manager));
        waitFor("the question is listed", 20000, () -> questions.getChildCount() == 1);
        tap(questions.getChildAt(0));
        tap(list.findViewById(R.id.text_move));
        // Move opens the manager screen again, here as the picker of the target book.
        ErrorBookManagerActivity target = follow(list, ErrorBookManagerActivity.class);
        tap(bookTile(target.findViewById(R.id.list_layout), "数学"));
        // Waits for both the picker to close and the filtered list of 物理 to drop the moved
        // question, going from one item to none.
        waitFor("the move is done", 20000, () -> target.isFinishing() && questions.getAdapter().getItemCount() == 0);

        // 物理 keeps the 作业 question; 数学 now holds the 试卷 one, which is printed from its page.
        assertEquals(1, serverStandIn.requests().stream().filter(r -> r.endsWith("errorbooks/selectAllMoveErrors")).count());
        // books is still the grid of the first manager screen, now shown again.
        tap(bookTile(books, "数学"));
        ErrorBookListActivity maths = follow(manager, ErrorBookListActivity.class);
        RecyclerView moved = firstOf(maths.findViewById(R.id.layout_refresh), RecyclerView.class);
        waitFor("数学 lists the moved question", 20000, () -> moved.getChildCount() == 1);
        // The 试卷 text in the moved row shows the tag went with the question.
        assertNotNull("the question keeps its tag", viewWithText(moved.getChildAt(0), "试卷"));
        tap(moved.getChildAt(0));
        ErrorBookDetailsActivity page = follow(maths, ErrorBookDetailsActivity.class);
        waitFor("the question's picture is shown", 20000, () -> page.findViewById(R.id.layout_print).isShown());
        tap(page.findViewById(R.id.layout_print));
        AppPrintPreviewActivity preview = follow(page, AppPrintPreviewActivity.class);
        printFromPreview(preview);

        StandInPrinter.Page printed = awaitPrintedPage();
        assertNotNull("the question is printed", printed.inkBounds());
    }

    /** Waits until the book grid shows a tile with this name (null: the "add" tile); returns it. */
    private static View bookTile(RecyclerView books, String name) {
        // A one-slot array lets the polling lambda hand back the tile it found.
        View[] tile = new View[1];
        waitFor("the books show " + (name == null ? "the add tile" : name), 20000, () -> {
            for (int i = 0; i < books.getChildCount(); i++) {
                View child = books.getChildAt(i);
                boolean adds = child.findViewById(R.id.layout_add).getVisibility() == View.VISIBLE;
                // With a null name only the add tile matches; with a name only a book tile does,
                // and its text_name must show exactly that name after trimming, so asking for 物理
                // never returns the add tile.
                if (name == null ? adds : !adds && viewWithText(child.findViewById(R.id.text_name), name) != null) {
                    tile[0] = child;
                    return true;
                }
            }
            return false;
        });
        return tile[0];
    }
}
