/*
 * Shows every adapter item as a child of one horizontal LinearLayout inside a
 * HorizontalScrollView. setAdapter moves the data-set observer to the new adapter and rebuilds the
 * row. Any later change or invalidation from that adapter rebuilds it again, reusing the child at
 * each position and trimming the surplus.
 */
package com.ixvodor.horizontal_list_view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list of the views of a ListAdapter side by side, scrolled horizontally (a short list: the chosen
 * pictures, the filter previews). The row follows the adapter's notifyDataSetChanged.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * This is the only direct child, since HorizontalScrollView allows just one. Every item view
     * lives inside it.
     */
    private final LinearLayout mContainer;
    private ListAdapter mAdapter;

    /**
     * Both callbacks rebuild the row from whatever getCount then returns.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The wrap-content width lets the row grow wider than this view, which is what makes it
        // scroll.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter is unregistered first, so its later changes no longer rebuild this
            // row.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    /**
     * Scrolls to the end of the row (the item added last).
     */
    public void scrollToMax() {
        // The scroll is posted so it runs after the pending layout has measured any newly added
        // item. Scrolling at once would stop at the old end.
        post(() -> fullScroll(FOCUS_RIGHT));
    }

    /**
     * Builds the row from the adapter, handing the existing item views back as convertView.
     */
    private void fillViews() {
        if (mAdapter == null) {
            mContainer.removeAllViews();
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < mContainer.getChildCount() ? mContainer.getChildAt(i) : null;
            View view = mAdapter.getView(i, old, mContainer);
            // A view the adapter reused stays in place, while a new view replaces the child at the
            // same index.
            if (view != old) {
                if (old != null) {
                    mContainer.removeViewAt(i);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // LayoutParams of another class are converted, keeping their width and height.
                // Missing ones become wrap-content by match-parent.
                if (!(lp instanceof LinearLayout.LayoutParams)) {
                    lp = new LinearLayout.LayoutParams(
                            lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                            lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mContainer.addView(view, i, lp);
            }
        }
        // Drops surplus children from the end. For example, five children and a count of three
        // removes index 4 and then index 3.
        while (mContainer.getChildCount() > count) {
            mContainer.removeViewAt(mContainer.getChildCount() - 1);
        }
    }
}
