package cn.company.lib.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builders of the common material dialogs; the caller adds callbacks and shows them.
 */
public class MaterialDialogUtils {
    /** A progress dialog titled content that the user cannot cancel by touching outside it. */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .title(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false);
    }

    /** A dialog titled content with OK and Cancel buttons. */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .title(content)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel);
    }
}
