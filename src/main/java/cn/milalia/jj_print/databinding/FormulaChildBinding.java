/*
 * Declares the typed handle for one child row of a formula answer: a container and a name label,
 * plus the child model a subclass binds into them. The static inflate and bind overloads all go to
 * the same item layout. getFormulaChildModel returns whatever the latest setter stored, and null
 * before that.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel;

public abstract class FormulaChildBinding extends ViewDataBinding {
    public final LinearLayout layoutChild;
    public final TextView textName;
    /**
     * Written only by the subclass's setter.
     */
    protected FormulaAnsweritemChildModel mFormulaChildModel;

    /**
     * Views arrive already cast, and the local field count is handed to the base class for its
     * listener slots.
     */
    protected FormulaChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layoutChild, TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutChild = layoutChild;
        this.textName = textName;
    }

    public abstract void setFormulaChildModel(FormulaAnsweritemChildModel formulaChildModel);

    public FormulaAnsweritemChildModel getFormulaChildModel() {
        return mFormulaChildModel;
    }

    public static FormulaChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FormulaChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormulaChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormulaChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false and root is given, the row takes root's layout params without
        // being added to it.
        return ViewDataBinding.<FormulaChildBinding>inflateInternal(inflater, R.layout.item_formula_answer_child, root, attachToRoot, component);
    }

    @Deprecated
    public static FormulaChildBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, null and false are passed, so the row is created unattached and without
        // parent layout params.
        return ViewDataBinding.<FormulaChildBinding>inflateInternal(inflater, R.layout.item_formula_answer_child, null, false, component);
    }

    @Deprecated
    public static FormulaChildBinding bind(View view, Object component) {
        return (FormulaChildBinding) ViewDataBinding.bind(component, view, R.layout.item_formula_answer_child);
    }
}
