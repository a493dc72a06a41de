// Stand-in for com.contrarywind.interfaces.IPickerViewData (wheelview 4.1.0, not served): an item that
// gives the text a WheelView shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
