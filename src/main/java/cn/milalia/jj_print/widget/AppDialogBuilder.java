package cn.milalia.jj_print.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.milalia.jj_print.R;

/**
 * Builds the app's message dialog: an optional picture on top, an optional title, the message (with an
 * optional picture), and up to two buttons. A button whose text is empty is not shown. Each button
 * closes the dialog and then calls back the {@link OnViewClickListener}.
 * <pre>
 * new AppDialogBuilder(context).setContent(R.string.x).setLeftString(R.string.dialog_cancel)
 *         .setRightString(R.string.dialog_confirm).onViewClickListener(listener).build().show();
 * </pre>
 */
public class AppDialogBuilder {

    public interface OnViewClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mLeftString;
    private CharSequence mRightString;
    private boolean mShowTitle = true;
    private boolean mCancelOutSide = true;
    private boolean mAllDismission = true;
    private boolean mShowCloseImage = false;
    private boolean mTopMarginLeft = false;
    private int mTopImageRes = 0;
    private int mContentImageRes = 0;
    private OnViewClickListener mListener;

    public AppDialogBuilder(Context context) {
        this.mContext = context;
    }

    public AppDialogBuilder setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public AppDialogBuilder setTitle(CharSequence title) {
        this.mTitle = title;
        return this;
    }

    public AppDialogBuilder setContent(int resId) {
        return setContent(mContext.getString(resId));
    }

    public AppDialogBuilder setContent(CharSequence content) {
        this.mContent = content;
        return this;
    }

    /**
     * Shows the title line (default true; it stays hidden while the title is empty).
     */
    public AppDialogBuilder isShowTitle(boolean showTitle) {
        this.mShowTitle = showTitle;
        return this;
    }

    public AppDialogBuilder setLeftString(int resId) {
        return setLeftString(mContext.getString(resId));
    }

    public AppDialogBuilder setLeftString(CharSequence leftString) {
        this.mLeftString = leftString;
        return this;
    }

    public AppDialogBuilder setRightString(int resId) {
        return setRightString(mContext.getString(resId));
    }

    public AppDialogBuilder setRightString(CharSequence rightString) {
        this.mRightString = rightString;
        return this;
    }

    public AppDialogBuilder onViewClickListener(OnViewClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Whether a touch outside the dialog closes it (default true).
     */
    public AppDialogBuilder setCancelOutOutSide(boolean cancelOutSide) {
        this.mCancelOutSide = cancelOutSide;
        return this;
    }

    /**
     * Whether the back key closes the dialog too (default true). With false only the buttons (and the
     * close picture) close it.
     */
    public AppDialogBuilder setAllDismission(boolean allDismission) {
        this.mAllDismission = allDismission;
        return this;
    }

    /**
     * Shows a close picture in the top corner; it closes the dialog without a callback.
     */
    public AppDialogBuilder setShowCloseImage(boolean showCloseImage) {
        this.mShowCloseImage = showCloseImage;
        return this;
    }

    /**
     * Picture above the title (0: none).
     */
    public AppDialogBuilder setTopImageRes(int resId) {
        this.mTopImageRes = resId;
        return this;
    }

    /**
     * Puts the top picture at the left edge instead of the centre.
     */
    public AppDialogBuilder setTopMarginLeft(boolean topMarginLeft) {
        this.mTopMarginLeft = topMarginLeft;
        return this;
    }

    /**
     * Picture above the message (0: none).
     */
    public AppDialogBuilder setContentImageRes(int resId) {
        this.mContentImageRes = resId;
        return this;
    }

    public PopupDialog build() {
        final PopupDialog dialog = new PopupDialog(mContext, R.layout.widgets_app_dialog, true);
        dialog.setCancelable(mAllDismission);
        dialog.setCanceledOnTouchOutside(mAllDismission && mCancelOutSide);

        ImageView topImage = dialog.findViewById(R.id.widgets_dialog_top_image);
        if (mTopImageRes != 0) {
            topImage.setImageResource(mTopImageRes);
            topImage.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) topImage.getLayoutParams();
            lp.gravity = mTopMarginLeft ? (Gravity.START | Gravity.TOP) : (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            topImage.setLayoutParams(lp);
        } else {
            topImage.setVisibility(View.GONE);
        }

        ImageView closeImage = dialog.findViewById(R.id.widgets_dialog_close);
        closeImage.setVisibility(mShowCloseImage ? View.VISIBLE : View.GONE);
        closeImage.setOnClickListener(v -> dialog.dismiss());

        TextView title = dialog.findViewById(R.id.widgets_dialog_title);
        title.setText(mTitle);
        title.setVisibility(mShowTitle && !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);

        ImageView contentImage = dialog.findViewById(R.id.widgets_dialog_content_image);
        if (mContentImageRes != 0) {
            contentImage.setImageResource(mContentImageRes);
            contentImage.setVisibility(View.VISIBLE);
        } else {
            contentImage.setVisibility(View.GONE);
        }

        TextView content = dialog.findViewById(R.id.widgets_dialog_content);
        content.setText(mContent);
        content.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);

        TextView left = dialog.findViewById(R.id.widgets_dialog_left);
        TextView right = dialog.findViewById(R.id.widgets_dialog_right);
        boolean showLeft = !TextUtils.isEmpty(mLeftString);
        boolean showRight = !TextUtils.isEmpty(mRightString);
        left.setText(mLeftString);
        right.setText(mRightString);
        left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.widgets_dialog_button_divider)
                .setVisibility(showLeft && showRight ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.widgets_dialog_buttons)
                .setVisibility(showLeft || showRight ? View.VISIBLE : View.GONE);

        final OnViewClickListener listener = mListener;
        left.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        right.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onRightClick();
            }
        });
        return dialog;
    }
}
