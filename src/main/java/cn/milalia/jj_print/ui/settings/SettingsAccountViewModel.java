/*
 * Empty view model with no state; construction only calls ViewModel's.
 */
package cn.milalia.jj_print.ui.settings;

import androidx.lifecycle.ViewModel;

public class SettingsAccountViewModel extends ViewModel {

    public SettingsAccountViewModel() {
        super();
    }

}
