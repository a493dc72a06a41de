/*
 * Lists label templates as item views. Each view shows a background image read from the app's
 * assets and opens the gap-label editor when tapped. getView reuses a recycled view's ViewHolder
 * from its tag, loads the bitmap from the asset file named by the bean, and binds a click listener
 * that passes the tapped bean together with the whole list. The list given to the constructor is
 * held by reference and drives both the count and item lookup.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.ui.labelEditor.GapLabelActivity;

import java.io.InputStream;
import java.util.List;

public class LabelChooseAdapter extends BaseAdapter {

    private Context context;
    private List<LabelEditorBean> labelEditorBeanList;
    private AssetManager assetManager;

    public LabelChooseAdapter(Context context, List<LabelEditorBean> labelEditorBeanList) {
        this.context = context;
        this.labelEditorBeanList = labelEditorBeanList;
        // The asset manager is fetched once and reused by every getView call.
        assetManager = context.getAssets();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelEditorBean labelEditorBean = labelEditorBeanList.get(position);
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view; the holder stored as the tag lets
        // later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_label_choose, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // For example, a bean whose getLabelBg returns x.png is read from
            // assets/gapLabel/x.png.
            String boardPathURL = "gapLabel/" + labelEditorBean.getLabelBg();
            InputStream inputStream = assetManager.open(boardPathURL);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            viewHolder.imageLabel.setImageBitmap(bitmap);
            inputStream.close();
        } catch (Exception e) {
            viewHolder.imageLabel.setImageResource(R.drawable.ic_loading_image);
        }

        // The listener is replaced on every bind, so a recycled row opens the bean at its current
        // position.
        viewHolder.layoutBase.setOnClickListener(v -> {
            GapLabelActivity.startGapLabelEditorActivity(context, labelEditorBean, labelEditorBeanList);
        });

        return convertView;
    }

    @Override
    public LabelEditorBean getItem(int position) {
        return labelEditorBeanList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return labelEditorBeanList == null ? 0 : labelEditorBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the row's image and base layout, filled by ButterKnife from the item view.
     */
    static class ViewHolder {
        @BindView(R.id.image_label)
        ImageView imageLabel;
        @BindView(R.id.layout_base)
        LinearLayout layoutBase;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
