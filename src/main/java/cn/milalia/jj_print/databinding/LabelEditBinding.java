/*
 * Declares typed handles for the views of the activity_label_editor layout and one optional
 * variable, a PasterFragmentModel. Each inflate overload ends in inflateInternal with that layout,
 * and each bind overload wraps a view already inflated from it. Both hand back the binding the
 * data-binding runtime builds for the layout, cast to this type. A subclass supplies the
 * already-cast views through the protected constructor and implements setPasterModel. The getter
 * reads mPasterModel, which the subclass writes.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.LabelBorderSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PasterShowDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PopoSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;

/**
 * Abstract, so callers obtain an instance only through the static inflate and bind methods or the
 * data-binding runtime.
 */
public abstract class LabelEditBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkViewSize;
    @NonNull
    public final LabelBorderSettingDialog dialogLabelBorderSet;
    @NonNull
    public final PasterShowDialog dialogPasterSettingText;
    @NonNull
    public final PopoSettingDialog dialogPopoSettingText;
    @NonNull
    public final ImageSettingDialog dialogSettingImage;
    @NonNull
    public final TextSettingDialog dialogSettingText;
    @NonNull
    public final RelativeLayout layoutAddText;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutBottomContent;
    @NonNull
    public final RecyclerView layoutBottomItem;
    @NonNull
    public final FrameLayout layoutButtonList;
    @NonNull
    public final RelativeLayout layoutPrint;
    @NonNull
    public final ScrollEditorLayout layoutPrintContent;
    /**
     * A nested binding for an included layout rather than a plain view. Its own views are reached
     * through this object.
     */
    @NonNull
    public final LayoutLabelTopBinding layoutTitle;
    @NonNull
    public final ScrollEditorLayout scrollEditorLayout;
    @NonNull
    public final EditText viewTextEdit;
    @NonNull
    public final ImageButton viewTextFinalButton;
    /**
     * Written by the subclass's setPasterModel and returned unchanged by getPasterModel. It stays
     * null until a model is set.
     */
    @Nullable
    protected PasterFragmentModel mPasterModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for change
     * callbacks. The view arguments arrive already cast, in the same order as the fields they
     * fill.
     */
    protected LabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkViewSize
            , LabelBorderSettingDialog dialogLabelBorderSet
            , PasterShowDialog dialogPasterSettingText
            , PopoSettingDialog dialogPopoSettingText
            , ImageSettingDialog dialogSettingImage
            , TextSettingDialog dialogSettingText
            , RelativeLayout layoutAddText
            , RelativeLayout layoutBottom
            , LinearLayout layoutBottomContent
            , RecyclerView layoutBottomItem
            , FrameLayout layoutButtonList
            , RelativeLayout layoutPrint
            , ScrollEditorLayout layoutPrintContent
            , LayoutLabelTopBinding layoutTitle
            , ScrollEditorLayout scrollEditorLayout
            , EditText viewTextEdit
            , ImageButton viewTextFinalButton
    ) {
        // The base constructor must run first, because it sets up the root and the observer slots
        // before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkViewSize = checkViewSize;
        this.dialogLabelBorderSet = dialogLabelBorderSet;
        this.dialogPasterSettingText = dialogPasterSettingText;
        this.dialogPopoSettingText = dialogPopoSettingText;
        this.dialogSettingImage = dialogSettingImage;
        this.dialogSettingText = dialogSettingText;
        this.layoutAddText = layoutAddText;
        this.layoutBottom = layoutBottom;
        this.layoutBottomContent = layoutBottomContent;
        this.layoutBottomItem = layoutBottomItem;
        this.layoutButtonList = layoutButtonList;
        this.layoutPrint = layoutPrint;
        this.layoutPrintContent = layoutPrintContent;
        this.layoutTitle = layoutTitle;
        this.scrollEditorLayout = scrollEditorLayout;
        this.viewTextEdit = viewTextEdit;
        this.viewTextFinalButton = viewTextFinalButton;
    }

    @NonNull
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so every path
        // reaches inflateInternal with the same layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag pass straight through to inflateInternal together with the
        // fixed layout id.
        return inflateInternal(inflater, R.layout.activity_label_editor, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller must add the returned root to
        // a view tree itself.
        return inflateInternal(inflater, R.layout.activity_label_editor, null, false, component);
    }

    public static LabelEditBinding bind(@NonNull View view) {
        // Uses the default component for a view that was already inflated from
        // activity_label_editor.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LabelEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds if the view's layout maps to a LabelEditBinding.
        return (LabelEditBinding) bind(component, view, R.layout.activity_label_editor);
    }

    /**
     * The subclass decides whether setting the model also marks the binding dirty or requests a
     * rebind.
     */
    public abstract void setPasterModel(@Nullable PasterFragmentModel PasterModel);

    @Nullable
    public PasterFragmentModel getPasterModel() {
        return mPasterModel;
    }

}
