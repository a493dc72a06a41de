/*
 * Drives a grid of selectable cells over a list of SubjectBean items, sized by the list and with
 * one chosen position. Each cell is inflated once with a fixed height and then reused through the
 * ViewHolder held in its tag. Each time it is bound, the cell is checked and its marker image
 * shown only when its position equals the stored index. setIndex and setListBeans change that
 * state and trigger a redraw through notifyDataSetChanged.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectBean;

import java.util.List;

public class JingyouSimilarGridAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectBean> listBeans;
    /**
     * Starts at 0 so the first cell is chosen; there is no range check, so an index past the list
     * leaves every cell unchecked.
     */
    private int index = 0;
    private int height;

    public JingyouSimilarGridAdapter(List<SubjectBean> listBeans, Context context, int height) {
        this.listBeans = listBeans;
        this.context = context;
        this.height = height;
    }

    @Override
    public int getCount() {
        if (listBeans == null) {
            return 0;
        }
        return listBeans.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_grid, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The cast expects the base layout to sit in a RelativeLayout in item_search_grid; a
            // parent of another type would throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutBase.getLayoutParams();
            params.height = height;
            holder.layoutBase.setLayoutParams(params);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set state because cells are recycled; a reused cell would otherwise keep
        // the checked state of its last position.
        if (index == position) {
            holder.checkId.setChecked(true);
            holder.iamgeChoose.setVisibility(View.VISIBLE);
        } else {
            holder.checkId.setChecked(false);
            holder.iamgeChoose.setVisibility(View.INVISIBLE);
        }
        // Positions 0 to 5 get six distinct selectors; from position 6 on the switch sets nothing,
        // so a recycled cell keeps whatever background it last had.
        switch (position) {
            case 0:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_1);
                break;
            case 1:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_2);
                break;
            case 2:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_3);
                break;
            case 3:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_4);
                break;
            case 4:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_5);
                break;
            case 5:
                holder.checkId.setBackgroundResource(R.drawable.selector_search_result_6);
                break;
            default:
                break;
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.check_id)
        CheckBox checkId;
        @BindView(R.id.image_choose)
        ImageView iamgeChoose;
        @BindView(R.id.layout_base)
        RelativeLayout layoutBase;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public void setListBeans(List<SubjectBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }
}
