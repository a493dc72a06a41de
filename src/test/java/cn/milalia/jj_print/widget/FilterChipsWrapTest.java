package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.ui.errorBook.ErrorBookJobSupport;
import cn.milalia.jj_print.ui.errorBook.ErrorBookListActivity;
import cn.milalia.jj_print.ui.errorBook.ErrorBookManagerActivity;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import standin.printer.PrinterRadio;

/**
 * Job: an error book's filter screen (book list -> "filter") shows the six time chips in a FlowLayout: they wrap
 * into rows that stay inside the screen's width, and a tap on "Last week" chooses it and is handed back as the filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterChipsWrapTest extends ErrorBookJobSupport {

    @Test
    public void timeChipsWrapIntoRowsAndATapIsTheFilter() {
        // Home's error book tile -> the book 数学 of the new account -> its "filter" button.
        ErrorBookManagerActivity manager = open(ErrorBookManagerActivity.class, new Intent(app, ErrorBookManagerActivity.class));
        RecyclerView books = manager.findViewById(R.id.list_layout);
        View[] maths = new View[1];
        waitFor("the books show 数学", 20000, () -> {
            for (int i = 0; i < books.getChildCount(); i++) {
                View name = books.getChildAt(i).findViewById(R.id.text_name);
                if (name != null && viewWithText(name, "数学") != null) {
                    maths[0] = books.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        tap(maths[0]);
        ErrorBookListActivity list = follow(manager, ErrorBookListActivity.class);
        tap(list.findViewById(R.id.text_screen));
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        ErrorBooksScreenActivity filter = open(ErrorBooksScreenActivity.class, pick.intent);

        // The time row's chips: All, Last week, Last month, Last 6 months, Last year, Custom.
        FlowLayout[] row = new FlowLayout[1];
        waitFor("the time chips are laid out", 20000, () -> {
            row[0] = firstOf(filter.getWindow().getDecorView(), FlowLayout.class);
            return row[0] != null && row[0].getChildCount() == 6 && row[0].getChildAt(5).getWidth() > 0;
        });
        FlowLayout chips = row[0];
        assertNotNull(viewWithText(chips.getChildAt(1), "Last week"));
        int right = chips.getWidth() - chips.getPaddingRight();
        int firstRowBottom = chips.getChildAt(0).getBottom();
        int rows = 1;
        for (int i = 0; i < 6; i++) {
            View chip = chips.getChildAt(i);
            assertTrue("chip " + i + " inside the width", chip.getLeft() >= chips.getPaddingLeft() && chip.getRight() <= right);
            assertTrue("chip " + i + " shown whole", chip.getBottom() <= chips.getHeight());
            if (i > 0) {
                View before = chips.getChildAt(i - 1);
                if (chip.getTop() == before.getTop()) {
                    assertTrue("chip " + i + " right of the one before", chip.getLeft() >= before.getRight());
                } else {
                    // A new row: below the row before it, starting again at the left.
                    assertTrue("chip " + i + " starts a row below", chip.getTop() >= before.getBottom());
                    assertEquals(chips.getChildAt(0).getLeft(), chip.getLeft());
                    // It wraps only because it would not fit beside the one before.
                    assertTrue("chip " + i + " did not fit", before.getRight() + chip.getWidth() > right);
                    rows++;
                }
            }
        }
        assertTrue("the six chips need two rows or more (" + rows + ")", rows >= 2);
        assertTrue(chips.getChildAt(5).getTop() >= firstRowBottom);

        // "All" is chosen at first; a tap on "Last week" chooses it instead and is the filter handed back.
        assertTrue(((CheckBox) chips.getChildAt(0).findViewById(R.id.text_tag)).isChecked());
        tapTag(filter, "Last week");
        waitFor("Last week is chosen", 5000, () -> ((CheckBox) chips.getChildAt(1).findViewById(R.id.text_tag)).isChecked());
        assertFalse(((CheckBox) chips.getChildAt(0).findViewById(R.id.text_tag)).isChecked());
        tap(filter.findViewById(R.id.button_save));
        assertTrue(filter.isFinishing());
        @SuppressWarnings("unchecked")
        HashMap<Integer, ErrorTagsBean> tags = (HashMap<Integer, ErrorTagsBean>) shadowOf(filter).getResultIntent()
                .getSerializableExtra("tags");
        ErrorTagsBean time = tags.get(ErrorBooksScreenViewModel.ID_TYPE_TIME);
        assertEquals(1, time.getList().size());
        assertEquals("Last week", time.getList().get(0).getLabelDesc());
    }
}
