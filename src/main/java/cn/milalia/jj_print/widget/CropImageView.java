/*
 * An ImageView that logs its current width and height whenever a bitmap or drawable is set, then
 * passes the image to ImageView unchanged. It adds no cropping or drawing of its own.
 */
package cn.milalia.jj_print.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

@SuppressLint("AppCompatCustomView")
public class CropImageView extends ImageView {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Both sizes read 0 when the image is set before the view's first layout pass.
        Logger.e("--CropImageView--setImageBitmap-->width = " + getWidth() + "----height = " + getHeight());


        super.setImageBitmap(bitmap);

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Logger.e("--CropImageView--setImageDrawable-->width = " + getWidth() + "----height = " + getHeight());


        super.setImageDrawable(drawable);
    }
}
