// Stand-in for zhy.com.highlight.HighLight (isanwenyu HighLight 1.8.0, not served): a newbie guide. It
// adds a HightLightView overlay to the activity's content frame that dims the screen, cuts a hole over
// each target view and shows each target's tip layout where its OnPosCallback puts it. With
// enableNext() the highlights are shown one at a time and onNext is called for the one shown; with
// intercept(true) the overlay takes all touches; with autoRemove(true) a tap removes it.
// The app's fork names MarginInfo's fields marginTop / marginLeft.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

/**
 * Finds the hosting Activity by unwrapping ContextWrappers and overlays its android.R.id.content
 * frame. addHighLight records each view's rectangle relative to that frame at call time, and lets
 * an OnPosCallback set tip margins from the space right and below it. show() adds one
 * HightLightView, inflates each tip layout at its margins and passes the rectangles and shapes to
 * setHoles. With enableNext() just the first entry is shown and onNext gets it. show() does
 * nothing when already showing or empty. The layout callback fires once per setOnLayoutCallback.
 */
public class HighLight implements HighLightInterface, ViewTreeObserver.OnGlobalLayoutListener {

    public static class MarginInfo {
        public float marginTop;
        public float marginLeft;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF rectF);
    }

    private static final class ViewPosInfo {
        View view;
        int layoutId;
        RectF rectF;
        MarginInfo marginInfo;
        LightShape lightShape;
    }

    private final Activity activity;
    private final ViewGroup anchor;
    private final List<ViewPosInfo> viewRects = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean next;
    private boolean layoutCallbackDone;
    private OnNextCallback onNextCallback;
    private OnLayoutCallback onLayoutCallback;
    private HightLightView hightLightView;

    public HighLight(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = (Activity) c;
        anchor = activity.findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setOnNextCallback(OnNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
        return this;
    }

    /** onLayouted is called once the anchor is laid out (at once, posted, if it already is). */
    public HighLight setOnLayoutCallback(OnLayoutCallback onLayoutCallback) {
        this.onLayoutCallback = onLayoutCallback;
        layoutCallbackDone = false;
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (anchor.isLaidOut() && anchor.getWidth() > 0) {
            anchor.post(this::onGlobalLayout);
        }
        return this;
    }

    @Override
    public void onGlobalLayout() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!layoutCallbackDone && onLayoutCallback != null) {
            layoutCallbackDone = true;
            onLayoutCallback.onLayouted();
        }
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view == null) {
            return this;
        }
        int[] anchorLoc = new int[2];
        int[] viewLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        view.getLocationInWindow(viewLoc);
        float left = viewLoc[0] - anchorLoc[0];
        float top = viewLoc[1] - anchorLoc[1];
        RectF rect = new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.rectF = rect;
        info.marginInfo = new MarginInfo();
        info.lightShape = lightShape;
        if (onPosCallback != null) {
            onPosCallback.getPos(anchor.getWidth() - rect.right, anchor.getHeight() - rect.bottom, rect, info.marginInfo);
        }
        viewRects.add(info);
        return this;
    }

    public HighLight show() {
        if (hightLightView != null || viewRects.isEmpty()) {
            return this;
        }
        hightLightView = new HightLightView(activity);
        if (intercept) {
            hightLightView.setClickable(true);
        }
        if (autoRemove) {
            hightLightView.setOnClickListener(v -> remove());
        }
        anchor.addView(hightLightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (next) {
            showInfos(viewRects.subList(0, 1));
        } else {
            showInfos(viewRects);
        }
        return this;
    }

    private void showInfos(List<ViewPosInfo> infos) {
        hightLightView.removeAllViews();
        List<RectF> rects = new ArrayList<>();
        List<LightShape> shapes = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (ViewPosInfo info : infos) {
            rects.add(info.rectF);
            shapes.add(info.lightShape);
            View tip = inflater.inflate(info.layoutId, hightLightView, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) info.marginInfo.marginLeft;
            lp.topMargin = (int) info.marginInfo.marginTop;
            hightLightView.addView(tip, lp);
            if (next && onNextCallback != null) {
                onNextCallback.onNext(hightLightView, info.view, tip);
            }
        }
        hightLightView.setHoles(rects, shapes);
    }

    public HighLight remove() {
        if (hightLightView != null) {
            ViewGroup parent = (ViewGroup) hightLightView.getParent();
            if (parent != null) {
                parent.removeView(hightLightView);
            }
            hightLightView = null;
        }
        return this;
    }
}
