// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView 4.1.9, not served): the
// settings a picker builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Public fields the builders fill in; by default only year, month and day show, nine items are
 * visible, and tapping outside cancels.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isCenterLabel = true;
    public boolean cyclic;
    public String titleText = "";
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
