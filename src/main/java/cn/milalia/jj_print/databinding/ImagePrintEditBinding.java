/*
 * Declares the binding type for the image print editing screen,
 * R.layout.activity_image_print_edit. It exposes twenty-one views as final fields and two bindable
 * variables: an adapter for the bottom item list and a paster model. The constructor stores each
 * view exactly once. The setters are abstract, so the concrete binding decides what setting a
 * variable does, and the getters return the protected fields that the concrete binding writes. The
 * static factories follow the usual pattern: the short overloads add DataBindingUtil's default
 * component and delegate to the overloads that call inflateInternal or bind with the fixed layout
 * id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;
import cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class ImagePrintEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton imageBackClear;

    @NonNull
    public final ImageButton imageBackRedo;

    @NonNull
    public final ShadowLayout layoutAddText;

    @NonNull
    public final ShadowLayout layoutBottom;

    @NonNull
    public final RecyclerView layoutBottomItem;

    @NonNull
    public final FrameLayout layoutButtonList;

    @NonNull
    public final RadioGroup layoutClearCircle;

    @NonNull
    public final RelativeLayout layoutEraserList;

    @NonNull
    public final RelativeLayout layoutPrint;

    @NonNull
    public final RelativeLayout layoutTop;

    /**
     * Each radio field name repeats the number in its layout id, so radio_12 becomes radio12.
     * Seven buttons share the RadioButton type, so the type checker cannot catch a mix-up between
     * them.
     */
    @NonNull
    public final RadioButton radio12;

    @NonNull
    public final RadioButton radio15;

    @NonNull
    public final RadioButton radio20;

    @NonNull
    public final RadioButton radio25;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioButton radio6;

    @NonNull
    public final RadioButton radio8;

    @NonNull
    public final ScrollEditorLayout scrollEditorLayout;

    @NonNull
    public final EditText viewTextEdit;

    @NonNull
    public final ImageButton viewTextFinalButton;

    /**
     * Holds the value last passed to setAdapter in the concrete binding, and stays null until it
     * is set.
     */
    @Bindable
    protected PicBottomItemAdapter mAdapter;

    /**
     * Holds the value last passed to setPasterModel, and stays null until it is set.
     */
    @Bindable
    protected PasterFragmentModel mPasterModel;

    /**
     * Parameters follow the alphabetical order of the field names, which is why radio4, radio6 and
     * radio8 come after radio25. A subclass must pass the views in exactly this order, because
     * swapping two views of the same type would still compile.
     */
    protected ImagePrintEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, ImageButton imageBackClear, ImageButton imageBackRedo,
        ShadowLayout layoutAddText, ShadowLayout layoutBottom, RecyclerView layoutBottomItem,
        FrameLayout layoutButtonList, RadioGroup layoutClearCircle,
        RelativeLayout layoutEraserList, RelativeLayout layoutPrint, RelativeLayout layoutTop,
        RadioButton radio12, RadioButton radio15, RadioButton radio20, RadioButton radio25,
        RadioButton radio4, RadioButton radio6, RadioButton radio8,
        ScrollEditorLayout scrollEditorLayout, EditText viewTextEdit,
        ImageButton viewTextFinalButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageBackClear = imageBackClear;
        this.imageBackRedo = imageBackRedo;
        this.layoutAddText = layoutAddText;
        this.layoutBottom = layoutBottom;
        this.layoutBottomItem = layoutBottomItem;
        this.layoutButtonList = layoutButtonList;
        this.layoutClearCircle = layoutClearCircle;
        this.layoutEraserList = layoutEraserList;
        this.layoutPrint = layoutPrint;
        this.layoutTop = layoutTop;
        this.radio12 = radio12;
        this.radio15 = radio15;
        this.radio20 = radio20;
        this.radio25 = radio25;
        this.radio4 = radio4;
        this.radio6 = radio6;
        this.radio8 = radio8;
        this.scrollEditorLayout = scrollEditorLayout;
        this.viewTextEdit = viewTextEdit;
        this.viewTextFinalButton = viewTextFinalButton;
    }

    /**
     * The concrete binding implements this setter; in ImagePrintEditBindingImpl it only stores the
     * value in mAdapter.
     */
    public abstract void setAdapter(@Nullable PicBottomItemAdapter adapter);

    @Nullable
    public PicBottomItemAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The concrete binding implements this setter; in ImagePrintEditBindingImpl it only stores the
     * value in mPasterModel.
     */
    public abstract void setPasterModel(@Nullable PasterFragmentModel pasterModel);

    @Nullable
    public PasterFragmentModel getPasterModel() {
        return mPasterModel;
    }

    @NonNull
    public static ImagePrintEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; whether the view is attached depends on root and
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagePrintEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagePrintEditBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from activity_image_print_edit.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePrintEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id decides the XML, and the generic argument only sets the static type
        // of the result.
        return ViewDataBinding.<ImagePrintEditBinding>inflateInternal(inflater, R.layout.activity_image_print_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImagePrintEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the result is never attached.
        return ViewDataBinding.<ImagePrintEditBinding>inflateInternal(inflater, R.layout.activity_image_print_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ImagePrintEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to activity_image_print_edit.
        return (ImagePrintEditBinding)bind(component, view, R.layout.activity_image_print_edit);
    }
}
