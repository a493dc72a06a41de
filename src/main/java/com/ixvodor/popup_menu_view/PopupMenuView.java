package com.ixvodor.popup_menu_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A small pop-up menu (a {@link PopLayout} bubble holding an {@link OptionMenuView}) shown above a
 * view, its bulge pointing at it; below the view when there is no room above.
 */
public class PopupMenuView extends PopupWindow {

    private final PopLayout mPopLayout;
    private final OptionMenuView mOptionMenuView;
    private int mLeftMargin;

    public PopupMenuView(Context context) {
        super(context);
        mPopLayout = new PopLayout(context);
        mOptionMenuView = new OptionMenuView(context);
        mOptionMenuView.setDismissAction(this::dismiss);
        mPopLayout.addView(mOptionMenuView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mPopLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setClippingEnabled(true);
    }

    public PopLayout getPopLayout() {
        return mPopLayout;
    }

    public void setMenuItems(List<OptionMenu> menus) {
        mOptionMenuView.setOptionMenus(menus);
    }

    /**
     * LinearLayout.HORIZONTAL (0): the entries side by side; VERTICAL: one under another.
     */
    public void setOrientation(int orientation) {
        mOptionMenuView.setOrientation(orientation);
    }

    /**
     * Moves the menu this many pixels to the right of where it would be.
     */
    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        mOptionMenuView.setOnOptionMenuClickListener(listener);
    }

    /**
     * Shows the menu above (or below) the anchor, centred on it.
     */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect target = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        showAt(anchor, target, target.centerX());
    }

    /**
     * Shows the menu at a point of a view.
     *
     * @param anchor the view the menu belongs to (its top and bottom edges are avoided)
     * @param frame  the area the menu must stay in, in screen pixels (null: the screen)
     * @param origin the point, in the coordinates of parent
     * @param parent the view whose coordinates origin is given in
     */
    public void show(View anchor, Rect frame, Point origin, View parent) {
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        int x = parentLocation[0] + origin.x;
        int y = parentLocation[1] + origin.y;
        Rect target;
        if (anchor != null && anchor != parent) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            target = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
            if (!target.contains(x, y)) {
                target.set(x, y, x, y);
            }
        } else {
            target = new Rect(x, y, x, y);
        }
        if (frame != null) {
            target.intersect(frame);
        }
        showAt(anchor != null ? anchor : parent, target, x);
    }

    private void showAt(View anchor, Rect target, int pointX) {
        View content = getContentView();
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        if (screen.isEmpty()) {
            screen.set(0, 0, anchor.getResources().getDisplayMetrics().widthPixels,
                    anchor.getResources().getDisplayMetrics().heightPixels);
        }
        mPopLayout.setSiteMode(PopLayout.SITE_BOTTOM);
        mOptionMenuView.notifyMenusChange();
        content.measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.AT_MOST));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int y = target.top - height;
        if (y < screen.top) {
            // no room above: below, bulge on top
            mPopLayout.setSiteMode(PopLayout.SITE_TOP);
            content.measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.AT_MOST));
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
            y = Math.min(target.bottom, screen.bottom - height);
        }
        int x = pointX - width / 2 + mLeftMargin;
        x = Math.max(screen.left, Math.min(screen.right - width, x));
        mPopLayout.setBulgeX(pointX - x);

        if (isShowing()) {
            update(x, y, width, height);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }
}
