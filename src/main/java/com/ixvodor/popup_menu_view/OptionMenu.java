package com.ixvodor.popup_menu_view;

import android.graphics.drawable.Drawable;

/**
 * One entry of a {@link PopupMenuView}: a name with a picture above it.
 */
public class OptionMenu {

    private int id;
    private CharSequence menuName;
    private Drawable drawableTop;
    private boolean enable = true;
    /** whether a tap on the entry closes the menu (after the listener returned true) */
    private boolean dismissViewByClick = true;

    public OptionMenu() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CharSequence getMenuName() {
        return menuName;
    }

    public void setMenuName(CharSequence menuName) {
        this.menuName = menuName;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public void setDrawableTop(Drawable drawableTop) {
        this.drawableTop = drawableTop;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isDismissViewByClick() {
        return dismissViewByClick;
    }

    public void setDismissViewByClick(boolean dismissViewByClick) {
        this.dismissViewByClick = dismissViewByClick;
    }
}
