/*
 * Caps an input field's total length at count characters by trimming inserted text to fit.
 */
package cn.milalia.jj_print.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonInputFilter implements InputFilter {
    private int count;
    private String regEx="[\\u4e00-\\u9fa5]";

    public CommonInputFilter(int count) {
        this.count = count;
    }

    private int getChineseCount(String msg) {
        int count = 0;
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(msg);
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the length dest keeps once the replaced range from dstart to dend is removed.
        int length=dest.toString().length() - (dend - dstart);
        int sourceLength=source.toString().length();
        int max = count-length;
        int l = length + sourceLength;
        // Measures the whole source, not just start to end. Example: with count 10, 8 characters
        // kept and 3 typed, l is 11 and max is 2, so only the first two typed characters are
        // inserted.
        if (l > count) return source.subSequence(0, max);
        return source;
    }
}
