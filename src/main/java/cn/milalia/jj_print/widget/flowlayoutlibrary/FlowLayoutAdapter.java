/*
 * Holds the item list and the logic for each item: its layout id, how to fill it, and how taps are
 * handled. It keeps a back reference to its FlowLayout, set by attachTo when the adapter is
 * installed, so notifyDataSetChanged can re-bind the items through FlowLayout.reloadData. The
 * ViewHolder keeps each item's root view, the layout id FlowLayout uses to decide reuse, and a
 * per-id cache of child views.
 */
package cn.milalia.jj_print.widget.flowlayoutlibrary;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Supplies the items of a {@link FlowLayout}: the layout of each item, how its views are filled, and
 * what a tap / long press on it does. {@link #notifyDataSetChanged()} redraws the items.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mData;
    private FlowLayout mFlowLayout;

    public FlowLayoutAdapter(List<T> data) {
        this.mData = data;
    }

    public int getCount() {
        // A null list counts as empty, so the layout then removes all items.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    /**
     * Does nothing by default. The long-press listener in FlowLayout still returns true, so the
     * long press is consumed either way.
     */
    public void onItemLongClick(int position, T bean) {
    }

    public void notifyDataSetChanged() {
        // Before the adapter is attached to a layout, there is nothing to redraw and the call does
        // nothing.
        if (mFlowLayout != null) {
            mFlowLayout.reloadData();
        }
    }

    void attachTo(FlowLayout flowLayout) {
        this.mFlowLayout = flowLayout;
    }

    /**
     * The views of one item, looked up by id once.
     */
    public static class ViewHolder {
        private final View mConvertView;
        private final int mLayoutId;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View convertView, int layoutId) {
            this.mConvertView = convertView;
            this.mLayoutId = layoutId;
        }

        public View getConvertView() {
            return mConvertView;
        }

        int getLayoutId() {
            return mLayoutId;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Each id is looked up with findViewById once per item view, and later calls reuse the
            // cached result.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        /**
         * Returns this so calls can be chained on one holder.
         */
        public ViewHolder setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }
    }
}
