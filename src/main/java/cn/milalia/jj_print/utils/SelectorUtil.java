package cn.milalia.jj_print.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.company.lib.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Builds a checked/unchecked selector from two images on the server (the home tab icons).
 */
public final class SelectorUtil {

    public interface OnSelectorListener {
        /** Called on the main thread once both images are loaded. */
        void onSelector(Drawable drawable);
    }

    private SelectorUtil() {
    }

    /**
     * @param normalUrl  image of the unchecked state
     * @param checkedUrl image of the checked state
     */
    public static void addSelectorFromNet(String normalUrl, String checkedUrl, OnSelectorListener listener) {
        loadDrawable(normalUrl, normal -> loadDrawable(checkedUrl, checked -> {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_checked}, checked);
            drawable.addState(new int[]{}, normal);
            listener.onSelector(drawable);
        }));
    }

    /**
     * A failed load ends the chain: the tab keeps its built-in icon.
     */
    private static void loadDrawable(String url, OnSelectorListener onLoaded) {
        Glide.with(BaseApplication.getInstance())
                .asDrawable()
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        onLoaded.onSelector(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
