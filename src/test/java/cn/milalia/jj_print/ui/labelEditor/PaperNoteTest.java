package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.db.entity.PasterEntity;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.ui.labelEditor.widget.LabelBorderBg;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job: a paper note with text, a picture, a sticker (sticker types and pages from the server stand-in), a speech
 * bubble and a border (both from the assets) is printed on the stand-in printer and is listed in the editor's print history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperNoteTest extends LabelJobSupport {

    @Test
    public void aNoteWithTextPictureAndStickerIsPrintedAndInTheHistory() throws Exception {
        connectThroughPrintService();
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout note = editor.findViewById(R.id.scrollEditorLayout);
        drawAfterEachLayout(editor);

        // Text typed on the note.
        waitFor("the note is ready", 10000, () -> note.getEditText().getWidth() > 0);
        note.getEditText().setText("Buy milk");

        // A picture from the album: the tool opens the picker, the picker answers with the picture.
        File picture = pictureFile("cat", picture());
        editor.onItemClick(ImageBottomType.TYPE_IMAGE);
        Intent pick = nextStarted(editor, ImageSelectActivity.class);
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "cat", picture.getPath(), true));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        waitFor("the picture is on the note", 10000, () -> count(note, RotationViewBase.ViewTypeEnum.image) == 1);

        // A sticker: the panel lists the server's sticker types; its first page is downloaded, a sticker tapped.
        PasterFragmentModel model = ReflectionHelpers.getField(editor, "viewModel");
        waitFor("the sticker types are loaded", 20000, () -> !model.getLoadTypeEntities().isEmpty());
        editor.onItemClick(ImageBottomType.TYPE_PASTER);
        ViewPager2 pages = editor.findViewById(R.id.layout_right);
        waitFor("the first sticker page is shown", 10000, () -> page(pages) != null);
        tap(page(pages).findViewById(R.id.text_load));
        RecyclerView stickers = page(pages).findViewById(R.id.layout_right);
        waitFor("the stickers are downloaded", 20000, () -> stickers.getChildCount() > 0 && downloaded(stickers));
        tap(stickers.getChildAt(0).findViewById(R.id.layout_item));
        waitFor("the sticker is on the note", 10000, () -> count(note, RotationViewBase.ViewTypeEnum.paster_image) == 1);

        // A speech bubble (its panel lists the bubbles of the asset after the plain-text entry) and a border from the asset.
        addFromBubblePanel(editor, 1);
        waitFor("the bubble is on the note", 10000, () -> count(note, RotationViewBase.ViewTypeEnum.text_image) == 1);
        editor.onItemClick(ImageBottomType.TYPE_BORDER);
        RecyclerView borders = editor.findViewById(R.id.layout_border);
        waitFor("the borders are listed", 10000, () -> borders.isShown() && borders.getChildCount() == 2);
        tap(borders.getChildAt(1).findViewById(R.id.layout_bg));
        assertEquals("blue", note.getLabelBorderBg().getLabelBorderBean().getName());

        // Print: the preview opens, then prints on the stand-in printer.
        tap(editor.findViewById(R.id.layout_print));
        printFromPreview(open(AppPrintPreviewActivity.class, nextStarted(editor, AppPrintPreviewActivity.class)));
        assertTrue("the printer printed the note", printer.awaitPages(1, 60000));
        StandInPrinter.Page page = printer.getPrintedPages().get(0);
        assertTrue("the page has ink", page.inkBounds() != null);
        // The border's bars: a full-width row at the top, and both side bars halfway down.
        int half = page.getHeight() / 2;
        assertEquals("the border's top bar", page.getWidth(), page.dotsInRow(page.inkBounds()[1] + 2));
        assertTrue("the border's side bars", page.isDot(2, half) && page.isDot(page.getWidth() - 3, half));
        // The whole note is printed, not a top strip of it: the black picture (3:2) is a block of rows with more than
        // half a row of ink (less than the border's full bars), some 600 rows tall.
        int pictureRows = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            pictureRows += page.dotsInRow(y) > page.getWidth() / 2 && page.dotsInRow(y) < page.getWidth() ? 1 : 0;
        }
        assertTrue("the picture is printed whole (" + pictureRows + " rows)", pictureRows > 400);

        // The print is in the editor's history (second tab).
        PrintHistoryActivity history = open(PrintHistoryActivity.class, new Intent(app, PrintHistoryActivity.class));
        ((ViewPager) history.findViewById(R.id.layout_view_pager)).setCurrentItem(1);
        waitFor("the history lists the note", 10000, () -> historyRows(history) == 1);
    }

    /**
     * Home -> "Picture notes": a two-line note with a text box (its text typed in the text panel and applied with the
     * panel's tick) and a bubble, without a border, is printed whole.
     */
    @Test
    public void aBorderlessNoteIsPrintedWhole() throws Exception {
        connectThroughPrintService();
        LabelEditorActivity editor = fromHome(R.string.start_home_paper, LabelEditorActivity.class);
        ScrollEditorLayout note = editor.findViewById(R.id.scrollEditorLayout);
        drawAfterEachLayout(editor);
        waitFor("the note is ready", 10000, () -> note.getEditText().getWidth() > 0);
        note.getEditText().setText("Buy milk\nand bread");

        // A text box (the bubble panel's plain-text entry): the text tool opens the text panel for it, the text is typed
        // there and the panel's tick applies it and closes the panel.
        addFromBubblePanel(editor, 0);
        waitFor("the text box is on the note", 10000, () -> count(note, RotationViewBase.ViewTypeEnum.text) == 1);
        RotationView box = note.getFocusView();
        editor.onItemClick(ImageBottomType.TYPE_CHAR);
        View panel = editor.findViewById(R.id.dialog_setting_text);
        waitFor("the text panel is open", 10000, panel::isShown);
        ((EditText) panel.findViewById(R.id.viewTextEdit)).setText("Fresh");
        tap(panel.findViewById(R.id.viewTextFinalButton));
        assertFalse("the tick closes the text panel", panel.isShown());
        assertEquals("Fresh", box.getTextString());
        addFromBubblePanel(editor, 1);
        waitFor("the bubble is on the note", 10000, () -> count(note, RotationViewBase.ViewTypeEnum.text_image) == 1);

        // Print: the preview opens, then prints on the stand-in printer.
        tap(editor.findViewById(R.id.layout_print));
        Intent toPreview = nextStarted(editor, AppPrintPreviewActivity.class);
        printFromPreview(open(AppPrintPreviewActivity.class, toPreview));
        assertTrue("the printer printed the note", printer.awaitPages(1, 60000));
        StandInPrinter.Page page = printer.getPrintedPages().get(0);
        // The preview got the note's picture (KEY_PATH) and prints it whole: as tall as the picture at the print width.
        Bitmap picture = BitmapFactory.decodeFile(toPreview.getBundleExtra("bundle").getString("KEY_PATH"));
        assertEquals("the printed rows", picture.getHeight() * page.getWidth() / (float) picture.getWidth(), page.getHeight(), 1);
        waitFor("the job ends (its printing dialog closes)", 20000, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A note printed with the blue border ends with the border's bottom bar, not with a blank strip. */
    @Test
    public void aBorderedPrintEndsWithTheBordersBottomBar() {
        LabelBorderBg border = new LabelBorderBg(Robolectric.buildActivity(Activity.class).setup().get());
        border.measure(View.MeasureSpec.makeMeasureSpec(384, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        border.layout(0, 0, 384, 400);
        LabelBorderBean blue = new LabelBorderBean();
        blue.setName("blue");
        blue.setTop("top.png");
        blue.setLine("line.png");
        blue.setBottom("bottom.png");
        border.initData(blue);
        Bitmap content = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        content.eraseColor(Color.WHITE);
        Bitmap print = border.getPrintBitmap(content);
        assertTrue("the last row is the border's bottom bar", print.getPixel(print.getWidth() / 2, print.getHeight() - 1) != Color.WHITE);
    }

    /** Opens the bubble panel and taps its entry (0: plain text, then the bubbles of the asset). */
    private static void addFromBubblePanel(LabelEditorActivity editor, int entry) {
        editor.onItemClick(ImageBottomType.TYPE_POPO);
        GridView bubbles = editor.findViewById(R.id.grid_popo);
        waitFor("the bubbles are shown", 10000, () -> bubbles.isShown() && bubbles.getChildCount() == 3
                && ((ImageView) bubbles.getChildAt(1).findViewById(R.id.image_popo)).getDrawable() != null);
        bubbles.performItemClick(bubbles.getChildAt(entry), entry, 0);
    }

    /**
     * Robolectric lays a window out but never draws it; on a device each layout pass is followed by a draw, in which
     * the note's views (RotationView.onDraw) put themselves back at their place. So the window is drawn before each frame.
     */
    private static void drawAfterEachLayout(Activity screen) {
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            window.draw(canvas);
            return true;
        });
    }

    private static int historyRows(PrintHistoryActivity history) {
        ViewPager pager = history.findViewById(R.id.layout_view_pager);
        View tab = pager.getChildAt(pager.getCurrentItem() == 1 && pager.getChildCount() > 1 ? 1 : 0);
        ListView list = tab == null ? null : tab.findViewById(R.id.layout_view);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    static View page(ViewPager2 pages) {
        RecyclerView inner = (RecyclerView) pages.getChildAt(0);
        return inner.getChildCount() == 0 ? null : inner.getChildAt(0);
    }

    /** The stickers of the page are saved as files (PasterFragmentModel downloads them with HttpLoader). */
    private static boolean downloaded(RecyclerView stickers) {
        List<PasterEntity> shown = ReflectionHelpers.getField(stickers.getAdapter(), "pasterEntityList");
        if (shown == null || shown.isEmpty()) {
            return false;
        }
        for (PasterEntity p : shown) {
            if (p.getBitmap() == null || !new File(p.getBitmap()).isFile()) {
                return false;
            }
        }
        return true;
    }

    static int count(ScrollEditorLayout note, RotationViewBase.ViewTypeEnum type) {
        int n = 0;
        ViewGroup area = note.getRelativeLayout();
        for (int i = 0; i < area.getChildCount(); i++) {
            View v = area.getChildAt(i);
            if (v instanceof RotationView && ((RotationView) v).getViewType() == type) {
                n++;
            }
        }
        return n;
    }

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
