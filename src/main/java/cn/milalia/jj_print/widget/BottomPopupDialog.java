/*
 * Dialog that sits at the bottom of the screen at full width and content height, entering with the
 * bottom dialog animation. Each constructor lets PopupDialog build the dialog, then initView
 * places the window. In the layout-id constructors, isDraw picks FullScreenDialog or
 * FullScreenDialogTrans, and when it is true the background behind the dialog is dimmed to 0.3.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.milalia.jj_print.R;

public class BottomPopupDialog extends PopupDialog {
    public BottomPopupDialog(Context context, int layoutId, boolean isDraw) {
        super(context, layoutId, isDraw ? R.style.FullScreenDialog : R.style.FullScreenDialogTrans);
        initView();
        //判断是否要设置遮罩
        if (isDraw) {
            setDimAmount(0.3f);
        }
    }

    /**
     * Unlike the layout-id constructors, this passes isDraw on to the superclass instead of a
     * chosen style, and still applies the dim here.
     */
    public BottomPopupDialog(Context context, View view, boolean isDraw) {
        super(context, view, isDraw);
        initView();
        //判断是否要设置遮罩
        if (isDraw) {
            setDimAmount(0.3f);
        }
    }

    /**
     * isClickDismiss only adds the setCanClick call; otherwise setup matches the first
     * constructor.
     */
    public BottomPopupDialog(Context context, int layoutId, boolean isDraw, boolean isClickDismiss) {
        super(context, layoutId, isDraw ? R.style.FullScreenDialog : R.style.FullScreenDialogTrans);
        initView();
        //判断是否要设置遮罩
        if (isDraw) {
            setDimAmount(0.3f);
        }
        if (isClickDismiss) {
            setCanClick();
        }
    }

    /**
     * An explicit theme replaces the style that isDraw would otherwise choose; isDraw then only
     * controls dimming.
     */
    public BottomPopupDialog(Context context, int layoutId, int themeResId, boolean isDraw) {
        super(context, layoutId, themeResId);
        initView();
        //判断是否要设置遮罩
        if (isDraw) {
            setDimAmount(0.3f);
        }
    }

    /**
     * Always dims to 0.3, with no isDraw choice.
     */
    public BottomPopupDialog(Context context, int layoutId, int themeResId) {
        super(context, layoutId, themeResId);
        initView();
        setDimAmount(0.3f);
    }


    /**
     * Called after each super constructor, so mWindow must already be set by then; every
     * constructor applies the same gravity, full-width layout and animation.
     */
    private void initView() {
        //设置window的显示位置
        mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //设置宽高
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画资源文件
        setWindowAnimations(R.style.BottomDialogAnimation);
    }
}
