package cn.milalia.jj_print.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps white space (spaces, tabs, line breaks) out of an EditText, as in a password field: typed or
 * pasted white space is removed at once. Subclasses may override the TextWatcher methods and call
 * super.
 */
public class PasswordTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public PasswordTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // one white space is removed per call; the removal calls this again for the next one
        for (int i = 0; i < editable.length(); i++) {
            if (Character.isWhitespace(editable.charAt(i))) {
                int selection = mEditText.getSelectionStart();
                int length = editable.length();
                editable.delete(i, i + 1);
                if (selection > i && editable.length() == length - 1) {
                    mEditText.setSelection(Math.min(selection - 1, mEditText.length()));
                }
                return;
            }
        }
    }
}
