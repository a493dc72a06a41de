package cn.milalia.jj_print.takePhoto.model;

import android.app.Activity;

/**
 * The screen TakePhoto works for: it starts the picker and camera from it and asks its permissions.
 */
public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
