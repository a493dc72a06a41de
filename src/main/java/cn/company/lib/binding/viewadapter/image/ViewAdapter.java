package cn.company.lib.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Binding adapters for ImageView: images from a URL or file path (Glide), from a drawable
 * resource, from the assets.
 */
public class ViewAdapter {
    /** Corner radius of setRoundRecImageUri, in dp. */
    private static final int ROUND_RADIUS_DP = 6;

    /** Loads url (http(s) address or file path); an empty url leaves the view as it is. */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        }
    }

    /** Loads the drawable resource resId; 0 leaves the view as it is. */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, int resId, int placeholderRes) {
        if (resId != 0) {
            Glide.with(imageView.getContext())
                    .load(resId)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        }
    }

    /** Like setImageUri, cropped to the view with rounded corners. */
    @BindingAdapter(value = {"roundUrl", "placeholderRes"}, requireAll = false)
    public static void setRoundRecImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            int radius = (int) (ROUND_RADIUS_DP * imageView.getResources().getDisplayMetrics().density + 0.5f);
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholderRes)
                            .transform(new CenterCrop(), new RoundedCorners(radius)))
                    .into(imageView);
        }
    }

    /** Shows the image file assets/name; an empty name leaves the view as it is. */
    @BindingAdapter(value = {"assetsName"}, requireAll = false)
    public static void setImageAssets(ImageView imageView, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try (InputStream in = imageView.getContext().getAssets().open(name)) {
            imageView.setImageDrawable(Drawable.createFromStream(in, name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
