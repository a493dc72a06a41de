package cn.milalia.jj_print.ui.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job: share the app log (the WeChat app is absent here), then delete it from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class LogShareActivityTest {

    @Test
    public void shareLogWithoutWechatThenDelete() throws IOException {
        File log = new File(FileUtils.createLogFilePath(), "2026-12-17.log");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("printer connected\n".getBytes("UTF-8"));
        }

        // as the about page starts it
        LogShareActivity activity = Robolectric.buildActivity(LogShareActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.log_list);
        shadowOf(list).populateItems();
        assertEquals(1, list.getAdapter().getCount());

        // share to WeChat: the app is absent, the served SDK declines, nothing is started
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // long press deletes after confirming
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.widgets_dialog_right).performClick();
        assertFalse(log.exists());
        assertEquals(0, list.getAdapter().getCount());
    }
}
