/*
 * Fills a grid of background images for a dialog, with a check mark on one chosen cell. Each cell
 * shows the front image of the matching ErrorBookBgbean. setmChooseIndex moves the mark and
 * redraws the whole grid. Cell views are recycled through a ViewHolder kept in the view's tag.
 */
package cn.milalia.jj_print.ui.errorBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.databinding.DialogErrorBookItemBinding;

import java.util.List;

import cn.milalia.jj_print.utils.ImageLoader;

public class DialogImageGridAdapter extends BaseAdapter {

    /**
     * Keeps the binding so a recycled cell skips inflation.
     */
    static class ViewHolder{
        DialogErrorBookItemBinding dialogErrorBookItemBinding;

        ViewHolder(DialogErrorBookItemBinding dialogErrorBookItemBinding){
            this.dialogErrorBookItemBinding = dialogErrorBookItemBinding;
        }
    }

    private final Context context;
    private final List<ErrorBookBgbean> mIds;
    /**
     * Starts at 0, so the first cell shows as chosen until setmChooseIndex is called.
     */
    private int mChooseIndex;

    public DialogImageGridAdapter(List<ErrorBookBgbean> mIds, Context context) {
        this.mIds = mIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mIds.size();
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and tagged with its holder; a recycled one gets its holder back
        // from the tag.
        if (convertView==null){
            DialogErrorBookItemBinding dialogErrorBookItemBinding=DialogErrorBookItemBinding.inflate(LayoutInflater.from(context));
            convertView=dialogErrorBookItemBinding.getRoot();
            holder=new ViewHolder(dialogErrorBookItemBinding);
            convertView.setTag(holder);
        }else holder= (ViewHolder) convertView.getTag();

        // Visibility is set in both branches because a recycled cell may still show the previous
        // cell's mark.
        if (mChooseIndex==i){
            holder.dialogErrorBookItemBinding.imageChoose.setVisibility(View.VISIBLE);
        }else {
            holder.dialogErrorBookItemBinding.imageChoose.setVisibility(View.GONE);
        }

        ImageLoader.getLoader().loadNet(holder.dialogErrorBookItemBinding.imageBg, mIds.get(i).getFrontImages());
        return convertView;
    }

    public void setmChooseIndex(int mChooseIndex) {
        this.mChooseIndex = mChooseIndex;
        // Redraws every cell so the old mark hides and the new one appears.
        notifyDataSetChanged();
    }

    public int getmChooseIndex() {
        return mChooseIndex;
    }
}
