/*
 * Turns a Spanned into HTML and turns HTML back into a SpannableStringBuilder. toHtml cuts the
 * text into paragraphs and wraps each one in a paragraph element, and in a blockquote when it is
 * quoted. inline then splits each paragraph into runs where the set of character spans does not
 * change, and writes nested tags around each run's escaped text. fromHtml parses with Jsoup and
 * hands the body to Converter, which walks the node tree depth first. It appends text and line
 * breaks to one shared builder and sets each element's span once its children are done.
 */
package cn.milalia.jj_print.widget.richText.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cn.milalia.jj_print.widget.richText.span.WMQuoteSpan;
import cn.milalia.jj_print.widget.richText.span.WMTextSizeSpan;
import cn.milalia.jj_print.widget.richText.span.WMUnderlineSpan;

/**
 * Converts the rich text of the label editor to HTML and back (like android.text.Html), including
 * the editor's own spans: each line is a &lt;p&gt; (with its text-align), bold &lt;b&gt;, italic
 * &lt;i&gt;, underline &lt;u&gt;, size &lt;span style="font-size:..px" data-size=".."&gt;,
 * typeface / colour &lt;font face / color&gt;, quote &lt;blockquote&gt;, strike &lt;del&gt;,
 * images &lt;img src&gt;.
 */
public class WMHtml {

    /** each line becomes its own &lt;p&gt; (Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL) */
    public static final int TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL;

    /**
     * Only static methods are offered, so no instance is made.
     */
    private WMHtml() {
    }

    // ================================================================== to HTML

    /**
     * @param option {@link #TO_HTML_PARAGRAPH_LINES_INDIVIDUAL} (1): every line is a paragraph; 0: lines of
     *               one paragraph are joined with &lt;br&gt;, paragraphs are separated by empty lines
     */
    public static String toHtml(Spanned text, int option) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        // When the paragraph-lines bit is clear, the whole text becomes one paragraph and
        // withinStyle turns each newline into a line break tag.
        if ((option & TO_HTML_PARAGRAPH_LINES_INDIVIDUAL) == 0) {
            // one paragraph, lines joined with <br>
            paragraph(out, text, 0, len);
            return out.toString();
        }
        int start = 0;
        while (true) {
            // Each newline ends a paragraph and is not written itself. Example: "ab\ncd" gives the
            // paragraphs 0..2 and 3..5, while "ab\n" gives 0..2 and an empty 3..3; empty text
            // gives one empty paragraph.
            int next = indexOf(text, '\n', start);
            if (next < 0) {
                next = len;
            }
            paragraph(out, text, start, next);
            // next reaches len only for the last paragraph, once no newline is left.
            if (next >= len) {
                break;
            }
            start = next + 1;
        }
        return out.toString();
    }

    /**
     * A plain character scan of the CharSequence, returning -1 when c does not occur at or after
     * from.
     */
    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    private static void paragraph(StringBuilder out, Spanned text, int start, int end) {
        String align = null;
        for (AlignmentSpan span : text.getSpans(start, end, AlignmentSpan.class)) {
            // Only a span covering the whole paragraph counts, with the end capped at the text
            // length; when several spans match, the last one returned wins.
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= Math.min(end, text.length())) {
                Layout.Alignment alignment = span.getAlignment();
                // ALIGN_OPPOSITE is written as right and every alignment other than centre as
                // left, the names Converter.alignment maps back.
                align = alignment == Layout.Alignment.ALIGN_CENTER ? "center"
                        : alignment == Layout.Alignment.ALIGN_OPPOSITE ? "right" : "left";
            }
        }
        // Any quote span reaching the range marks the paragraph, and each quoted paragraph gets
        // its own blockquote, so consecutive quoted lines are not joined into one.
        boolean quote = text.getSpans(start, end, WMQuoteSpan.class).length > 0;
        if (quote) {
            out.append("<blockquote>");
        }
        out.append(align != null ? "<p style=\"text-align:" + align + ";\">" : "<p>");
        inline(out, text, start, end);
        out.append("</p>\n");
        if (quote) {
            out.append("</blockquote>\n");
        }
    }

    private static void inline(StringBuilder out, Spanned text, int start, int end) {
        int next;
        for (int i = start; i < end; i = next) {
            // nextSpanTransition ends the run where any character span starts or ends, so every
            // span in styles covers the whole run and its tags can wrap the run.
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            CharacterStyle[] styles = text.getSpans(i, next, CharacterStyle.class);
            boolean image = false;
            for (CharacterStyle style : styles) {
                // An image run writes one img element for each ImageSpan that has a source; a span
                // without a source writes nothing, and the run's own character is skipped either
                // way.
                if (style instanceof ImageSpan) {
                    image = true;
                    String source = ((ImageSpan) style).getSource();
                    if (source != null) {
                        out.append("<img src=\"").append(escape(source)).append("\">");
                    }
                }
            }
            if (image) {
                // the object character of an image is not written as text
                continue;
            }
            // Closing tags are pushed to the front as their opening tags are appended, so they
            // come out in reverse order and nest. Tags are reopened for every run: bold on 0..4
            // with underline on 2..6 gives bold "ab", then bold and underlined "cd", then
            // underlined "ef".
            List<String> closing = new ArrayList<>();
            for (CharacterStyle style : styles) {
                // An empty span covers no text and adds no tags.
                if (text.getSpanStart(style) == text.getSpanEnd(style)) {
                    continue;
                }
                String open = null;
                String close = null;
                if (style instanceof StyleSpan) {
                    int s = ((StyleSpan) style).getStyle();
                    if (s == Typeface.BOLD) {
                        open = "<b>";
                        close = "</b>";
                    } else if (s == Typeface.ITALIC) {
                        open = "<i>";
                        close = "</i>";
                    } else if (s == Typeface.BOLD_ITALIC) {
                        open = "<b><i>";
                        close = "</i></b>";
                    }
                } else if (style instanceof UnderlineSpan) {
                    open = "<u>";
                    close = "</u>";
                } else if (style instanceof StrikethroughSpan) {
                    open = "<del>";
                    close = "</del>";
                } else if (style instanceof WMTextSizeSpan) {
                    WMTextSizeSpan size = (WMTextSizeSpan) style;
                    // Both sizes are written: getTextSize as the px font size and getSize as
                    // data-size, which Converter.style reads back into the same two constructor
                    // arguments.
                    open = "<span style=\"font-size:" + formatFloat(size.getTextSize()) + "px;\" data-size=\""
                            + size.getSize() + "\">";
                    close = "</span>";
                } else if (style instanceof TypefaceSpan && ((TypefaceSpan) style).getFamily() != null) {
                    open = "<font face=\"" + escape(((TypefaceSpan) style).getFamily()) + "\">";
                    close = "</font>";
                } else if (style instanceof ForegroundColorSpan) {
                    // The alpha byte is masked off; for example 0xFF112233 becomes #112233.
                    open = String.format(Locale.US, "<font color=\"#%06X\">",
                            0xFFFFFF & ((ForegroundColorSpan) style).getForegroundColor());
                    close = "</font>";
                }
                // Span types without a case above are left out of the HTML.
                if (open != null) {
                    out.append(open);
                    closing.add(0, close);
                }
            }
            withinStyle(out, text, i, next);
            for (String close : closing) {
                out.append(close);
            }
        }
    }

    private static String formatFloat(float value) {
        // A whole number loses its fraction: 16.0 gives "16", while 16.5 stays "16.5".
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    private static void withinStyle(StringBuilder out, CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == ' ') {
                // a space that HTML would drop (at a line's start or end, or after another space) is &nbsp;
                boolean atLineStart = i == 0 || text.charAt(i - 1) == '\n' || text.charAt(i - 1) == ' ';
                boolean atLineEnd = i + 1 >= text.length() || text.charAt(i + 1) == '\n';
                // The checks look at the whole text, not only the run. Example: "a  b" keeps its
                // first space as is and writes the second space, which follows a space, as a
                // non-breaking space entity.
                out.append(atLineStart || atLineEnd ? "&nbsp;" : " ");
            } else if (c == '\u200B') {
                out.append("&#8203;");
            } else if (c == '\n') {
                // A newline only gets here in single-paragraph mode, because paragraph mode ends
                // each range before its newline.
                out.append("<br>");
            } else {
                out.append(c);
            }
        }
    }

    private static String escape(String value) {
        // Ampersands are replaced first so that the entities added afterwards are not escaped
        // again: "<" gives &lt;, not &amp;lt;.
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ================================================================== from HTML

    /**
     * @param option       Html.FROM_HTML_* flags ({@link Html#FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH} = 1:
     *                     a paragraph ends with one line break, otherwise with two)
     * @param imageGetter  gives the drawable of an &lt;img&gt; (may be null: images are left out)
     * @param tagHandler   gets the tags this class does not know (may be null)
     * @param flags        more Html.FROM_HTML_* flags, added to option
     * @return a SpannableStringBuilder; every paragraph ends with a line break
     */
    public static Spanned fromHtml(String source, int option, Html.ImageGetter imageGetter,
                                   Html.TagHandler tagHandler, int flags) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        // A null source gives an empty builder instead of an exception.
        if (source == null) {
            return out;
        }
        Document document = Jsoup.parse(source);
        // A paragraph ends with one break when FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH is set in
        // option or flags, and with two otherwise; list items always end with one.
        int paragraphBreaks = ((option | flags) & Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH) != 0 ? 1 : 2;
        // Jsoup puts the content inside a body element, so only the body's children are converted
        // and head content is never visited.
        new Converter(out, imageGetter, tagHandler, paragraphBreaks).convert(document.body());
        // &nbsp; was kept as U+00A0 so that it did not collapse; it is a plain space in the editor
        for (int i = 0; i < out.length(); i++) {
            // Each U+00A0 is replaced by exactly one character, so the length does not change and
            // the spans set during conversion keep their offsets.
            if (out.charAt(i) == '\u00A0') {
                out.replace(i, i + 1, " ");
            }
        }
        return out;
    }

    /**
     * These elements start on a new line and end through endLine, which lets their range take a
     * paragraph AlignmentSpan.
     */
    private static final List<String> BLOCK_TAGS = Arrays.asList("p", "div", "li", "h1", "h2", "h3", "h4", "h5", "h6");

    /**
     * Holds the output builder and the options for one fromHtml call; every step appends to or
     * sets spans on that same builder.
     */
    private static final class Converter {
        private final SpannableStringBuilder out;
        private final Html.ImageGetter imageGetter;
        private final Html.TagHandler tagHandler;
        private final int paragraphBreaks;

        Converter(SpannableStringBuilder out, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, int paragraphBreaks) {
            this.out = out;
            this.imageGetter = imageGetter;
            this.tagHandler = tagHandler;
            this.paragraphBreaks = paragraphBreaks;
        }

        void convert(Element element) {
            // Child elements recurse through element; node kinds other than text and element, such
            // as comments, are skipped.
            for (Node node : element.childNodes()) {
                if (node instanceof TextNode) {
                    text(((TextNode) node).getWholeText());
                } else if (node instanceof Element) {
                    element((Element) node);
                }
            }
        }

        private void text(String text) {
            // white space collapses as in HTML; &nbsp; (decoded to U+00A0) stays a space
            String collapsed = text.replaceAll("[ \\t\\n\\r\\f]+", " ");
            if (collapsed.isEmpty()) {
                return;
            }
            // A leading space is dropped at the start of the output, at the start of a line and
            // after a space, so spaces from adjacent text nodes do not pile up.
            if (collapsed.charAt(0) == ' ' && (out.length() == 0 || out.charAt(out.length() - 1) == '\n'
                    || out.charAt(out.length() - 1) == ' ')) {
                collapsed = collapsed.substring(1);
            }
            out.append(collapsed);
        }

        private void endLine(int breaks) {
            // paragraph ends: remove a trailing collapsed space, then the line breaks
            if (out.length() > 0 && out.charAt(out.length() - 1) == ' ') {
                out.delete(out.length() - 1, out.length());
            }
            int have = 0;
            // Newlines already at the end are counted, so nested blocks do not add extra ones: a p
            // inside a div already ends with two breaks, and the div's endLine adds none.
            for (int i = out.length() - 1; i >= 0 && out.charAt(i) == '\n'; i--) {
                have++;
            }
            // Example: output "ab\n" with breaks 2 gets one more newline; on empty output all of
            // the breaks are appended.
            for (int i = have; i < breaks; i++) {
                out.append('\n');
            }
        }

        private void element(Element element) {
            String tag = element.tagName().toLowerCase(Locale.US);
            int start = out.length();
            boolean block = BLOCK_TAGS.contains(tag);
            // A block starts after a newline, and start moves past the inserted newline, which
            // keeps start on a paragraph boundary for the AlignmentSpan set at the end.
            if (block && out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                out.append('\n');
                start = out.length();
            }
            switch (tag) {
                // Line break and image elements return before the span step, so their children are
                // never visited.
                case "br":
                    out.append('\n');
                    return;
                case "img":
                    image(element);
                    return;
                // These elements are dropped together with all of their content.
                case "head":
                case "script":
                case "style":
                case "title":
                    return;
                default:
                    break;
            }
            // Tags not in this list go to tagHandler as an opening and a closing call around their
            // converted children, with a null XMLReader; their text is kept either way.
            boolean known = block || Arrays.asList("b", "strong", "i", "em", "cite", "dfn", "u", "ins", "del", "span", "font",
                    "blockquote", "html", "body", "a", "sub", "sup", "big", "small", "tt").contains(tag);
            if (!known && tagHandler != null) {
                tagHandler.handleTag(true, tag, out, null);
            }
            convert(element);
            int end = out.length();
            // Spans are set over start..end after the children are done, so nested elements get
            // their spans first and outer spans cover them.
            switch (tag) {
                case "b":
                case "strong":
                    setSpan(new StyleSpan(Typeface.BOLD), start, end);
                    break;
                case "i":
                case "em":
                case "cite":
                case "dfn":
                    setSpan(new StyleSpan(Typeface.ITALIC), start, end);
                    break;
                case "u":
                case "ins":
                    setSpan(new WMUnderlineSpan(), start, end);
                    break;
                case "del":
                    setSpan(new StrikethroughSpan(), start, end);
                    break;
                case "span":
                    style(element.attr("style"), element.attr("data-size"), start, end);
                    break;
                case "font":
                    if (element.hasAttr("face")) {
                        setSpan(new TypefaceSpan(element.attr("face")), start, end);
                    }
                    color(element.attr("color"), start, end);
                    break;
                case "blockquote":
                    // The quote first ends its paragraph so the WMQuoteSpan also covers the
                    // trailing breaks; blockquote is not in BLOCK_TAGS, so no newline is forced
                    // before it.
                    endLine(paragraphBreaks);
                    setSpan(new WMQuoteSpan(), start, out.length());
                    break;
                case "h1":
                case "h2":
                case "h3":
                case "h4":
                case "h5":
                case "h6":
                    // Headings only get bold; their size is not carried over.
                    setSpan(new StyleSpan(Typeface.BOLD), start, end);
                    break;
                default:
                    break;
            }
            if (!known && tagHandler != null) {
                tagHandler.handleTag(false, tag, out, null);
            }
            if (block) {
                // SPAN_PARAGRAPH needs both ends on paragraph boundaries, otherwise setSpan
                // throws; the newline placed before the block and the breaks endLine appends
                // provide those boundaries.
                endLine(tag.equals("li") ? 1 : paragraphBreaks);
                Layout.Alignment alignment = alignment(element);
                // An empty block, or one without a recognised alignment, gets no span.
                if (alignment != null && out.length() > start) {
                    out.setSpan(new AlignmentSpan.Standard(alignment), start, out.length(), Spanned.SPAN_PARAGRAPH);
                }
            }
        }

        private void setSpan(Object span, int start, int end) {
            // Empty ranges get no span, so empty elements leave nothing behind.
            if (end > start) {
                out.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private void style(String style, String dataSize, int start, int end) {
            // Jsoup's attr gives an empty string for a missing attribute, so a missing style or
            // data-size arrives here empty, not null.
            for (String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = declaration.substring(0, colon).trim().toLowerCase(Locale.US);
                String value = declaration.substring(colon + 1).trim().toLowerCase(Locale.US);
                // Only px sizes are read; any other unit is ignored.
                if (name.equals("font-size") && value.endsWith("px")) {
                    try {
                        float size = Float.parseFloat(value.substring(0, value.length() - 2).trim());
                        // data-size, when present, supplies the unscaled size; otherwise the px
                        // value is truncated. Example: 18.5px with data-size 12 gives
                        // WMTextSizeSpan(12, true, 18.5), and without it gives (18, true, 18.5). A
                        // bad number in either attribute skips the span.
                        int unscaled = dataSize.isEmpty() ? (int) size : Integer.parseInt(dataSize.trim());
                        setSpan(new WMTextSizeSpan(unscaled, true, size), start, end);
                    } catch (NumberFormatException ignored) {
                        // not a size this editor wrote
                    }
                } else if (name.equals("color")) {
                    color(value, start, end);
                } else if (name.equals("text-decoration") && value.contains("line-through")) {
                    setSpan(new StrikethroughSpan(), start, end);
                } else if (name.equals("text-decoration") && value.contains("underline")) {
                    setSpan(new WMUnderlineSpan(), start, end);
                }
            }
        }

        private void color(String value, int start, int end) {
            if (value == null || value.isEmpty()) {
                return;
            }
            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names; anything
                // else throws and is skipped.
                setSpan(new ForegroundColorSpan(Color.parseColor(value.trim())), start, end);
            } catch (IllegalArgumentException ignored) {
                // unknown colour name
            }
        }

        private Layout.Alignment alignment(Element element) {
            // The align attribute is read first, and a text-align declaration in style overrides
            // it; when there are several declarations, the last one wins.
            String align = element.attr("align");
            for (String declaration : element.attr("style").split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0 && declaration.substring(0, colon).trim().equalsIgnoreCase("text-align")) {
                    align = declaration.substring(colon + 1).trim();
                }
            }
            // An empty or unknown value gives null, so no AlignmentSpan is set.
            switch (align.toLowerCase(Locale.US)) {
                case "center":
                    return Layout.Alignment.ALIGN_CENTER;
                case "right":
                case "end":
                    return Layout.Alignment.ALIGN_OPPOSITE;
                case "left":
                case "start":
                    return Layout.Alignment.ALIGN_NORMAL;
                default:
                    return null;
            }
        }

        private void image(Element element) {
            String src = element.attr("src");
            // Without an image getter or a drawable the image is left out entirely, with no
            // placeholder character.
            Drawable drawable = imageGetter != null ? imageGetter.getDrawable(src) : null;
            if (drawable == null) {
                return;
            }
            int start = out.length();
            // The object replacement character stands for the image, and the span keeps src so
            // toHtml can write it back through getSource.
            out.append('\uFFFC');
            out.setSpan(new ImageSpan(drawable, src), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
