/*
 * Abstract binding for the change-password layout. It exposes the validation-code EditText and the
 * ChangePwdModel variable. The default-component factories delegate to the deprecated overloads,
 * which pass change_pwd_fragment's layout id to ViewDataBinding; a subclass supplies
 * setChangModel.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.settings.ChangePwdModel;

public abstract class ChangePwdBinding extends ViewDataBinding {
    public final EditText inputValidateCode;
    /**
     * Null until the subclass's setChangModel stores a model; getChangModel returns it.
     */
    protected ChangePwdModel mChangModel;

    /**
     * _localFieldCount sizes the observable slots the subclass may register in.
     */
    protected ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EditText inputValidateCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputValidateCode = inputValidateCode;
    }

    public abstract void setChangModel(ChangePwdModel changModel);

    public ChangePwdModel getChangModel() {
        return mChangModel;
    }

    public static ChangePwdBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePwdBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides which binding class is built; the generic type must match it.
        return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static ChangePwdBinding inflate(LayoutInflater inflater,
                                           Object component) {
        // No parent and no attach, so the returned view is detached.
        return ViewDataBinding.<ChangePwdBinding>inflateInternal(inflater, R.layout.change_pwd_fragment, null, false, component);
    }

    @Deprecated
    public static ChangePwdBinding bind(View view, Object component) {
        // The cast only holds for a view inflated from change_pwd_fragment.
        return (ChangePwdBinding) bind(component, view, R.layout.change_pwd_fragment);
    }
}
