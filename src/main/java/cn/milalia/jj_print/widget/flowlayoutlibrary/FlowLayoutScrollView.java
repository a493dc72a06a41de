/*
 * Wraps a FlowLayout in a ScrollView so its children can scroll vertically. The constructor reads
 * the horizontal and vertical spacing from the FlowLayout styleable, builds the FlowLayout and
 * adds it as the only child. setAdapter just forwards to that child.
 */
package cn.milalia.jj_print.widget.flowlayoutlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import cn.milalia.jj_print.R;

public class FlowLayoutScrollView extends ScrollView {

    private Context context;
    private FlowLayout flowLayout;

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    /**
     * flowLayout is created in the constructor, so this forwarding always reaches a live layout.
     */
    public void setAdapter(FlowLayoutAdapter flowLayoutAdapter) {
        this.flowLayout.setAdapter(flowLayoutAdapter);
    }

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Turns off the over-scroll glow at the list edges.
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // attribute indices within the FlowLayout styleable
        float horizontalSpace = typedArray.getDimension(3, 0);
        float verticalSpace = typedArray.getDimension(0, 0);
        typedArray.recycle();
        // Missing attributes fall back to 0, so an unstyled view lays out children with no gaps.
        flowLayout = new FlowLayout(context, horizontalSpace, verticalSpace);
        // ScrollView accepts a single direct child, so any extra content must go inside the
        // FlowLayout.
        this.addView(flowLayout);
    }

}
