/*
 * Shows one image as a single ImageView child inside this layout, and lets a tap select or
 * deselect it in an enclosing ImageMultipleEditor. setImage decodes the file at Image.path as
 * RGB_565 and applies the rotation that FileUtils reads from the file. onAttachedToWindow finds
 * the editor among the ancestors and adds the child, which shows mBitmap as it is at that moment.
 * onSizeChanged then sets the view height to the bitmap's aspect ratio and records the first
 * height in initViewHeight. Call setImage once before attaching: later calls update the child only
 * when they replace an image that is already shown.
 */
package cn.milalia.jj_print.ui.image.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.utils.FileUtils;

import com.ixvodor.rotation_view.utils.ConversionUtils;

import com.orhanobut.logger.Logger;

public class MyImageView extends LinearLayout {
    private Context mContext;
    /**
     * Passed to the constructor, or replaced on attach by the nearest ImageMultipleEditor
     * ancestor; onTouchEvent calls it on every event without a null check.
     */
    private ImageMultipleEditor mImageMultipleEditor;
    /**
     * Toggled only by setUpDown and read through isUpDown; nothing else in this class uses it.
     */
    private boolean isUpDown = false;
    private Image image;
    /**
     * Zero means no height recorded yet; onSizeChanged fills it once, and setImage recomputes it
     * when an image is replaced.
     */
    private int initViewHeight = 0;
    /**
     * Decoded by setImage as RGB_565, so it has no alpha channel and uses 2 bytes per pixel.
     * setShowBitmap may replace it with any bitmap.
     */
    private Bitmap mBitmap;
    private PointF startMovePoint = new PointF(); //单击开始触摸的位置
    private PointF endMovePoint = new PointF(); //单击结束触摸的位置
    private boolean hasMovedTouch = false; //是否发生了移动
    /**
     * Only stored here, through this public field or its getter and setter.
     */
    public int filterIndex = 0; //图片属性

    /**
     * Decodes and rotates the file again on every call with the default BitmapFactory options, so
     * the result is separate from mBitmap. Requires image to be set, because image.path is read.
     */
    public Bitmap getOriginalBitmap() {
        int degree = FileUtils.readPictureDegree(image.path);
        return FileUtils.rotatingImageView(degree, BitmapFactory.decodeFile(image.path));
    }

    private IMyImageViewInterface mIMyImageViewInterface;

    /**
     * Notified after a tap has changed the editor's selection.
     */
    public interface IMyImageViewInterface {
        void SingleTag();
    }

    public void setIMyImageViewInterface(IMyImageViewInterface interface1) {
        this.mIMyImageViewInterface = interface1;
    }

    public MyImageView(Context context) {
        this(context, null);
    }

    /**
     * The editor may be null here; onAttachedToWindow overwrites it when an ImageMultipleEditor
     * ancestor exists.
     */
    public MyImageView(Context context, ImageMultipleEditor imageMultipleEditor) {
        super(context);
        mContext = context;
        mImageMultipleEditor = imageMultipleEditor;
        initAttributes();
    }

    private void initAttributes() {
        // A clickable view's super.onTouchEvent returns true, so this view keeps receiving MOVE
        // and UP events after DOWN.
        setClickable(true);
        setFocusable(true);
    }

    public boolean isUpDown() {
        return isUpDown;
    }

    public void setUpDown() {
        isUpDown = !isUpDown;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the parents and stops at the first ImageMultipleEditor. If none is found, the
        // constructor's value stays.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ImageMultipleEditor) {
                mImageMultipleEditor = (ImageMultipleEditor) parent;
                break;
            } else
                parent = parent.getParent();
        }
        // This child must be at index 0, because setImage and setShowBitmap read getChildAt(0) and
        // cast it to ImageView.
        ImageView iv = new ImageView(mContext);
        iv.setAdjustViewBounds(true);    //调整边界
        // FIT_XY stretches the bitmap to the child's bounds; onSizeChanged sets the height to the
        // bitmap's ratio so the image is not distorted.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(iv, lp);
        iv.setImageBitmap(mBitmap);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims every event whose raw screen position, converted with ConversionUtils.MathFloat,
        // lies in this view's global visible rectangle, so the child ImageView never handles those
        // touches.
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        return rect.contains(ConversionUtils.MathFloat(ev.getRawX()), ConversionUtils.MathFloat(ev.getRawY()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Nothing can be fitted until the view has a size and a bitmap exists.
        if (w == 0 || h == 0 || mBitmap == null) return;
        int bitmapW = mBitmap.getWidth();
        int bitmapH = mBitmap.getHeight();
        // Compares the bitmap and view aspect ratios, each passed through
        // ConversionUtils.MathFloat with 1. For example, a 4000x3000 bitmap in a 1080x810 view
        // gives 1.333 on both sides, so the height is kept.
        if (ConversionUtils.MathFloat((float) bitmapW / (float) (bitmapH), 1) ==
                ConversionUtils.MathFloat((float) w / (float) h, 1)) {
            if (initViewHeight == 0) {
                initViewHeight = h;
            }
        } else {
            // For example, width 1080 with a 4000x3000 bitmap gives 1080 * 3000 / 4000 = 810.
            int fittedHeight = ConversionUtils.MathFloat(w * (float) bitmapH / (float) bitmapW);
            getLayoutParams().height = fittedHeight;
            // Only the first fitted height is kept; later size changes leave initViewHeight alone.
            if (initViewHeight == 0) {
                initViewHeight = fittedHeight;
            }
        }
    }

    public int getInitViewHeight() {
        return initViewHeight;
    }

    public Image getImage() {
        return image;
    }

    public Bitmap getShowBitmap() {
        return mBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the scroll view from taking the gesture before it is known whether the
                // gesture is a tap or a drag.
                if (mImageMultipleEditor.getScrollView() != null)
                    mImageMultipleEditor.getScrollView().requestDisallowInterceptTouchEvent(true);
                startMovePoint.set(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                endMovePoint.set(event.getRawX(), event.getRawY());
                float dx = endMovePoint.x - startMovePoint.x;
                float dy = endMovePoint.y - startMovePoint.y;
                // The start point is reset after each MOVE (see below), so 30 px is measured
                // between consecutive events and not from the DOWN point. For example, a drag of
                // 10 px per event never marks a move.
                if (Math.abs(dx) > 30 || Math.abs(dy) > 30) {
                    hasMovedTouch = true;
                }
                startMovePoint.set(endMovePoint.x, endMovePoint.y);
                // Once the finger moves, the scroll view may intercept again and scroll.
                if (mImageMultipleEditor.getScrollView() != null) {
                    mImageMultipleEditor.getScrollView().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                startMovePoint = new PointF();
                endMovePoint = new PointF();
                if (hasMovedTouch) {
                    hasMovedTouch = false;
                } else {
                    // Both conditions mean this view is not the current selection, so the inner
                    // check always passes: the clip button is hidden and this view is selected.
                    // Tapping the view that is already selected clears the selection.
                    if (mImageMultipleEditor.getMyImageView() == null || mImageMultipleEditor.getMyImageView() != MyImageView.this) {
                        if (mImageMultipleEditor.getMyImageView() != MyImageView.this) {
                            mImageMultipleEditor.setShowClipButton(false);
                        }
                        mImageMultipleEditor.setMyImageView(MyImageView.this);
                    } else {
                        mImageMultipleEditor.setMyImageView(null);
                        mImageMultipleEditor.setShowClipButton(false);
                    }
                    // Redraws the editor so the change of selection is shown.
                    mImageMultipleEditor.invalidate();
                    if (mIMyImageViewInterface != null) {
                        mIMyImageViewInterface.SingleTag();
                    }
                }
                if (mImageMultipleEditor.getScrollView() != null)
                    mImageMultipleEditor.getScrollView().requestDisallowInterceptTouchEvent(false);

                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away (e.g. by the scroll view): no tap, and the next one
                // starts without a drag.
                startMovePoint = new PointF();
                endMovePoint = new PointF();
                hasMovedTouch = false;
                break;
            default:
                break;
        }
        // Pressed state and click handling stay with View; because the view is clickable, this
        // returns true.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setImage(Image image) {
        if (image == null) return;
        // Null input and the path that is already shown are both ignored, so the file is not
        // decoded twice.
        if (this.image != null && this.image.path.equals(image.path)) return;
        // True only when an earlier image is being replaced and the child already exists; on a
        // first load the child picks up mBitmap in onAttachedToWindow.
        boolean isChangeImage = this.image != null && getChildCount() > 0;
        this.image = image;
        int degree = FileUtils.readPictureDegree(image.path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        mBitmap = BitmapFactory.decodeFile(image.path, options);
        mBitmap = FileUtils.rotatingImageView(degree, mBitmap);
        if (isChangeImage) {
            int mBitmapW = mBitmap.getWidth();
            int mBitmapH = mBitmap.getHeight();
            // The height follows the current width. For example, width 1080 and a 3000x4000 bitmap
            // give 1080 * 4000 / 3000 = 1440.
            initViewHeight = ConversionUtils.MathFloat((float) getWidth() * mBitmapH / mBitmapW);
            Logger.e("----------isChangeImage----------->" + getHeight() + "-------------->initViewHeight = " + initViewHeight);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = initViewHeight;
            setLayoutParams(params);
            ImageView v = (ImageView) getChildAt(0);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lp.height = initViewHeight;
            // Clears any top margin so that the child starts at the top of the resized layout.
            lp.topMargin = 0;
            v.setLayoutParams(lp);
            setShowBitmap(mBitmap);
        }
    }

    /**
     * Requires the child ImageView, so it works only after onAttachedToWindow has run.
     */
    public void setShowBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        ((ImageView) getChildAt(0)).setImageBitmap(mBitmap);
    }
}
