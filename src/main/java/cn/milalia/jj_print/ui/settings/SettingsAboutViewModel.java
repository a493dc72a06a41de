/*
 * Empty view model with no state; its constructor only calls ViewModel's.
 */
package cn.milalia.jj_print.ui.settings;

import androidx.lifecycle.ViewModel;

public class SettingsAboutViewModel extends ViewModel {

    public SettingsAboutViewModel() {
        super();
    }

}
