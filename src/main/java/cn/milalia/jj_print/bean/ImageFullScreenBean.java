/*
 * Bundles an ImageView, a JudgeNestedScrollView and a Bitmap into one mutable holder, filled
 * through the constructor or setters and read back through getters with no checks or copying.
 */
package cn.milalia.jj_print.bean;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.milalia.jj_print.widget.JudgeNestedScrollView;

public class ImageFullScreenBean {
    private ImageView resizableImageView;
    private JudgeNestedScrollView judgeNestedScrollView;
    private Bitmap bitmap;

    /**
     * Any argument may be null, since nothing is validated; each getter then returns exactly the
     * reference last stored, so callers share the same view and bitmap objects.
     */
    public ImageFullScreenBean(ImageView resizableImageView, JudgeNestedScrollView judgeNestedScrollView, Bitmap bitmap) {
        this.resizableImageView = resizableImageView;
        this.judgeNestedScrollView = judgeNestedScrollView;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public JudgeNestedScrollView getJudgeNestedScrollView() {
        return judgeNestedScrollView;
    }

    public ImageView getResizableImageView() {
        return resizableImageView;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setJudgeNestedScrollView(JudgeNestedScrollView judgeNestedScrollView) {
        this.judgeNestedScrollView = judgeNestedScrollView;
    }

    public void setResizableImageView(ImageView resizableImageView) {
        this.resizableImageView = resizableImageView;
    }
}
