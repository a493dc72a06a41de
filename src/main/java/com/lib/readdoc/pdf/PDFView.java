package com.lib.readdoc.pdf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lib.readdoc.pdf.exception.PageRenderingException;
import com.lib.readdoc.pdf.listener.OnErrorListener;
import com.lib.readdoc.pdf.listener.OnLoadCompleteListener;
import com.lib.readdoc.pdf.listener.OnPageChangeListener;
import com.lib.readdoc.pdf.listener.OnPageErrorListener;
import com.lib.readdoc.pdf.util.FitPolicy;
import com.shockwave.pdfium.util.SizeF;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a PDF one whole page at a time, fitted to the view's width. The document is opened and
 * its pages rendered on a worker thread; the listeners are called on the main thread:
 * loadComplete once the document is open (then onPageChanged for its first page), onError when it
 * cannot be opened, onPageError when a page cannot be rendered. A fling along the swipe axis turns
 * the page; while zoomed in, a drag moves over the page. Pages are 0-based.
 */
public class PDFView extends View {
    private static final String TAG = PDFView.class.getSimpleName();
    private static final float MIN_ZOOM = 1f;
    private static final float DOUBLE_TAP_ZOOM = 1.75f;
    private static final long ZOOM_ANIMATION_MS = 400;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestureDetector;

    private ExecutorService worker;
    /** Raised by every load and recycle; results of an older one are dropped. */
    private int generation;
    private Configurator waitingConfigurator;
    private PdfFile pdfFile;
    private int currentPage;
    private Bitmap pageBitmap;
    private float zoom = MIN_ZOOM;
    private float offsetX;
    private float offsetY;
    private float dragOverflow;
    private ValueAnimator zoomAnimator;

    private boolean swipeHorizontal;
    private boolean pageFling = true;
    private boolean doubleTapEnabled = true;
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnErrorListener onErrorListener;
    private OnPageErrorListener onPageErrorListener;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragOverflow = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float wantedX = offsetX - distanceX;
                float wantedY = offsetY - distanceY;
                offsetX = wantedX;
                offsetY = wantedY;
                clampOffsets();
                dragOverflow += swipeHorizontal ? wantedX - offsetX : wantedY - offsetY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float along = swipeHorizontal ? velocityX : velocityY;
                float across = swipeHorizontal ? velocityY : velocityX;
                if (!pageFling || Math.abs(along) < Math.abs(across) || dragOverflow == 0) {
                    return false;
                }
                jumpTo(along < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapEnabled) {
                    return false;
                }
                if (isZooming()) {
                    resetZoomWithAnimation();
                } else {
                    animateZoom(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Starts the configuration of a document to load from a file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private boolean fitEachPage;
        private boolean swipeHorizontal;
        private boolean pageFling = true;
        private boolean enableDoubletap = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageErrorListener onPageErrorListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** WIDTH, the one policy: pages are fitted to the view's width. */
        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            this.fitEachPage = fitEachPage;
            return this;
        }

        /** The view always shows one whole page at a time, which is what snapping asks for. */
        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        /** True: a fling turns the page; false: a drag past a third of the view does. */
        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator configurator) {
        recycle();
        swipeHorizontal = configurator.swipeHorizontal;
        pageFling = configurator.pageFling;
        doubleTapEnabled = configurator.enableDoubletap;
        onLoadCompleteListener = configurator.onLoadCompleteListener;
        onErrorListener = configurator.onErrorListener;
        onPageErrorListener = configurator.onPageErrorListener;
        onPageChangeListener = configurator.onPageChangeListener;
        // Pages are fitted to the view's width: without a size yet, loading waits for one.
        if (getWidth() == 0) {
            waitingConfigurator = configurator;
            return;
        }
        final int loadGeneration = generation;
        final Context context = getContext();
        final int width = getWidth();
        worker = Executors.newSingleThreadExecutor();
        worker.execute(() -> {
            try {
                PdfFile file = PdfFile.open(context, configurator.file, configurator.fitEachPage);
                file.recalculatePageSizes(width);
                mainHandler.post(() -> {
                    if (loadGeneration == generation) {
                        loadComplete(file);
                    } else {
                        file.dispose();
                    }
                });
            } catch (Throwable t) {
                mainHandler.post(() -> {
                    if (loadGeneration == generation) {
                        loadError(t);
                    }
                });
            }
        });
    }

    private void loadComplete(PdfFile file) {
        pdfFile = file;
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(file.getPagesCount());
        }
        jumpTo(0);
    }

    private void loadError(Throwable t) {
        if (onErrorListener != null) {
            onErrorListener.onError(t);
        } else {
            Log.e(TAG, "cannot open the document", t);
        }
    }

    /** Shows the page (0-based, kept within the document); the view goes to the page's top. */
    public void jumpTo(int page) {
        if (pdfFile == null || pdfFile.getPagesCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, pdfFile.getPagesCount() - 1));
        currentPage = page;
        offsetX = 0;
        offsetY = 0;
        clampOffsets();
        renderCurrentPage();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pdfFile.getPagesCount());
        }
        invalidate();
    }

    private void renderCurrentPage() {
        final PdfFile file = pdfFile;
        final int page = currentPage;
        final int renderGeneration = generation;
        worker.execute(() -> {
            try {
                Bitmap bitmap = file.renderPage(page);
                mainHandler.post(() -> {
                    if (renderGeneration == generation && page == currentPage) {
                        if (pageBitmap != null) {
                            pageBitmap.recycle();
                        }
                        pageBitmap = bitmap;
                        invalidate();
                    } else {
                        bitmap.recycle();
                    }
                });
            } catch (PageRenderingException e) {
                mainHandler.post(() -> {
                    if (renderGeneration != generation) {
                        return;
                    }
                    if (onPageErrorListener != null) {
                        onPageErrorListener.onPageError(page, e.getCause());
                    } else {
                        Log.e(TAG, "cannot render page " + page, e);
                    }
                });
            }
        });
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.getPagesCount();
    }

    /** The page's size fitted to this view (0 x 0 while no document is open). */
    public SizeF getPageSize(int pageIndex) {
        return pdfFile == null ? new SizeF(0, 0) : pdfFile.getPageSize(pageIndex);
    }

    public PdfFile getPdfFile() {
        return pdfFile;
    }

    public boolean isZooming() {
        return zoom != MIN_ZOOM;
    }

    public void resetZoom() {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        zoom = MIN_ZOOM;
        clampOffsets();
        invalidate();
    }

    public void resetZoomWithAnimation() {
        animateZoom(MIN_ZOOM, getWidth() / 2f, getHeight() / 2f);
    }

    /** Zooms to scale (1 = page width) around the view's centre. */
    public void zoomWithAnimation(float scale) {
        animateZoom(scale, getWidth() / 2f, getHeight() / 2f);
    }

    private void animateZoom(float target, float pivotX, float pivotY) {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        zoomAnimator = ValueAnimator.ofFloat(zoom, target);
        zoomAnimator.setDuration(ZOOM_ANIMATION_MS);
        zoomAnimator.addUpdateListener(animation -> {
            float newZoom = (float) animation.getAnimatedValue();
            offsetX = pivotX - (pivotX - offsetX) * newZoom / zoom;
            offsetY = pivotY - (pivotY - offsetY) * newZoom / zoom;
            zoom = newZoom;
            clampOffsets();
            invalidate();
        });
        zoomAnimator.start();
    }

    /** Closes the document and frees its pages; the view is empty until the next load. */
    public void recycle() {
        generation++;
        waitingConfigurator = null;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
        if (pdfFile != null) {
            pdfFile.dispose();
            pdfFile = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        currentPage = 0;
        zoom = MIN_ZOOM;
        offsetX = 0;
        offsetY = 0;
    }

    /** Keeps the page over the view; a page smaller than the view is centred. */
    private void clampOffsets() {
        SizeF size = getPageSize(currentPage);
        float pageWidth = size.getWidth() * zoom;
        float pageHeight = size.getHeight() * zoom;
        offsetX = pageWidth <= getWidth() ? (getWidth() - pageWidth) / 2
                : Math.max(getWidth() - pageWidth, Math.min(0, offsetX));
        offsetY = pageHeight <= getHeight() ? (getHeight() - pageHeight) / 2
                : Math.max(getHeight() - pageHeight, Math.min(0, offsetY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0) {
            return;
        }
        if (waitingConfigurator != null) {
            load(waitingConfigurator);
        } else if (pdfFile != null && w != oldw) {
            pdfFile.recalculatePageSizes(w);
            jumpTo(currentPage);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null || pdfFile == null) {
            return;
        }
        SizeF size = getPageSize(currentPage);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(zoom, zoom);
        canvas.drawBitmap(pageBitmap, null, new RectF(0, 0, size.getWidth(), size.getHeight()), paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !pageFling && pdfFile != null) {
            float threshold = (swipeHorizontal ? getWidth() : getHeight()) / 3f;
            if (Math.abs(dragOverflow) > threshold) {
                jumpTo(dragOverflow < 0 ? currentPage + 1 : currentPage - 1);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
