/*
 * Draws a label border from up to three asset images, a top piece, a repeatable middle tile and a
 * bottom piece, all scaled to one width. initData loads the source images and updateBitmap scales
 * them into the mDraw copies. updateBitmap then posts a padding change so the children sit inside
 * the border. onDraw resizes the middle tile to fill the height left between top and bottom, then
 * paints top, tiles and bottom in order. getPrintBitmap reuses the same pieces to frame a content
 * bitmap off screen, and reset recycles every bitmap before each reload and on detach.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.utils.BitmapUtils;

import com.orhanobut.logger.Logger;

/**
 * 标签边框背景，由顶部、中间、底部图片组成
 */
public class LabelBorderBg extends RelativeLayout {
    private LabelBorderBean labelBorderBean;
    private Paint paint;
    /**
     * The unscaled images are kept so each width change rescales from the source, not from an
     * already resized copy.
     */
    private Bitmap mTop, mLine, mBottom; // 初始图片
    private Bitmap mDrawTop, mDrawLine, mDrawBottom;  // 经处理，用于绘制的图片
    /**
     * Number of middle tiles onDraw repeats; reChangeLineHeight sets it on every draw, and a value
     * of 0 still draws one tile.
     */
    private int mCount = 0;

    public LabelBorderBg(Context context) {
        this(context, null);
    }

    public LabelBorderBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelBorderBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the border pieces be
        // painted behind the children.
        setWillNotDraw(false);
    }

    private Bitmap changeBitmap(int width, Bitmap bitmap) {
        // Keeps the aspect ratio: a 200x50 image scaled to width 400 has a ratio of 4, so its
        // height becomes 100.
        float percent = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int height = (int) (width / percent); // 等比缩放
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 绘制中间层和底部
     */
    private void drawLineAndBottom(Canvas canvas, int count){
        // Tiles start right below the top piece, and each one moves the next y down by the tile
        // height, so the bottom piece ends up under the last tile.
        int offsetY = mDrawTop == null ? 0 : mDrawTop.getHeight();
        if (mDrawLine != null) {
            for (int i = 0; i < count; i++) {
                canvas.drawBitmap(mDrawLine, 0, offsetY, paint);
                offsetY += mDrawLine.getHeight();
            }
            // With a count of 0 one tile is still drawn, so whenever a middle image exists there
            // is always some middle between top and bottom.
            if (count == 0) {
                canvas.drawBitmap(mDrawLine, 0, offsetY, paint);
                offsetY += mDrawLine.getHeight();
            }
        }
        if (mDrawBottom != null) {
            canvas.drawBitmap(mDrawBottom, 0, offsetY, paint);
        }
    }

    /**
     * 重新计算中间层高度
     *
     * @param usedHeight 最大高度
     */
    private void reChangeLineHeight(int usedHeight) {
        // The space left for the middle is the given height minus the heights of whichever top and
        // bottom pieces are present.
        int height = usedHeight;
        if (mDrawTop != null) {
            height -= mDrawTop.getHeight();
        }
        if (mDrawBottom != null) {
            height -= mDrawBottom.getHeight();
        }

        if (mDrawLine != null) {
            // Whole tiles that fit, then the tile is resized so they fill the space: 250 px with a
            // 60 px tile gives 4 tiles of 62 px, leaving 2 px of remainder.
            mCount = height / mDrawLine.getHeight();

            if (mCount != 0) {// 计算重叠次数
                mDrawLine = Bitmap.createScaledBitmap(mDrawLine, getWidth(), height / mCount, true);
            } else if (height > 0) {
                mDrawLine = Bitmap.createScaledBitmap(mDrawLine, getWidth(), height, true);
            }
        }
    }

    /**
     * 回收所有图片并置空
     */
    private void reset() {
        // Recycled bitmaps can't be drawn again, so each field is also set to null, and the
        // drawing code checks for null before using any piece.
        if (mTop != null) {
            mTop.recycle();
            mTop = null;
        }
        if (mLine != null) {
            mLine.recycle();
            mLine = null;
        }
        if (mBottom != null) {
            mBottom.recycle();
            mBottom = null;
        }
        if (mDrawTop != null) {
            mDrawTop.recycle();
            mDrawTop = null;
        }
        if (mDrawBottom != null) {
            mDrawBottom.recycle();
            mDrawBottom = null;
        }
        if (mDrawLine != null) {
            mDrawLine.recycle();
            mDrawLine = null;
        }
    }

    /**
     * 组合边框和图片，并生成bitmap
     * @param bitmap 内容图片
     * @return 组合后的图片
     */
    public Bitmap getPrintBitmap(Bitmap bitmap) {
        if(mDrawBottom==null || mDrawTop==null){ //数据未准备完成时，直接返回原图
            return bitmap;
        }
        // A 5 px white strip sits above the top piece in the printed result.
        int marginTop = 5;
        if(bitmap==null){//bitmap为空时，直接将整体转换并返回
            return BitmapUtils.viewConversionBitmap(this);
        }
        if (mDrawLine == null) {
            return bitmap;
        }
        // The local lineCount leaves the field mCount, the on-screen repeat count, untouched.
        // mDrawLine itself is still replaced below and is what onDraw uses next.
        int lineCount = bitmap.getHeight()/mDrawLine.getHeight();
        if (lineCount != 0) {// 计算重叠次数
            // The ceiling makes the tiles cover the content: 300 px of content with a 70 px tile
            // gives 4 tiles of 75 px.
            mDrawLine = Bitmap.createScaledBitmap(mDrawLine, getWidth(), (int)Math.ceil((double) bitmap.getHeight() / lineCount), true);
        } else {
            mDrawLine = Bitmap.createScaledBitmap(mDrawLine, getWidth(), bitmap.getHeight(), true);
        }
        // Math.max keeps room for one tile when lineCount is 0, because drawLineAndBottom still
        // draws one tile then. RGB_565 has no alpha, so the white fill below is the background.
        Bitmap result = Bitmap.createBitmap(getWidth(), Math.max(mDrawLine.getHeight(), mDrawLine.getHeight()*lineCount) + mDrawBottom.getHeight() + mDrawTop.getHeight() + marginTop, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mDrawTop, 0, marginTop, paint);
        // drawLineAndBottom starts at y equal to the top height, so shifting by marginTop lines
        // the tiles up with the top piece drawn at marginTop.
        canvas.translate(0, marginTop);
        drawLineAndBottom(canvas, lineCount);
        canvas.translate(0, -marginTop);
        // The content goes right under the top piece, moved right by the left margin fraction of
        // the border width.
        canvas.drawBitmap(bitmap, (int) (mDrawTop.getWidth() * labelBorderBean.getMarginLeft()), mDrawTop.getHeight()+marginTop, paint);
        // The input is recycled only on this path; the early returns give back the same bitmap
        // unchanged.
        bitmap.recycle();
        return result;
    }

    /**
     * 加载边框对象
     * @param labelBorderBean 边框数据源
     */
    public void initData(LabelBorderBean labelBorderBean) {
        this.labelBorderBean = labelBorderBean;
        reset();
        if (!TextUtils.isEmpty(this.labelBorderBean.getTop())) {
            mTop = BitmapUtils.getBitmapFromAssets("labelBorder/" + this.labelBorderBean.getName() + "/" + this.labelBorderBean.getTop());
        }
        if (!TextUtils.isEmpty(this.labelBorderBean.getLine())) {
            mLine = BitmapUtils.getBitmapFromAssets("labelBorder/" + this.labelBorderBean.getName() + "/" + this.labelBorderBean.getLine());
        }
        if (!TextUtils.isEmpty(this.labelBorderBean.getBottom())) {
            mBottom = BitmapUtils.getBitmapFromAssets("labelBorder/" + this.labelBorderBean.getName() + "/" + this.labelBorderBean.getBottom());
        }

        Logger.e("-----------initData--------->%s", getWidth());
        updateBitmap(getWidth());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With all bitmaps freed, the view draws nothing until initData runs again.
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tile is resized against the current height on every draw, so a height change takes
        // effect on the next frame.
        reChangeLineHeight(getHeight());
        if(mDrawTop !=null) {
            canvas.drawBitmap(mDrawTop, 0, 0, paint);
        }
        drawLineAndBottom(canvas, mCount);
    }

    public LabelBorderBean getLabelBorderBean() {
        return labelBorderBean;
    }


    public void updateBitmap(int width) {
        //保留原图，后续再转
        if (mTop != null) {
            mDrawTop = changeBitmap(width, mTop);
        }
        if (mLine != null) {
            mDrawLine = changeBitmap(width, mLine);
        }
        if (mBottom != null) {
            mDrawBottom = changeBitmap(width, mBottom);
        }
        // The padding is applied on the main looper. Left and right are fractions of the scaled
        // top width, for example 400 px with a 0.1 margin gives 40 px. Top and bottom padding
        // equal the piece heights, so children stay inside the border.
        new Handler(getContext().getMainLooper()).post(() -> {
            int pl = 0;
            int pt = 0;
            int pr = 0;
            int pb = 0;
            if (mDrawTop != null) {
                pl = (int) (mDrawTop.getWidth() * labelBorderBean.getMarginLeft());
                pt = mDrawTop.getHeight();
                pr = (int) (mDrawTop.getWidth() * labelBorderBean.getMarginRight());
            }
            if (mDrawBottom != null) {
                pb = mDrawBottom.getHeight();
            }
            setPadding(pl, pt, pr, pb);
            invalidate();
        });
    }

}
