/*
 * Draws a grid of columns by rows cells, each itemWidth by itemHeight, with a lineSpace-wide rule
 * between them. Each TextCourseParams content is written centred in the cell at its X column and Y
 * row. addInitInfo sets the geometry and paints, setColumnAndRow or the setters set the grid size,
 * and onDraw reads these fields on every pass. A one-finger tap that stays within 10 pixels
 * vertically becomes a cell index passed to onItemClickListener. A vertical drag hands the gesture
 * back to the parent HVScrollView.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.milalia.jj_print.db.entity.courseParams.TextCourseParams;
import cn.milalia.jj_print.utils.DensityUtils;

import com.ixvodor.rotation_view.HVScrollView;

import java.util.ArrayList;
import java.util.List;

public class CourseTextView extends View {

    private int mWidth;// 控件总体宽度
    private int mHeight;// 控件总体高度
    private Paint mLinePaint;// 外围边线画笔
    private Paint mPaint;// 字体画笔
    private int columns,rows;// 列数，行数
    /**
     * The cell pitch is the item size plus lineSpace; drawing and hit testing both use that sum.
     */
    private int itemWidth, itemHeight;// 每个单元格 宽高
    private int lineSpace;// 线条宽度
    private float fontSize;// 字体大小
    private Typeface mFontType;// 字体类型
    private boolean hasBorder = true;// 是否添加边框
    /**
     * The list is kept by reference, so later changes made through it show on the next redraw.
     */
    private List<TextCourseParams> mStringItems = new ArrayList<>();
    private HVScrollView hvScrollView; // 父 scrollview
    private onItemClickListener onItemClickListener;// 点击监听

    public CourseTextView(Context context) {
        this(context, null);
    }

    public CourseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 字体画笔
        mPaint = new Paint();
        // 水平居中
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(3f);
        mPaint.setColor(Color.BLACK);
        //外围边框画笔
        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.BLACK);
    }


    /**
     * 初始化信息
     *
     * @param itemWidth     单元格宽度
     * @param itemHeight    单元格高度
     * @param fontType      字体类型
     * @param hasBorder     是否要边框
     * @param lineWidth     线宽度
     * @param fontSize      字体大小
     * @param isBlod        是否加粗
     * @param stringItems   数据对象
     */
    public void addInitInfo(int itemWidth, int itemHeight, Typeface fontType, boolean hasBorder, int lineWidth,
                            float fontSize, boolean isBlod, List<TextCourseParams> stringItems) {
        this.itemWidth = itemWidth; // 每个单元格宽度
        this.itemHeight = itemHeight;// 每个单元格高度
        this.mFontType = fontType;// 字体类型
        this.hasBorder = hasBorder;// 是否要边框
        this.lineSpace = lineWidth;//线条宽度
        // fontSize arrives in sp and is stored in pixels. changeStr scales from this stored value,
        // so mPaint's current text size can differ from it.
        this.fontSize = DensityUtils.sp2px(getContext(), fontSize);//字体大小
        this.mStringItems = stringItems;

        mLinePaint.setStrokeWidth(lineSpace);//边框画笔线条宽度
        mPaint.setTextSize(this.fontSize);//字体画笔文字大小
        mPaint.setTypeface(mFontType);//字体画笔文字类型

        // From API 28 the bold look comes from a weight-600 typeface built on fontType. Older
        // versions make the paint thicken the glyphs instead.
        if (isBlod) {// 加粗多种实现方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mPaint.setTypeface(Typeface.create(fontType, 600, false));
            } else {
                mPaint.setFakeBoldText(true);
            }
        }
    }

    /**
     * Built once and set on the canvas at each draw, so bitmaps are filtered and edges
     * anti-aliased.
     */
    private PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG
            | Paint.ANTI_ALIAS_FLAG);
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(paintFlagsDrawFilter);

        mWidth = getWidth();
        mHeight = getHeight();

        if (hasBorder) {// 加入外围边框
            // The rectangle is inset by half the stroke width so the stroke's outer edge lies on
            // the view bounds. For example, with lineSpace 4 it runs from 2 to width - 2.
            canvas.drawRect(lineSpace / 2, lineSpace / 2, mWidth - lineSpace / 2, mHeight - lineSpace / 2, mLinePaint);
            mLinePaint.setStrokeWidth(lineSpace);
        }

        // 画列
        for (int i = 1; i < columns; i++) {
            canvas.drawLine((itemWidth + lineSpace) * i, 0, (itemWidth + lineSpace) * i, mHeight, mLinePaint);
        }

        // 画行
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0, (itemHeight + lineSpace) * i, mWidth, (itemHeight + lineSpace) * i, mLinePaint);
        }

        // 画字
        for (TextCourseParams stringItem : mStringItems) {
            if (TextUtils.isEmpty(stringItem.getContent())) {
                continue;
            }
            // This must run before the font metrics are read, because it sets the text size (80%
            // for content over four characters) and the metrics must match the size drawn.
            List<String> strings = changeStr(stringItem.getContent());
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // This is the distance from a line's vertical centre down to its baseline, so drawing
            // at centre + abOffset centres the glyphs on that point.
            float abOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            // Content over four characters is drawn as two lines spaced a quarter pitch apart
            // instead of one line at half a pitch. With pitch 100, the first baseline falls at 25
            // + abOffset and the second at 50 + 2·abOffset. Both are then shifted by the row start
            // and lineSpace.
            int divisor = stringItem.getContent().length() > 4 ? 4 : 2;
            float abOffset2 = (float) (itemHeight + lineSpace) / divisor + abOffset;
            float startTop = stringItem.getY() * (itemHeight + lineSpace) + abOffset2 + lineSpace;
            for (String string : strings) {
                // x is the column's left edge plus half the pitch, which Align.CENTER turns into
                // horizontal centring. For example, X = 2 with pitch 100 gives x = 250.
                canvas.drawText(string, (lineSpace + itemWidth) / 2 + stringItem.getX() * (itemWidth + lineSpace), startTop, mPaint);
                startTop = startTop + abOffset2;
            }
        }
    }

    /**
     * Content longer than four characters is split into its first four characters and the rest, so
     * it always gives exactly two lines, and mPaint's text size is cut to 80%. Shorter content
     * stays one line at full fontSize. Because it changes mPaint, it must run before each item is
     * measured and drawn.
     */
    private List<String> changeStr(String content) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        if (content.length() > 4) {
            StringBuilder stringBuilder = new StringBuilder(content);
            stringBuilder.insert(4, "\n");
            result.add(content.substring(0, 4));
            result.add(content.substring(4));
            mPaint.setTextSize(fontSize * 0.8f);
            return result;
        } else {
            mPaint.setTextSize(fontSize);
            result.add(content);
            return result;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * This gesture state is shared across one touch sequence. ACTION_DOWN resets it and
     * getPosition reads the stored coordinates.
     */
    boolean isClick = true; // 是否为单击情况
    float mX, mY;   // 点击坐标

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 多触摸点 不处理
        if (event.getPointerCount() > 1) {
            return false;
        }

        // 禁止父 scrollview 拦截触摸事件
        if (hvScrollView != null) {
            hvScrollView.requestDisallowInterceptTouchEvent(true);
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:// 记录下 单击事件
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:// 根据单击上下 判断是否放开Y轴拖动 或按照单击处理
                if (isClick) {
                    // Once a move goes more than 10 pixels up or down from the down point, the
                    // gesture stops being a tap for the rest of the sequence. Horizontal movement
                    // alone never cancels it.
                    isClick = Math.abs(event.getY() - mY) <= 10;
                } else if (hvScrollView != null) {
                    hvScrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP: // 单击事件
                mX = event.getX(); //这里面的X是对于当前这个View上面的
                mY = event.getY();
                if (isClick) {
                    getPosition();
                } else if (hvScrollView != null) {
                    hvScrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event is reported as handled only while the gesture still counts as a tap.
        return isClick;
    }

    /**
     * Maps the up point, in this view's coordinates, to a cell by whole pitches. With pitch 100
     * both ways and 7 columns, a tap at (250, 130) gives column 2, row 1 and position 1×7+2 = 9.
     * columns must be set for the position to be right.
     */
    private void getPosition() {
        int mPositionX = (int) (mX / (itemWidth + lineSpace));
        int mPositionY = (int) (mY / (itemHeight + lineSpace));
        int mPosition = mPositionY * columns + mPositionX;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(mPosition, mPositionX, mPositionY);
        }
    }

    public void setHvScrollView(HVScrollView hvScrollView) {
        this.hvScrollView = hvScrollView;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Unlike setColumns and setRows, this also asks for a redraw.
     */
    public void setColumnAndRow(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        invalidate();
    }

    public int getColumns() {
        return this.columns;
    }

    public int getRows() {
        return this.rows;
    }

    public void setmStringItems(List<TextCourseParams> mStringItems) {
        // The list is replaced outright; each item's place comes from its own X and Y.
        this.mStringItems = mStringItems;
        invalidate();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击回调接口
     */
    public interface onItemClickListener {
        /**
         * 回调位置
         *
         * @param position  点击位置
         * @param positionX 列位置
         * @param positionY 行位置
         */
        void onItemClick(int position, int positionX, int positionY);
    }

}
