// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView 4.1.9, not served): year,
// month, day, hour, minute and second wheels (shown as the type flags say) limited to the range
// dates; months and days follow the chosen year and month. returnData() hands the chosen date to
// the OnTimeSelectListener. With setLayoutRes the app's layout is used: its WheelViews are found by
// the ids year, month, day, hour, min and second, as in the library.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        initDialog();
        initView();
    }

    private void initView() {
        View content = null;
        if (mPickerOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(content);
            for (int i = 0; i < wheels.length; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                View v = id != 0 ? content.findViewById(id) : null;
                wheels[i] = v instanceof WheelView ? (WheelView) v : null;
            }
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(content);
            }
        } else {
            contentContainer.addView(createTitleBar(mPickerOptions.titleText, v -> {
                returnData();
                dismiss();
            }));
        }
        LinearLayout row = null;
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                if (row == null) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            styleWheel(wheels[i]);
            wheels[i].setLabel(LABELS[i]);
            boolean shown = mPickerOptions.type == null || (i < mPickerOptions.type.length && mPickerOptions.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        startDate = mPickerOptions.startDate != null ? (Calendar) mPickerOptions.startDate.clone() : newDate(1900, 0, 1);
        endDate = mPickerOptions.endDate != null ? (Calendar) mPickerOptions.endDate.clone() : newDate(2100, 11, 31);
        Calendar selected = mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        if (selected.before(startDate)) selected = (Calendar) startDate.clone();
        if (selected.after(endDate)) selected = (Calendar) endDate.clone();

        int startYear = startDate.get(Calendar.YEAR);
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, endDate.get(Calendar.YEAR)));
        wheels[0].setCurrentItem(selected.get(Calendar.YEAR) - startYear);
        setMonths(selected.get(Calendar.MONTH) + 1);
        setDays(selected.get(Calendar.DAY_OF_MONTH));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[3].setCurrentItem(selected.get(Calendar.HOUR_OF_DAY));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[4].setCurrentItem(selected.get(Calendar.MINUTE));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setCurrentItem(selected.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> {
            setMonths(value(1));
            setDays(value(2));
        });
        wheels[1].setOnItemSelectedListener(index -> setDays(value(2)));
    }

    private static Calendar newDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private int value(int wheel) {
        WheelAdapter adapter = wheels[wheel].getAdapter();
        Object item = adapter == null ? null : adapter.getItem(wheels[wheel].getCurrentItem());
        return item instanceof Integer ? (Integer) item : 0;
    }

    /** Months of the chosen year inside the range, keeping month if it is still allowed. */
    private void setMonths(int month) {
        int year = value(0);
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        wheels[1].setAdapter(new NumericWheelAdapter(min, max));
        wheels[1].setCurrentItem(Math.max(min, Math.min(month, max)) - min);
    }

    /** Days of the chosen month inside the range, keeping day if it is still allowed. */
    private void setDays(int day) {
        int year = value(0);
        int month = value(1);
        Calendar c = newDate(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        wheels[2].setAdapter(new NumericWheelAdapter(min, max));
        wheels[2].setCurrentItem(Math.max(min, Math.min(day, max)) - min);
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }

    /** The numbers from min to max. */
    private static final class NumericWheelAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return Math.max(0, max - min + 1);
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : null;
        }

        @Override
        public int indexOf(Integer o) {
            return o == null ? -1 : o - min;
        }
    }
}
