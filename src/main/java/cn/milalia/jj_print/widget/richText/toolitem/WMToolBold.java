/*
 * Adds, removes and reports bold formatting, kept as StyleSpan(Typeface.BOLD) spans on the
 * editor's text. applyStyle picks setStyle or removeStyle from the current style state and the
 * copy flag. onSelectionChanged works out that state from the spans at the caret or across the
 * selection. changeStyle toggles bold for the selection or the whole text and then flips the
 * state. clear strips every bold span. When a range is edited, any bold that lies outside it is
 * kept by splitting the old span into new pieces on either side.
 */
package cn.milalia.jj_print.widget.richText.toolitem;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;

/**
 * 加粗
 */
public class WMToolBold extends WMToolItem
{
    private final static String TAG = "WMToolBold";

    public WMToolBold(List<View> viewList)
    {
        super(viewList);
    }
    /**
     * Runs after the superclass constructor and casts the first view of the list, so that view
     * must be a CheckBox or a ClassCastException is thrown.
     */
    private CheckBox bold = (CheckBox) getViewList().get(0);

    @Override
    public void applyStyle(int start, int end)
    {
        // In copy mode bold is always applied, even when the state is off.
        if (getStyle_state() || isCopy()) {
            setStyle(start, end);
        } else {
            removeStyle(start, end);
        }
    }

    public void setStyle(int start, int end)
    {
        Editable editable = getEditText().getEditableText();
        // 获得 以前的span 如果已经有了就删除,并且追加新的span
        StyleSpan[] spans = editable.getSpans(start - 1, end + 1, StyleSpan.class);
        // The query is widened by one character on each side, so bold spans that only touch the
        // range are also removed and then added back in pieces.
        for (StyleSpan span : spans)
        {
            if (span.getStyle() == Typeface.BOLD)
            {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // Zero-length bold spans are left as they are here.
                if (spanStart != spanEnd)
                {
                    //删除旧的span
                    editable.removeSpan(span);
                    //如果span超出当前选择范围,删除后重新添加span
                    if (spanStart < start)
                    {
                        editable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // For example, with bold on 2-10 and setStyle(4,6), the old span is replaced
                    // by 2-4 and 6-10, and the final line adds 4-6.
                    if (spanEnd > end)
                    {
                        editable.setSpan(new StyleSpan(Typeface.BOLD), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // 复制时恢复原有的span
                    if (isCopy())
                    {
                        // After the split, the span's full original extent is restored as well.
                        editable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }
        }
        // With EXCLUSIVE_EXCLUSIVE, text typed right at either edge does not pick up bold.
        editable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void removeStyle(int start, int end)
    {
        Editable editable = getEditText().getEditableText();
        // Unlike setStyle, only spans that overlap the exact range are found.
        StyleSpan[] styleSpans = editable.getSpans(start, end, StyleSpan.class);
        for (StyleSpan span : styleSpans)
        {
            if (span.getStyle() == Typeface.BOLD)
            {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                if (spanStart != spanEnd)
                {
                    // Only a span that covers the whole range is cut. For example, bold 0-10 with
                    // removeStyle(3,5) leaves 0-3 and 5-10. A span that covers just part of the
                    // range, such as 3-6 when removing 4-9, stays unchanged.
                    if (spanStart <= start && spanEnd >= end)
                    {
                        editable.removeSpan(span);
                        if (spanStart < start)
                        {
                            editable.setSpan(new StyleSpan(Typeface.BOLD), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (spanEnd > end)
                        {
                            editable.setSpan(new StyleSpan(Typeface.BOLD), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else
                {
                    // Zero-length bold spans in the range are always dropped.
                    editable.removeSpan(span);
                }
            }
        }
    }


    @Override
    public void onCheckStateUpdate()
    {

    }

    @Override
    public void onSelectionChanged(int start, int end)
    {
        if (getEditText() == null)
            return;

        Editable editable = getEditText().getEditableText();
        boolean state = false;
        // For a caret, the check is the character before it. At position 0 there is none, so the
        // state stays false.
        if (start > 0 && start == end)
        {
            StyleSpan[] spans = editable.getSpans(start - 1, start, StyleSpan.class);
            for (StyleSpan span : spans)
            {
                if (span.getStyle() == Typeface.BOLD)
                {
                    if (editable.getSpanStart(span) != editable.getSpanEnd(span))
                    {
                        state = true;
                    }
                }
            }
        } else if (start != end)
        {
            StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
            for (StyleSpan span : spans)
            {
                if (span.getStyle() == Typeface.BOLD)
                {
                    // A selection counts as bold only if one span covers all of it. Two spans, 0-3
                    // and 3-6, do not make 0-6 bold.
                    if (editable.getSpanStart(span) <= start && editable.getSpanEnd(span) >= end)
                    {
                        if (editable.getSpanStart(span) != editable.getSpanEnd(span))
                        {
                            state = true;
                        }
                    }
                }
            }
        }
        // This state decides what the next applyStyle or changeStyle does.
        setStyle_state(state);
    }

    /**
     * @param selectedAll 是否作用于全部文本
     */
    public void changeStyle(boolean selectedAll)
    {
        if (getEditText() == null)
            return;

        EditText myEditText = getEditText();
        Editable editable = myEditText.getEditableText();
        int start = myEditText.getSelectionStart();
        int end = myEditText.getSelectionEnd();
        if (selectedAll == true)
        {
            // When the state is on, whole-text mode removes every bold span whatever its extent.
            if (getStyle_state() == true)
            {
                StyleSpan[] styleSpans = editable.getSpans(0, editable.length(), StyleSpan.class);
                for (StyleSpan span : styleSpans)
                {
                    if (span.getStyle() == Typeface.BOLD)
                    {
                        editable.removeSpan(span);
                    }
                }
            } else
            {
                setStyle(0, editable.length());
            }
        } else
        {
            // With an empty selection the text is left unchanged, but the state below still flips.
            if (start < end)
            {
                if (getStyle_state() == true)
                {
                    removeStyle(start, end);
                } else
                {
                    setStyle(start, end);
                }
            }
        }

        // Flips the state after each call so the next call does the opposite.
        setStyle_state(getStyle_state() == true ? false : true);
    }

    /**
     * 清除样式
     */
    public void clear()
    {
        if (getEditText() == null)
            return;

        Editable editable = getEditText().getEditableText();
        int end = editable.length();
        StyleSpan[] styleSpans = editable.getSpans(0, end, StyleSpan.class);
        for (StyleSpan span : styleSpans)
        {
            if (span.getStyle() == Typeface.BOLD)
            {
                editable.removeSpan(span);
            }
        }
        // Resets the state so the next applyStyle removes bold unless copy mode is on.
        setStyle_state(false);
    }
}
