package cn.milalia.jj_print.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

import cn.company.lib.base.BaseApplication;

/**
 * Loads pictures of the app's assets and of the network into views or targets through Glide.
 */
public final class ImageLoader {

    private static final ImageLoader LOADER = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getLoader() {
        return LOADER;
    }

    private static String assetUri(String path) {
        return "file:///android_asset/" + path;
    }

    public void loadAssets(ImageView view, String path) {
        Glide.with(view).load(assetUri(path)).into(view);
    }

    public void loadAssets(String path, CustomTarget<Drawable> target) {
        Glide.with(BaseApplication.getInstance()).load(assetUri(path)).into(target);
    }

    public void loadNet(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
