/*
 * Runs the gap-label draft round trip. Two labels are typed in a GapLabelActivity opened with
 * openGapEditor(1, 50, 30), back is pressed, and the save prompt is confirmed. A second editor
 * then goes from history to the drafts tab, the row, the details screen and "edit", where a
 * replace prompt is confirmed. Results are handed back by hand from details to history and from
 * history to the editor, which must show both labels with their texts in order. Screen views are
 * reached through the private binding field, and label returns a child of layoutContent by index.
 */
package cn.milalia.jj_print.ui.labelEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.GapLabelBinding;
import cn.milalia.jj_print.ui.labelEditor.widget.GapLabelItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;

/**
 * Job (rule): leaving the gap-label editor with unsaved labels asks to save them; saved, the two labels are one
 * draft in the history's drafts tab, and "edit" brings both back into the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GapDraftTest extends LabelJobSupport {

    @Test
    public void leavingUnsavedLabelsAsksToSaveAndTheDraftOpensAgain() {
        GapLabelActivity gap = openGapEditor(1, 50, 30);
        // binding is a private field read by reflection. It gives direct access to layoutContent,
        // textAddLabel and the top and bottom bars.
        GapLabelBinding screen = ReflectionHelpers.getField(gap, "binding");
        // Each label is a child of layoutContent. One child with a laid-out text box means the
        // first label can be typed into.
        waitFor("the first label is ready", 10000, () -> screen.layoutContent.getChildCount() == 1
                && label(screen, 0).getGapLabelLayout().getEditText().getWidth() > 0);
        label(screen, 0).getGapLabelLayout().getEditText().setText("Plum jam");
        tap(screen.textAddLabel);
        // textAddLabel must add a second child, whose text box must also be laid out before it is
        // typed into.
        waitFor("the second label is ready", 10000, () -> screen.layoutContent.getChildCount() == 2
                && label(screen, 1).getGapLabelLayout().getEditText().getWidth() > 0);
        label(screen, 1).getGapLabelLayout().getEditText().setText("Pear jam");

        // Back: the app asks whether to save; "confirm" saves and leaves.
        gap.onBackPressed();
        // The prompt is identified by comparing its content text with save_history_message_tips.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(gap.getString(R.string.save_history_message_tips),
                ((TextView) ask.findViewById(R.id.widgets_dialog_content)).getText().toString());
        // widgets_dialog_right confirms the prompt. This wait allows 20 seconds, longer than the
        // others, for the save and the exit to finish.
        tap(ask.findViewById(R.id.widgets_dialog_right));
        waitFor("the labels are saved and the editor left", 20000, gap::isFinishing);

        // A new label: history -> drafts tab (one row for the two labels) -> "edit".
        GapLabelActivity editor = openGapEditor(1, 50, 30);
        GapLabelBinding fresh = ReflectionHelpers.getField(editor, "binding");
        waitFor("the new label is ready", 10000, () -> fresh.layoutContent.getChildCount() == 1
                && label(fresh, 0).getGapLabelLayout().getEditText().getWidth() > 0);
        // The history button sits in the layoutTop part of the binding.
        tap(fresh.layoutTop.historyButton);
        Intent toHistory = nextStarted(editor, PrintHistoryActivity.class);
        PrintHistoryActivity history = open(PrintHistoryActivity.class, toHistory);
        ViewPager pager = history.findViewById(R.id.layout_view_pager);
        waitFor("the drafts tab is shown", 10000, () -> pager.getChildCount() > 0
                && pager.getChildAt(0).findViewById(R.id.layout_view) != null);
        ListView drafts = pager.getChildAt(0).findViewById(R.id.layout_view);
        // One row is required for two labels, so both labels are stored as a single draft.
        waitFor("the drafts tab lists the labels once", 10000, () -> drafts.getAdapter() != null && drafts.getAdapter().getCount() == 1);
        tap(drafts.getAdapter().getView(0, null, drafts).findViewById(R.id.layout_tags));
        Intent toDetails = nextStarted(history, PrintHistoryDetailsActivity.class);
        PrintHistoryDetailsActivity details = open(PrintHistoryDetailsActivity.class, toDetails);
        waitFor("the draft's picture is shown", 10000, () -> !details.isFinishing()
                && details.findViewById(R.id.image_print).getWidth() > 0);
        tap(details.findViewById(R.id.layout_edit));
        // The new label counts as being edited (its save button is on): the app asks before replacing it.
        assertTrue(toHistory.getBooleanExtra("isEditing", false));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The replace prompt is identified by its text, dialog_paper_details_confirm, taken from
        // the details screen's resources.
        assertEquals(details.getString(R.string.dialog_paper_details_confirm),
                ((TextView) confirm.findViewById(R.id.widgets_dialog_content)).getText().toString());
        tap(confirm.findViewById(R.id.widgets_dialog_right));

        waitFor("the details screen answers", 5000, details::isFinishing);
        // Results go details to history, then history to editor. Each is delivered with the Intent
        // that started the answering screen.
        shadowOf(history).receiveResult(toDetails, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        shadowOf(editor).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        // Order matters here: "Plum jam" must be child 0 and "Pear jam" child 1.
        waitFor("both labels are back", 10000, () -> fresh.layoutContent.getChildCount() == 2
                && "Plum jam".equals(label(fresh, 0).getGapLabelLayout().getEditText().getText().toString())
                && "Pear jam".equals(label(fresh, 1).getGapLabelLayout().getEditText().getText().toString()));
    }

    // Casts without a check, so a child of layoutContent that is not a GapLabelItemView throws
    // ClassCastException.
    private static GapLabelItemView label(GapLabelBinding screen, int i) {
        return (GapLabelItemView) screen.layoutContent.getChildAt(i);
    }
}
