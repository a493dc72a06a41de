/*
 * Robolectric tests of the sticky-note job, built on TemplatesJobSupport. One test opens the first
 * note from the convenient tab, types two lines and saves them, then reads the row back from
 * LocalDB. It then prints through the preview and counts dots inside the printed frame. The other
 * test pastes forty newlines in the middle of the text and checks that the editor trims them while
 * keeping the text after the caret. openFirstNote is the shared path to the editor: it waits for
 * the text box to have a width, so the typing always happens on a laid-out view.
 */
package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.StickyNoteItemFragment;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Job: the sticky note. From the templates screen's sticky-note tab the user picks a note, writes on it,
 * saves it (a draft in LocalDB) and prints it on the stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickyNoteTemplateTest extends TemplatesJobSupport {

    @Test
    public void stickyNoteWrittenSavedAndPrinted() throws Exception {
        // The printer is connected first, because printFrom later requires a printed page to
        // arrive within 60 seconds.
        connectThroughPrintService();
        StickyNoteEditActivity editor = openFirstNote();
        EditText input = editor.findViewById(R.id.intput_text);
        input.setText("Buy milk\nCall Anna");
        // Save is checked only after setText, since the button's enabled state is expected to
        // follow the typed text.
        assertTrue("save enabled after writing", editor.findViewById(R.id.text_save).isEnabled());
        tap(editor.findViewById(R.id.text_save));

        // The editor's entity is read by reflection; its id turns positive only once the save has
        // written the row, so the wait polls it for up to 20 seconds.
        StickyNoteParamsEntity entity = ReflectionHelpers.getField(editor, "stickyNoteParamsEntity");
        waitFor("the note is saved", 20000, () -> entity.getId() > 0);
        StickyNoteParamsEntity saved = LocalDB.getInstance().getStickyNoteParamsDao().queryStickyNoteParamsById(entity.getId());
        assertNotNull(saved);
        assertEquals("Buy milk\nCall Anna", saved.getContent());
        assertEquals("a draft", 0, saved.getRecordType());
        // The saved name is the note the first row of the list opened.
        assertEquals("note_plain", saved.getName());

        printFrom(editor);
        StandInPrinter.Page page = printer.getPrintedPages().get(0);
        int[] ink = page.inkBounds();
        int margin = 80; // past the note's printed frame
        int inside = 0;
        // The scan skips an 80-dot band on each side: for ink bounds x 0 to 600, x runs from 80 to
        // 519, so the printed frame itself is never counted.
        for (int y = ink[1] + margin; y < ink[3] - margin; y++) {
            for (int x = ink[0] + margin; x < ink[2] - margin; x++) {
                if (page.isDot(x, y)) inside++;
            }
        }
        // With the frame excluded, more than 200 dots can only come from the note's words.
        assertTrue("the note's words are printed inside its frame", inside > 200);
    }

    /** Lines pasted in the middle of a full note are trimmed at the caret; the text after it stays. */
    @Test
    public void linesPastedIntoAFullNoteKeepTheTextAfterTheCaret() {
        StickyNoteEditActivity editor = openFirstNote();
        EditText input = editor.findViewById(R.id.intput_text);
        input.setText("Buy milk\nCall Anna");
        // The caret sits after the first line, so the insert lands between the two lines.
        input.setSelection("Buy milk".length());
        input.getText().insert(input.getSelectionStart(), "\n".repeat(40));

        String text = input.getText().toString();
        // Untrimmed, the length would be 18 + 40 = 58; anything shorter shows the editor cut some
        // of the newlines.
        assertTrue("the pasted lines are trimmed: " + text.length(), text.length() < "Buy milk\nCall Anna".length() + 40);
        assertTrue("the text after the caret stays: " + text, text.startsWith("Buy milk\n") && text.endsWith("\nCall Anna"));
    }

    /** Opens the first sticky note of the templates screen; its editor once the text box is laid out. */
    private StickyNoteEditActivity openFirstNote() {
        // TYPE_CONVENIENT opens the templates screen on the tab that holds the sticky-note page.
        TemplatesActivity templates = openTemplates(TemplatesType.TYPE_CONVENIENT);
        RecyclerView notes = page(templates, StickyNoteItemFragment.class).getView().findViewById(R.id.layout_view);
        // The list fills asynchronously, and row 0 has a view holder only once the adapter has
        // bound it.
        waitFor("the notes are shown", 10000, () -> notes.findViewHolderForAdapterPosition(0) != null);
        tap(notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_content));

        // follow opens the activity that the tap on the note's image started.
        StickyNoteEditActivity editor = follow(templates, StickyNoteEditActivity.class);
        EditText input = editor.findViewById(R.id.intput_text);
        // A width of 0 means the text box has not been laid out yet.
        waitFor("the note is laid out", 10000, () -> input.getWidth() > 0);
        return editor;
    }
}
