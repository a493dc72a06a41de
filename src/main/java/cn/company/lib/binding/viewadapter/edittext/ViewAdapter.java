/*
 * Adds a TextWatcher to an EditText that passes the full text to a bound command on every change;
 * the before and after hooks stay empty.
 */
package cn.company.lib.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import cn.company.lib.binding.command.BindingCommand;

/**
 * Binding adapters for EditText.
 */
public class ViewAdapter {
    /** Runs textChanged with the whole text after each change. */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The bound expression may evaluate to null.
                if (textChanged != null) {
                    // Sent from onTextChanged, which runs during the change, with the text as it
                    // stands after it.
                    textChanged.execute(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
