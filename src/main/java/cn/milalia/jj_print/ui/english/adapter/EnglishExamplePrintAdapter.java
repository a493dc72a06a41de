/*
 * Fills a printable list of example sentences for one meaning, showing each sentence in Chinese
 * and in English. The setter hands in the list, getCount sizes the list view from it, and getView
 * binds each position into a recycled row.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.databinding.ItemEnglishExamplePrintBinding;

import java.util.ArrayList;
import java.util.List;

public class EnglishExamplePrintAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference, so later edits to it appear on the next redraw; null
     * is allowed and counts as zero rows.
     */
    private List<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> enExampleEntityListBeans = new ArrayList<>();

    public EnglishExamplePrintAdapter(Context context) {
        this.context = context;
    }

    public void setEnExampleEntityListBeans(List<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> enExampleEntityListBeans) {
        this.enExampleEntityListBeans = enExampleEntityListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return enExampleEntityListBeans == null ? 0 : enExampleEntityListBeans.size();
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
        // position is always below getCount, so this get stays in range.
        EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean enExampleEntityListBean = enExampleEntityListBeans.get(position);

        ExampleViewHolder exampleViewHolder;
        if (convertView == null) {
            ItemEnglishExamplePrintBinding exampleBinding = ItemEnglishExamplePrintBinding.inflate(LayoutInflater.from(context));
            convertView = exampleBinding.getRoot();
            exampleViewHolder = new ExampleViewHolder(exampleBinding);
            convertView.setTag(exampleViewHolder);
        } else {
            exampleViewHolder = (ExampleViewHolder) convertView.getTag();
        }
        exampleViewHolder.binding.textCn.setText(enExampleEntityListBean.getExampleCn());
        // The English text is parsed as HTML, so tags in it render as styling, while the Chinese
        // text is set as plain text.
        exampleViewHolder.binding.textEn.setText(Html.fromHtml(enExampleEntityListBean.getExampleEn()));
        return convertView;
    }

    /**
     * Stored in the row's tag so recycled rows reuse their binding.
     */
    static class ExampleViewHolder {
        ItemEnglishExamplePrintBinding binding;

        public ExampleViewHolder(ItemEnglishExamplePrintBinding binding) {
            this.binding = binding;
        }
    }
}
