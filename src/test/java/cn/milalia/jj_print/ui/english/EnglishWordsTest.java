package cn.milalia.jj_print.ui.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.ui.settings.MyCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.printer.PrinterRadio;

/**
 * Job (English words): choose a word book, learn its first word's card, save it, leave (the
 * cards seen are reported read), find it under the book's learned words, then under my favourites'
 * saved words (MyCollectActivity), and print its card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class, shadows = PrinterRadio.ShadowRadioDevice.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnglishWordsTest extends EnglishJobSupport {

    @Test
    public void learnSaveFindAndPrintAWord() {
        // the home tile opens the word books while none is chosen
        EnglishDictionaryActivity books = open(EnglishDictionaryActivity.class, new Intent(app, EnglishDictionaryActivity.class)).get();
        GridView grid = books.findViewById(R.id.recycler_view);
        waitFor("the word books show", 20000, () -> grid.getChildCount() == 3);
        tap(grid.getChildAt(0).findViewById(R.id.layout_base));
        View start = books.findViewById(R.id.text_choose);
        assertTrue(start.isEnabled());
        tap(start);

        EnglishDictionaryDetailsActivity book = follow(books, EnglishDictionaryDetailsActivity.class).get();
        assertNotNull(withText(book.findViewById(R.id.layout_card), "小学英语"));
        tap(book.findViewById(R.id.text_study));

        // the cards of the words not learned yet
        ActivityController<EnglishDetailsActivity> cardsScreen = follow(book, EnglishDetailsActivity.class);
        EnglishDetailsActivity cards = cardsScreen.get();
        ViewPager pager = cards.findViewById(R.id.view_pager);
        waitFor("the first card shows", 20000, () -> withText(pager, "apple") != null);
        View card = currentCard(pager);
        assertNotNull(withText(card, "[ˈæpl]"));
        assertNotNull(withText(card, "n.苹果"));
        CheckBox saved = (CheckBox) find(card, v -> v instanceof CheckBox);
        tap((View) saved.getParent());
        waitFor("the word is saved", 10000, saved::isChecked);
        // leaving the cards reports the words seen as learned: the book's word list has it under "learned"
        cards.onBackPressed();
        cardsScreen.pause();
        waitFor("the word is reported learned", 10000, () -> standIn.server().requests().stream().anyMatch(r -> r.contains("enWord/readRecord")));
        cardsScreen.stop().destroy();
        tap(book.findViewById(R.id.layout_card));
        EnglishListActivity bookWords = follow(book, EnglishListActivity.class).get();
        TabLayout tabs = bookWords.findViewById(R.id.layout_tab);
        tap(tabs.getTabAt(0).view);
        ViewPager pages = bookWords.findViewById(R.id.layout_page);
        assertEquals(0, pages.getCurrentItem());
        waitFor("the learned word is listed", 20000, () -> shownPageRows(pages).getAdapter().getItemCount() == 1
                && withText(shownPageRows(pages), "apple") != null);
        View learnedRow = shownPageRows(pages).getChildAt(0);
        assertTrue(((CheckBox) find(learnedRow, v -> v instanceof CheckBox)).isChecked());

        // my favourites -> saved words -> the word book -> its saved words
        MyCollectActivity favourites = open(MyCollectActivity.class, new Intent(app, MyCollectActivity.class)).get();
        tap(favourites.findViewById(R.id.layout_english));
        EnglishDictionaryActivity savedBooks = follow(favourites, EnglishDictionaryActivity.class).get();
        GridView savedGrid = savedBooks.findViewById(R.id.recycler_view);
        waitFor("the book with saved words shows", 20000, () -> savedGrid.getChildCount() == 1);
        tap(savedGrid.getChildAt(0).findViewById(R.id.layout_base));
        EnglishListActivity list = follow(savedBooks, EnglishListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the saved word is listed", 20000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertNotNull(withText(row, "apple"));
        assertTrue(((CheckBox) find(row, v -> v instanceof CheckBox)).isChecked());
        tap(row);

        // the word's card, printed
        EnglishDetailsActivity wordCard = follow(list, EnglishDetailsActivity.class).get();
        waitFor("the card shows", 10000, () -> withText(wordCard.findViewById(R.id.view_pager), "apple") != null);
        tap(wordCard.findViewById(R.id.button_print));
        Dialog options = shownDialog();
        tap(options.findViewById(R.id.button_print));
        awaitPrinted(1);
        assertTrue(printer.getPrintedPages().get(0).getHeight() > 100);
        assertEquals(1, printer.getPrintedPages().size());
    }

    /** The card the pager shows. */
    private static View currentCard(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        return pager.getChildAt(0);
    }
}
