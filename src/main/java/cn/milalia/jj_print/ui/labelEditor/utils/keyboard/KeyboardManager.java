package cn.milalia.jj_print.ui.labelEditor.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and watches an activity's window for it: the keyboard counts
 * as shown while it covers more than 15% of the window; each change is told to the KeyboardListener.
 */
public class KeyboardManager {
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean isShowKeyboard = false;
    private int keyboardHeight = 0;

    public void addKeyboardHeightListener(Activity activity, KeyboardListener listener) {
        removeKeyboardHeightListener();
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int windowHeight = rootView.getRootView().getHeight();
            int covered = windowHeight - visible.bottom;
            boolean shown = covered > windowHeight * 0.15f;
            keyboardHeight = shown ? covered : 0;
            if (shown != isShowKeyboard) {
                isShowKeyboard = shown;
                if (shown) {
                    listener.onShowKeyboard();
                } else {
                    listener.onHideKeyboard();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeKeyboardHeightListener() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
    }

    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }

    /**
     * @return the keyboard's height in pixels while it is shown, else 0
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboardFrom(activity, view);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the keyboard for the view that has the focus.
     */
    public static void showSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            showSoftKeyBoard(activity, view);
        }
    }

    public static void showSoftKeyBoard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
