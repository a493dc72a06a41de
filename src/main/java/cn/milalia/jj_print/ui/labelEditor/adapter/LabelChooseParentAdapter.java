/*
 * Shows one row per group of label templates. Each row's text gives the size of the group's first
 * entry, and its nested list is backed by a new LabelChooseAdapter over that group. Rows use view
 * binding, and the binding is kept in a ViewHolder stored as the recycled view's tag.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.databinding.LayoutLabelChooseParentBinding;

import java.util.List;

public class LabelChooseParentAdapter extends BaseAdapter {

    private List<List<LabelEditorBean>> content;
    private Context context;

    public LabelChooseParentAdapter(Context context, List<List<LabelEditorBean>> content) {
        this.content = content;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each group must be non-empty, since the size text reads element 0.
        List<LabelEditorBean> labelEditorBeanList = content.get(position);

        if (convertView == null) {
            LayoutLabelChooseParentBinding binding = LayoutLabelChooseParentBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label-size string resource is formatted with the first entry's width, then its
        // height.
        holder.binding.textSize.setText(context.getString(R.string.text_label_size, labelEditorBeanList.get(0).getLabelWidth(), labelEditorBeanList.get(0).getHeight()));
        // A new child adapter is set on every bind, so a recycled row shows the group for its
        // current position.
        holder.binding.layoutScroll.setAdapter(new LabelChooseAdapter(context, labelEditorBeanList));

        return convertView;
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Keeps the inflated binding, so later binds reach the size text and the nested list without
     * looking them up again.
     */
    public static class ViewHolder {
        LayoutLabelChooseParentBinding binding;

        public ViewHolder(LayoutLabelChooseParentBinding binding) {
            this.binding = binding;
        }
    }
}
