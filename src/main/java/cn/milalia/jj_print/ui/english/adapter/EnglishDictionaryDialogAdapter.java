/*
 * Lists dictionary categories in a dialog, each with a name and a network cover image, leaving out
 * the category currently shown. setDictionaryBeanList fills an internal list that getCount,
 * getItem and getView all read. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.databinding.ItemEnglishDictionaryDialogBinding;

import java.util.ArrayList;
import java.util.List;

import cn.milalia.jj_print.utils.ImageLoader;

/**
 * 英语词典弹窗
 */
public class EnglishDictionaryDialogAdapter extends BaseAdapter {
    /**
     * Owned list of rows; it starts empty and is refilled in place, never replaced, so the
     * caller's list is not kept.
     */
    private List<EnglishDictionaryBean> dictionaryBeanList = new ArrayList<>();
    private Context context;

    @Override
    public int getCount() {
        return dictionaryBeanList.size();
    }

    @Override
    public EnglishDictionaryBean getItem(int position) {
        return dictionaryBeanList.get(position);
    }

    /**
     * Kept as the row view's tag so a recycled row skips inflation.
     */
    static class ViewHolder {
        ItemEnglishDictionaryDialogBinding itemEnglishDictionaryDialogBinding;

        public ViewHolder(ItemEnglishDictionaryDialogBinding itemEnglishDictionaryDialogBinding) {
            this.itemEnglishDictionaryDialogBinding = itemEnglishDictionaryDialogBinding;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public EnglishDictionaryDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnglishDictionaryBean item = dictionaryBeanList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params declared on the root in XML are not
            // applied.
            ItemEnglishDictionaryDialogBinding itemEnglishDictionaryDialogBinding = ItemEnglishDictionaryDialogBinding.inflate(LayoutInflater.from(context));
            convertView = itemEnglishDictionaryDialogBinding.getRoot();
            holder = new ViewHolder(itemEnglishDictionaryDialogBinding);
            convertView.setTag(holder);
        } else {
            // A non-null convertView was built by this adapter, so its tag holds a ViewHolder.
            holder = (EnglishDictionaryDialogAdapter.ViewHolder) convertView.getTag();
        }
        holder.itemEnglishDictionaryDialogBinding.textName.setText(item.getName());
        ImageLoader.getLoader().loadNet(holder.itemEnglishDictionaryDialogBinding.image, item.getCoverImg());
        return convertView;
    }

    /**
     * Keeps every item whose module id differs from the given bean's id: for ids 1, 2 and 3 with
     * the bean at 2, rows 1 and 3 remain. Both arguments must be non-null.
     */
    public void setDictionaryBeanList(List<EnglishDictionaryBean> dictionaryBeanList, EnglishDictionaryBean englishDictionaryBean) {
        this.dictionaryBeanList.clear();
        for (EnglishDictionaryBean item : dictionaryBeanList) {
            if (item.getModuleId() != englishDictionaryBean.getModuleId()) {
                this.dictionaryBeanList.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
