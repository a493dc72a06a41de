package cn.milalia.jj_print.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.DocumentJobSupport;
import cn.milalia.jj_print.ui.docment.FileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Job: in the document list, show only the PDF files. A tap on the "pdf" tab of the tab bar turns
 * the pages to the list that holds the one PDF of the app's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTabsTest extends DocumentJobSupport {

    @Test
    public void thePdfTabListsOnlyThePdf() throws IOException {
        text(new File(folder, "shopping list.txt"), "milk\neggs");
        text(new File(folder, "manual.pdf"), "%PDF-1.4\n%%EOF\n");
        text(new File(folder, "notes.txt"), "call Bob");

        FileListActivity list = open(FileListActivity.class, new Intent(app, FileListActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment appTab = ReflectionHelpers.getField(list, "appFileFragment");
        ViewPager pages = appTab.getView().findViewById(R.id.layout_child_view_pager);
        waitShown("the 'all' page lists the 3 files", () -> filesOnShownPage(pages) == 3);

        GlueTabLayout tabs = appTab.getView().findViewById(R.id.layout_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("pdf", tabs.getTabAt(2).getText().toString());
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        waitShown("the pages turn to the pdf list", () -> pages.getCurrentItem() == 2 && filesOnShownPage(pages) == 1);
        assertEquals(2, tabs.getSelectedTabPosition());
        waitShown("the row names manual.pdf", () -> shows(shownPage(pages), "manual.pdf"));
    }

    /**
     * The page of the pager's current item (the pager scrolls to it as it is drawn; Robolectric
     * draws nothing, so its scroll position stays put).
     */
    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == pages.getCurrentItem() * (pages.getWidth() + pages.getPageMargin())) {
                return page;
            }
        }
        return null;
    }

    private static int filesOnShownPage(ViewPager pages) {
        View page = shownPage(pages);
        if (page == null) return -1;
        RecyclerView rows = page.findViewById(R.id.layout_child_list);
        assertNotNull(rows);
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    /** Lets the phone's time pass (frames, the pager's scroll, the list's load) until the condition holds. */
    private static void waitShown(String what, java.util.function.BooleanSupplier condition) {
        waitUntil(what, 20000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
