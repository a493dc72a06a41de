package cn.milalia.jj_print.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.milalia.jj_print.R;

/**
 * Drives the title bar of the layout simple_title_bar that a screen shows (title text, left/back
 * action, right text / picture / custom view, custom centre view). It looks the bar's views up in the
 * activity it is attached to, each time they are used.
 * <pre>
 * SimpleTitleBarBuilder.attach(activity).setLeftClickAsBack().setTitleText(R.string.title);
 * </pre>
 */
public class SimpleTitleBarBuilder {

    private final Activity mActivity;

    private SimpleTitleBarBuilder(Activity activity) {
        this.mActivity = activity;
    }

    public static SimpleTitleBarBuilder attach(Activity activity) {
        return new SimpleTitleBarBuilder(activity);
    }

    public <T extends View> T findViewById(int id) {
        return mActivity.findViewById(id);
    }

    // ------------------------------------------------------------------ title

    public SimpleTitleBarBuilder setTitleText(int resId) {
        TextView title = findViewById(R.id.tv_simple_title_bar_title);
        // 0 = no title (getTitleRes() of screens that show their own)
        if (resId != 0) title.setText(resId);
        return this;
    }

    public SimpleTitleBarBuilder setTitleText(CharSequence text) {
        TextView title = findViewById(R.id.tv_simple_title_bar_title);
        title.setText(text);
        return this;
    }

    // ------------------------------------------------------------------ left

    /**
     * The left part acts as the back key of the activity.
     */
    public SimpleTitleBarBuilder setLeftClickAsBack() {
        return setLeftClickListener(v -> mActivity.onBackPressed());
    }

    public SimpleTitleBarBuilder setLeftClickListener(View.OnClickListener listener) {
        findViewById(R.id.fralay_simple_title_bar_left).setOnClickListener(listener);
        return this;
    }

    // ------------------------------------------------------------------ right

    public SimpleTitleBarBuilder setRightVisible(boolean visible) {
        findViewById(R.id.fralay_simple_title_bar_right).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SimpleTitleBarBuilder setRightText(int resId) {
        TextView right = findViewById(R.id.tv_simple_title_bar_right_text);
        right.setText(resId);
        right.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleTitleBarBuilder setRightTextColor(int color) {
        TextView right = findViewById(R.id.tv_simple_title_bar_right_text);
        right.setTextColor(color);
        return this;
    }

    /**
     * Shows the drawable (a picture or a state list) as the right button.
     */
    public SimpleTitleBarBuilder setRightDrawable(int resId) {
        return setRightDrawable(mActivity.getDrawable(resId));
    }

    public SimpleTitleBarBuilder setRightDrawable(Drawable drawable) {
        TextView right = findViewById(R.id.tv_simple_title_bar_right_text);
        right.setBackground(drawable);
        right.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleTitleBarBuilder setRightClickListener(View.OnClickListener listener) {
        findViewById(R.id.fralay_simple_title_bar_right).setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the right text with the views of a layout (their ids can then be found with
     * {@link #findViewById(int)}).
     */
    public SimpleTitleBarBuilder inflateRightView(int layoutId) {
        return inflateInto(R.id.fralay_simple_title_bar_right, R.id.tv_simple_title_bar_right_text, layoutId);
    }

    // ------------------------------------------------------------------ centre

    /**
     * Replaces the title text with the views of a layout.
     */
    public SimpleTitleBarBuilder inflateCenterView(int layoutId) {
        return inflateInto(R.id.fralay_simple_title_bar_center, R.id.tv_simple_title_bar_title, layoutId);
    }

    private SimpleTitleBarBuilder inflateInto(int containerId, int replacedTextId, int layoutId) {
        ViewGroup container = findViewById(containerId);
        View replaced = findViewById(replacedTextId);
        if (replaced != null) {
            replaced.setVisibility(View.GONE);
        }
        LayoutInflater.from(container.getContext()).inflate(layoutId, container, true);
        return this;
    }
}
