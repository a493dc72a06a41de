package cn.milalia.jj_print.ui.docment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.milalia.jj_print.service.PrinterTestSupport;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Common ground of the document-job tests: a signed-in user who granted the storage
 * permission, PrintService bindable (the document screens bind it as they show), the stand-in
 * printer near the phone (PrinterTestSupport), and the app's document folder.
 */
public abstract class DocumentJobSupport extends PrinterTestSupport {
    protected File folder;

    @Before
    public void setUpDocuments() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file list asks for a login first.
        CacheUtils.FLAG_LOGIN_INFO.putValue("{\"access_token\":\"t\",\"token_type\":\"bearer\"}", app);
        folder = new File(FileUtils.createSaveFilePath());
        bindablePrintService();
    }

    protected Intent withPath(Class<? extends Activity> screen, File file) {
        return new Intent(app, screen).putExtra("filePath", file.getAbsolutePath());
    }

    /** Opens a screen as the system does: created, started, resumed and shown. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static File text(File file, String content) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
