/*
 * Plain UnderlineSpan subclass that gives underline spans their own type.
 */
package cn.milalia.jj_print.widget.richText.span;

import android.text.style.UnderlineSpan;

/**
 * 下划线
 */
public class WMUnderlineSpan extends UnderlineSpan {

    public WMUnderlineSpan() {
        super();
    }
}
