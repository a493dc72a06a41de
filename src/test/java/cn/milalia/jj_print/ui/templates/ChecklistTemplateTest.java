/*
 * Runs the checklist editor with the TemplatesJobSupport helpers for opening, following, tapping,
 * waiting and printing. threeItemListSavedAndPrinted goes from the list tab through the guide into
 * ListEditActivity. It adds three items, saves, checks the LocalDB row and prints. The other tests
 * open the editor directly through editorWith. They check deleting a row before the keyboard
 * opens, that item decorations are drawn only on the main looper during a save, and that a failed
 * save started from back keeps the edits. PrinterRadio's shadow and native graphics mode apply to
 * every test here.
 */
package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.TemplatesBean;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.ListItemFragment;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.utils.GetJsonDataUtil;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;

/**
 * Job: the checklist. From the templates screen's list tab the user picks a list, passes the guide shown the
 * first time, writes three items, saves the list (a draft in LocalDB) and prints it on the stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChecklistTemplateTest extends TemplatesJobSupport {

    @Test
    public void threeItemListSavedAndPrinted() throws Exception {
        connectThroughPrintService();
        TemplatesActivity templates = openTemplates(TemplatesType.TYPE_LIST);
        GridView lists = page(templates, ListItemFragment.class).getView().findViewById(R.id.layout_grid);
        // The list tab is expected to hold exactly one template, and position 0 below is that one.
        assertEquals(1, lists.getAdapter().getCount());
        // With a null view, performItemClick still calls the grid's item-click listener for
        // position 0.
        lists.performItemClick(null, 0, 0);

        ListGuideActivity guide = follow(templates, ListGuideActivity.class);
        tap(guide.findViewById(R.id.image_ok));
        ListEditActivity editor = follow(guide, ListEditActivity.class);
        LinearLayout content = editor.findViewById(R.id.layout_list_content);
        // The editor is used only once it is laid out: the first child of layout_list_content must
        // have a height, not merely exist.
        waitFor("the list's header and footer are shown", 10000,
                () -> content.getChildCount() == 3 && content.getChildAt(0).getHeight() > 0);

        EditText input = editor.findViewById(R.id.edit_item);
        for (String item : new String[]{"Milk", "Bread", "Eggs"}) {
            input.setText(item);
            tap(editor.findViewById(R.id.text_add));
            // The pause after each add gives the row time to be added before the next text is set;
            // at 1500 ms each, three items take about 4.5 s.
            pause(1500);
        }
        ListEditModel model = ReflectionHelpers.getField(editor, "viewModel");
        // The model's list is checked first, then the RecyclerView's rows, because the model can
        // hold items before the rows are laid out.
        assertEquals("three items", 3, model.observableList.size());
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        waitFor("three rows are shown", 10000, () -> rows.getChildCount() == 3);
        assertTrue("save enabled", editor.findViewById(R.id.text_save).isEnabled());
        tap(editor.findViewById(R.id.text_save));

        // The entity is read from the model by reflection; its id becomes positive once a save has
        // written it.
        ListParamsEntity entity = ReflectionHelpers.getField(model, "listParamsEntity");
        waitFor("the list is saved", 20000, () -> entity.getId() > 0);
        ListParamsEntity saved = LocalDB.getInstance().getListParamsDao().queryListParamsById(entity.getId());
        // Record type 0 is what the test treats as a draft.
        assertEquals("a draft", 0, saved.getRecordType());
        assertEquals(3, saved.getListTextParams().size());
        assertEquals("Milk", saved.getListTextParams().get(0).getContent());
        // Checking the first and the third contents proves that the items keep the order in which
        // they were added.
        assertEquals("Eggs", saved.getListTextParams().get(2).getContent());

        printFrom(editor);
    }

    @Test
    public void rowDeletedBeforeTheKeyboardOpensIsNotScrolledTo() {
        ListEditActivity editor = editorWith("Milk", "Bread");
        // needScroll is still set after the adds, because the keyboard has not been shown yet.
        assertTrue("the scroll to the new row waits for the keyboard", ReflectionHelpers.getField(editor, "needScroll"));
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        // A long click on the second row asks to delete it, and the dialog's right button
        // confirms.
        rows.getChildAt(1).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right));
        waitFor("the row is gone", 10000, () -> rows.getChildCount() == 1);
        // This calls onShowKeyboard while needScroll is still set and the row it was meant for is
        // gone; the editor must not finish.
        editor.onShowKeyboard();
        assertFalse("the editor stays open", editor.isFinishing());
    }

    @Test
    public void printImageIsDrawnOnTheUiThread() {
        ListEditActivity editor = editorWith("Milk");
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        List<Thread> offUiDraws = new CopyOnWriteArrayList<>();
        // The decoration records every thread that draws the RecyclerView off the main looper;
        // CopyOnWriteArrayList accepts adds from any thread.
        rows.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offUiDraws.add(Thread.currentThread());
                }
            }
        });
        tap(editor.findViewById(R.id.text_save));
        ListParamsEntity entity = ReflectionHelpers.getField(ReflectionHelpers.getField(editor, "viewModel"), "listParamsEntity");
        waitFor("the list is saved", 20000, () -> entity.getId() > 0);
        // An empty list means every draw made during the save ran on the main looper.
        assertTrue("drawn off the UI thread by " + offUiDraws, offUiDraws.isEmpty());
    }

    @Test
    public void failedSaveFromBackKeepsTheEditsToSave() throws Exception {
        ListEditActivity editor = editorWith("Milk");
        // the images cannot be written: a file stands where their folder goes
        File files = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        // createNewFile returns false when the name already exists, so this also proves no image
        // folder was there before.
        assertTrue(new File(files, "image").createNewFile());
        // Back with unsaved edits shows a dialog, and its right button is tapped to save.
        editor.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right));
        waitFor("the failure is shown", 20000,
                () -> app.getString(R.string.toast_error).equals(ShadowToast.getTextOfLatestToast()));
        ListEditModel model = ReflectionHelpers.getField(editor, "viewModel");
        assertFalse("the screen stays", editor.isFinishing());
        // isChangeContent still being true means a later save writes these edits again.
        assertTrue("the edits still count as unsaved", model.isChangeContent());
        assertTrue("save enabled", editor.findViewById(R.id.text_save).isEnabled());
    }

    /** The checklist editor on the app's first list template (as its guide opens it), with the items written in. */
    private ListEditActivity editorWith(String... items) {
        // Loads the templates JSON from the app's assets; entry 0 of its list templates goes to
        // the editor as the entity extra.
        TemplatesBean templates = JSON.parseObject(new GetJsonDataUtil().getJson(app, "templates/templates.json"), TemplatesBean.class);
        ListEditActivity editor = open(ListEditActivity.class,
                new Intent(app, ListEditActivity.class).putExtra("entity", templates.getListParamsEntities().get(0)));
        LinearLayout content = editor.findViewById(R.id.layout_list_content);
        waitFor("the list's header and footer are shown", 10000,
                () -> content.getChildCount() == 3 && content.getChildAt(0).getHeight() > 0);
        EditText input = editor.findViewById(R.id.edit_item);
        for (String item : items) {
            input.setText(item);
            tap(editor.findViewById(R.id.text_add));
            pause(1500);
        }
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        // Waits for as many rows as items were given: two items wait for two rows, one item for
        // one.
        waitFor("the rows are shown", 10000, () -> rows.getChildCount() == items.length);
        return editor;
    }
}
