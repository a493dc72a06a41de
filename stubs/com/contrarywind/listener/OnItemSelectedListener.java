// Stand-in for com.contrarywind.listener.OnItemSelectedListener (wheelview 4.1.0, not served).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
