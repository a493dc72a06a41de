package cn.milalia.jj_print.takePhoto.model;

import android.content.Intent;

/**
 * An intent to start for a result, with its request code.
 */
public class TIntentWap {
    private final Intent intent;
    private final int requestCode;

    public TIntentWap(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
