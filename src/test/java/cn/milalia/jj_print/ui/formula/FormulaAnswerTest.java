/*
 * Walks the formula feature from the grade list to a printed page: a subject picked under the
 * junior grade, its two type tabs, a search started from the title bar, and the found formula
 * printed from its preview. Each screen comes from open or follow, unwrapped with get(), and each
 * step waits on the counts and texts the next step relies on.
 */
package cn.milalia.jj_print.ui.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.ui.english.EnglishJobSupport;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * Job (formulas and answers): the formula tile's subjects, one subject's type tabs, a search
 * from there, and the found formula printed through its print preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class, shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormulaAnswerTest extends EnglishJobSupport {

    @Test
    public void browseSearchAndPrintAFormula() {
        // the home tile "formulas": grades, each with its subjects
        FormulaAnswerActivity subjects = open(FormulaAnswerActivity.class,
                new Intent(app, FormulaAnswerActivity.class).putExtra(FormulaAnswerActivity.JUMP_KEY, JumpFormulaType.TYPE_FORMULA)).get();
        RecyclerView grades = subjects.findViewById(R.id.layout_list);
        waitFor("the grades show", 20000, () -> grades.getChildCount() == 2 && withText(grades, "初中") != null);
        View grade = grades.getChildAt(0);
        assertNotNull(withText(grade, "初中"));
        // The tap goes to the parent of the 数学 text, the subject's item view.
        tap((View) withText(grade, "数学").getParent());

        // the subject's types as tabs, each listing its formulas
        FormulaAnswerTypeActivity types = follow(subjects, FormulaAnswerTypeActivity.class).get();
        TabLayout tabs = types.findViewById(R.id.layout_tab);
        ViewPager pages = types.findViewById(R.id.layout_pager);
        waitFor("the type tabs show", 20000, () -> tabs.getTabCount() == 2);
        assertEquals("公式", tabs.getTabAt(0).getText().toString());
        assertEquals("定理", tabs.getTabAt(1).getText().toString());
        waitFor("the first type's formulas show", 20000, () -> shownPageRows(pages).getAdapter().getItemCount() == 3);
        tap(tabs.getTabAt(1).view);
        // Waiting on the current item as well makes sure the count is read from the second tab's
        // page; the first page also holds three, so the count alone would pass before the switch.
        waitFor("the second type's formulas show", 20000, () -> pages.getCurrentItem() == 1 && shownPageRows(pages).getAdapter().getItemCount() == 3);

        // search the subject's formulas
        tap(types.findViewById(R.id.fralay_simple_title_bar_right));
        SearchFormulaActivity search = follow(types, SearchFormulaActivity.class).get();
        EditText input = search.findViewById(R.id.input_search);
        input.setText("定理2");
        // Sending IME_ACTION_SEARCH to the field stands in for the keyboard's search key; settle
        // then lets the search run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The results list is found as the first RecyclerView in the fragment container.
        RecyclerView found = (RecyclerView) find(search.findViewById(R.id.layout_fragment), v -> v instanceof RecyclerView);
        waitFor("the formula is found", 20000, () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertNotNull(withText(found.getChildAt(0), "数学"));
        tap(found.getChildAt(0));

        // its print preview, named after it, prints it
        AppPrintPreviewActivity preview = follow(search, AppPrintPreviewActivity.class).get();
        TextView title = preview.findViewById(R.id.tv_simple_title_bar_title);
        // The title joins grade, subject and formula name: 初中 + 数学 + 定理2.
        assertEquals("初中数学定理2", title.getText().toString());
        View print = preview.findViewById(R.id.button_print);
        // Each poll clicks only while the button is enabled and stops once it turns disabled,
        // taken as the sign the print was accepted; a click that leaves it enabled is tried again
        // on the next poll.
        waitFor("the preview takes the print tap", 30000, () -> {
            if (print.isEnabled()) {
                print.performClick();
            }
            return !print.isEnabled();
        });
        awaitPrinted(1);
        assertTrue(printer.getPrintedPages().get(0).getHeight() > 0);
    }
}
