/*
 * Runs the goods label job with the TemplatesJobSupport helpers. The test picks the only label on
 * the goods tab, writes a name, saves and checks the LocalDB row before printing. It then opens
 * drafts/history from the templates screen and waits for the draft to be listed. From there it
 * opens the draft's details and its editor, and checks that the written name comes back.
 */
package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.GoodsBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.GoodsItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesDraftFragment;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.printer.PrinterRadio;

/**
 * Job: the goods (return/exchange) label. From the templates screen's goods tab the user picks a label, fills
 * it in, saves it and prints it; the draft is found in drafts/history and opens again with its values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterRadio.ShadowRadioDevice.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsLabelTemplateTest extends TemplatesJobSupport {

    @Test
    public void goodsLabelFilledSavedPrintedAndFoundInDrafts() throws Exception {
        connectThroughPrintService();
        TemplatesActivity templates = openTemplates(TemplatesType.TYPE_GOODS);
        GridView grid = page(templates, GoodsItemFragment.class).getView().findViewById(R.id.layout_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // With a null view, performItemClick still calls the grid's item-click listener for
        // position 0.
        grid.performItemClick(null, 0, 0);

        GoodsEditActivity editor = follow(templates, GoodsEditActivity.class);
        GoodsBinding form = ReflectionHelpers.getField(editor, "mChildBinding");
        form.editName.setText("Zhang San");
        waitFor("the form settles", 1000, () -> true);
        // Writing the name must enable saving; the text is checked and its container is tapped.
        assertTrue("save enabled after writing", editor.findViewById(R.id.tv_simple_title_bar_right_text).isEnabled());
        tap(editor.findViewById(R.id.fralay_simple_title_bar_right));

        GoodsEditModel model = ReflectionHelpers.getField(editor, "mChildModel");
        // The entity is taken from the model's observable field; its id becomes positive once the
        // save has written it.
        GoodsParamsEntity entity = model.observableField.get();
        waitFor("the label is saved", 20000, () -> entity.getId() > 0);
        GoodsParamsEntity saved = LocalDB.getInstance().getGoodsParamsDao().queryGoodsParamsById(entity.getId());
        // The stored name must be the template's own name, which the edit left unchanged.
        assertEquals("退换货卡简洁", saved.getName());
        assertEquals("a draft", 0, saved.getRecordType());
        assertEquals("Zhang San", saved.getUserName());

        printFrom(editor);

        // drafts/history, opened from the templates screen's title bar, on the goods page
        tap(templates.findViewById(R.id.fralay_simple_title_bar_right));
        TemplatesHistoryActivity history = follow(templates, TemplatesHistoryActivity.class);
        TemplatesDraftFragment drafts = page(history, TemplatesDraftFragment.class);
        BaseTemplatesHistoryModel historyModel = ReflectionHelpers.getField(drafts, "viewModel");
        // Index 3 of the history model's list is the page the test treats as goods; the wait lasts
        // until that page's list has an entry.
        waitFor("the draft is listed", 10000, () -> !historyModel.observableList.get(3).observableList.isEmpty());
        assertEquals(1, historyModel.observableList.get(3).observableList.size());

        // open it again: the row opens its details, whose edit button opens the editor with its values
        historyModel.observableList.get(3).observableList.get(0).onClick.execute();
        TemplatesDetailsActivity details = follow(history, TemplatesDetailsActivity.class);
        tap(details.findViewById(R.id.layout_edit));
        GoodsEditActivity again = follow(details, GoodsEditActivity.class);
        GoodsBinding againForm = ReflectionHelpers.getField(again, "mChildBinding");
        // The name written before the save must come back in the reopened editor.
        assertEquals("Zhang San", againForm.editName.getText().toString());
    }
}
