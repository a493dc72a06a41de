/*
 * Drives the feedback flow end to end under Robolectric: a problem is sent from the report
 * screens, the feedback list opens its details, and the rule's server gets a long reply for that
 * feedback's id before the details screen is built. Each screen is built from the Intent its
 * predecessor started, obtained through ScreenSupport.started. The test then compares how many
 * lines fit the reply text view's height against ExpandLayout.COLLAPSED_LINES, taps the toggle and
 * checks that every line fits. Every asynchronous step is awaited through waitFor, which hands the
 * condition to ServerStandInRule.pump.
 */
package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.milalia.jj_print.testsupport.ScreenSupport.started;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.problem.FeedBackDetailsActivity;
import cn.milalia.jj_print.ui.problem.FeedbackListActivity;
import cn.milalia.jj_print.ui.problem.FillReportProblmeActivity;
import cn.milalia.jj_print.ui.problem.ReportProblemActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: a long answer of the support team to a reported problem is shown folded in the feedback details
 * (ExpandLayout: its first lines and "Show all"); a tap on "Show all" unfolds the whole answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackReplyExpandTest {
    /**
     * Number passed to standIn.signIn before each test.
     */
    private static final String MOBILE = "13912345670";
    private static final String REPORT = "The printer feeds two labels at once";
    /**
     * Long enough to wrap past ExpandLayout.COLLAPSED_LINES; the test asserts this through
     * getLineCount rather than assuming it.
     */
    private static final String REPLY = "Thank you for the report. Please open the cover, take the label roll out, "
            + "check that the gap sensor under the roll is clean, put the roll back with the labels facing up, "
            + "close the cover and hold the feed button for two seconds so that the printer measures the gap again. "
            + "If it still feeds two labels, update the firmware from the device page of the app and try once more.";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    private Application app;

    @Before
    public void setUp() {
        ServerStandInRule.dropViewModelFactory();
        app = RuntimeEnvironment.getApplication();
        // Runs in setUp, so the session exists before any screen below is built.
        standIn.signIn(MOBILE);
    }

    @Test
    public void aLongReplyIsFoldedAndUnfoldsOnShowAll() {
        // Mine -> "report a problem" -> "report": the problem is sent.
        ReportProblemActivity report = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        report.findViewById(R.id.button_report).performClick();
        FillReportProblmeActivity fill = Robolectric.buildActivity(FillReportProblmeActivity.class,
                started(report, FillReportProblmeActivity.class)).setup().get();
        ((EditText) fill.findViewById(R.id.input_text)).setText(REPORT);
        fill.findViewById(R.id.layout_button).performClick();
        // The dialog appears asynchronously after the tap, so the wait must come first or
        // getLatestDialog could still be null when its right button is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right).performClick();

        // "my feedback" -> the report; meanwhile the support team has answered it at length.
        report.findViewById(R.id.fralay_simple_title_bar_right).performClick();
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class,
                started(report, FeedbackListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.layout_grid);
        // Waits for exactly one row, the report sent above, so getChildAt(0) is that report.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The Intent the row click launched; its extras carry the "id" used to attach the reply.
        Intent detailsIntent = started(list, FeedBackDetailsActivity.class);
        // The reply is stored before the details activity is built, so the screen's load can
        // include it; the boolean result is asserted so a failed reply stops the test here.
        assertTrue(standIn.server().replyToFeedback(detailsIntent.getExtras().getInt("id"), REPLY));
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, detailsIntent)
                .setup().get();

        // The reply row shows the answer folded to the widget's lines, with "Show all" under it.
        ListView replies = details.findViewById(R.id.content_list);
        // Two rows are awaited; index 1 is read below as the reply row.
        waitFor(() -> replies.getAdapter() != null && replies.getChildCount() == 2);
        View row = replies.getChildAt(1);
        TextView text = row.findViewById(R.id.expand_content_tv);
        TextView toggle = row.findViewById(R.id.expand_tv);
        // getLayout stays null until the text view is laid out, and visibleLines needs it.
        waitFor(() -> toggle.isShown() && text.getLayout() != null);
        assertEquals(REPLY, text.getText().toString());
        assertTrue(text.getLineCount() > ExpandLayout.COLLAPSED_LINES);
        // The fold is measured from pixels: visibleLines counts the lines whose bottoms fit inside
        // the view's height.
        assertEquals(ExpandLayout.COLLAPSED_LINES, visibleLines(text));
        assertEquals(app.getString(R.string.widgets_expand_open), toggle.getText().toString());
        // Kept so the unfold can be detected below as a growth in height.
        int foldedHeight = text.getHeight();
        assertTrue("the reply's time is below the reply",
                row.findViewById(R.id.text_time).getTop() >= row.findViewById(R.id.layout_left).getBottom());

        // A tap on "Show all" unfolds the whole answer.
        toggle.performClick();
        // Polled rather than read right after performClick, so a change applied later on the main
        // looper still counts.
        waitFor(() -> text.getHeight() > foldedHeight);
        assertEquals(text.getLineCount(), visibleLines(text));
        assertEquals(app.getString(R.string.widgets_expand_close), toggle.getText().toString());
    }

    /** The lines the text view shows whole within its height. */
    private static int visibleLines(TextView text) {
        // Compound paddings bound the area the Layout draws into. Example: height 200 with
        // paddings 10 and 10 gives inner 180; line bottoms 60, 120, 180, 240 count 3 lines.
        int inner = text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom();
        int lines = 0;
        // Stops at the first line whose bottom passes the inner height, so a partly clipped line
        // is not counted.
        while (lines < text.getLineCount() && text.getLayout().getLineBottom(lines) <= inner) {
            lines++;
        }
        return lines;
    }

    private static void waitFor(BooleanSupplier done) {
        ServerStandInRule.pump(done);
    }
}
