package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.base.AppManager;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.StickyNoteItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesDraftFragment;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import skin.support.SkinCompatManager;

/**
 * Job: the sticky note template. From the templates screen's sticky-note tab the user picks a note,
 * writes on it and saves it; it is kept as a draft and shows in drafts/history.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyNoteTemplateTest {

    @Before
    public void freshProcess() {
        closeDatabase();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(WXApiHelper.class, "API_HELPER", null);
        ReflectionHelpers.setStaticField(SkinCompatManager.class, "sInstance", null);
        AppManager.getActivityStack().clear();
    }

    @After
    public void closeDb() {
        closeDatabase();
    }

    private static void closeDatabase() {
        LocalDB db = ReflectionHelpers.getStaticField(LocalDB.class, "INSTANCE");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(LocalDB.class, "INSTANCE", null);
        }
    }

    @Test
    public void stickyNoteFilledSavedAndFoundInDrafts() throws Exception {
        Intent start = new Intent().putExtra("templates", TemplatesType.TYPE_CONVENIENT);
        start.setClassName("cn.milalia.jj_print", TemplatesActivity.class.getName());
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class, start).setup().get();
        idle();

        StickyNoteItemFragment tab = null;
        for (Fragment f : templates.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickyNoteItemFragment) tab = (StickyNoteItemFragment) f;
        }
        assertNotNull("sticky-note tab", tab);
        RecyclerView grid = tab.getView().findViewById(R.id.layout_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertNotNull("first sticky note shown", first);
        first.itemView.findViewById(R.id.image_content).performClick();

        StickyNoteEditActivity editor = next(templates, StickyNoteEditActivity.class);
        EditText input = editor.findViewById(R.id.intput_text);
        input.setText("Buy milk\nCall Anna");
        idle();
        assertTrue("save enabled after writing", editor.findViewById(R.id.text_save).isEnabled());
        editor.findViewById(R.id.text_save).performClick();

        StickyNoteParamsEntity entity = ReflectionHelpers.getField(editor, "stickyNoteParamsEntity");
        long end = System.currentTimeMillis() + 20000;
        while (entity.getId() == 0 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("saved", entity.getId() > 0);
        StickyNoteParamsEntity saved = LocalDB.getInstance().getStickyNoteParamsDao().queryStickyNoteParamsById(entity.getId());
        assertEquals("Buy milk\nCall Anna", saved.getContent());
        assertEquals(0, saved.getRecordType());
        assertEquals("note_plain", saved.getName());

        // drafts/history, opened from the templates screen's title bar
        templates.findViewById(R.id.fralay_simple_title_bar_right).performClick();
        Activity history = next(templates, TemplatesHistoryActivity.class);
        TemplatesDraftFragment drafts = null;
        for (Fragment f : ((TemplatesHistoryActivity) history).getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplatesDraftFragment) drafts = (TemplatesDraftFragment) f;
        }
        assertNotNull("drafts page", drafts);
        BaseTemplatesHistoryModel model = ReflectionHelpers.getField(drafts, "viewModel");
        end = System.currentTimeMillis() + 10000;
        while (model.observableList.get(2).observableList.isEmpty() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(1, model.observableList.get(2).observableList.size());
        TemplatesHistoryChildItemModel row = model.observableList.get(2).observableList.get(0);
        assertEquals("Buy milk\nCall Anna", ((StickyNoteParamsEntity) row.observableField.get()).getContent());
        assertFalse(history.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(target, intent).setup().get();
        idle();
        return activity;
    }
}
