/*
 * Abstract binding for the item_base_other_image_ layout. It holds the four views the layout
 * exposes and the BaseOtherImageItemChildModel variable. The plain factories add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. A subclass must implement setBaseOtherImageItemChildModel to store the model
 * and request a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel;

public abstract class ChildBaseOtherImageBinding extends ViewDataBinding {
    public final CheckBox checkChoose;
    public final ImageView imageTag;
    public final LinearLayout layoutTags;
    public final TextView textTime;
    /**
     * Null until the subclass's setter stores a model; the getter returns it as stored.
     */
    protected BaseOtherImageItemChildModel mBaseOtherImageItemChildModel;

    /**
     * _localFieldCount sizes the observable slots the subclass may register in, and the views are
     * kept as given.
     */
    protected ChildBaseOtherImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CheckBox checkChoose, ImageView imageTag, LinearLayout layoutTags, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkChoose = checkChoose;
        this.imageTag = imageTag;
        this.layoutTags = layoutTags;
        this.textTime = textTime;
    }

    public abstract void setBaseOtherImageItemChildModel(BaseOtherImageItemChildModel baseOtherImageItemChildModel);

    public BaseOtherImageItemChildModel getBaseOtherImageItemChildModel() {
        return mBaseOtherImageItemChildModel;
    }

    public static ChildBaseOtherImageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item view comes
        // back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChildBaseOtherImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChildBaseOtherImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChildBaseOtherImageBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id determines the binding class that is created, which must match the generic
        // type.
        return ViewDataBinding.<ChildBaseOtherImageBinding>inflateInternal(inflater, R.layout.item_base_other_image_, root, attachToRoot, component);
    }

    @Deprecated
    public static ChildBaseOtherImageBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        // A null root and no attach give a view without parent layout parameters.
        return ViewDataBinding.<ChildBaseOtherImageBinding>inflateInternal(inflater, R.layout.item_base_other_image_, null, false, component);
    }

    @Deprecated
    public static ChildBaseOtherImageBinding bind(View view, Object component) {
        // The cast holds only for views inflated from item_base_other_image_.
        return (ChildBaseOtherImageBinding) bind(component, view, R.layout.item_base_other_image_);
    }
}
