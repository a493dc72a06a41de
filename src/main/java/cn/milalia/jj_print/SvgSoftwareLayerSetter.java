/*
 * Request listener for SVG loads that switches the target ImageView's layer type: software when a
 * PictureDrawable arrives, none when the load fails.
 */
package cn.milalia.jj_print;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * SVG software layer
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        // Assumes the request targets an ImageView; any other Target type throws
        // ClassCastException here.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide carry on with its default failure handling, such as showing
        // an error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
            DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // PictureDrawable is drawn with a software layer
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // False here too, so Glide still puts the drawable on the view itself.
        return false;
    }
}
