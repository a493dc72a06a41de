package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.ListItemFragment;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
        assertEquals(1, lists.getAdapter().getCount());
        lists.performItemClick(null, 0, 0);

        ListGuideActivity guide = follow(templates, ListGuideActivity.class);
        tap(guide.findViewById(R.id.image_ok));
        ListEditActivity editor = follow(guide, ListEditActivity.class);
        LinearLayout content = editor.findViewById(R.id.layout_list_content);
        waitFor("the list's header and footer are shown", 10000,
                () -> content.getChildCount() == 3 && content.getChildAt(0).getHeight() > 0);

        EditText input = editor.findViewById(R.id.edit_item);
        for (String item : new String[]{"Milk", "Bread", "Eggs"}) {
            input.setText(item);
            tap(editor.findViewById(R.id.text_add));
            pause(1500);
        }
        ListEditModel model = ReflectionHelpers.getField(editor, "viewModel");
        assertEquals("three items", 3, model.observableList.size());
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        waitFor("three rows are shown", 10000, () -> rows.getChildCount() == 3);
        assertTrue("save enabled", editor.findViewById(R.id.text_save).isEnabled());
        tap(editor.findViewById(R.id.text_save));

        ListParamsEntity entity = ReflectionHelpers.getField(model, "listParamsEntity");
        waitFor("the list is saved", 20000, () -> entity.getId() > 0);
        ListParamsEntity saved = LocalDB.getInstance().getListParamsDao().queryListParamsById(entity.getId());
        assertEquals("a draft", 0, saved.getRecordType());
        assertEquals(3, saved.getListTextParams().size());
        assertEquals("Milk", saved.getListTextParams().get(0).getContent());
        assertEquals("Eggs", saved.getListTextParams().get(2).getContent());

        printFrom(editor);
    }
}
