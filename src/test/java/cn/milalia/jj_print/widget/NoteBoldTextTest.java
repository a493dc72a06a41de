/*
 * Checks bold on a label editor note through the tool path a user takes: pressBold opens the first
 * bottom tool, switches the text settings to the tab behind radio_print and presses the bold check
 * box with touch events. boldChars counts the characters a bold StyleSpan covers, so the tests can
 * check both the selected text and text appended after the press. The first test then closes the
 * settings, saves and reads the stored params back from LocalDB to check the HTML. The second
 * loads its text through fromHtml first, as a saved note's text comes in.
 */
package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelJobSupport;
import cn.milalia.jj_print.ui.labelEditor.widget.HintChangeEditText;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * Job: on a paper note, the typed text is made bold with the text tool's "Bold" (the rich-text tool
 * WMToolBold): the note's text is bold, text typed after it stays bold, and the saved note keeps it bold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteBoldTextTest extends LabelJobSupport {

    @Test
    public void boldFromTheTextToolIsShownAndSaved() {
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout note = editor.findViewById(R.id.scrollEditorLayout);
        HintChangeEditText text = noteText(note);
        // The whole text is selected before the press, so bold is expected on all of it.
        text.setText("Call the plumber");
        text.setSelection(0, text.length());
        // Baseline: the plain text carries no bold span.
        assertEquals(0, boldChars(text));

        CheckBox bold = pressBold(editor);

        assertTrue(bold.isChecked());
        // All 16 characters of "Call the plumber" are covered.
        assertEquals("Call the plumber".length(), boldChars(text));
        // Text typed next is bold too.
        text.getText().append(" today");
        // 22 characters: the 16 from before plus the 6 of " today".
        assertEquals("Call the plumber today".length(), boldChars(text));

        // Saved, the note's text keeps its bold.
        tap(editor.findViewById(R.id.dialog_setting_text).findViewById(R.id.image_close));
        View save = editor.findViewById(R.id.save_button);
        waitFor("save is offered", 5000, save::isEnabled);
        tap(save);
        // getSaveLabelID stays 0 until the save has happened; the id it returns then keys the DAO
        // lookup, with 0 as its second argument.
        waitFor("the note is saved", 10000, () -> note.getSaveLabelID() != 0);
        EditorParamsEntity saved = LocalDB.getInstance().getEditorDao().getEditorParamsById(note.getSaveLabelID(), 0);
        String html = saved.getEditTextParams().getText();
        // Adjacent bold runs may be written as separate tags, such as <b>Call the plumber</b><b>
        // today</b>; removing the seam joins them so one contains check covers both.
        assertTrue(html, html.replaceAll("</b><b>", "").contains("<b>Call the plumber today</b>"));
    }

    @Test
    public void boldTextTypedIntoALoadedNoteIsBold() {
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        HintChangeEditText text = noteText(editor.findViewById(R.id.scrollEditorLayout));
        // The text comes in as a saved note's does: from its markup.
        text.setText("Call the plumber");
        // Runs the text through its own HTML so it carries the spans a loaded note's text would,
        // before bold is pressed.
        text.fromHtml(text.getHtml());
        // The round trip must leave the characters unchanged.
        assertEquals("Call the plumber", text.getText().toString());
        text.setSelection(0, text.length());

        pressBold(editor);

        text.getText().append(" today");
        assertEquals("Call the plumber today".length(), boldChars(text));
    }

    /** The note's text field, ready for typing. */
    private HintChangeEditText noteText(ScrollEditorLayout note) {
        HintChangeEditText text = (HintChangeEditText) note.getEditText();
        // A width above zero shows the field has been laid out; focus is requested so it is the
        // field being edited.
        waitFor("the note is ready", 10000, () -> text.getWidth() > 0);
        text.requestFocus();
        return text;
    }

    /** Bottom bar "text" -> the text settings; its style tab -> "Bold". */
    private CheckBox pressBold(LabelEditorActivity editor) {
        RecyclerView tools = editor.findViewById(R.id.layout_bottom_item);
        waitFor("the tools are shown", 5000, () -> tools.getChildCount() > 0);
        // Index 0 of the bottom bar is the tool that opens the text settings.
        tap(tools.getChildAt(0).findViewById(R.id.layout_base));
        View settings = editor.findViewById(R.id.dialog_setting_text);
        waitFor("the text settings open", 5000, settings::isShown);
        // A touch press instead of performClick, as for the bold box, so the tab goes through its
        // touch handling.
        press(settings.findViewById(R.id.radio_print));
        CheckBox bold = settings.findViewById(R.id.check_font_bold);
        waitFor("the style choices are shown", 5000, bold::isShown);
        press(bold);
        return bold;
    }

    /** How many characters of the text a bold style covers. */
    private static int boldChars(EditText text) {
        Editable editable = text.getText();
        int count = 0;
        for (int i = 0; i < editable.length(); i++) {
            for (StyleSpan span : editable.getSpans(i, i + 1, StyleSpan.class)) {
                // getSpans for the range i to i+1 may return spans that only touch position i, so
                // the start and end check keeps just those covering it; break counts a character
                // once even under overlapping spans. Example: one bold span over 0 to 16 in a
                // 22-character text gives 16.
                if (span.getStyle() == Typeface.BOLD && editable.getSpanStart(span) <= i && editable.getSpanEnd(span) > i) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /** A finger pressed and lifted on the view. */
    private static void press(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Both events share one downTime, as a single gesture requires; the up comes 50 ms later,
        // well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch posted to the main looper before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
