/*
 * Declares the typed handle for the fill-report layout: six public view references captured once
 * in the constructor, plus the report model and image adapter that a subclass pushes into those
 * views. Callers get an instance through an inflate or bind overload, and every overload resolves
 * to the same layout resource. They then hand it a model and an adapter through the abstract
 * setters. The getters only return what the last setter stored.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.FillReportProblmeVewModel;
import cn.milalia.jj_print.ui.problem.adapter.FillImageAdapter;

public abstract class FillReportBinding extends ViewDataBinding {
    public final EditText inputText;
    public final TextView layoutButton;
    public final RecyclerView layoutGrid;
    public final RelativeLayout layoutParent;
    public final TextView textImageNum;
    public final TextView textInputNum;
    /**
     * Only a subclass's setter writes these two fields, so both stay null until a setter runs and
     * the getters below simply read them back.
     */
    protected FillImageAdapter mAdapter;
    protected FillReportProblmeVewModel mFillReportModel;

    /**
     * The view arguments arrive already cast by the subclass from its view lookup array, and the
     * local field count is forwarded so the base class can size its observable-listener slots.
     */
    protected FillReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText inputText, TextView layoutButton, RecyclerView layoutGrid, RelativeLayout layoutParent,
                                TextView textImageNum, TextView textInputNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.layoutButton = layoutButton;
        this.layoutGrid = layoutGrid;
        this.layoutParent = layoutParent;
        this.textImageNum = textImageNum;
        this.textInputNum = textInputNum;
    }

    public abstract void setFillReportModel(FillReportProblmeVewModel fillReportModel);

    public FillReportProblmeVewModel getFillReportModel() {
        return mFillReportModel;
    }

    public abstract void setAdapter(FillImageAdapter adapter);

    public FillImageAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * This overload and the one-argument form use the default binding component, and the attach
     * flag decides whether the inflated view is added to root.
     */
    public static FillReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FillReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FillReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FillReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FillReportBinding>inflateInternal(inflater, R.layout.activity_fill_report_problme, root, attachToRoot, component);
    }

    @Deprecated
    public static FillReportBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FillReportBinding>inflateInternal(inflater, R.layout.activity_fill_report_problme, null, false, component);
    }

    @Deprecated
    public static FillReportBinding bind(View view, Object component) {
        return (FillReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_fill_report_problme);
    }
}
