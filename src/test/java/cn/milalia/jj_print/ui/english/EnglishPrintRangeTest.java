package cn.milalia.jj_print.ui.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.printer.PrinterRadio;
import standin.printer.StandInPrinter;

/**
 * Printing from one word of a book's word list: the print options keep at least one part of the
 * card (the last one cannot be unticked, with the app's message), and "all" prints a card for
 * every word of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class, shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnglishPrintRangeTest extends EnglishJobSupport {

    @Test
    public void keepsOnePartAndPrintsEveryWordOfTheList() {
        EnglishDictionaryActivity books = open(EnglishDictionaryActivity.class, new Intent(app, EnglishDictionaryActivity.class)).get();
        GridView grid = books.findViewById(R.id.recycler_view);
        waitFor("the word books show", 20000, () -> grid.getChildCount() == 3);
        tap(grid.getChildAt(0).findViewById(R.id.layout_base));
        tap(books.findViewById(R.id.text_choose));
        EnglishDictionaryDetailsActivity book = follow(books, EnglishDictionaryDetailsActivity.class).get();

        // the book's words (the list opens on "all"), the second word's card
        tap(book.findViewById(R.id.layout_card));
        EnglishListActivity words = follow(book, EnglishListActivity.class).get();
        ViewPager pages = words.findViewById(R.id.layout_page);
        waitFor("the book's words are listed", 20000, () -> shownPageRows(pages).getAdapter().getItemCount() == 6
                && shownPageRows(pages).getChildCount() > 1);
        View row = shownPageRows(pages).getChildAt(1);
        assertNotNull(withText(row, "book"));
        tap(row);
        EnglishDetailsActivity card = follow(words, EnglishDetailsActivity.class).get();
        waitFor("the card shows", 10000, () -> withText(card.findViewById(R.id.view_pager), "book") != null);

        // untick every part: the last one stays ticked, with the app's message
        tap(card.findViewById(R.id.button_print));
        Dialog options = shownDialog();
        for (int id : new int[]{R.id.check_word, R.id.check_yinbiao, R.id.check_sence}) {
            tap(options.findViewById(id));
            assertFalse(((CheckBox) options.findViewById(id)).isChecked());
        }
        tap(options.findViewById(R.id.check_example));
        assertTrue(((CheckBox) options.findViewById(R.id.check_example)).isChecked());
        assertEquals(app.getString(R.string.text_print_one), ShadowToast.getTextOfLatestToast());

        // all the list's words
        tap(options.findViewById(R.id.layout_all));
        assertEquals(View.VISIBLE, options.findViewById(R.id.text_notify).getVisibility());
        tap(options.findViewById(R.id.button_print));
        awaitPrinted(6);
        assertEquals(6, printer.getPrintedPages().size());
        // six different cards, not one card six times
        Set<String> cards = new HashSet<>();
        for (StandInPrinter.Page page : printer.getPrintedPages()) {
            StringBuilder rows = new StringBuilder();
            for (int y = 0; y < page.getHeight(); y++) {
                rows.append(page.dotsInRow(y)).append(',');
            }
            cards.add(rows.toString());
        }
        assertEquals(6, cards.size());
    }
}
