// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.1.9, not served): up to
// three linked wheels (the second lists options2Items[first], the third options3Items[first][second]);
// the submit button reports the three positions to the OnOptionsSelectListener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initDialog();
        contentContainer.addView(createTitleBar(options.titleText, this::onSubmit));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wvOption1 = styleWheel(new WheelView(context));
        wvOption2 = styleWheel(new WheelView(context));
        wvOption3 = styleWheel(new WheelView(context));
        for (WheelView wheel : new WheelView[]{wvOption1, wvOption2, wvOption3}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wvOption1.setOnItemSelectedListener(index -> updateOption2(index));
        wvOption2.setOnItemSelectedListener(index -> updateOption3(wvOption1.getCurrentItem(), index));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items == null ? Collections.<T>emptyList() : options1Items));
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        updateOption2(0);
    }

    private void updateOption2(int option1) {
        if (options2Items != null) {
            List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
            wvOption2.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
            wvOption2.setCurrentItem(0);
        }
        updateOption3(option1, 0);
    }

    private void updateOption3(int option1, int option2) {
        if (options3Items == null) {
            return;
        }
        List<T> items = null;
        if (option1 < options3Items.size() && options3Items.get(option1) != null && option2 < options3Items.get(option1).size()) {
            items = options3Items.get(option1).get(option2);
        }
        wvOption3.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        wvOption3.setCurrentItem(0);
    }

    private void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(),
                    wvOption3.getCurrentItem(), v);
        }
        dismiss();
    }
}
