/*
 * Shows a grid of popo items and turns a tap on an item into a text-creation request to a
 * text-setting listener. An item whose path is empty asks for plain text through onCreateText. Any
 * other item is passed to createPopText. updateList replaces the grid's data, and hidePopo hides
 * the panel and posts the close callback.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.ui.labelEditor.adapter.PopoAdapter;

import java.util.List;

public class PopoSettingDialog extends LinearLayout {
    /**
     * ButterKnife.bind in initDialog assigns this field through PopoSettingDialog_ViewBinding.
     */
    @BindView(R.id.grid_popo)
    GridView gridPopo;
    private PopoAdapter popoAdapter;
    private TextSettingDialog.ITextChangeListener iTextChangeListener;

    public PopoSettingDialog(Context context) {
        this(context, null);
    }

    public PopoSettingDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopoSettingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popo, null, false);
        this.addView(view);
        // The bind has to come after addView, because the grid is looked up in this view's tree.
        ButterKnife.bind(this);
        popoAdapter = new PopoAdapter(getContext());
        gridPopo.setAdapter(popoAdapter);
        gridPopo.setOnItemClickListener((parent, view1, position, id) -> {
            PopoBean.PopoBeanBean matterial = popoAdapter.getItem(position);
            // TextUtils.isEmpty is true for both a null path and an empty path, and both lead to
            // onCreateText.
            if (TextUtils.isEmpty(matterial.getPath())) {
                if (iTextChangeListener != null) {
                    iTextChangeListener.onCreateText();
                }
                return;
            }
            if (iTextChangeListener != null) {
                iTextChangeListener.createPopText(matterial);
            }
        });
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hidePopo() {
        // As in the border panel, the callback is sent only when the panel was visible.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            post(() -> {
                if (iTextChangeListener != null) {
                    iTextChangeListener.onCloseTextSettingDialog();
                }
            });
        }
    }

    public void updateList(List<PopoBean.PopoBeanBean> data) {
        // The adapter is created in the constructor, so this call replaces the list on the
        // existing adapter.
        if (popoAdapter != null) {
            popoAdapter.setPopoBeanBeanList(data);
        }
    }

    public void setiTextChangeListener(TextSettingDialog.ITextChangeListener iTextChangeListener) {
        this.iTextChangeListener = iTextChangeListener;
    }
}
