/*
 * Keeps the edited text in an observable field that the layout can bind to, and exposes saving as
 * a binding command. The two-argument constructor passes an HttpRepository through to the base
 * view model.
 */
package cn.milalia.jj_print.ui.profile;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.http.repository.HttpRepository;

import cn.company.lib.binding.command.BindingCommand;

public class ProfileEditViewModel extends BaseViewModel<HttpRepository> {

    /**
     * Starts as null. TextUtils.isEmpty in onSave treats null and an empty string the same way.
     */
    public  ObservableField<String> inputText=new ObservableField<>();

    public BindingCommand onSave = new BindingCommand<>(()->{
       if(TextUtils.isEmpty(inputText.get())) return;

    });

    public ProfileEditViewModel(Application application) {
        super(application);
    }

    public ProfileEditViewModel(Application application, HttpRepository model) {
        super(application, model);
    }
}
