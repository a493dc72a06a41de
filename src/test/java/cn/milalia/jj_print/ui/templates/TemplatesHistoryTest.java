package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.TemplatesBean;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.listParams.ListTextParams;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesDraftFragment;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesHistoryFragment;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.utils.GetJsonDataUtil;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Job: template drafts and history. A checklist saved earlier (a draft) and one printed earlier (history) are
 * found from the templates screen's history button: the draft opens again in its editor with its items, the
 * printed one is deleted from its details screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesHistoryTest extends TemplatesJobSupport {

    @Test
    public void draftOpensAgainWithItsItemsAndPrintedOneIsDeleted() {
        ListParamsEntity draft = checklistSavedEarlier(0, "Milk", "Bread");
        ListParamsEntity printed = checklistSavedEarlier(1, "Stamps");

        // drafts (first tab), on the checklist page the templates screen was showing
        TemplatesActivity templates = openTemplates(TemplatesType.TYPE_LIST);
        tap(templates.findViewById(R.id.fralay_simple_title_bar_right));
        TemplatesHistoryActivity history = follow(templates, TemplatesHistoryActivity.class);
        tap(firstRow(page(history, TemplatesDraftFragment.class)));
        TemplatesDetailsActivity details = follow(history, TemplatesDetailsActivity.class);
        tap(details.findViewById(R.id.layout_edit));
        ListEditActivity editor = follow(details, ListEditActivity.class);
        ListEditModel model = ReflectionHelpers.getField(editor, "viewModel");
        assertEquals(2, model.observableList.size());
        RecyclerView rows = editor.findViewById(R.id.layout_list);
        waitFor("the draft's items are shown", 10000, () -> rows.getChildCount() == 2);
        assertEquals("Milk", ((TextView) rows.getChildAt(0).findViewById(R.id.text_input)).getText().toString());
        assertEquals("Bread", ((TextView) rows.getChildAt(1).findViewById(R.id.text_input)).getText().toString());

        // history (second tab): the printed checklist is deleted from its details
        tap(templates.findViewById(R.id.fralay_simple_title_bar_right));
        TemplatesHistoryActivity again = follow(templates, TemplatesHistoryActivity.class);
        tap(again.findViewById(R.id.check_right));
        TemplatesHistoryFragment printedPage = page(again, TemplatesHistoryFragment.class);
        tap(firstRow(printedPage));
        TemplatesDetailsActivity printedDetails = follow(again, TemplatesDetailsActivity.class);
        tap(printedDetails.findViewById(R.id.layout_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.widgets_dialog_right));
        assertNull("deleted", LocalDB.getInstance().getListParamsDao().queryListParamsById(printed.getId()));
        assertNotNull("the draft is kept", LocalDB.getInstance().getListParamsDao().queryListParamsById(draft.getId()));
        waitFor("the history no longer lists it", 10000, () -> shownRows(printedPage).isEmpty());
    }

    /** The checklist template of the app, filled with items and stored as the editor or the print preview stores it. */
    private ListParamsEntity checklistSavedEarlier(int recordType, String... items) {
        TemplatesBean templates = JSON.parseObject(new GetJsonDataUtil().getJson(app, "templates/templates.json"), TemplatesBean.class);
        ListParamsEntity entity = templates.getListParamsEntities().get(0);
        String assets = "templates/list/" + entity.getName() + "/";
        List<ListTextParams> texts = new ArrayList<>();
        for (String item : items) {
            texts.add(new ListTextParams(item, assets + entity.getInnerLeftImg(), assets + entity.getInnerBottomImg(), assets + entity.getInnerBg()));
        }
        entity.setListTextParams(texts);
        entity.setRecordType(recordType);
        entity.setTime(new Date());
        entity.setId((int) LocalDB.getInstance().getListParamsDao().addListParams(entity));
        return entity;
    }

    /** The first row the page shows. */
    private static View firstRow(Fragment page) {
        List<View> rows = new ArrayList<>();
        waitFor("the page lists a template", 10000, () -> {
            rows.clear();
            rows.addAll(shownRows(page));
            return !rows.isEmpty();
        });
        // the row's card: its tappable part is the card's first child
        return ((ViewGroup) rows.get(0)).getChildAt(0);
    }

    /** The rows shown on the page's template lists. */
    private static List<View> shownRows(Fragment page) {
        List<View> found = new ArrayList<>();
        collect(page.getView(), found);
        return found;
    }

    private static void collect(View view, List<View> found) {
        if (view instanceof RecyclerView && view.getId() == R.id.layout_child_list) {
            if (view.getVisibility() != View.VISIBLE) {
                return; // an empty page hides its list
            }
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                found.add(list.getChildAt(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
