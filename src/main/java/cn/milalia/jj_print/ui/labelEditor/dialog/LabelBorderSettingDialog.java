/*
 * Hosts a single horizontal row of label border choices and forwards open and close events to a
 * text-setting listener. updateList builds a new adapter from the given data and the border
 * listener and attaches it. updateIndex passes a selected position to that adapter. hidePopo hides
 * the panel and posts the close callback.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.databinding.LayoutLabelBorderBinding;
import cn.milalia.jj_print.ui.labelEditor.adapter.LabelBorderAdapter;
import cn.milalia.jj_print.ui.labelEditor.listener.ILabelBorderListener;

import java.util.List;

public class LabelBorderSettingDialog extends LinearLayout {
    private LayoutLabelBorderBinding layoutLabelBorderBinding;
    private LabelBorderAdapter labelBorderAdapter;
    /**
     * The listener type comes from TextSettingDialog, and this class only calls its
     * onCloseTextSettingDialog.
     */
    private TextSettingDialog.ITextChangeListener iTextChangeListener;

    public LabelBorderSettingDialog(Context context) {
        this(context, null);
    }

    public LabelBorderSettingDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelBorderSettingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDialog();
    }

    private void initDialog() {
        // The binding is inflated without a parent and then added as the only child, so the
        // layout's root parameters come from addView rather than from this container.
        layoutLabelBorderBinding = LayoutLabelBorderBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(layoutLabelBorderBinding.getRoot());
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hidePopo() {
        // Nothing happens when the panel is already hidden, so one show gives at most one close
        // callback.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            post(() -> {
                if (iTextChangeListener != null) {
                    iTextChangeListener.onCloseTextSettingDialog();
                }
            });
        }
    }

    /**
     * Calls made before updateList has run are ignored, because the adapter does not exist yet.
     */
    public void updateIndex(int index) {
        if (labelBorderAdapter != null) {
            labelBorderAdapter.setIndex(index);
        }
    }

    public void updateList(List<LabelBorderBean> data, ILabelBorderListener listener) {
        // Every call replaces the adapter, so an index set through updateIndex on the old adapter
        // is not carried over.
        labelBorderAdapter = new LabelBorderAdapter(data, this.getContext(), listener);
        // A staggered grid with one span in horizontal orientation lays the borders out as one row
        // that scrolls sideways.
        layoutLabelBorderBinding.layoutBorder.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        layoutLabelBorderBinding.layoutBorder.setAdapter(labelBorderAdapter);
    }

    public void setiTextChangeListener(TextSettingDialog.ITextChangeListener iTextChangeListener) {
        this.iTextChangeListener = iTextChangeListener;
    }
}
