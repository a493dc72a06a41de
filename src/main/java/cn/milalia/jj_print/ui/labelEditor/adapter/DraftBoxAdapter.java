/*
 * Feeds saved label entries to a list view, where each row shows a preview image and a time. A tap
 * either opens the detail screen or, in delete mode, toggles the entry in a selection map keyed by
 * entity id and reports the new state to a select-all listener. In gap mode the preview comes from
 * the matching label parameters in the local database, and loaded entries are deduplicated by
 * label id. Every load clears the selection.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.LabelParamEntity;
import cn.milalia.jj_print.ui.labelEditor.PrintHistoryActivity;
import cn.milalia.jj_print.ui.labelEditor.PrintHistoryDetailsActivity;
import cn.milalia.jj_print.ui.labelEditor.fragment.BaseHistoryFragment;
import cn.milalia.jj_print.utils.DateUtils;
import cn.milalia.jj_print.utils.data.IntentDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.orhanobut.logger.Logger;

public class DraftBoxAdapter extends BaseAdapter {

    private Context mContext;
    private boolean isEditing;
    private boolean isFromGap = false;
    private List<EditorParamsEntity> printHistoryEntityList = new ArrayList<>();
    /**
     * Selected entries keyed by entity id. A repeated id overwrites its entry instead of adding
     * one, so comparing the map's size with the list size detects select-all.
     */
    private HashMap<Integer, EditorParamsEntity> checkList = new HashMap<>();
    private boolean isShowDelete;
    /**
     * Decoded previews cached by file path, so recycled rows reuse a bitmap instead of decoding
     * the file again.
     */
    private HashMap<String, Bitmap> mListMap = new HashMap<String, Bitmap>();
    /**
     * When set, getView ticks every row's checkbox whatever checkList holds. Toggling any single
     * row clears it.
     */
    private boolean isAllCheck;
    private BaseHistoryFragment.SelectAllListener selectAllListener;
    public DraftBoxAdapter(Context mContext, BaseHistoryFragment.SelectAllListener selectAllListener) {
        this.mContext = mContext;
        this.selectAllListener = selectAllListener;
    }

    /**
     * Returns the time of the last held entry, or the current time in milliseconds when nothing is
     * loaded.
     */
    public long getLastId() {
        if (printHistoryEntityList == null || printHistoryEntityList.isEmpty())
            return System.currentTimeMillis();
        return printHistoryEntityList.get(printHistoryEntityList.size() - 1).getTime();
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EditorParamsEntity entity = printHistoryEntityList.get(position);
        LabelParamEntity labelParamEntity = null;
        // In gap mode the row's label parameters are queried from the local database each time a
        // row is bound.
        if (isFromGap) {
            labelParamEntity = LocalDB.getInstance().getLabelParamsDao()
                    .getLabelParamById(entity.getLabelDbId());
        }
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored as the tag, while a recycled row gets its
        // holder back from that tag.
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
        // Gap mode takes the label's preview path, and falls back to the entity's own preview
        // image when no label row was found.
        final String path = isFromGap && labelParamEntity != null ?
                labelParamEntity.getPreview() : entity.getPreviewImage();

        Logger.e("----------------->path = " + path);

        final ViewHolder finalViewHolder = viewHolder;

            // Posting defers the work until the image view has been laid out, so getHeight returns
            // the real height used for cropping. The decode itself still runs on the main thread.
            finalViewHolder.imageTag.post(new Runnable() {
                @Override
                public void run() {
                    if (mListMap.containsKey(path)) {
                        finalViewHolder.imageTag.setImageBitmap(mListMap.get(path));
                    } else {

                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        // A missing or unreadable file yields null, and the row's image is then
                        // left untouched.
                        if (bitmap == null)
                            return;

                        Logger.e("-----getView--------->" + bitmap.getHeight());

                        // A taller image keeps its full width and is cut to the top part that
                        // matches the view's height. For example, a 400-pixel-high preview in a
                        // 120-pixel view keeps rows 0 to 119. The cropped bitmap is what gets
                        // cached.
                        if (bitmap.getHeight() > finalViewHolder.imageTag.getHeight()) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), finalViewHolder.imageTag.getHeight(), null, false);
                        }

                        finalViewHolder.imageTag.setImageBitmap(bitmap);

                        mListMap.put(path, bitmap);
                    }
                }
            });

        viewHolder.textTime.setText(DateUtils.dateToString2(entity.getShowTime()));

        viewHolder.layoutTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDelete) {
                    if (checkList.containsKey(entity.getId())) {
                        finalViewHolder.checkChoose.setChecked(false);
                        checkList.remove(entity.getId());
                    } else {
                        finalViewHolder.checkChoose.setChecked(true);
                        checkList.put(entity.getId(), entity);
                    }
                    // Actions are enabled only while at least one entry is selected.
                    selectAllListener.viewEnable(!checkList.isEmpty());

                    // Select-all is reported only when every loaded entry is selected. With 5 of 5
                    // selected it reports true; with 4 of 5 it reports false and clears
                    // isAllCheck.
                    if (checkList.size() == printHistoryEntityList.size()){
                        selectAllListener.selectAll(true);
                    } else {
                        selectAllListener.selectAll(false);
                        isAllCheck = false;
                    }
                } else {
                    // Details open only when the context is a PrintHistoryActivity, using request
                    // code 1. The entity is passed through IntentDataUtils, not as an intent
                    // extra.
                    if (mContext instanceof PrintHistoryActivity) {
                        PrintHistoryActivity stepSecondActivity = (PrintHistoryActivity) mContext;
                        Intent intent = new Intent(mContext, PrintHistoryDetailsActivity.class);
                        intent.putExtra("isEditing", isEditing);
                        IntentDataUtils.getInstance().putData("entity", entity);
                        intent.putExtra("isFromGap", isFromGap);
                        stepSecondActivity.startActivityForResult(intent, 1);
                    }
                }
            }
        });

        // Restores the checkbox from checkList, because a recycled row would otherwise keep the
        // previous row's state.
        if (checkList.containsKey(entity.getId())) {
            finalViewHolder.checkChoose.setChecked(true);
            checkList.put(entity.getId(), entity);
        } else {
            finalViewHolder.checkChoose.setChecked(false);
        }

        // This runs after the per-row state, so select-all overrides it.
        if (isAllCheck) {
            finalViewHolder.checkChoose.setChecked(true);
        }

        return convertView;
    }

    /**
     * Selecting all fills checkList with every loaded entry, and deselecting empties it. In both
     * cases every row is redrawn.
     */
    public void setAllCheck(boolean isAllCheck) {
        this.isAllCheck = isAllCheck;
        if (isAllCheck) {
            for (EditorParamsEntity entity: printHistoryEntityList) {
                checkList.put(entity.getId(), entity);
            }
        } else {
            checkList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * When isLoad is false the held list is replaced; when it is true the new entries are
     * appended.
     */
    public void setPrintHistoryEntityList(List<EditorParamsEntity> printHistoryEntityList, boolean isLoad) {
        if (!isLoad) {
            this.printHistoryEntityList.clear();
        }

        // An incoming entry is skipped when an already-held entry has the same label id. The
        // survivors are collected first and then appended together.
        if (isFromGap) {
            List<EditorParamsEntity> old = new ArrayList<>();

            for (EditorParamsEntity entity : printHistoryEntityList) {
                boolean isNeedToAdd = true;

                for (EditorParamsEntity en : this.printHistoryEntityList) {
                    if (entity.getLabelDbId() == en.getLabelDbId()) {
                        isNeedToAdd = false;
                    }
                }

                if (isNeedToAdd) {
                    old.add(entity);
                }
            }

            this.printHistoryEntityList.addAll(old);

        } else {
            this.printHistoryEntityList.addAll(printHistoryEntityList);
        }

        // Resetting the selection after each load keeps ids from earlier data from staying
        // selected.
        checkList.clear();
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public void setFromGap(boolean fromGap) {
        isFromGap = fromGap;
    }

    /**
     * Leaving delete mode clears the selection and tells the listener that nothing is selected and
     * that actions are disabled.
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

    /**
     * Returns a new list, so a caller can change it without touching the selection.
     */
    public List<EditorParamsEntity> getCheckList() {
        return new ArrayList<>(checkList.values());
    }

    /**
     * Returns the live list, so changing it without notifyDataSetChanged leaves the view out of
     * step.
     */
    public List<EditorParamsEntity> getPrintHistoryEntityList() {
        return printHistoryEntityList;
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
