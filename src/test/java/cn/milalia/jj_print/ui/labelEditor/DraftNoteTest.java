/*
 * Saves a typed note as a draft, then opens a new editor and goes from history to the drafts tab,
 * the draft row, the details screen and "edit". Each started activity is read from the previous
 * screen's recorded intents and opened by the test itself. Results are passed back by hand in
 * reverse order: details to history, then history to the editor, each with the Intent that started
 * the answering screen. The new note must end up holding the draft's text.
 */
package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * Job (drafts): a note saved as a draft is listed in the history's drafts tab, and opened from there
 * ("edit") it comes back into a new note.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftNoteTest extends LabelJobSupport {

    @Test
    public void aSavedDraftOpensAgainInTheEditor() {
        // A note is typed and saved as a draft; the editor is left.
        LabelEditorActivity first = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout note = first.findViewById(R.id.scrollEditorLayout);
        waitFor("the note is ready", 10000, () -> note.getEditText().getWidth() > 0);
        note.getEditText().setText("Call the plumber");
        View save = first.findViewById(R.id.save_button);
        // The tap waits until save is enabled after the text is set, so it is never made on a
        // disabled button.
        waitFor("save is offered", 5000, save::isEnabled);
        tap(save);
        // A nonzero getSaveLabelID marks the draft as stored; 0 means it has not been saved yet.
        waitFor("the draft is saved", 10000, () -> note.getSaveLabelID() != 0);
        first.finish();

        // A new note: history -> drafts tab -> the draft -> "edit".
        LabelEditorActivity editor = open(LabelEditorActivity.class, new Intent(app, LabelEditorActivity.class));
        ScrollEditorLayout fresh = editor.findViewById(R.id.scrollEditorLayout);
        waitFor("the new note is ready", 10000, () -> fresh.getEditText().getWidth() > 0);
        // The new note must start empty, so any text that appears later can only have come from
        // the draft.
        assertEquals("", fresh.getEditText().getText().toString());
        tap(editor.findViewById(R.id.history_button));
        Intent toHistory = nextStarted(editor, PrintHistoryActivity.class);
        PrintHistoryActivity history = open(PrintHistoryActivity.class, toHistory);
        ListView drafts = draftList(history);
        // Exactly one row is required. Storing the note twice would show as a count of 2.
        waitFor("the drafts tab lists the draft", 10000, () -> drafts.getAdapter() != null && drafts.getAdapter().getCount() == 1);
        // The row view is built from the adapter directly, rather than read from the list's
        // children, and its layout_tags child is tapped.
        tap(drafts.getAdapter().getView(0, null, drafts).findViewById(R.id.layout_tags));
        Intent toDetails = nextStarted(history, PrintHistoryDetailsActivity.class);
        PrintHistoryDetailsActivity details = open(PrintHistoryDetailsActivity.class, toDetails);
        // The details screen must still be open, with its image laid out, before "edit" is tapped.
        waitFor("the draft's picture is shown", 10000, () -> !details.isFinishing()
                && details.findViewById(R.id.image_print).getWidth() > 0);
        tap(details.findViewById(R.id.layout_edit));

        // The answer goes back through the history screen to the editor, which reads the draft.
        waitFor("the details screen answers", 5000, details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The history screen's own result is asserted only after it has received the details
        // answer. The editor then receives history's result with the toHistory request.
        shadowOf(history).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        shadowOf(editor).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        waitFor("the draft is back in the note", 10000,
                () -> "Call the plumber".equals(fresh.getEditText().getText().toString()));
    }

    // Checks only the pager's first child, and waits until that child contains layout_view before
    // returning it as the drafts list.
    private static ListView draftList(PrintHistoryActivity history) {
        ViewPager pager = history.findViewById(R.id.layout_view_pager);
        waitFor("the drafts tab is shown", 10000, () -> pager.getChildCount() > 0
                && pager.getChildAt(0).findViewById(R.id.layout_view) != null);
        return pager.getChildAt(0).findViewById(R.id.layout_view);
    }
}
