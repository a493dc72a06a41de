/*
 * Connects PrinterConcentrationSettingFragment to its layout. The constructor finds the required
 * seek_bar and assigns it to target.seekBar, and it routes clicks on button_save through a
 * debouncing listener to onViewClicked. unbind clears these references and the listener. The
 * findRequired calls throw if a view is missing.
 */
package cn.milalia.jj_print.ui.settings;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrinterConcentrationSettingFragment_ViewBinding implements Unbinder {
    private PrinterConcentrationSettingFragment target;

    private View buttonSaveView;

    public PrinterConcentrationSettingFragment_ViewBinding(final PrinterConcentrationSettingFragment target, View source) {
        this.target = target;

        View view;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
        buttonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrinterConcentrationSettingFragment target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.seekBar = null;

        // Removing the listener drops the click handler's reference to the fragment.
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
    }
}
