/*
 * Turns a list of OptionMenu objects into one TextView each, with the picture above the name, and
 * rebuilds all of them on every notifyMenusChange. A tap goes through onItemClick, which asks the
 * listener and then either runs the dismiss action set by PopupMenuView or redraws. A redraw shows
 * at once any change the listener made to an entry's enabled state.
 */
package com.ixvodor.popup_menu_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The row (or column) of entries of a {@link PopupMenuView}. A tap on an enabled entry is reported to
 * the {@link OnOptionMenuClickListener}; the entries are redrawn afterwards, since the listener may
 * have enabled or disabled some.
 */
public class OptionMenuView extends LinearLayout {

    public interface OnOptionMenuClickListener {
        /**
         * @return true when the tap is handled (the menu may then close, see OptionMenu.setDismissViewByClick)
         */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    /**
     * This list is a copy of the caller's list, but the OptionMenu objects are shared. An edit to
     * one of them shows at the next redraw.
     */
    private final List<OptionMenu> mOptionMenus = new ArrayList<>();
    private OnOptionMenuClickListener mListener;
    private Runnable mDismissAction;

    public OptionMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setOptionMenus(List<OptionMenu> optionMenus) {
        mOptionMenus.clear();
        if (optionMenus != null) {
            mOptionMenus.addAll(optionMenus);
        }
        notifyMenusChange();
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.mListener = listener;
    }

    /**
     * PopupMenuView sets this to its dismiss. Without it, a handled tap only redraws.
     */
    void setDismissAction(Runnable dismissAction) {
        this.mDismissAction = dismissAction;
    }

    /**
     * Redraws the entries from their OptionMenus.
     */
    public void notifyMenusChange() {
        // Every redraw discards the old item views and builds new ones, so no per-view state
        // survives it.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (10 * density);
        int padV = (int) (6 * density);
        // The first matching state set wins. The disabled set (minus state_enabled) must therefore
        // come before the empty catch-all set.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{0xFFBBBBBB, 0xFF333333});
        for (int i = 0; i < mOptionMenus.size(); i++) {
            final int position = i;
            final OptionMenu menu = mOptionMenus.get(i);
            TextView item = new TextView(getContext());
            item.setText(menu.getMenuName());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            item.setTextColor(textColors);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padH, padV, padH, padV);
            Drawable top = menu.getDrawableTop();
            if (top != null) {
                item.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                item.setCompoundDrawablePadding((int) (2 * density));
            }
            // A disabled TextView gets the grey colour and takes no clicks.
            item.setEnabled(menu.isEnable());
            item.setOnClickListener(v -> onItemClick(position, menu));
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onItemClick(int position, OptionMenu menu) {
        // This is checked again because the entry may have been disabled since the last redraw.
        if (!menu.isEnable() || mListener == null) {
            return;
        }
        boolean handled = mListener.onOptionMenuClick(position, menu);
        // Closing needs all three: the listener handled the tap, the entry allows closing, and a
        // dismiss action exists.
        if (handled && menu.isDismissViewByClick() && mDismissAction != null) {
            mDismissAction.run();
        } else {
            notifyMenusChange();
        }
    }
}
