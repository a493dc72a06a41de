/*
 * Abstract binding for the fragment_base_other_image_history layout that exposes six views as
 * final fields and holds one BaseOtherImageModel variable for a subclass to bind. The static
 * inflate and bind factories with no component argument pass the default DataBindingComponent on
 * to the deprecated overloads. Those overloads then inflate or bind through ViewDataBinding and
 * cast the result to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class FragmentBaseOtherImageHistoryBinding extends ViewDataBinding {

    // bindings
    public final CheckBox checkAll;
    public final RelativeLayout imageDelete;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutCheck;
    public final ViewPager layoutChildViewPager;
    public final GlueTabLayout layoutTab;
    // variables
    protected BaseOtherImageModel mBaseOtherImageModel;

    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable slots the subclass
     * can register.
     */
    protected FragmentBaseOtherImageHistoryBinding(Object bindingComponent,
                                                   View root,
                                                   int localFieldCount,
                                                   CheckBox checkAll,
                                                   RelativeLayout imageDelete,
                                                   RelativeLayout layoutBottom,
                                                   RelativeLayout layoutCheck,
                                                   ViewPager layoutChildViewPager,
                                                   GlueTabLayout layoutTab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkAll = checkAll;
        this.imageDelete = imageDelete;
        this.layoutBottom = layoutBottom;
        this.layoutCheck = layoutCheck;
        this.layoutChildViewPager = layoutChildViewPager;
        this.layoutTab = layoutTab;
    }

    /**
     * Inflates the layout and attaches it to root when attachToRoot is true, using the default
     * component.
     */
    public static FragmentBaseOtherImageHistoryBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the root view itself.
     */
    public static FragmentBaseOtherImageHistoryBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentBaseOtherImageHistoryBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each non-deprecated overload ends here or in the two overloads below, after the default
     * component has been filled in.
     */
    @Deprecated
    public static FragmentBaseOtherImageHistoryBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root
            , boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the fixed layout id, so the cast holds only when that layout is
        // bound to this class.
        return (FragmentBaseOtherImageHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_other_image_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentBaseOtherImageHistoryBinding inflate(LayoutInflater inflater,
                                                               Object bindingComponent) {
        // Passing a null parent with false gives an unattached root, as in the one-argument
        // inflate.
        return (FragmentBaseOtherImageHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_other_image_history, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentBaseOtherImageHistoryBinding bind(View view
            , Object bindingComponent) {
        // Binds by the fixed layout id, so the view must come from
        // fragment_base_other_image_history.
        return (FragmentBaseOtherImageHistoryBinding) bind(bindingComponent, view, R.layout.fragment_base_other_image_history);
    }

    public BaseOtherImageModel getBaseOtherImageModel() {
        // Null until setBaseOtherImageModel is called; after that, returns the last value passed
        // in, which may itself be null.
        return mBaseOtherImageModel;
    }

    /**
     * Implementations must store the model and schedule a rebind so that the views pick up the new
     * value.
     */
    public abstract void setBaseOtherImageModel(BaseOtherImageModel BaseOtherImageModel);

}
