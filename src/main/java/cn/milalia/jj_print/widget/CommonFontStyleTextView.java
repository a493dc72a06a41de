package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's typewriter font (assets "打字机(英文).ttf", the font the goods-label templates
 * give their check boxes), so that all fields of a template print in one style. Without that asset the
 * monospace system font is used.
 */
public class CommonFontStyleTextView extends AppCompatTextView {

    private static final String FONT_ASSET = "打字机(英文).ttf";
    private static Typeface sTypeface;

    public CommonFontStyleTextView(Context context) {
        this(context, null);
    }

    public CommonFontStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonFontStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getCommonTypeface(context), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }

    private static synchronized Typeface getCommonTypeface(Context context) {
        if (sTypeface == null) {
            try {
                sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                // the font asset is not packaged
                sTypeface = Typeface.MONOSPACE;
            }
        }
        return sTypeface;
    }
}
