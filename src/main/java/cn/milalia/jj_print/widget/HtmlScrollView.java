/*
 * Vertical scroll view that renders up to five text sections as one HTML page inside a
 * CommonWebView and shrinks that page to fit. setData builds the markup: each section goes in a
 * div with a fixed id, followed by a script whose functions toggle those divs, restyle the page
 * and report its size to JBridge on load. changeViewSize must run after layout. It fixes the width
 * of layoutImage and stores it in width, which scale, changeRotation and the touch handling all
 * read, then posts scale to set mScale. fling and onTouchEvent then use mScale and the scaled
 * content height to slow flings and stop drags past the content's end.
 */
package cn.milalia.jj_print.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;

import java.util.List;

import com.orhanobut.logger.Logger;

public class HtmlScrollView extends NestedScrollView {
    @BindView(R.id.text_timu_content)
    CommonWebView textTimuContent;
    @BindView(R.id.layout_hscroll)
    ControlHScroll layoutHscroll;
    @BindView(R.id.layout_image)
    FrameLayout layoutImage;
    @BindView(R.id.view_bg)
    SawtoothView viewBg;
    /**
     * setData passes the current value on to the web view, so set the listener before setData;
     * replacing it later does not change what was already passed.
     */
    private LoadHeightListener loadHeightListener;
    /**
     * Option prefixes used by setData, indexed by option position; optionTitle may hold at most 13
     * entries, one per letter A to M.
     */
    private String[] charList = {"A、", "B、", "C、", "D、", "E、", "F、", "G、", "H、", "I、", "J、", "K、", "L、", "M、"};
    /**
     * Pixel width of layoutImage as set by changeViewSize; it is 0 until then, and onTouchEvent
     * treats 0 as not yet sized.
     */
    private int width = 0;
    /**
     * Factor that scale applies to layoutImage: below 1 while the page is shrunk, 1 otherwise;
     * fling and getContentHeight read it.
     */
    private float mScale = 1.0f;
    /**
     * Y of the last accepted move; 0 means unset and is replaced by the next move's Y.
     */
    private float oldY = 0;

    public HtmlScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates item_html as this scroll view's single child, then binds the four annotated fields
     * from it; every other method relies on those fields being set.
     */
    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_html, null, false);
        addView(rootView);
        ButterKnife.bind(this);
    }

    /**
     * Sets layoutImage's width and returns it: a fixed 1824 px when isLand is true, otherwise this
     * view's current width, which is 0 before layout.
     */
    private int setBigSize(boolean isLand) {
        if (isLand) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutImage.getLayoutParams();
            params.width = 1824;
            layoutImage.setLayoutParams(params);
            return 1824;
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutImage.getLayoutParams();
            params.width = this.getWidth();
            layoutImage.setLayoutParams(params);
            return getWidth();
        }

    }

    /**
     * On the six-inch device type it scrolls to the top first, then passes 1 for landscape or 0
     * for portrait, together with the stored width converted to dp; that width is 0 if
     * changeViewSize has not run.
     */
    public void changeRotation(boolean isPortrait) {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) {
            fullScroll(FOCUS_UP);
        }
        textTimuContent.changeRotation(!isPortrait ? 1 : 0, DensityUtils.px2dip(this.getContext(), width));
    }

    public void changeViewSize(boolean isBig) {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        // The six-inch device type gets the fixed 1824 px width; every other type gets this view's
        // own width, so its later scale factor is 1.
        width = setBigSize(deviceType == ConnectDeviceType.DEVICE_SIX_INCH);
        layoutHscroll.setIntercept(true);
        if (isBig) {
            // The nested post delays scale by two message-queue turns, after the width change
            // above has been requested.
            layoutImage.post(() -> textTimuContent.post(new Runnable() {
                @Override
                public void run() {
                    // The argument is true only on the six-inch type, so only there is the page
                    // shrunk; otherwise scale resets mScale to 1.
                    scale((isBig && deviceType == ConnectDeviceType.DEVICE_SIX_INCH));
                }
            }));
        }
    }

    public HtmlScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HtmlScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * While scaled, fling speed is cut to 1/200, e.g. 4000 px/s becomes 20, so the shrunk page
     * does not fly past its end.
     */
    @Override
    public void fling(int velocityY) {
        if (mScale != 1.0f) {
            super.fling(velocityY / 200);
        } else {
            super.fling(velocityY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until changeViewSize has set a width, touches are handled as in a plain
        // NestedScrollView.
        if (width == 0) {
            return super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float offsetY = ev.getY();
                    if (oldY == 0) {
                        this.oldY = offsetY;
                    }
                    // Negative when the finger moves up, which would scroll the content further
                    // down.
                    float disy = offsetY - oldY;
                    // The move is consumed without scrolling if it would reveal space past the
                    // scaled content end, or if the content is shorter than this view. Example:
                    // height 1000, scrollY 500 and disy -30 give 1530; with content height 1520
                    // the move is dropped.
                    if ((this.getHeight() + this.getScrollY()) - disy > getContentHeight() || getContentHeight() < this.getHeight()) {
                        return true;
                    } else {
                        // oldY advances only on accepted moves, so a blocked drag keeps measuring
                        // from the last accepted point.
                        this.oldY = offsetY;
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }
    }

    private void addImage(StringBuilder sb, int index) {
        sb.append("<div style=\"width:3px;height:13px;background:#9C9FFF;display:inline-block;border-radius:1px;vertical-align:middle\"></div>");
    }

    /**
     * Bottom limit used by onTouchEvent: the web view height times mScale plus 30 dp, e.g. 2000 px
     * at 0.5 plus 90 px (30 dp at density 3) gives 1090.
     */
    private float getContentHeight() {
        return textTimuContent.getHeight() * mScale + DensityUtils.dip2px(getContext(), 30);
    }

    public void changeFontSize(int size) {
        textTimuContent.changeSize(size);
    }

    public CommonWebView getCommonView() {
        return textTimuContent;
    }

    public ControlHScroll getLayoutHscroll() {
        return layoutHscroll;
    }

    public void setChangeTextSize(boolean isChange) {
        textTimuContent.setChangeTextSize(isChange);
    }

    public void setHeight(int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dip2px(getContext(), height));
    }

    public void setLoadHeightListener(final LoadHeightListener listener) {
        this.loadHeightListener = listener;
    }

    public void setViewBgVisible() {
        viewBg.setVisibility(View.VISIBLE);
    }

    public void scale(boolean isPortrait) {
        // E.g. a 912 px wide view with width 1824 gives 0.5, so the scaled image is exactly as
        // wide as this view.
        mScale = this.getWidth() / (float) width;
        // Pivot at the top-left corner so the shrunk image stays anchored at the start of both
        // scroll directions.
        layoutImage.setPivotX(0);
        layoutImage.setPivotY(0);
        Logger.e("-----scale------>" + textTimuContent.getHeight());
        if (isPortrait) {
            layoutImage.setScaleX(mScale);
            layoutImage.setScaleY(mScale);
            // The shrunk page fits the width, so the horizontal scroller is reset to its left edge
            // and disabled, then this view scrolls to the top.
            layoutHscroll.fullScroll(FOCUS_LEFT);
            layoutHscroll.setCanSroll(false);
            fullScroll(FOCUS_UP);
        } else {
            // Any call with false undoes the shrink and re-enables horizontal scrolling.
            mScale = 1.0f;
            layoutImage.setScaleX(1.0f);
            layoutImage.setScaleY(1.0f);
            layoutHscroll.setCanSroll(true);
        }

    }

    /**
     * 1 shows and 0 hides, matching the a == 1 test in the script functions that setData writes.
     */
    public void showDaan(boolean show) {
        textTimuContent.showDaan(show ? 1 : 0);
    }

    public void showFenxi(boolean show) {
        textTimuContent.showFenxi(show ? 1 : 0);
    }

    public void showDianping(boolean show) {
        textTimuContent.showDianping(show ? 1 : 0);
    }

    public void showKaodian(boolean show) {
        textTimuContent.showKaodian(show ? 1 : 0);
    }

    public void showTimnu(boolean show) {
        textTimuContent.showTimu(show ? 1 : 0);
    }

    /**
     * Callback that setData hands to CommonWebView together with the page.
     */
    public interface LoadHeightListener {
        void setHeight(int height);
    }

    /**
     * Sections are written in the order timu, daan, fenxi, kaodian, dianping, each only when its
     * input is non-empty. Each sits in a div whose id the script's show functions look up, and
     * holds a marker bar, a title from string resources, its body and a divider.
     */
    public void setData(String timu, String daan, List<SubjectBean.PointsBean> kaodian, String fenxi, String dianping, List<String> optionTitle) {
        StringBuilder sb = new StringBuilder();
        // append returns its receiver, so curSb and sb are the same builder and sb.toString() at
        // the end holds everything.
        StringBuilder curSb = sb.append("<div id=\"contentHtml\">");
        int position = 0;
        if (!TextUtils.isEmpty(timu)) {
            curSb.append("<div id=\"timu\">");
            addImage(curSb, position);
            curSb.append("<h4 style=\"color:#252b38;display:inline-block; padding-left:5px;vertical-align:middle\">" + getContext().getString(R.string.text_search_timu) + "</h4>");
            curSb.append("</br>");
            // Options are added to the timu body as labelled lines, e.g. options x and y add
            // <br/>A、x<br/>B、y<br/>.
            String finalTimu = timu;
            if (optionTitle != null && !optionTitle.isEmpty()) {
                finalTimu += "<br/>";
                for (int i = 0; i < optionTitle.size(); i++) {
                    finalTimu += charList[i] + optionTitle.get(i) + "<br/>";
                }
            }
            // One leading and one trailing double quote are stripped, e.g. "abc" in quotes becomes
            // abc, and inner quotes stay. With options appended the text ends in <br/>, so only
            // the leading quote can be removed.
            finalTimu = finalTimu.startsWith("\"") ? finalTimu.substring(1) : finalTimu;
            finalTimu = finalTimu.endsWith("\"") ? finalTimu.substring(0, finalTimu.length() - 1) : finalTimu;
            curSb.append(finalTimu);
            curSb.append("</br>");
            curSb.append("<div style=\"border-bottom:1px solid #e5e5e5;\"></div> ");
            curSb.append("</br>");
            curSb.append("</div>");
        }
        if (!TextUtils.isEmpty(daan)) {
            curSb.append("<div id=\"daan\">");
            addImage(curSb, ++position);
            curSb.append("<h4 style=\"color:#252b38;display:inline-block; padding-left:5px;vertical-align:middle\">" + getContext().getString(R.string.text_search_answer) + "</h4>");
            curSb.append("</br>");
            daan = daan.startsWith("\"") ? daan.substring(1) : daan;
            daan = daan.endsWith("\"") ? daan.substring(0, daan.length() - 1) : daan;
            curSb.append(daan);
            curSb.append("</br>");
            curSb.append("<div style=\"border-bottom:1px solid #e5e5e5;\"></div> ");
            curSb.append("</br>");
            curSb.append("</div>");
        }
        if (!TextUtils.isEmpty(fenxi)) {
            curSb.append("<div id=\"fenxi\">");
            addImage(curSb, ++position);
            curSb.append("<h4 style=\"color:#252b38;display:inline-block; padding-left:5px;vertical-align:middle\">" + getContext().getString(R.string.text_search_fenxi) + "</h4>");
            curSb.append("</br>");
            fenxi = fenxi.startsWith("\"") ? fenxi.substring(1) : fenxi;
            fenxi = fenxi.endsWith("\"") ? fenxi.substring(0, fenxi.length() - 1) : fenxi;
            curSb.append(fenxi);
            curSb.append("</br>");
            curSb.append("<div style=\"border-bottom:1px solid #e5e5e5;\"></div> ");
            curSb.append("</br>");
            curSb.append("</div>");
        }
        if (kaodian != null && !kaodian.isEmpty()) {
            curSb.append("<div id=\"kaodian\">");
            addImage(curSb, ++position);
            curSb.append("<h4 style=\"color:#252b38;display:inline-block; padding-left:5px;vertical-align:middle\">" + getContext().getString(R.string.text_search_point) + "</h4>");
            curSb.append("</br>");
            StringBuilder kaodianSb = new StringBuilder();
            // Each point's value goes on its own line. Quotes are stripped from the joined text
            // only, so only the first point's leading quote can go, and never a trailing one,
            // since the text ends in <br/>.
            for (SubjectBean.PointsBean kaodiansub : kaodian) {
                kaodianSb.append(kaodiansub.getValue() + "<br/>");
            }
            String kaodianSb2String = kaodianSb.toString();
            kaodianSb2String = kaodianSb2String.startsWith("\"") ? kaodianSb2String.substring(1) : kaodianSb2String;
            kaodianSb2String = kaodianSb2String.endsWith("\"") ? kaodianSb2String.substring(0, kaodianSb2String.length() - 1) : kaodianSb2String;
            curSb.append(kaodianSb2String);
            curSb.append("</br>");
            curSb.append("<div style=\"border-bottom:1px solid #e5e5e5;\"></div> ");
            curSb.append("</br>");
            curSb.append("</div>");
        }
        if (!TextUtils.isEmpty(dianping)) {
            curSb.append("<div id=\"dianping\">");
            addImage(curSb, ++position);
            curSb.append("<h4 style=\"color:#252b38;display:inline-block; padding-left:5px;vertical-align:middle\">" + getContext().getString(R.string.text_search_dianping) + "</h4>");
            curSb.append("</br>");
            dianping = dianping.startsWith("\"") ? dianping.substring(1) : dianping;
            dianping = dianping.endsWith("\"") ? dianping.substring(0, dianping.length() - 1) : dianping;
            curSb.append(dianping);
            curSb.append("</br>");
            curSb.append("<div style=\"border-bottom:1px solid #e5e5e5;\"></div> ");
            curSb.append("</br>");
            curSb.append("</div>");
        }
        // The script keeps the contentHtml div and reports its scrollHeight and scrollWidth to
        // JBridge on load. It defines five show functions (1 shows, anything else hides),
        // changeStyle, which for a other than 1 rotates the block 90 degrees and sizes it from its
        // width argument, and changePageFont, which sets font size and letter spacing in px.
        curSb.append("</div>").append("<script type=\"text/javascript\">\n" +
                "\n" +
                "\tvar obj = document.getElementById(\"contentHtml\");\n" +
                "\twindow.onload = function() {\n" +
                "\t\tJBridge.setHeight(obj.scrollHeight,obj.scrollWidth);\n" +
                "\t\t\n" +
                "\t}\n" +
                "\n" +
                "\tfunction showTimu(a){\n" +
                "\t\tif ( a== 1) {\n" +
                "\t\t\tdocument.getElementById(\"timu\").style.display=\"\"\n" +
                "\t\t} else {\n" +
                "\t\t\tdocument.getElementById(\"timu\").style.display=\"none\"\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t}\n" +
                "\tfunction showDaan(a){\n" +
                "\t\tif ( a== 1) {\n" +
                "\t\t\tdocument.getElementById(\"daan\").style.display=\"\"\n" +
                "\t\t} else {\n" +
                "\t\t\tdocument.getElementById(\"daan\").style.display=\"none\"\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t}\n" +
                "\tfunction showKaodian(a){\n" +
                "\t\tif ( a== 1) {\n" +
                "\t\t\tdocument.getElementById(\"kaodian\").style.display=\"\"\n" +
                "\t\t} else {\n" +
                "\t\t\tdocument.getElementById(\"kaodian\").style.display=\"none\"\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t}\n" +
                "\tfunction showFenxi(a){\n" +
                "\t\tif ( a== 1) {\n" +
                "\t\t\tdocument.getElementById(\"fenxi\").style.display=\"\"\n" +
                "\t\t} else {\n" +
                "\t\t\tdocument.getElementById(\"fenxi\").style.display=\"none\"\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t}\n" +
                "\tfunction showDianping(a){\n" +
                "\t\tif ( a== 1) {\n" +
                "\t\t\tdocument.getElementById(\"dianping\").style.display=\"\"\n" +
                "\t\t} else {\n" +
                "\t\t\tdocument.getElementById(\"dianping\").style.display=\"none\"\n" +
                "\t\t}\n" +
                "\t\t\n" +
                "\t}\n" +
                "\t\n" +
                "\tfunction changeStyle(a,width) {\n" +
                "\t\tif (a==1) {\n" +
                "\t\t\tobj.style=\"100%\";\n" +
                "\t\t} else {\n" +
                "\t\t\tobj.style.width = \"100%\";\n" +
                "\t\t\tobj.style.height= width + \"px\";\n" +
                "\t\t\tobj.style.transform=\"rotate(90deg)\";\n" +
                "\t\t\tobj.style.columns= width + \"px\";\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\t\n" +
                "\tfunction changePageFont (space,size) {\n" +
                "\t\t\tobj.style.fontSize= size + 'px';\n" +
                "\t\t\tobj.style.letterSpacing= space + 'px';\n" +
                "\t}\n" +
                "\t\n" +
                "\t\n" +
                "\t\n" +
                "</script>");
        textTimuContent.setData(sb.toString(), loadHeightListener);
    }

}
