package com.lib.readdoc.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.lib.readdoc.pdf.exception.PageRenderingException;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An open PDF document: its pages' original sizes, their sizes fitted to the view, and page
 * rendering. Pages are rendered by pdfium (pdfium-android) where its native library is loaded;
 * where it is not (a host without Android's .so files), by Android's own PdfRenderer. All page
 * access is synchronized: the view renders on its own thread and the print service asks for
 * bitmaps on another.
 */
public class PdfFile {

    /** Page renderer behind the document: pdfium, or the platform's PdfRenderer. */
    private interface PageSource {
        int getPageCount();

        /** Page size in the renderer's own units; only its proportions are used. */
        SizeF getPageSize(int page);

        /** Draws the page into bitmap, its top-left at (x, y) and sized sizeX x sizeY pixels. */
        void render(int page, Bitmap bitmap, int x, int y, int sizeX, int sizeY);

        void close();
    }

    private static final class PdfiumSource implements PageSource {
        private final PdfiumCore core;
        private final PdfDocument document;

        PdfiumSource(PdfiumCore core, ParcelFileDescriptor fd) throws IOException {
            this.core = core;
            this.document = core.newDocument(fd);
        }

        @Override
        public int getPageCount() {
            return core.getPageCount(document);
        }

        @Override
        public SizeF getPageSize(int page) {
            Size size = core.getPageSize(document, page);
            return new SizeF(size.getWidth(), size.getHeight());
        }

        @Override
        public void render(int page, Bitmap bitmap, int x, int y, int sizeX, int sizeY) {
            core.openPage(document, page);
            core.renderPageBitmap(document, bitmap, page, x, y, sizeX, sizeY, false);
        }

        @Override
        public void close() {
            core.closeDocument(document);
        }
    }

    private static final class PlatformSource implements PageSource {
        private final PdfRenderer renderer;

        PlatformSource(ParcelFileDescriptor fd) throws IOException {
            this.renderer = new PdfRenderer(fd);
        }

        @Override
        public int getPageCount() {
            return renderer.getPageCount();
        }

        @Override
        public SizeF getPageSize(int page) {
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                return new SizeF(p.getWidth(), p.getHeight());
            }
        }

        @Override
        public void render(int page, Bitmap bitmap, int x, int y, int sizeX, int sizeY) {
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                Matrix matrix = new Matrix();
                matrix.setScale((float) sizeX / p.getWidth(), (float) sizeY / p.getHeight());
                matrix.postTranslate(x, y);
                p.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        }

        @Override
        public void close() {
            renderer.close();
        }
    }

    /** True when pdfium's native library is loaded (PdfiumCore's static block tries to load it). */
    private static boolean pdfiumLoaded() {
        try {
            System.loadLibrary("jniPdfium");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    static PdfFile open(Context context, File file, boolean fitEachPage) throws IOException {
        PdfiumCore core = new PdfiumCore(context);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            PageSource source = pdfiumLoaded() ? new PdfiumSource(core, fd) : new PlatformSource(fd);
            return new PdfFile(source, fitEachPage);
        } catch (IOException | RuntimeException e) {
            fd.close();
            throw e;
        }
    }

    private final PageSource source;
    private final boolean fitEachPage;
    private final List<SizeF> originalSizes = new ArrayList<>();
    private final List<SizeF> pageSizes = new ArrayList<>();
    private float maxPageWidth;
    private boolean disposed;

    private PdfFile(PageSource source, boolean fitEachPage) {
        this.source = source;
        this.fitEachPage = fitEachPage;
        int count = source.getPageCount();
        for (int i = 0; i < count; i++) {
            SizeF size = source.getPageSize(i);
            originalSizes.add(size);
            maxPageWidth = Math.max(maxPageWidth, size.getWidth());
        }
    }

    /**
     * Fits every page to the view's width (FitPolicy.WIDTH): each page takes the view's width, or,
     * without fitEachPage, the widest page does and the others keep their width relative to it.
     */
    synchronized void recalculatePageSizes(int viewWidth) {
        pageSizes.clear();
        for (SizeF size : originalSizes) {
            float width = fitEachPage || maxPageWidth <= 0 ? viewWidth : viewWidth * size.getWidth() / maxPageWidth;
            float height = size.getWidth() <= 0 ? 0 : size.getHeight() * width / size.getWidth();
            pageSizes.add(new SizeF(width, height));
        }
    }

    public synchronized int getPagesCount() {
        return originalSizes.size();
    }

    /** The page's size fitted to the view (0 x 0 before the view has a size). */
    public synchronized SizeF getPageSize(int page) {
        if (page < 0 || page >= pageSizes.size()) {
            return new SizeF(0, 0);
        }
        return pageSizes.get(page);
    }

    /** The page at its fitted size, as the view shows it. */
    synchronized Bitmap renderPage(int page) throws PageRenderingException {
        SizeF size = getPageSize(page);
        return render(page, Math.round(size.getWidth()), Math.round(size.getHeight()), 0, 0,
                Math.round(size.getWidth()), Math.round(size.getHeight()));
    }

    /**
     * The page as it is printed. Its width is width (1824 dots on the 6-inch printer, isSix) or
     * else the fitted page width. A page built from a document (isDOC) loses its margin first:
     * 9% of the page width times textScale on the left, right and top, as the screen's paper
     * length counts it.
     */
    public synchronized Bitmap getBitmap(int page, boolean isSix, int width, boolean isDOC, float textScale)
            throws PageRenderingException {
        SizeF size = getPageSize(page);
        float gap = isDOC ? size.getWidth() * 0.09f * textScale : 0;
        float contentWidth = size.getWidth() - gap * 2;
        if (contentWidth <= 0) {
            throw new PageRenderingException(page, new IllegalStateException("page has no width: " + size));
        }
        int targetWidth = isSix && width > 0 ? width : Math.round(contentWidth);
        float scale = targetWidth / contentWidth;
        int targetHeight = Math.round((size.getHeight() - gap) * scale);
        return render(page, targetWidth, targetHeight, -Math.round(gap * scale), -Math.round(gap * scale),
                Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
    }

    private Bitmap render(int page, int bitmapWidth, int bitmapHeight, int x, int y, int sizeX, int sizeY)
            throws PageRenderingException {
        if (disposed) {
            throw new PageRenderingException(page, new IllegalStateException("document closed"));
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            source.render(page, bitmap, x, y, sizeX, sizeY);
            return bitmap;
        } catch (RuntimeException | OutOfMemoryError e) {
            throw new PageRenderingException(page, e);
        }
    }

    synchronized void dispose() {
        if (!disposed) {
            disposed = true;
            source.close();
        }
    }
}
