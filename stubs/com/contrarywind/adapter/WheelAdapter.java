// Stand-in for com.contrarywind.adapter.WheelAdapter (wheelview 4.1.0, not served): the items of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
