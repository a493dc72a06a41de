/*
 * A text label with a drop-down list of consecutive numbers. The four-argument setIndex() stores
 * the range, builds a fresh ListPopupWindow under the given anchor and opens it; the
 * three-argument form only updates the range and refreshes a list that is already open. Both go
 * through setRange(), which keeps begin ≤ current ≤ end, and fillPopup(), which builds the items
 * from that range. The view closes its list when it leaves the window.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import cn.milalia.jj_print.databinding.LayoutTextSpinnerBinding;

/**
 * A text (layout layout_text_spinner) that opens a drop-down list of the numbers begin..end (page
 * numbers) under a view; picking one is reported to the {@link OnSpinnerChangeListener}.
 */
public class TextSpinnerView extends FrameLayout {

    /**
     * Receives the picked number itself (begin plus the row position), not the row position.
     */
    public interface OnSpinnerChangeListener {
        void onSpinnerChange(int index);
    }

    /**
     * Longer lists stop growing at this many 48 dp rows and scroll.
     */
    private static final int MAX_VISIBLE_ITEMS = 6;

    private final LayoutTextSpinnerBinding mBinding;
    private OnSpinnerChangeListener mListener;
    private ListPopupWindow mPopup;
    private int mBegin = 1;
    private int mEnd = 1;
    private int mCurrent = 1;

    public TextSpinnerView(Context context) {
        this(context, null);
    }

    public TextSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutTextSpinnerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setText(CharSequence text) {
        mBinding.textContent.setText(text);
    }

    public void setonSpinnerChangeListener(OnSpinnerChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Opens the list of begin..end under the anchor with current selected.
     */
    public void setIndex(int begin, int end, View anchor, int current) {
        setRange(begin, end, current);
        // Each call makes a new popup, so an earlier one still showing is closed first rather than
        // left on screen.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(anchor);
        mPopup.setModal(true);
        // At least 72 dp wide, so a narrow anchor still gets a usable list.
        mPopup.setWidth(Math.max(anchor.getWidth(), (int) (72 * getResources().getDisplayMetrics().density)));
        fillPopup();
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            // The row position is turned back into a number, e.g. begin 3 and row 2 give 5. mBegin
            // is read at click time, so a range changed later by the three-argument setIndex() is
            // used.
            mCurrent = mBegin + position;
            mPopup.dismiss();
            if (mListener != null) {
                mListener.onSpinnerChange(mCurrent);
            }
        });
        mPopup.show();
        // The list view exists only once the popup is shown, so the selection is set after show()
        // and only if it is there.
        if (mPopup.getListView() != null) {
            // Scrolls so the current number is visible, e.g. current 7 in 3..20 selects row 4.
            mPopup.getListView().setSelection(mCurrent - mBegin);
        }
    }

    /**
     * Changes the range and the selected number; an open list shows the new range.
     */
    public void setIndex(int begin, int end, int current) {
        setRange(begin, end, current);
        if (mPopup != null && mPopup.isShowing()) {
            fillPopup();
        }
    }

    private void setRange(int begin, int end, int current) {
        mBegin = begin;
        // A reversed range becomes one number, and current is clamped into it, e.g. (5, 3, 9)
        // gives 5..5 with 5 selected.
        mEnd = Math.max(begin, end);
        mCurrent = Math.max(mBegin, Math.min(mEnd, current));
    }

    private void fillPopup() {
        List<String> items = new ArrayList<>();
        for (int i = mBegin; i <= mEnd; i++) {
            // Numbers below 10 get a leading zero ("01" … "09", then "10"), and a negative number
            // would read as "0-5".
            items.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        // A new adapter replaces the old list, so an open popup shows the new range at once.
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        if (items.size() > MAX_VISIBLE_ITEMS) {
            mPopup.setHeight((int) (MAX_VISIBLE_ITEMS * 48 * getResources().getDisplayMetrics().density));
        } else {
            mPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An open list is closed together with the view that opened it.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
