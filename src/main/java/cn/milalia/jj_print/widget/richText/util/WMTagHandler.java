/*
 * Turns del, s and strike elements into strike-through text while markup is converted, and ignores
 * every other tag. An opening tag leaves a zero-length Strike marker at the current end of the
 * output. The matching end tag removes the last marker found and spans strike-through from the
 * marker's position to the current end.
 */
package cn.milalia.jj_print.widget.richText.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the tags WMHtml leaves to a tag handler that mean strike-through: &lt;del&gt;, &lt;s&gt;,
 * &lt;strike&gt;.
 */
public class WMTagHandler implements Html.TagHandler {

    /** marks where an open tag started, until its end tag */
    private static class Strike {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lower-casing with Locale.US makes the match ignore case without depending on the device
        // language.
        switch (tag.toLowerCase(java.util.Locale.US)) {
            case "del":
            case "s":
            case "strike":
                if (opening) {
                    start(output, new Strike());
                } else {
                    end(output, Strike.class, new StrikethroughSpan());
                }
                break;
            default:
                break;
        }
    }

    private static void start(Editable output, Object mark) {
        int len = output.length();
        // A zero-length mark-mark span stays at the point where the tag opened while text is
        // appended after it.
        output.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    private static void end(Editable output, Class<?> kind, Object span) {
        Object[] marks = output.getSpans(0, output.length(), kind);
        // An end tag with no open marker is ignored.
        if (marks.length == 0) {
            return;
        }
        Object mark = marks[marks.length - 1];
        int start = output.getSpanStart(mark);
        output.removeSpan(mark);
        int end = output.length();
        // An element with no text, such as an s tag closed straight away, gets no span.
        if (end > start) {
            output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
