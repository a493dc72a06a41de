/*
 * Arranges child views in rows that wrap when the width runs out, with children built and re-bound
 * from a FlowLayoutAdapter. setAdapter and FlowLayoutAdapter.notifyDataSetChanged both go to
 * reloadData, which trims extra children and binds each position with bindItem. bindItem reuses a
 * child only if the holder in its tag was made from the same layout id. onMeasure and onLayout
 * walk the children the same way, skipping GONE ones, counting margins, and starting a new row
 * when an item would pass the right padding.
 */
package cn.milalia.jj_print.widget.flowlayoutlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.milalia.jj_print.R;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit
 * (horizontal space between items, vertical space between lines). The children come from a
 * {@link FlowLayoutAdapter}.
 */
public class FlowLayout extends ViewGroup {

    private float mHorizontalSpace;
    private float mVerticalSpace;
    private FlowLayoutAdapter<?> mAdapter;

    /**
     * The spacings are given in pixels, and no XML attributes are read.
     */
    public FlowLayout(Context context, float horizontalSpace, float verticalSpace) {
        super(context);
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
    }

    public FlowLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Missing attributes leave both spacings at 0. The vertical gap comes from the framework's
     * verticalSpacing attribute.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mHorizontalSpace = typedArray.getDimension(R.styleable.FlowLayout_flowHorizontalSpace, 0);
        mVerticalSpace = typedArray.getDimension(R.styleable.FlowLayout_android_verticalSpacing, 0);
        typedArray.recycle();
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        this.mAdapter = adapter;
        // Old children are removed first, so views from a previous adapter are never re-bound.
        // attachTo lets the adapter's notifyDataSetChanged reach this layout.
        removeAllViews();
        if (adapter != null) {
            adapter.attachTo(this);
            reloadData();
        }
    }

    public FlowLayoutAdapter getFlowLayoutAdapter() {
        return mAdapter;
    }

    /**
     * Fills the items again from the adapter, re-using the views of items whose layout is unchanged.
     */
    void reloadData() {
        if (mAdapter == null) {
            removeAllViews();
            return;
        }
        int count = mAdapter.getCount();
        // Extra children are dropped from the end. For example, 5 children and a count of 3 leave
        // positions 0–2 to be re-bound.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            bindItem(mAdapter, i);
        }
        requestLayout();
    }

    private <T> void bindItem(FlowLayoutAdapter<T> adapter, int position) {
        T bean = adapter.getItem(position);
        int layoutId = adapter.getItemLayoutID(position, bean);
        FlowLayoutAdapter.ViewHolder holder = null;
        if (position < getChildCount()) {
            // The holder is found under a tag id, so a child can be reused only for the same
            // layout. On a mismatch, the old view is removed and a new one is inserted at the same
            // index, keeping child order equal to item order.
            Object tag = getChildAt(position).getTag(R.id.widgets_flow_item_holder);
            if (tag instanceof FlowLayoutAdapter.ViewHolder
                    && ((FlowLayoutAdapter.ViewHolder) tag).getLayoutId() == layoutId) {
                holder = (FlowLayoutAdapter.ViewHolder) tag;
            } else {
                removeViewAt(position);
            }
        }
        if (holder == null) {
            // Inflating with this as parent but not attached gives the view layout params from
            // generateLayoutParams, i.e. MarginLayoutParams, while addView then puts it at the
            // right index.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            holder = new FlowLayoutAdapter.ViewHolder(view, layoutId);
            view.setTag(R.id.widgets_flow_item_holder, holder);
            addView(view, position);
        }
        View itemView = holder.getConvertView();
        // The listeners are set again on every bind, so a reused view reports its current position
        // and item.
        itemView.setOnClickListener(v -> adapter.onItemClick(position, bean));
        itemView.setOnLongClickListener(v -> {
            adapter.onItemLongClick(position, bean);
            return true;
        });
        adapter.bindDataToView(holder, position, bean);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit everything stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // items are measured at most as wide as a line, so a match_parent item still wraps its content
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST);
        // Height is never limited: an item with a fixed lp.height keeps it, and any other takes
        // its natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(childWidthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(childHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Spacing goes only between items on the same line. For example, with an available
            // width of 280 and spacing 10, items of width 100 give 100, then 210, then 320 > 280,
            // so the third starts a new line. The measured width becomes 210 and the height is
            // line1 + spacing + line2.
            int needed = lineWidth == 0 ? w : lineWidth + (int) mHorizontalSpace + w;
            // The first item on a line is never wrapped, even if it is wider than the line.
            if (lineWidth > 0 && needed > maxLineWidth) {
                // start a new line
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + (int) mVerticalSpace;
                lineWidth = w;
                lineHeight = h;
                lines++;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, h);
                if (lines == 0) lines = 1;
            }
        }
        // The last line is added after the loop, since only a wrap adds a line inside it.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize fits the content size to the parent's spec, so EXACTLY and AT_MOST limits
        // are respected.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous item, so this is the same wrap
            // test as in onMeasure. The x > padding check keeps an oversized item alone on its own
            // line.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + (int) mVerticalSpace;
                lineHeight = 0;
            }
            // Margins move the child inside its slot, while the slot width w including the margins
            // moves x along.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + (int) mHorizontalSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams, so every path
        // that makes params returns that type. Params of another type fail checkLayoutParams and
        // are converted by the copy constructor below.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
