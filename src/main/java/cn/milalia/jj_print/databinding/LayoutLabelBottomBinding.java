/*
 * Holds typed references to the label editor's bottom panel: an item RecyclerView, a button
 * container, a print area and four views of dialog types. The subclass resolves each view from the
 * inflated tree and hands it to the constructor. Callers get an instance through the static
 * inflate or bind methods, which all end in ViewDataBinding calls using the layout_label_bottom
 * resource. Overloads without a component argument pass DataBindingUtil's default component; those
 * that take one are marked deprecated.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PasterShowDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PopoSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;

public abstract class LayoutLabelBottomBinding extends ViewDataBinding {

    /**
     * The four dialog-typed fields come from the mapped view tree, so they are views inside this
     * layout and not separate windows.
     */
    public final PasterShowDialog dialogPasterSettingText;

    public final PopoSettingDialog dialogPopoSettingText;

    public final ImageSettingDialog dialogSettingImage;

    public final TextSettingDialog dialogSettingText;

    public final RelativeLayout layoutBottom;

    public final LinearLayout layoutBottomContent;

    public final RecyclerView layoutBottomItem;

    public final FrameLayout layoutButtonList;

    public final RelativeLayout layoutPrint;

    /**
     * localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0. Each view reference is stored once in a final field, so it stays fixed for the life of
     * the binding.
     */
    protected LayoutLabelBottomBinding(Object bindingComponent, View root, int localFieldCount, PasterShowDialog dialogPasterSettingText, PopoSettingDialog dialogPopoSettingText, ImageSettingDialog dialogSettingImage, TextSettingDialog dialogSettingText, RelativeLayout layoutBottom, LinearLayout layoutBottomContent, RecyclerView layoutBottomItem, FrameLayout layoutButtonList, RelativeLayout layoutPrint) {
        super(bindingComponent, root, localFieldCount);
        this.dialogPasterSettingText = dialogPasterSettingText;
        this.dialogPopoSettingText = dialogPopoSettingText;
        this.dialogSettingImage = dialogSettingImage;
        this.dialogSettingText = dialogSettingText;
        this.layoutBottom = layoutBottom;
        this.layoutBottomContent = layoutBottomContent;
        this.layoutBottomItem = layoutBottomItem;
        this.layoutButtonList = layoutButtonList;
        this.layoutPrint = layoutPrint;
    }

    @NonNull
    public static LayoutLabelBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLabelBottomBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root gets no layout params from a container; the caller must
        // attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_label_bottom, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutLabelBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLabelBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The parent supplies layout params and is added to only when attachToParent is true. The
        // generic call casts the result to this type.
        return ViewDataBinding.<LayoutLabelBottomBinding>inflateInternal(inflater, R.layout.layout_label_bottom, parent, attachToParent, bindingComponent);
    }

    public static LayoutLabelBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLabelBottomBinding bind(@NonNull View view, Object bindingComponent) {
        // The view must be a root inflated from layout_label_bottom; the binding found for it is
        // cast to this type.
        return (LayoutLabelBottomBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_label_bottom);
    }
}
