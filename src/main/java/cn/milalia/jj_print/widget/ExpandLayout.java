package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.LayoutExpandBinding;

/**
 * A text that shows at most {@link #COLLAPSED_LINES} lines; when it is longer, a toggle under it
 * (expand_ll: expand_tv + expand_iv) shows the whole text and folds it again. Layout: layout_expand.
 */
public class ExpandLayout extends FrameLayout {

    public static final int COLLAPSED_LINES = 3;

    public interface OnExpandStateChangeListener {
        /**
         * The height of the whole text, measured before it is folded.
         */
        void onBeforeHeight(int height);

        void onExpand();

        void onCollapse();
    }

    private final LayoutExpandBinding mBinding;
    private OnExpandStateChangeListener mListener;
    private boolean mExpanded;
    private CharSequence mContent;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutExpandBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.expandHelperTv.setVisibility(View.GONE);
        mBinding.expandLl.setVisibility(View.GONE);
        if (mBinding.expandIv.getDrawable() == null) {
            mBinding.expandIv.setImageResource(android.R.drawable.arrow_down_float);
        }
        OnClickListener toggle = v -> setExpanded(!mExpanded);
        mBinding.expandLl.setOnClickListener(toggle);
        mBinding.expandTv.setOnClickListener(toggle);
        mBinding.expandIv.setOnClickListener(toggle);
    }

    /**
     * Shows the text folded to {@link #COLLAPSED_LINES} lines (if it is longer) and reports to the listener.
     */
    public void setContent(CharSequence content, OnExpandStateChangeListener listener) {
        mContent = content;
        mListener = listener;
        mExpanded = false;
        mBinding.expandContentTv.setMaxLines(Integer.MAX_VALUE);
        mBinding.expandContentTv.setText(content);
        mBinding.expandHelperTv.setText(content);
        mBinding.expandLl.setVisibility(View.GONE);
        // the number of lines is known once the text has been laid out at its width
        mBinding.expandContentTv.post(() -> {
            if (mContent != content || mBinding.expandContentTv.getLayout() == null) {
                return;
            }
            int lines = mBinding.expandContentTv.getLineCount();
            if (mListener != null) {
                mListener.onBeforeHeight(mBinding.expandContentTv.getHeight());
            }
            if (lines > COLLAPSED_LINES) {
                mBinding.expandLl.setVisibility(View.VISIBLE);
                applyState();
            }
        });
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    private void setExpanded(boolean expanded) {
        if (mBinding.expandLl.getVisibility() != View.VISIBLE || mExpanded == expanded) {
            return;
        }
        mExpanded = expanded;
        applyState();
        if (mListener != null) {
            if (expanded) {
                mListener.onExpand();
            } else {
                mListener.onCollapse();
            }
        }
    }

    private void applyState() {
        mBinding.expandContentTv.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mBinding.expandTv.setText(mExpanded ? R.string.widgets_expand_close : R.string.widgets_expand_open);
        mBinding.expandIv.setRotation(mExpanded ? 180f : 0f);
    }
}
