/*
 * Lists label border styles, each row showing an asset preview and a name, and highlights the
 * border whose id equals mCurrentId. A tap stores that border id, reports the choice to the
 * listener, asks the listener to dismiss the dialog, and redraws all rows. setIndex lets the
 * caller preselect a border by id.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.databinding.ItemLabelBorderDialogBinding;
import cn.milalia.jj_print.ui.labelEditor.listener.ILabelBorderListener;

import java.util.List;

import cn.milalia.jj_print.utils.ImageLoader;

public class LabelBorderAdapter extends RecyclerView.Adapter<LabelBorderAdapter.LabelBorderViewHolder> {

    private Context context;
    private List<LabelBorderBean> labelBorderBeans;
    private ILabelBorderListener iLabelBorderListener;

    /**
     * Holds a border id, not a position. It is 0 until set, so any border whose id is 0 starts
     * highlighted.
     */
    private int mCurrentId = 0;

    public LabelBorderAdapter(List<LabelBorderBean> labelBorderBeans, Context context, ILabelBorderListener labelBorderListener) {
        this.labelBorderBeans = labelBorderBeans;
        this.context = context;
        this.iLabelBorderListener = labelBorderListener;
    }

    public void setIndex(int id) {
        this.mCurrentId = id;
        notifyDataSetChanged();
    }

    @Override
    public LabelBorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the RecyclerView's layout params are not applied to the
        // row root at inflation time.
        ItemLabelBorderDialogBinding dialogBinding = ItemLabelBorderDialogBinding.inflate(LayoutInflater.from(context));

        return new LabelBorderViewHolder(dialogBinding.getRoot(), dialogBinding);
    }

    @Override
    public void onBindViewHolder(LabelBorderViewHolder holder, int position) {
        LabelBorderBean borderBean = labelBorderBeans.get(position);


        // The asset path is labelBorder/name/backBg. For example, name Round and backBg bg.png
        // give labelBorder/Round/bg.png.
        ImageLoader.getLoader().loadAssets(holder.itemLabelBorderDialogBinding.imagePopo,
                "labelBorder/" + borderBean.getName() + "/" + borderBean.getBackBg());

        // Rows are reused, so both backgrounds are set explicitly.
        if (mCurrentId == borderBean.getBorderId()) {
            holder.itemLabelBorderDialogBinding.layoutBg.setBackgroundResource(R.drawable.shape_solid_8e6be1_r5_bg);
        } else {
            holder.itemLabelBorderDialogBinding.layoutBg.setBackgroundResource(R.drawable.shape_solid_e3e3e3_r5_bg);
        }

        // The listener is null-checked, so without one a tap only moves the highlight.
        holder.itemLabelBorderDialogBinding.layoutBg.setOnClickListener(v -> {
            mCurrentId = borderBean.getBorderId();
            if (iLabelBorderListener != null) {
                iLabelBorderListener.onItemChoose(borderBean, position);
                iLabelBorderListener.onDialogDisMiss();
            }

            notifyDataSetChanged();
        });

        holder.itemLabelBorderDialogBinding.textName.setText(borderBean.getName());
    }

    @Override
    public int getItemCount() {
        return labelBorderBeans == null ? 0 : labelBorderBeans.size();
    }

    static class LabelBorderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed access to the row's views, created together with the root view in
         * onCreateViewHolder.
         */
        private ItemLabelBorderDialogBinding itemLabelBorderDialogBinding;

        public LabelBorderViewHolder(View itemView, ItemLabelBorderDialogBinding itemLabelBorderDialogBinding) {
            super(itemView);
            this.itemLabelBorderDialogBinding = itemLabelBorderDialogBinding;
        }
    }
}
