/*
 * Shows a list of strings as checkboxes, with at most one row checked at a time;
 * mCurrentClickStrIndex holds that row's index, or -1 when none is checked. Each row stores its
 * position as a tag during binding. The adapter handles clicks and long clicks on every row and
 * reads that tag to find the item. Clicks, inserts and deletes update the checked index, redraw
 * the whole list and tell the ChooseItemChangeListener, where an empty string means nothing is
 * checked.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;

import java.util.ArrayList;
import java.util.List;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The constructor replaces this list with the caller's own list object, and getList returns
     * that same object, so the caller and the adapter share one list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * This index must move with the list whenever rows are inserted or removed, or the wrong row
     * shows as checked.
     */
    private int mCurrentClickStrIndex = -1;
    private ChooseItemChangeListener chooseItemChangeListener;

    public CourseItemAdapter(List<String> list, ChooseItemChangeListener chooseItemChangeListener) {
        this.list = list;
        this.chooseItemChangeListener = chooseItemChangeListener;
    }

    public interface ChooseItemChangeListener {
        /**
         * 单击事件
         * @param item
         */
        public void onChange(String item);

        /**
         * 长按事件
         * @param item
         * @param position
         */
        public void onLongChange(String item, int position);
    }

    public void addItem(String item) {
        // The new item goes to position 0 and becomes the checked row, but the listener is not
        // told about this selection.
        mCurrentClickStrIndex = 0;
        list.add(0, item);
        this.notifyDataSetChanged();
    }

    public void deleteItem(String item, int position) {
        list.remove(position);
        // Removing the checked row clears the selection and reports an empty item. Removing a row
        // above it shifts the index down: checked 3, delete 1 gives 2.
        if (mCurrentClickStrIndex == position) {
            mCurrentClickStrIndex = -1;
            if (chooseItemChangeListener!=null) {
                chooseItemChangeListener.onChange("");
            }
        } else if (mCurrentClickStrIndex > position) {
            mCurrentClickStrIndex--;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        String itemStr = "";
        int position = (Integer) view.getTag();
        // Clicking an unchecked row checks it and reports its text. Clicking the checked row again
        // unchecks it and reports the empty string.
        if (mCurrentClickStrIndex != position) {
            itemStr = list.get(position);
            mCurrentClickStrIndex = position;
        } else {
            mCurrentClickStrIndex = -1;
        }
        this.notifyDataSetChanged();
        if (chooseItemChangeListener != null) {
            chooseItemChangeListener.onChange(itemStr);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = (Integer) view.getTag();
        String itemStr = list.get(position);
        if (chooseItemChangeListener != null) {
            chooseItemChangeListener.onLongChange(itemStr, position);
        }
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.text_tag);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = list.get(position);
        if (mCurrentClickStrIndex == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setText(item);
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<String> getList() {
        return list;
    }
}
