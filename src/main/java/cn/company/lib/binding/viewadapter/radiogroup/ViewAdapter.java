/*
 * Sets a RadioGroup's checked-change listener, which passes the text of the checked button to a
 * bound command.
 */
package cn.company.lib.binding.viewadapter.radiogroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;

import cn.company.lib.binding.command.BindingCommand;

/**
 * Binding adapters for RadioGroup.
 */
public class ViewAdapter {
    /** Runs bindingCommand with the text of the button checked. */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(final RadioGroup radioGroup, final BindingCommand<String> bindingCommand) {
        // Replaces any listener set earlier on the group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Null when checkedId is -1, which the group reports when its check is cleared, so
                // no command runs then.
                RadioButton radioButton = group.findViewById(checkedId);
                if (bindingCommand != null && radioButton != null) {
                    bindingCommand.execute(radioButton.getText().toString());
                }
            }
        });
    }
}
