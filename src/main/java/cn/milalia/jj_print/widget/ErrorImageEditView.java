/*
 * Displays one bitmap scaled to the view's width less the button size. It is drawn through a
 * matrix that setmRotationDegree rotates, with an optional purple border and button icons.
 * setImageBitmap and setImagePath both rescale the image and recompute the border rectangle; they
 * read getWidth, so they must run after layout. The gesture and scale callbacks do nothing and
 * return false, so they consume no events, and the view offers no dragging or scaling.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import cn.milalia.jj_print.R;

/**
 * 不能拖动,只能旋转
 */
public class ErrorImageEditView extends View implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private int minGraphicWidth = 100;
    private int minGraphicHeight = 100;


    private Bitmap mCutBitmap;
    private Bitmap mRotationBitmap;
    private Bitmap mShowBitmap;


    private Paint mBorderPaint;
    private PointF mCenterPoint = new PointF();

    private boolean isShowBorder = true;  //是否显示边框
    /**
     * Side length in px of each button icon; it also sets the image width inset, and half of it is
     * the border's left offset.
     */
    private int mClickButtonWidth = 50;


    /**
     * Accumulated rotation returned by getmRotationDegree; setmRotationDegree shows how it grows.
     */
    private int mRotationDegree = 0;  //旋转角度

    public ErrorImageEditView(Context context) {
        this(context,null);
    }

    public ErrorImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ErrorImageEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setARGB(255, 138, 43, 226);
        mBorderPaint.setStrokeWidth(2f);
        mBorderPaint.setFilterBitmap(true);
        mBorderPaint.setDither(true);

        mCutBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ixvodor__view_main_cutter_button_icon);
        // Both icons are rescaled to mClickButtonWidth squares, so their draw positions can be
        // computed from that one value.
        mCutBitmap = Bitmap.createScaledBitmap(mCutBitmap, mClickButtonWidth, mClickButtonWidth, true);

        mRotationBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ixvodor__view_main_rotation_button_icon);
        mRotationBitmap = Bitmap.createScaledBitmap(mRotationBitmap, mClickButtonWidth, mClickButtonWidth, true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBitmap  != null){
            // The matrix holds only rotations from setmRotationDegree; postRotate without a pivot
            // turns the bitmap about the view's top-left origin.
            canvas.drawBitmap(mShowBitmap,mMatrix,null);
            if (isShowBorder){
                canvas.drawRect(mRectF,mBorderPaint);
                // Both icons share the y position of the image height minus half the icon width,
                // 25 px with the default 50; one sits at x 0 and the other at x equal to the image
                // width.
                canvas.drawBitmap(mCutBitmap, 0 , mShowBitmap.getHeight() - mClickButtonWidth / 2,null);
                canvas.drawBitmap(mCutBitmap, mShowBitmap.getWidth(), mShowBitmap.getHeight() - mClickButtonWidth / 2,null);
            }
        }
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void setImageBitmap(Bitmap bitmap){
        if (bitmap == null)
            return;
        mShowBitmap = bitmap;
        // The width-to-height ratio keeps the aspect when rescaling; for example a 400×200 bitmap
        // in a 550 px view gives ratio 2, new width 550 - 50 = 500 and height 250.
        float scale = (float) mShowBitmap.getWidth() / mShowBitmap.getHeight();
        // Before layout getWidth is 0, so the width would be -50 and createScaledBitmap throws
        // IllegalArgumentException; the view must be wider than mClickButtonWidth.
        int width = getWidth() - mClickButtonWidth;
        mShowBitmap = Bitmap.createScaledBitmap(mShowBitmap,width,(int) (width/scale),true);
        // With the example above the border spans left 25 to right 525 and top 0 to bottom 250.
        mRectF.left = mClickButtonWidth / 2;
        mRectF.right = mClickButtonWidth / 2 + mShowBitmap.getWidth();
        mRectF.top = 0;
        mRectF.bottom = mShowBitmap.getHeight();
        invalidate();
    }

    private Matrix mMatrix = new Matrix();

    private RectF mRectF = new RectF();

    public void setImagePath(String path){
        if(TextUtils.isEmpty(path))
            return;

        // A path that does not decode to a bitmap is ignored.
        Bitmap decoded = BitmapFactory.decodeFile(path);
        if (decoded == null)
            return;
        mShowBitmap  = decoded;
        float scale = (float) mShowBitmap.getWidth() / mShowBitmap.getHeight();
        int width = getWidth() - mClickButtonWidth;
        // Same scaling and border layout as setImageBitmap, applied to the decoded file.
        mShowBitmap = Bitmap.createScaledBitmap(mShowBitmap,width,(int) (width/scale),true);
        mRectF.left = mClickButtonWidth / 2;
        mRectF.right = mClickButtonWidth / 2 + mShowBitmap.getWidth();
        mRectF.top = 0;
        mRectF.bottom = mShowBitmap.getHeight();
        invalidate();
    }

    public void setmRotationDegree(int mRotationDegree) {
        // The stored value is the previous total modulo 360 plus the new step, while the matrix
        // adds only the step; for example steps of 90 from 350 give 440, then 80 + 90 = 170.
        this.mRotationDegree = this.mRotationDegree % 360 + mRotationDegree;
        mMatrix.postRotate(mRotationDegree);
        invalidate();
    }

    public int getmRotationDegree() {
        return mRotationDegree;
    }
}
