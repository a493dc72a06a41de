package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import cn.company.lib.base.AppManager;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.GoodsBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.templates.fragment.GoodsItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesDraftFragment;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import java.time.Duration;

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
 * Job: the goods (return/exchange) label template. From the templates screen's goods tab the user
 * picks a label, fills it in and saves it; it is kept as a draft and shows in drafts/history.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsLabelTemplateTest {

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
    public void goodsLabelFilledSavedAndFoundInDrafts() throws Exception {
        Intent start = new Intent().putExtra("templates", TemplatesType.TYPE_GOODS);
        start.setClassName("cn.milalia.jj_print", TemplatesActivity.class.getName());
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class, start).setup().get();
        idle();

        GoodsItemFragment tab = null;
        for (Fragment f : templates.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsItemFragment) tab = (GoodsItemFragment) f;
        }
        assertNotNull("goods tab", tab);
        GridView grid = tab.getView().findViewById(R.id.layout_grid);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);

        GoodsEditActivity editor = next(templates, GoodsEditActivity.class);
        GoodsBinding form = ReflectionHelpers.getField(editor, "mChildBinding");
        form.editName.setText("Zhang San");
        idle();
        assertTrue("save enabled after writing", editor.findViewById(R.id.tv_simple_title_bar_right_text).isEnabled());
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        editor.findViewById(R.id.fralay_simple_title_bar_right).performClick();

        GoodsEditModel model = ReflectionHelpers.getField(editor, "mChildModel");
        GoodsParamsEntity entity = model.observableField.get();
        long end = System.currentTimeMillis() + 20000;
        while (entity.getId() == 0 && crash[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        if (crash[0] != null) throw new AssertionError("save failed", crash[0]);
        assertTrue("saved", entity.getId() > 0);
        GoodsParamsEntity saved = LocalDB.getInstance().getGoodsParamsDao().queryGoodsParamsById(entity.getId());
        assertEquals("退换货卡简洁", saved.getName());
        assertEquals(0, saved.getRecordType());
        assertEquals("Zhang San", saved.getUserName());

        // drafts/history, opened from the templates screen's title bar
        templates.findViewById(R.id.fralay_simple_title_bar_right).performClick();
        Activity history = next(templates, TemplatesHistoryActivity.class);
        TemplatesDraftFragment drafts = null;
        for (Fragment f : ((TemplatesHistoryActivity) history).getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplatesDraftFragment) drafts = (TemplatesDraftFragment) f;
        }
        assertNotNull("drafts page", drafts);
        BaseTemplatesHistoryModel historyModel = ReflectionHelpers.getField(drafts, "viewModel");
        end = System.currentTimeMillis() + 10000;
        while (historyModel.observableList.get(3).observableList.isEmpty() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(1, historyModel.observableList.get(3).observableList.size());
        GoodsParamsEntity row = (GoodsParamsEntity) historyModel.observableList.get(3).observableList.get(0).observableField.get();
        assertEquals("Zhang San", row.getUserName());

        // open it again: the row opens its details, whose edit button opens the editor with its values
        historyModel.observableList.get(3).observableList.get(0).onClick.execute();
        idle();
        Activity details = nextFromAnyOf(TemplatesDetailsActivity.class, history, drafts.getActivity());
        details.findViewById(R.id.layout_edit).performClick();
        GoodsEditActivity again = next(details, GoodsEditActivity.class);
        GoodsBinding againForm = ReflectionHelpers.getField(again, "mChildBinding");
        assertEquals("Zhang San", againForm.editName.getText().toString());
    }

    private static <T extends Activity> T nextFromAnyOf(Class<T> target, Activity... from) {
        for (Activity a : from) {
            Intent intent = shadowOf(a).peekNextStartedActivity();
            if (intent != null) return next(a, target);
        }
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(target, intent).setup().get();
        idle();
        return activity;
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
