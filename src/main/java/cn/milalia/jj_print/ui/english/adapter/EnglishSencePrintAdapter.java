/*
 * Lists an English word's meanings for printing, one row each with its part of speech and Chinese
 * definition. setMeaningEntityListBeans supplies the list, and getCount sizes the list view from
 * it. getView binds the rows, reusing recycled views through a holder kept in each row's tag.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.databinding.ItemEnglishSencePrintBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 词义
 */
public class EnglishSencePrintAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference; null is allowed and shows zero rows.
     */
    private List<EnglishBean.ContentBean.EnMeaningEntityListBean> meaningEntityListBeans = new ArrayList<>();
    private Context context;

    public EnglishSencePrintAdapter(Context context) {
        this.context = context;
    }

    public void setMeaningEntityListBeans(List<EnglishBean.ContentBean.EnMeaningEntityListBean> meaningEntityListBeans) {
        this.meaningEntityListBeans = meaningEntityListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return meaningEntityListBeans == null ? 0 : meaningEntityListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnglishBean.ContentBean.EnMeaningEntityListBean enMeaningEntityListBean = meaningEntityListBeans.get(position);

        SenceViewHolder senceViewHolder;
        if (convertView == null) {
            ItemEnglishSencePrintBinding senceBinding = ItemEnglishSencePrintBinding.inflate(LayoutInflater.from(context));
            convertView = senceBinding.getRoot();
            senceViewHolder = new SenceViewHolder(senceBinding);
            convertView.setTag(senceViewHolder);
        } else {
            senceViewHolder = (SenceViewHolder) convertView.getTag();
        }

        // Joins part of speech and definition with no separator, so "n." and "apple" give
        // "n.apple"; a null part prints as "null".
        senceViewHolder.binding.textSence.setText(String.format("%s%s", enMeaningEntityListBean.getPos(), enMeaningEntityListBean.getDefCn()));
        return convertView;
    }

    /**
     * Kept in the row's tag so recycled rows skip inflation.
     */
    static class SenceViewHolder {
        ItemEnglishSencePrintBinding binding;

        public SenceViewHolder(ItemEnglishSencePrintBinding binding) {
            this.binding = binding;
        }
    }
}
