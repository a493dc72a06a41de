// Stand-in for com.bigkoo.pickerview.listener.OnDismissListener (Android-PickerView 4.1.9, not served).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
