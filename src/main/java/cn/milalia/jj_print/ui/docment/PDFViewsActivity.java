/*
 * Displays a PDF in a horizontally paged, page-snapping PDFView and supplies page bitmaps to the
 * print flow of BaseFilePrinterSettingsActivity. initChildData sizes the view and loads the path
 * from the "filePath" extra. loadComplete and onPageChanged keep the page count, page number and
 * previous/next buttons in step. printImage queues a page range, and getBitmap renders each page.
 * Until the job's last page, each render is also saved to the local image table on a background
 * thread and, when asked, uploaded. Subclasses can add a child layout through getChildLayoutRes
 * and initChildView.
 */
package cn.milalia.jj_print.ui.docment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import com.lib.readdoc.pdf.PDFView;
import com.lib.readdoc.pdf.exception.PageRenderingException;
import com.lib.readdoc.pdf.listener.OnErrorListener;
import com.lib.readdoc.pdf.listener.OnLoadCompleteListener;
import com.lib.readdoc.pdf.listener.OnPageChangeListener;
import com.lib.readdoc.pdf.listener.OnPageErrorListener;
import com.lib.readdoc.pdf.util.FitPolicy;
import com.shockwave.pdfium.util.SizeF;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

@PrintAnnotate
public class PDFViewsActivity extends BaseFilePrinterSettingsActivity implements
        OnLoadCompleteListener,
        OnPageChangeListener,
        OnErrorListener, OnPageErrorListener {
    PDFView layoutPdfView;
    RelativeLayout layoutDocParent;
    /**
     * Reset by printImage and set once the job's last page is rendered, which stops further saving
     * and uploading.
     */
    private boolean isFinishUploadImage = false;
    /**
     * When true, onResume shows the loading dialog again.
     */
    public boolean shouldShowDialog = false;

    @Override
    void changToSixBigView() {
        // The zoom scales the view width up to 1824 px; for example, a 912-px-wide view gives a
        // zoom of 2.0.
        final float zoom = 1824f / layoutPdfView.getWidth();
        layoutPdfView.zoomWithAnimation(zoom);
    }


    @Override
    public Bitmap getBitmap(int position, boolean isUpload) {
        try {
            // For the six-inch device the page is rendered at the fixed six-inch printer width;
            // otherwise 0 is passed as the width.
            final int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
            final List<Bitmap> list = new ArrayList<>();
            Bitmap bitmap = layoutPdfView.getPdfFile().getBitmap(
                    position,
                    connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH,
                    connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH ? PrinterConstant.PRINTER_SIX_INCH_WIDTH : 0,
                    isDOC(),
                    getTextScale()
            );
            list.add(bitmap);
            // Each page is saved to a new file and recorded in the database on its own thread, off
            // the UI thread.
            if (!isFinishUploadImage)
                new Thread(() -> {
                    String path = FileUtils.createSaveDatabaseImagePath();
                    boolean result = FileUtils.writeImage(list.get(0), path, 100);
                    if (result) {
                        BaseAllImageEntity entity = new BaseAllImageEntity();
                        entity.setFromType(4);
                        entity.setUploadType(5);
                        entity.setPreview(path);
                        entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                        entity.setTime(new Date());
                        LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(entity);
                    }
                }).start();
            if (!isFinishUploadImage && isUpload) fileUploadUtils.uploadFile(list, 5);
            // The divider is drawn under the page: for an 800x1000 page and a 20-px-high line, the
            // result is 800x1020. The line bitmap is rebuilt when its width no longer matches the
            // page.
            if (showDividerLine && isUpload) {
                if (getmDashLineBitmap() == null ||
                        getmDashLineBitmap().getWidth() != bitmap.getWidth()) {
                    createDashLineBitmap(connectDeviceType != ConnectDeviceType.DEVICE_SIX_INCH ? bitmap.getWidth() : PrinterConstant.PRINTER_SIX_INCH_WIDTH);
                }
                Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + getmDashLineBitmap().getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                //把分割虚线绘制到bitmap上
                canvas.drawBitmap(getmDashLineBitmap(), 0, bitmap.getHeight(), null);
                // The mutable copy is returned and the intermediate bitmap is recycled.
                bitmap = newBitmap.copy(Bitmap.Config.ARGB_8888, true);
                newBitmap.recycle();
            }
            // Marks the job done at the page before mPrintEndPage; with an end page of 5, that is
            // position 4.
            if (position == mPrintEndPage - 1) {
                isFinishUploadImage = true;
            }
            return bitmap;

        } catch (PageRenderingException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    void goToPage(int page) {
        changeLeftEnable(true);
        changeRightEnable(true);
        // Pages come in 1-based and PDFView is 0-based: goToPage(1) jumps to index 0 and disables
        // the left button.
        page -= 1;
        if (page == 0) {
            changeLeftEnable(false);
        }
        if (page + 1 == layoutPdfView.getPageCount()) {
            changeRightEnable(false);
        }
        layoutPdfView.resetZoom();
        layoutPdfView.jumpTo(page);
    }

    @Override
    public SizeF getPageSize() {
        return layoutPdfView.getPageSize(layoutPdfView.getCurrentPage());
    }

    @Override
    public int getCurrentPage() {
        // Reported 1-based, to match goToPage and changePageNum.
        return layoutPdfView.getCurrentPage() + 1;
    }

    @Override
    void initChildData() {
        layoutPdfView = findViewById(R.id.layout_pdf_view);
        layoutDocParent = findViewById(R.id.layout_doc_parent);
        // The PDF view takes the exact size of relativeLayout.
        int width = relativeLayout.getWidth();
        int height = relativeLayout.getHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutPdfView
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutPdfView.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        // Without extras nothing loads and no dialog is shown.
        if (intent == null || intent.getExtras() == null) return;
        String filePath = intent.getExtras().getString("filePath");
        Logger.i("--------pdf path------->%s", filePath);
        // Only paths ending in ".pdf" are loaded.
        if(filePath!=null && filePath.endsWith(".pdf")) {
            loadingGifDialog("");
            loadPdfFile(filePath);
        }
        // The default of -1 means no child layout; a subclass that returns a layout gets it added,
        // and initChildView runs after layout.
        if (getChildLayoutRes() != -1) {
            layoutDocParent.setVisibility(View.VISIBLE);
            View child = LayoutInflater.from(this).inflate(getChildLayoutRes(), null);
            layoutDocParent.addView(child);
            layoutDocParent.post(this::initChildView);
        }
    }

    public void initChildView() {

    }

    @Override
    void lastPage() {
        // Already on the first page, the method only disables the left button.
        if (layoutPdfView.getCurrentPage() == 0) {
            changeLeftEnable(false);
            return;
        }
        layoutPdfView.resetZoom();
        changeLeftEnable(true);
        layoutPdfView.jumpTo(layoutPdfView.getCurrentPage() - 1);
    }

    @Override
    public void loadComplete(int nbPages) {
        dismissDialog();
        dismissGifDialog();
        int count = layoutPdfView.getPageCount();
        // An empty document disables both buttons and leaves the page total unset.
        if (count == 0) {
            changeRightEnable(false);
            changeLeftEnable(false);
            return;
        }
        setmAllPageSize(count);
        // A one-page document needs no navigation, so both buttons are disabled.
        if (count == 1) {
            changeRightEnable(false);
            changeLeftEnable(false);
        }
    }

    public void loadPdfFile(String path) {
        // Clears the base class's state before the new file loads.
        reset();
        layoutPdfView.fromFile(new File(path))
                .swipeHorizontal(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .enableDoubletap(false)
                .fitEachPage(true)
                .pageSnap(true)
                .onPageChange(this)
                .pageFling(true)
                .onLoad(this)
                .onError(this)
                .onPageError(this)
                .load();
    }

    @Override
    void nextPage() {
        // Already on the last page, the method only disables the right button.
        if (layoutPdfView.getCurrentPage() == layoutPdfView.getPageCount() - 1) {
            changeRightEnable(false);
            return;
        }

        layoutPdfView.resetZoom();
        changeRightEnable(true);
        layoutPdfView.jumpTo(layoutPdfView.getCurrentPage() + 1);
    }

    @Override
    int getContentView() {
        return R.layout.activity_pdfviews;
    }

    @Override
    public void onError(Throwable t) {
        dismissDialog();
        dismissGifDialog();
        // A failed load closes the screen after the toast.
        ToastUtils.showShortSafe(R.string.tip_open_pdf_error);
        finish();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        if (layoutPdfView.isZooming()) layoutPdfView.resetZoomWithAnimation();
        // Converts the 0-based page to 1-based, then disables left on page 1 and right on the last
        // page.
        page = page + 1;
        changeLeftEnable(true);
        changeRightEnable(true);
        if (page == 1) {
            changeLeftEnable(false);
        }
        if (page == pageCount) {
            changeRightEnable(false);
        }
        changePageNum(page);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A single page failing only closes the plain dialog; the screen stays open.
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldShowDialog) loadingGifDialog("");
    }

    @Override
    void printImage(int page, int count, int position) {
        // Cleared so the new job's pages are saved and uploaded again.
        isFinishUploadImage = false;
        List<PrintBitmapBean.BitmapInfo> infoList = new ArrayList<>();
        // One entry per page from page to count inclusive, each with a null bitmap; for example, 2
        // to 4 gives three entries.
        for (int i = page; i <= count; i++) {
            infoList.add(new PrintBitmapBean.BitmapInfo(i, null));
        }
        printService.doPrintBitmap(
                new PrintBitmapBean(infoList, true, position, mPrintModel)
        );
    }

    @Override
    boolean isCharSetEnable() {
        return false;
    }

    public int getChildLayoutRes() {
        return -1;
    }

    @Override
    void cancelLoading() {
        // Stopping a load recycles the PDF view.
        layoutPdfView.recycle();
    }

    @Override
    void changeToNormalSize() {
        layoutPdfView.resetZoomWithAnimation();
    }
}
