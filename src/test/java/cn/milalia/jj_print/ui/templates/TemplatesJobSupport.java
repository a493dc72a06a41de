package cn.milalia.jj_print.ui.templates;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.ui.labelEditor.LabelJobSupport;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import skin.support.SkinCompatManager;

/**
 * Common ground of the template tests: the editor world of LabelJobSupport (stand-in printer, server stand-in,
 * permissions, SDKs), a fresh LocalDB, and the steps a user takes: open the templates screen on a tab, follow the
 * screens it starts, print from an editor through the preview.
 */
public abstract class TemplatesJobSupport extends LabelJobSupport {

    @Before
    public void freshDatabase() {
        closeDatabase();
    }

    @After
    public void resetTemplatesWorld() {
        closeDatabase();
        ReflectionHelpers.setStaticField(WXApiHelper.class, "API_HELPER", null);
        ReflectionHelpers.setStaticField(SkinCompatManager.class, "sInstance", null);
    }

    private static void closeDatabase() {
        LocalDB db = ReflectionHelpers.getStaticField(LocalDB.class, "INSTANCE");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(LocalDB.class, "INSTANCE", null);
        }
    }

    /** The templates screen as the home tile opens it, on the given tab. */
    protected TemplatesActivity openTemplates(TemplatesType type) {
        Intent start = new Intent(app, TemplatesActivity.class).putExtra("templates", type);
        TemplatesActivity templates = open(TemplatesActivity.class, start);
        waitFor("the templates screen settles", 1000, () -> true);
        return templates;
    }

    /** The page (fragment) of the given kind shown by the activity. */
    protected static <F extends Fragment> F page(FragmentActivity activity, Class<F> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    /** Opens the screen the activity started (as the system would). */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        T next = open(screen, nextStarted(from, screen));
        assertNotNull(next);
        return next;
    }

    /** The user takes a moment before the next tap (the app ignores a second tap on some buttons within a second). */
    protected static void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The editor's print button: the preview opens and prints one page on the stand-in printer. */
    protected AppPrintPreviewActivity printFrom(Activity editor) throws InterruptedException {
        tap(editor.findViewById(R.id.layout_print));
        AppPrintPreviewActivity preview = follow(editor, AppPrintPreviewActivity.class);
        printFromPreview(preview);
        assertTrue("the printer printed the template", printer.awaitPages(1, 60000));
        assertTrue("the page has ink", printer.getPrintedPages().get(0).inkBounds() != null);
        return preview;
    }
}
