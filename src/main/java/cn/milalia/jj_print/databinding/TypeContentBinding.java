/*
 * Declares the typed views of the fragment_formula_type_content layout, which are an empty-state
 * image, text and container, plus a TwinklingRefreshLayout. It also holds the two bound variables,
 * a FormulaContentAdapter and a FormulaTypeContentModel. The subclass reads mAdapter and
 * mContentModel when it rebinds, so setAdapter and setContentModel are abstract, which lets it
 * mark the right dirty bit and request a rebind. The static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and resolve the layout by id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.adapter.FormulaContentAdapter;
import cn.milalia.jj_print.ui.formula.model.FormulaTypeContentModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class TypeContentBinding extends ViewDataBinding {
    public final ImageView  imageEmpty;
    public final RelativeLayout  layoutEmpty;
    public final TwinklingRefreshLayout  layoutRefresh;
    public final TextView textEmpty;
    /**
     * Null until setAdapter runs. The subclass reads it at each rebind, not at the moment it is
     * set.
     */
    protected FormulaContentAdapter mAdapter;
    /**
     * Also read at rebind time; the item list, item binding and refresh commands all come from
     * this model.
     */
    protected FormulaTypeContentModel mContentModel;

    public FormulaContentAdapter getAdapter() {
        return this.mAdapter;
    }

    public FormulaTypeContentModel getContentModel() {
        return this.mContentModel;
    }

    /**
     * The subclass passes a local field count of 1 here, for the observable list it watches.
     */
    protected TypeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView imageEmpty
        ,RelativeLayout layoutEmpty
        ,TwinklingRefreshLayout layoutRefresh
        ,TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEmpty = imageEmpty;
        this.layoutEmpty = layoutEmpty;
        this.layoutRefresh = layoutRefresh;
        this.textEmpty = textEmpty;
    }

    public static TypeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TypeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TypeContentBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TypeContentBinding>inflateInternal(inflater, R.layout.fragment_formula_type_content, null, false, component);
    }

    @Deprecated
    public static TypeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TypeContentBinding>inflateInternal(inflater, R.layout.fragment_formula_type_content, root, attachToRoot, component);
    }

    public static TypeContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TypeContentBinding bind(View view, Object component) {
        return (TypeContentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_formula_type_content);
    }

    /**
     * Implementations store the value and schedule a rebind; the views change only when
     * executeBindings runs.
     */
    public abstract void setAdapter(FormulaContentAdapter adapter);

    public abstract void setContentModel(FormulaTypeContentModel contentModel);
}
