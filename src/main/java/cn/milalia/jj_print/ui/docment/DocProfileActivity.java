/*
 * Shows a text, doc, docx or xls file for printing by rendering it in a web view and turning that
 * render into a PDF. initChildView starts parsing the file; the parsed body is loaded into the web
 * view. The page count reported back through getPages starts webToPdf. webToPdf runs the web
 * view's print adapter through start, layout and then write into a fresh file. The write callback
 * then hands the PDF to loadPdfFile. Each failure path closes the dialogs and clears
 * shouldShowDialog. changeCharSize and a switch to a different device type re-run the conversion.
 */
package cn.milalia.jj_print.ui.docment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.DocWebview;

import com.lib.readdoc.AnalysisDocmentTask;
import com.lib.readdoc.DocmentType;
import com.ixvodor.rotation_view.HVScrollView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import com.android.dx.stock.ProxyBuilder;
import com.orhanobut.logger.Logger;

@PrintAnnotate
public class DocProfileActivity extends PDFViewsActivity implements DocWebview.WebChangeListener {

    DocWebview webView;
    LinearLayout layoutWebParent;
    HVScrollView layoutScrollH;
    RelativeLayout layoutChangeSize;

    /* ------------ pdf to print-------- */
    private String pdfFilePath;
    private PrintDocumentAdapter printAdapter;
    private ParcelFileDescriptor descriptor;
    private PageRange[] ranges;

    /**
     * Builds a runtime subclass of the callback class whose every method call goes to the handler;
     * the handler sees calls by method name.
     */
    public static PrintDocumentAdapter.LayoutResultCallback getLayoutResultCallback(InvocationHandler invocationHandler) throws IOException {
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class)
                .handler(invocationHandler).build();
    }

    public static PrintDocumentAdapter.WriteResultCallback getWriteResultCallback(InvocationHandler invocationHandler) throws IOException {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class)
                .handler(invocationHandler).build();
    }

    /**
     * Null-tolerant so it can be called before any descriptor exists; close errors are only
     * logged.
     */
    private static void closeQuietly(ParcelFileDescriptor pfd) {
        if (pfd == null) {
            return;
        }
        try {
            pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the descriptor current at layout time, so the callback closes that one even if a
     * later conversion replaces the field.
     */
    private void onLayoutSuccess() throws IOException {
        final ParcelFileDescriptor target = descriptor;
        // Closes the file for every callback, success or not, so the descriptor is released once
        // the write ends.
        PrintDocumentAdapter.WriteResultCallback callback = getWriteResultCallback((Object proxy, Method method, Object[] args) -> {

            String methodName = method.getName();
            closeQuietly(target);
            // Only onWriteFinished loads the PDF; any other callback is treated as failure.
            if (methodName.equals("onWriteFinished")) {
                shouldShowDialog = false;
                loadPdfFile(pdfFilePath);
                Logger.e("--write file-->success");
            } else {
                Logger.e("--write file-->failed");
                dismissDialog();
                dismissGifDialog();
                shouldShowDialog = false;
            }
            return null;
        });

        // Writes the same range computed in webToPdf into the descriptor the layout step prepared.
        printAdapter.onWrite(ranges, descriptor, new CancellationSignal(), callback);
    }

    /**
     * Must run on the UI thread after the web view has content, since the sizes below read its
     * scale and scroll height.
     */
    private void webToPdf() {
        try {
            pdfFilePath = FileUtils.createPDFPath();
            File file = new File(pdfFilePath);
            // The old file is removed and recreated so the write starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            String path = getCacheDir().getPath();
            // Tells the proxy builder where to cache the classes it generates; set before the
            // first callback proxy is built.
            System.setProperty("dexmaker.dexcache", path);
            // Releases the previous conversion's descriptor before opening a new one on the same
            // path.
            closeQuietly(descriptor);
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            // Sizes are in mils and shrink as the text scale grows, e.g. a scale of 2 gives 2150
            // by 3100.
            PrintAttributes.MediaSize size = new PrintAttributes.MediaSize("id", "android", (int) (4300f / webView.getTextSizeScale()), (int) (6200f / webView.getTextSizeScale()));
            PrintAttributes.Resolution resolution = new PrintAttributes.Resolution("id", "print", 500, 500);
            PrintAttributes attributes = new PrintAttributes
                    .Builder()
                    .setMediaSize(size) //设置最大尺寸
                    .setResolution(resolution) //分辨率
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR) //彩色
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS) // 无边框
                    .build();
            // End index is scroll height times 500 over the page height in mils, e.g. height 12400
            // with 6200 mils gives a range of 0 to 1000.
            ranges = new PageRange[]{new PageRange(0, (int) (webView.getScrollHeight() * 500f / size.getHeightMils()))};

            printAdapter = webView.createPrintDocumentAdapter();
            printAdapter.onStart();
            // Only onLayoutFinished moves on to the write; onLayoutFailed or a cancel takes the
            // failure branch.
            printAdapter.onLayout(attributes, attributes, new CancellationSignal(), getLayoutResultCallback((Object proxy, Method method, Object[] args) -> {
                String methodName = method.getName();
                if (methodName.equals("onLayoutFinished")) {
                    Logger.e("--webToPdf-->success");
                    onLayoutSuccess();
                } else {
                    Logger.e("--webToPdf-->failed");
                    dismissDialog();
                    dismissGifDialog();
                    shouldShowDialog = false;

                }
                return null;
            }), new Bundle());

        } catch (FileNotFoundException e) {
            // Both catch blocks undo the dialogs the same way, so a missing file and another I/O
            // error end alike.
            e.printStackTrace();
            dismissDialog();
            dismissGifDialog();
            shouldShowDialog = false;
        } catch (IOException e) {
            e.printStackTrace();
            dismissDialog();
            dismissGifDialog();
            shouldShowDialog = false;
        }

    }

    @Override
    public void changeCharSize(int index) {
        // reset runs before the repost so the old PDF state is cleared; the post lets the web view
        // apply the new size first.
        webView.changeSize(index);

        reset();
        webView.post(() -> {
            runOnUiThread(() -> {
                showDialog(getString(R.string.dialog_file_change_size));
                webToPdf();
            });
        });
    }

    @Override
    public void connectDevice() {
        super.connectDevice();
        // Set before the device check so a re-conversion can show its dialog; cleared at once if
        // the type did not change.
        shouldShowDialog = true;
        int lastDevice = mCurrentDevice;
        reSetDeviceType();
        // Reconverts only when the device type changed, since font and page size depend on it.
        if (mCurrentDevice != lastDevice) {
            webView.changFontSize();
            webView.post(() -> {
                webToPdf();
            });
        } else {
            shouldShowDialog = false;
        }
    }

    @Override
    public int getChildLayoutRes() {
        return R.layout.activity_doc_profile;
    }

    @Override
    public float getTextScale() {
        // The scale also divides the media size in webToPdf, so both views stay in step.
        return webView.getTextSizeScale();
    }

    @Override
    boolean isCharSetEnable() {
        return true;
    }

    @Override
    public void getPages(int pages) {
        // Each page-count report starts a fresh conversion on the UI thread.
        runOnUiThread(() -> {
            webToPdf();
        });
    }

    @Override
    public boolean isDOC() {
        return true;
    }

    @Override
    public void initChildView() {
        super.initChildView();


        webView = findViewById(R.id.web_view);
        layoutWebParent = findViewById(R.id.layout_web_parent);
        layoutScrollH = findViewById(R.id.layout_scroll_h);
        layoutChangeSize = findViewById(R.id.layout_change_size);
        Intent intent = getIntent();
        // Without extras the screen stays empty and no parsing starts.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String path = intent.getExtras().getString("filePath");

        Logger.i("--------doc txt path------->%s", path);

        DocmentType docmentType;
        // ".docx" does not end with ".doc", so the order is safe; every other extension, ".xlsx"
        // included, is parsed as plain text.
        if (path.endsWith(".doc")) {
            docmentType = DocmentType.TYPE_DOC;
        } else if (path.endsWith(".docx")) {
            docmentType = DocmentType.TYPE_DOCX;
        } else if (path.endsWith(".xls")) {
            docmentType = DocmentType.TYPE_XLS;
        } else {
            docmentType = DocmentType.TYPE_TXT;
        }
        Logger.e("------1111---------------->%s", layoutWebParent);

        webView.setLinearLayout(layoutWebParent);
        webView.setWebChangeListener(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutScrollH.getLayoutParams();
        // Sizes come from the parent layout, which must already be measured here or both end up
        // zero.
        params.width = relativeLayout.getWidth();
        params.height = relativeLayout.getHeight();
        layoutScrollH.setLayoutParams(params);

        int width = relativeLayout.getWidth();
        int height = relativeLayout.getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        webView.setLayoutParams(layoutParams);
        // Posting defers parsing until after the pending layout pass.
        webView.post(() -> {
            loadingGifDialog("");
            new AnalysisDocmentTask((body, content) -> {
                try {
                    // A load failure closes the screen rather than leaving an empty preview.
                    webView.loadData(body, content);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    Logger.e("------------>文件解析失败，关闭界面------");
                }
            }, docmentType, ixvodorApplication).execute(path);
        });
    }

    @Override
    public void disConnect() {
        super.disConnect();
    }
}
