/*
 * An edit text that carries rich-text tool items (bold, italic, underline, text size) and applies
 * their styles when callers report a text change. It also converts its content to and from HTML. A
 * paste sets a flag. The next stringChange call then strips underline spans, re-wraps the pasted
 * text, replaces it with the tool items in copy mode, and moves the cursor to the end. setTextSize
 * passes the size to the text-size tool, and setting the size also fixes the hint at 20dp.
 * updateScaleSize and changeCurrent rescale the text-size spans when the printer width or
 * connection type changes.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.widget.richText.span.WMTextSizeSpan;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolBold;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolItalic;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolItem;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolTextSize;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolUnderline;
import cn.milalia.jj_print.widget.richText.util.WMHtml;
import cn.milalia.jj_print.widget.richText.util.WMImageGetter;
import cn.milalia.jj_print.widget.richText.util.WMTagHandler;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import com.orhanobut.logger.Logger;

/**
 * @ClassName HintChangeEditText
 * @Description 能改变hint大小
 */
public class HintChangeEditText extends AppCompatEditText {

    /**
     * setWmToolItems binds each item to this view. Nearly every method checks for null or empty
     * before looping.
     */
    private List<WMToolItem> wmToolItems = new ArrayList<>();

    //加载html数据过程中，不进入应用样式过程。
    private boolean isInit = false;

    /**
     * Set by a paste and consumed by the first stringChange call after it.
     */
    private boolean copy = false;

    public HintChangeEditText(Context context) {
        super(context);
        init();
    }

    public HintChangeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HintChangeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //多行文本，不显示输入建议
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Each item gets this view as its edit text. A null list would throw in the loop.
     */
    public void setWmToolItems(List<WMToolItem> wmToolItems) {
        this.wmToolItems = wmToolItems;
        for (WMToolItem wmToolItem : wmToolItems) {
            wmToolItem.setEditText(this);
        }
    }

    @Override

    public boolean onTextContextMenuItem(int id) {
        // The flag is raised before super performs the paste, so a stringChange made during the
        // paste's text change sees it.
        if (id == android.R.id.paste) {
            Logger.e("----------------粘贴" + "======》");

            copy = true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * count is used as an end offset, not a length: both getSpans and replace take the range start
     * to count.
     */
    public void stringChange(int start, Editable s, int count) {
        if (copy) {
            copy = false;

            UnderlineSpan[] underlineSpans = s.getSpans(start, count, UnderlineSpan.class);
            if (underlineSpans != null) {
                for (UnderlineSpan span : underlineSpans) {
                    s.removeSpan(span);
                }
            }

            // Tool items run in copy mode only during the replace below, and are switched back
            // right after it.
            CharSequence charSequence = autoSplitText(s.subSequence(start, count));
            if (wmToolItems != null && wmToolItems.size() > 0) {
                for (WMToolItem wmToolItem : wmToolItems) {
                    wmToolItem.setCopy(true);
                }
            }

            s.replace(start, count, charSequence);

            if (wmToolItems != null && wmToolItems.size() > 0) {
                for (WMToolItem wmToolItem : wmToolItems) {
                    wmToolItem.setCopy(false);
                }
            }

            // Posted, so the cursor moves only after the current edit has finished. Setting it now
            // could be overridden by the ongoing change.
            post(new Runnable() {
                @Override
                public void run() {
                    setSelection(getEditableText().length());
                }
            });

        }
    }

    public void watchTextChange(int start, int end) {
        // Styles are applied only while isInit is false. fromHtml sets it to true while it loads.
        if (!isInit) {
            if (wmToolItems != null && wmToolItems.size() > 0) {
                for (WMToolItem wmToolItem : wmToolItems) {
                    wmToolItem.applyStyle(start, end);
                }
            }
            isInit = false;
        }
    }


    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);


        // On a six-inch device the tool receives the size divided by SIX_TEXT_SCALE_EDITOR. Any
        // other device gets the size itself. Both are truncated to int.
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        if (wmToolItems != null && wmToolItems.size() > 0) {
            for (WMToolItem wmToolItem : wmToolItems) {
                if (wmToolItem instanceof WMToolTextSize) {
                    WMToolTextSize wmToolTextSize = (WMToolTextSize) wmToolItem;
                    if (connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                        wmToolTextSize.changeTextSize((int) (size / PrinterConstant.SIX_TEXT_SCALE_EDITOR));

                    } else {
                        wmToolTextSize.changeTextSize((int) size);

                    }
                }
            }
        }

        // The hint is always shown at 20dp, whatever the text size.
        if (!TextUtils.isEmpty(getHint())) {
            SpannableString string = new SpannableString(getHint());
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
            string.setSpan(sizeSpan, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setHint(new SpannedString(string));
        }
    }

    /**
     * 按比例缩放文本中的文字大小
     *
     * @param scaleSize 缩放比例
     */
    public void updateScaleSize(float scaleSize) {
        //缩放文字大小

        Editable editable = getEditableText();
        int textLength = editable.length();
        // Each text-size span is replaced with one whose text size is multiplied by scaleSize: 24
        // at 1.5 becomes 36. The span's own size value is kept. Zero-length spans are removed and
        // not recreated.
        WMTextSizeSpan[] spans = editable.getSpans(0, textLength, WMTextSizeSpan.class);

        for (WMTextSizeSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);

            if (spanStart != spanEnd) {
                editable.setSpan(new WMTextSizeSpan(span.getSize(), true, span.getTextSize() * scaleSize), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {

        // With empty text, the tool items are not told about the selection.
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        if (wmToolItems != null && wmToolItems.size() > 0) {
            for (WMToolItem wmToolItem : wmToolItems) {
                wmToolItem.onSelectionChanged(selStart, selEnd);
            }

        }
    }


    /**
     * These hold the last values passed to the setters. The setters also push the value to every
     * matching tool item, not just the first one.
     */
    private boolean italic;
    private boolean bold;
    private boolean under;

    public boolean isItalic() {
        return italic;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isUnder() {
        return under;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;

        if (wmToolItems != null && wmToolItems.size() > 0) {
            for (WMToolItem wmToolItem : wmToolItems) {
                if (wmToolItem instanceof WMToolItalic) {

                    ((WMToolItalic) wmToolItem).setStyle_state(italic);
                }
            }
        }
    }


    public void setBold(boolean bold) {
        this.bold = bold;


        if (wmToolItems != null && wmToolItems.size() > 0) {
            for (WMToolItem wmToolItem : wmToolItems) {
                if (wmToolItem instanceof WMToolBold) {

                    ((WMToolBold) wmToolItem).setStyle_state(bold);
                }
            }
        }
    }


    public void setUnder(boolean under) {
        this.under = under;

        if (wmToolItems != null && wmToolItems.size() > 0) {
            for (WMToolItem wmToolItem : wmToolItems) {
                if (wmToolItem instanceof WMToolUnderline) {

                    ((WMToolUnderline) wmToolItem).setStyle_state(under);
                }
            }
        }

    }


    public String getHtml() {
        // WMHtml converts the text with option 1. Jsoup then parses it and returns the full
        // document, including html and body wrappers.
        return Jsoup.parse(WMHtml.toHtml(getEditableText(), 1)).outerHtml();
    }

    public void fromHtml(String html) {
        fromHtml(html, 0);
    }

    public void fromHtml(String html, int flags) {
        // Raised for the duration of setText, so the changes from loading skip applyStyle in
        // watchTextChange.
        isInit = true;

        Spanned text = WMHtml.fromHtml(html, 1, new WMImageGetter(getContext(), this), new WMTagHandler(), flags);

        if (text.length() > 0) {
            //一定要去掉 最后的换行符
            ((SpannableStringBuilder) text).delete(text.length() - 1, text.length());
        }
        setText(text);
        isInit = false;
    }

    /**
     * Only the first bold tool is changed, and an empty list does nothing. changeItalic and
     * changeUnder follow the same rule.
     */
    public void changeBold(boolean bold) {
        if (wmToolItems == null || wmToolItems.size() <= 0) {
            return;
        }

        for (WMToolItem wmToolItem : wmToolItems) {
            if (wmToolItem instanceof WMToolBold) {
                ((WMToolBold) wmToolItem).changeStyle(bold);
                break;
            }
        }
    }

    public void changeItalic(boolean italic) {
        if (wmToolItems == null || wmToolItems.size() <= 0) {
            return;
        }

        for (WMToolItem wmToolItem : wmToolItems) {
            if (wmToolItem instanceof WMToolItalic) {
                ((WMToolItalic) wmToolItem).changeItalic(italic);
                break;
            }
        }
    }

    public void changeUnder(boolean underline) {
        if (wmToolItems == null || wmToolItems.size() <= 0) {
            return;
        }

        for (WMToolItem wmToolItem : wmToolItems) {
            if (wmToolItem instanceof WMToolUnderline) {
                ((WMToolUnderline) wmToolItem).changeUnder(underline);
                break;
            }
        }
    }


    //根据连接类型的变化计算文字缩放比例
    public void changeCurrent(int lastConnectType, boolean isChangePrinterWidth, int width, int mClPagerHeight, boolean isChangeHeight) {
        // Other device types keep 1.0. Even then the spans are rebuilt through updateScaleSize.
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

        float scaleSize = 1.0f;
        if (connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
            if (lastConnectType == connectType && isChangePrinterWidth && isChangeHeight) {
                //无变化
            } else if (lastConnectType == connectType && !isChangePrinterWidth && isChangeHeight) {
                // The ratio of the given width to the six-inch printer width: a width twice that
                // constant gives a scale of 2.0.
                scaleSize = width / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
            } else if (lastConnectType == connectType && isChangePrinterWidth && !isChangeHeight) {
                scaleSize = (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH / mClPagerHeight;
            } else if (lastConnectType != connectType && isChangeHeight) {
                scaleSize = width / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
            }
        } else if (connectType == ConnectDeviceType.DEVICE_TWO_INCH) {
            if (lastConnectType != connectType && isChangePrinterWidth) {
                // On two-inch devices, text is rescaled only when both the connection type and the
                // printer width have changed.
                scaleSize = (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH / mClPagerHeight;
            }
        }

        updateScaleSize(scaleSize);
    }
    /**
     * Lines are split on newline after carriage returns are removed. A line is kept whole if it
     * fits the width or if the whole text has at most 30 spaces. Otherwise it is wrapped character
     * by character.
     */
    public CharSequence autoSplitText(CharSequence text) {
        final String rawText = text.toString(); //原始文本
        final Paint tvPaint = getPaint(); //paint，包含字体等信息
        final float tvWidth = 1824 - getPaddingLeft() - getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            char[] chars = rawText.toCharArray();
            int no = 0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == ' ') {
                    no += 1;
                }
            }
            if ((tvPaint.measureText(rawTextLine) <= tvWidth || no <= 30)) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Going back one character after a break makes the next pass measure it again on
                // the new line. With 100-pixel characters and 250 pixels of room, "abc" becomes
                // "ab", a break, then "c".
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText;
    }
}
