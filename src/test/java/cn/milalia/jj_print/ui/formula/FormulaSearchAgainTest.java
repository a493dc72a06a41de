/*
 * Checks that a new formula search shows its results from the first page after an earlier search
 * was paged on. The first search, 初中, loads a page of 15 and, pulled up at its end, 3 more for 18
 * in all. The second, 物理, must then show its 12 results with the list visible and the empty view
 * hidden. Both searches run from the subjects screen's own search box into its results fragment.
 */
package cn.milalia.jj_print.ui.formula;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.ui.english.EnglishJobSupport;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * A search of the formulas shows its results from their first page, also after the results of an
 * earlier search were paged on (pulled up for more).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class, shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormulaSearchAgainTest extends EnglishJobSupport {

    @Test
    public void aNewSearchStartsAtItsFirstPage() {
        FormulaAnswerActivity subjects = open(FormulaAnswerActivity.class,
                new Intent(app, FormulaAnswerActivity.class).putExtra(FormulaAnswerActivity.JUMP_KEY, JumpFormulaType.TYPE_FORMULA)).get();
        RecyclerView grades = subjects.findViewById(R.id.layout_list);
        // Two grade rows show the screen has loaded before the search box is used.
        waitFor("the grades show", 20000, () -> grades.getChildCount() == 2);
        EditText input = subjects.findViewById(R.id.input_search);
        View results = subjects.findViewById(R.id.layout_fragment);
        // The results list is looked up once, before any search, and read again after each one.
        RecyclerView found = (RecyclerView) find(results, v -> v instanceof RecyclerView);

        // 18 formulas of the junior grade: a page of 15, and 3 more when pulled up
        search(input, "初中");
        waitFor("the first page of results shows", 20000, () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 15);
        // Scrolling to index 14, the last of 15, puts the list at its end, so the pull that
        // follows reaches past it.
        found.scrollToPosition(14);
        settle();
        pullUp(results.findViewById(R.id.layout_refresh));
        waitFor("the next page of results shows", 20000, () -> found.getAdapter().getItemCount() == 18);

        // 12 physics formulas, all on the first page
        search(input, "物理");
        waitFor("the new search's results show", 20000, () -> found.getAdapter().getItemCount() == 12);
        // Results are shown, not the empty view.
        assertEquals(View.VISIBLE, results.findViewById(R.id.layout_refresh).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.layout_empty).getVisibility());
    }

    private static void search(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A finger pulls the list up past its end and lets go. */
    private static void pullUp(View layout) {
        // All events share one down time. With a layout 1000 px high the finger starts at y 800 in
        // the middle, moves up 30 px every 16 ms over ten steps to y 500, and lifts at 200 ms at
        // that same point.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - 300, 0));
        // settle lets the work the gesture started run before the caller checks the list.
        settle();
    }
}
