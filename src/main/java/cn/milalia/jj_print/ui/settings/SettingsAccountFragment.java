/*
 * Inflates the settings_account_fragment layout. Once the host activity has been created, it
 * obtains a SettingsAccountViewModel scoped to this fragment and keeps it in mViewModel.
 */
package cn.milalia.jj_print.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.R;

public class SettingsAccountFragment extends Fragment {

    private SettingsAccountViewModel mViewModel;

    public static SettingsAccountFragment newInstance() {
        return new SettingsAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_account_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders returns the same instance for this fragment across configuration
        // changes, so the model outlives recreated views.
        mViewModel = ViewModelProviders.of(this).get(SettingsAccountViewModel.class);
    }

}
