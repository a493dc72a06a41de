package cn.milalia.jj_print.ui.errorBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import standin.printer.PrinterRadio;
import standin.render.ShadowGPUImage;

/** The error book's refusals: a book without a name, a question filed into no book. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class, ShadowGPUImage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorBookRulesTest extends ErrorBookJobSupport {

    @Test
    public void aBookWithoutANameIsRefused() {
        ErrorBookManagerActivity manager = open(ErrorBookManagerActivity.class, new Intent(app, ErrorBookManagerActivity.class));
        RecyclerView books = manager.findViewById(R.id.list_layout);
        // A new account shows its one book and, at index 1, the add tile, so two tiles in all.
        waitFor("the books are listed", 20000, () -> books.getChildCount() == 2);
        tap(books.getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView backgrounds = dialog.findViewById(R.id.grid_image);
        waitFor("the dialog offers the covers", 20000, () -> backgrounds.getAdapter().getCount() > 0);
        // Confirms with the name field left empty.
        tap(dialog.findViewById(R.id.text_confirm));

        assertEquals("Please enter a name.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(serverStandIn.requests().stream().anyMatch(r -> r.endsWith("errorbooks/updateErrorBooks")));
        tap(dialog.findViewById(R.id.image_cancel));
    }

    @Test
    public void aQuestionFiledIntoNoBookIsRefused() throws Exception {
        // The user has deleted their only book.
        HttpRepository repository = HttpRepository.getInstance();
        // The account's only book is deleted straight through the repository rather than the
        // screens, so the filing screen has no book to offer.
        ErrorBookManagerBean book = repository.requestErrorBookList().blockingFirst().getResult().getList().get(0);
        assertTrue(repository.requestDeleteErrorBook(Collections.singletonList(
                new ErrorBookRequest(book.getId(), 0, book.getName()))).blockingFirst().isOk());

        // "Error book" on a laid-out question photo (PictureEditModel.onAddClick), then save.
        File photo = albumPicture("question", questionPicture());
        // The filing screen is opened directly with the album file's path, in add mode and with
        // isColor off.
        ErrorBooksScreenActivity file = open(ErrorBooksScreenActivity.class, new Intent(app, ErrorBooksScreenActivity.class)
                .putExtra("path", photo.getPath())
                .putExtra("modify", ErrorBooksScreenActivity.ModifyType.TYPE_ADD)
                .putExtra("isColor", false));
        // Save is tapped only after the tags have loaded, so the screen is ready when save is
        // pressed, with no book chosen.
        waitFor("the tags are shown", 20000, () -> viewWithText(file.getWindow().getDecorView(), "试卷") != null);
        tap(file.findViewById(R.id.button_save));

        assertEquals("Please choose an error book.", ShadowToast.getTextOfLatestToast());
        assertFalse(file.isFinishing());
        assertFalse(serverStandIn.requests().stream().anyMatch(r -> r.endsWith("errorbooks/addOrUpdateError")));
    }
}
