package cn.milalia.jj_print.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.milalia.jj_print.R;

/**
 * A dialog showing one layout (given as a layout id or a view) in a borderless window, with helpers
 * that address the layout's views by id. The window is full width and centred; BottomPopupDialog
 * moves it to the bottom.
 */
public class PopupDialog extends Dialog {

    protected Window mWindow;
    protected View mContentView;

    /**
     * @param isDraw whether the screen behind is dimmed
     */
    public PopupDialog(Context context, int layoutId, boolean isDraw) {
        this(context, layoutId, isDraw ? R.style.FullScreenDialog : R.style.FullScreenDialogTrans);
    }

    public PopupDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        init(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public PopupDialog(Context context, View view, boolean isDraw) {
        super(context, isDraw ? R.style.FullScreenDialog : R.style.FullScreenDialogTrans);
        init(view);
    }

    private void init(View view) {
        mContentView = view;
        setContentView(view);
        mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // closed through its own controls; setCanClick() lets a touch outside close it
        setCanceledOnTouchOutside(false);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * A touch outside the window closes the dialog.
     */
    public void setCanClick() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setDimAmount(float amount) {
        mWindow.setDimAmount(amount);
    }

    public void setWindowAnimations(int resId) {
        mWindow.setWindowAnimations(resId);
    }

    /**
     * Places the window at offset (x, y) with a size given as fractions of the screen, e.g.
     * (0, 0, 1f, 0.8f) is full width and 80 % of the screen height.
     */
    public void setWindowRatio(int x, int y, float widthRatio, float heightRatio) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = x;
        params.y = y;
        params.width = (int) (metrics.widthPixels * widthRatio);
        params.height = (int) (metrics.heightPixels * heightRatio);
        mWindow.setAttributes(params);
    }

    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    public void setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    public boolean isVisible(int viewId) {
        return findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
