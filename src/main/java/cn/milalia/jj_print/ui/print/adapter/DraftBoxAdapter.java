/*
 * Renders EditorParamsEntity records as rows with a time label, a cropped preview image and a
 * checkbox, and tracks which rows are selected for deletion. The owning fragment loads pages
 * through setPrintHistoryEntityList, switches modes with showDelete and setAllCheck, and reads the
 * picks back with getCheckList. Every selection change is reported back through SelectAllListener.
 */
package cn.milalia.jj_print.ui.print.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.ui.print.PrintHistoryActivity;
import cn.milalia.jj_print.ui.print.PrintHistoryDetailsActivity;
import cn.milalia.jj_print.ui.print.fragment.BaseHistoryFragment;
import cn.milalia.jj_print.utils.DateUtils;
import cn.milalia.jj_print.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DraftBoxAdapter extends BaseAdapter {
    private Context mContext;
    private List<EditorParamsEntity> printHistoryEntityList = new ArrayList<>();
    /**
     * Selection keyed by entity id, so each record is held at most once; it is emptied on every
     * data load and when selection mode ends.
     */
    private HashMap<Integer, EditorParamsEntity> checkList = new HashMap<>();
    /**
     * Decoded preview bitmaps keyed by file path, so recycled rows skip decoding the same file
     * again; entries are never removed.
     */
    private HashMap<String, Bitmap> mListMap = new HashMap<>();
    /**
     * isShowDelete shows the checkboxes and makes row taps toggle selection; isAllCheck forces
     * every checkbox on; isEditing is only passed on to the details screen.
     */
    private boolean isShowDelete, isAllCheck, isEditing;
    private BaseHistoryFragment.SelectAllListener selectAllListener;

    public DraftBoxAdapter(Context mContext, BaseHistoryFragment.SelectAllListener selectAllListener) {
        this.mContext = mContext;
        this.selectAllListener = selectAllListener;
    }

    /**
     * Alternates the label's left drawable by row parity: rows 0, 2, 4 get shape_left_zise and
     * rows 1, 3, 5 get shape_left_yellow. Bounds are set by hand because setCompoundDrawables
     * draws nothing for a drawable with empty bounds.
     */
    private void changeLeft(TextView textTime, int position) {
        Drawable drawable;
        if (position % 2 == 0) {
            drawable = mContext.getResources().getDrawable(R.drawable.shape_left_zise);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.shape_left_yellow);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textTime.setCompoundDrawablePadding((int)DensityUtils.dip2px(mContext,4));
        textTime.setCompoundDrawables(drawable, null, null, null);
    }

    public List<EditorParamsEntity> getCheckList() {
        // Builds a new list on each call, in HashMap order rather than row order.
        ArrayList<EditorParamsEntity> entities = new ArrayList<>(checkList.values());
        return entities;
    }

    @Override
    public int getCount() {
        return printHistoryEntityList == null ? 0 : printHistoryEntityList.size();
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
     * Cursor for load-more: the time of the last loaded record, which the fragment passes to its
     * query to get the next page. With nothing loaded it is the current time, the same value a
     * fresh load uses.
     */
    public long getLastId() {
        if (printHistoryEntityList == null || printHistoryEntityList.isEmpty()) {
            return System.currentTimeMillis();
        }
        return printHistoryEntityList.get(printHistoryEntityList.size() - 1).getTime();
    }

    public List<EditorParamsEntity> getPrintHistoryEntityList() {
        return printHistoryEntityList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EditorParamsEntity entity = printHistoryEntityList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_print_history, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (isShowDelete) {
            viewHolder.checkChoose.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkChoose.setVisibility(View.GONE);
        }

        // Posted so the decode runs after the ImageView has been laid out and getHeight is usable.
        // A file that fails to decode is not cached and leaves the image as it was.
        viewHolder.imageTag.post(new Runnable() {
            @Override
            public void run() {
                if (mListMap.containsKey(entity.getPreviewImage())) {
                    viewHolder.imageTag.setImageBitmap(mListMap.get(entity.getPreviewImage()));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(entity.getPreviewImage());
                    if (bitmap == null) return;
                    // Taller images keep only their top part at full width: a 300x900 bitmap in a
                    // 240-pixel-high view becomes 300x240.
                    if (bitmap.getHeight() > viewHolder.imageTag.getHeight()) {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), viewHolder.imageTag.getHeight(), null, false);
                    }
                    viewHolder.imageTag.setImageBitmap(bitmap);
                    mListMap.put(entity.getPreviewImage(), bitmap);
                }
            }
        });
        viewHolder.textTime.setText(DateUtils.dateToString2(entity.getShowTime()));
        changeLeft(viewHolder.textTime,position);
        // Set again on every bind so the closure sees this row's entity, not the one the recycled
        // view showed first.
        viewHolder.layoutTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDelete) {
                    if (checkList.containsKey(entity.getId())) {
                        viewHolder.checkChoose.setChecked(false);
                        checkList.remove(entity.getId());
                    } else {
                        viewHolder.checkChoose.setChecked(true);
                        checkList.put(entity.getId(), entity);
                    }
                    selectAllListener.viewEnable(!checkList.isEmpty());
                    // Select-all is reported only when every loaded row is selected, for example 3
                    // of 3. Any smaller count unchecks the fragment's box and clears isAllCheck.
                    if (checkList.size() == printHistoryEntityList.size()) {
                        selectAllListener.selectAll(true);
                    } else {
                        selectAllListener.selectAll(false);
                        isAllCheck = false;
                    }
                } else {
                    // Details open only inside PrintHistoryActivity, which gets the result back
                    // under request code 1.
                    if (mContext instanceof PrintHistoryActivity) {
                        PrintHistoryActivity activity = (PrintHistoryActivity) mContext;
                        Intent intent = new Intent(mContext, PrintHistoryDetailsActivity.class);
                        intent.putExtra("isEditing", isEditing);
                        intent.putExtra("id", entity.getId());
                        activity.startActivityForResult(intent, 1);
                    }
                }
            }
        });

        // Recycled rows keep the previous row's checked state, so it is reset here from checkList;
        // select-all then overrides it below.
        if (checkList.containsKey(entity.getId())) {
            viewHolder.checkChoose.setChecked(true);
            checkList.put(entity.getId(), entity);
        } else {
            viewHolder.checkChoose.setChecked(false);
        }
        if (isAllCheck) {
            viewHolder.checkChoose.setChecked(true);
        }
        return convertView;
    }

    public void setAllCheck(boolean allCheck) {
        this.isAllCheck = allCheck;
        if (isAllCheck) {
            for (EditorParamsEntity entity : printHistoryEntityList) {
                checkList.put(entity.getId(), entity);
            }
        } else {
            checkList.clear();
        }
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    /**
     * isAdd false replaces the rows and true appends a page. Both reset the selection, including
     * picks made before a load-more.
     */
    public void setPrintHistoryEntityList(List<EditorParamsEntity> mData, boolean isAdd) {
        if (!isAdd) {
            printHistoryEntityList.clear();
        }
        printHistoryEntityList.addAll(mData);
        checkList.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaving selection mode drops all picks and tells the fragment to uncheck select-all and
     * disable delete.
     */
    public void showDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        if (!isShowDelete) {
            checkList.clear();
            isAllCheck = false;
            selectAllListener.selectAll(false);
            selectAllListener.viewEnable(false);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.check_choose)
        CheckBox checkChoose;
        @BindView(R.id.image_tag)
        ImageView imageTag;
        @BindView(R.id.layout_tags)
        LinearLayout layoutTags;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
