/*
 * Declares the typed handle for the formula answer screen. It holds seven public views, among them
 * a search box, a result list and an empty-state panel with its image and text. It also holds the
 * answer model and list adapter that a subclass pushes into those views. All inflate and bind
 * overloads go to the same layout resource, and the getters return only what the latest setter
 * stored, so both are null until set.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerAdapter;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;
import cn.milalia.jj_print.widget.SearchEditText;

public abstract class FormulaBinding extends ViewDataBinding {
    public final ImageView imageEmpty;
    public final SearchEditText inputSearch;
    public final LinearLayout layoutContent;
    public final RelativeLayout layoutEmpty;
    public final RecyclerView layoutList;
    public final TextView textEmpty;
    public final TextView textLeft;
    /**
     * Written only by subclass setters and read back through the getters below.
     */
    protected FormulaAnswerAdapter mAdapter;
    protected FormulaAnswerModel mFormulaModel;

    /**
     * Each view arrives already cast by the subclass, and the local field count goes to the base
     * class to size its listener slots.
     */
    protected FormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView imageEmpty, SearchEditText inputSearch, LinearLayout layoutContent,
                             RelativeLayout layoutEmpty, RecyclerView layoutList, TextView textEmpty,
                             TextView textLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEmpty = imageEmpty;
        this.inputSearch = inputSearch;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.layoutList = layoutList;
        this.textEmpty = textEmpty;
        this.textLeft = textLeft;
    }

    public abstract void setFormulaModel(FormulaAnswerModel formulaModel);

    public FormulaAnswerModel getFormulaModel() {
        return mFormulaModel;
    }

    public abstract void setAdapter(FormulaAnswerAdapter adapter);

    public FormulaAnswerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The attach flag decides whether the new view is added to root; this overload and the
     * one-argument form pass the default binding component.
     */
    public static FormulaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FormulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FormulaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormulaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FormulaBinding>inflateInternal(inflater, R.layout.activity_formula_answer, root, attachToRoot, component);
    }

    /**
     * With no parent given, null and false are passed through, so the root view is created
     * unattached.
     */
    @Deprecated
    public static FormulaBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FormulaBinding>inflateInternal(inflater, R.layout.activity_formula_answer, null, false, component);
    }

    @Deprecated
    public static FormulaBinding bind(View view, Object component) {
        return (FormulaBinding) ViewDataBinding.bind(component, view, R.layout.activity_formula_answer);
    }
}
