package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose RadioButtons may sit anywhere inside it, also inside nested layouts (a row with a
 * label and a button, a grid of rows ...): checking one unchecks the others and reports to the
 * OnCheckedChangeListener like a plain RadioGroup.
 */
public class CommonRadioGroup extends RadioGroup {

    private final CompoundButton.OnCheckedChangeListener mNestedListener = (buttonView, isChecked) -> {
        if (isChecked && buttonView.getId() != View.NO_ID && buttonView.getId() != getCheckedRadioButtonId()) {
            check(buttonView.getId());
        }
    };

    public CommonRadioGroup(Context context) {
        super(context);
    }

    public CommonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // direct RadioButton children are handled by RadioGroup itself
        if (!(child instanceof RadioButton)) {
            hookNested(child);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                hookNested(child);
            }
        }
    }

    private void hookNested(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mNestedListener);
            if (button.isChecked() && getCheckedRadioButtonId() != button.getId()) {
                check(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookNested(group.getChildAt(i));
            }
        }
    }
}
