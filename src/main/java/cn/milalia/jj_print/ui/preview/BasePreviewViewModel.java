/*
 * View model for the preview screen, obtained through AppViewModelFactory by BasePreviewFragment;
 * its onPrint command runs an empty action.
 */
package cn.milalia.jj_print.ui.preview;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;

import cn.company.lib.binding.command.BindingCommand;

public class BasePreviewViewModel extends BaseViewModel {

    public BasePreviewViewModel(Application application) {
        super(application);
    }

    public BindingCommand onPrint = new BindingCommand(() -> {

    });
}
