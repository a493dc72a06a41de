/*
 * List adapter that shows a descending run of page numbers as fixed-size text cells, zero-padded
 * to two digits. resetIndex fills the list from a high number down to a start and records the
 * current page, then notifies the list view. getItemIndex turns the current page into a list
 * position. Each cell is inflated once through data binding, sized and styled from the constructor
 * values, and reused through a ViewHolder stored in the view's tag.
 */
package cn.milalia.jj_print.ui.docment.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ItemFileIndexLayoutBinding;
import cn.milalia.jj_print.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FileNumberAdapter extends BaseAdapter {
    private final List<Integer> indexList = new ArrayList<>();
    private final Context context;
    private final int textColor;
    private final int width;
    private final int height;
    private final float textSize;
    private int currentPage;

    /**
     * The text size arrives in pixels and is passed through DensityUtils.px2sp when a cell is
     * styled; width and height become the cell's RelativeLayout params.
     */
    public FileNumberAdapter(Context context, float table_File_Indicator_text, int file_Indicator_textColor_Gray, int file_Indicator_item_width, int file_Indicator_item_height) {
        this.context = context;
        this.textColor = file_Indicator_textColor_Gray;
        this.textSize = table_File_Indicator_text;
        this.width = file_Indicator_item_width;
        this.height = file_Indicator_item_height;
    }

    /**
     * Returns 0 for an empty list and -1 when currentPage is not in the list, since both branches
     * fall back to indexOf.
     */
    public int getItemIndex() {
        if (indexList == null || indexList.isEmpty() ){
            return 0;
        }
        int index = indexList.indexOf(currentPage);
        int itemIndex = index;
        // Example: list 10..1 with current page 3 gives index 7 and result 3; current page 8 gives
        // index 2, and 2 - 4 is not positive, so the result stays 2. With fewer than five entries,
        // such as 3,2,1 and page 2, the index 1 is returned as is.
        if ((indexList.size() - index) < 5 && indexList.size() < 5) {
            itemIndex = indexList.indexOf(currentPage);
        } else {
            itemIndex = index - 4;
            if (itemIndex <= 0) {
                itemIndex = index;
            }
        }
        return itemIndex;
    }


    @Override
    public int getCount() {
        return indexList.size();
    }

    @Override
    public Object getItem(int i) {
        return indexList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int index = indexList.get(i);
        ViewHolder holder;
        if (view == null) {
            ItemFileIndexLayoutBinding bindView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_file_index_layout, viewGroup, false);
            view = bindView.getRoot();
            holder = new ViewHolder(bindView);
            // Size, colour and text size are applied only when a view is first inflated; recycled
            // views keep them from that first setup.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            holder.itemFileIndexLayoutBinding.layoutItem.setLayoutParams(params);
            holder.itemFileIndexLayoutBinding.textIndex.setTextColor(textColor);
            holder.itemFileIndexLayoutBinding.textIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.px2sp(context, textSize));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Numbers below 10 get a leading zero, so 7 shows as "07" and 12 as "12".
        holder.itemFileIndexLayoutBinding.textIndex.setText(index < 10 ? "0" + index : String.valueOf(index));
        return view;
    }

    public void resetIndex(int start, int index, int currentPage) {
        this.currentPage = currentPage;
        indexList.clear();
        // Fills from index down to start inclusive: start 1, index 5 gives 5,4,3,2,1. If start
        // exceeds index the list stays empty.
        for (int i = index; i >= start; i--) {
            indexList.add(i);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ItemFileIndexLayoutBinding itemFileIndexLayoutBinding;

        ViewHolder(ItemFileIndexLayoutBinding bindView) {
            itemFileIndexLayoutBinding = bindView;
        }
    }
}
