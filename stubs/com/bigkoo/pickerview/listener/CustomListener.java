// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView 4.1.9, not served): called
// with the inflated custom layout so the app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
