/*
 * Edits a list template. The template is a ListParamsEntity, whose text rows are shown as
 * ListEditItemModel items in observableList. The entity comes from loadEntityFromDB or
 * setListParamsEntity, and either one must run before any other action, because they all read
 * listParamsEntity. A row click puts the editor into edit mode for that index. onAddOrChange then
 * overwrites that row, or appends a new row when no row is selected. printList and saveItem copy
 * the row texts back into the entity and either open the preview or write the entity to the
 * database. The SingleLiveEvent fields carry one-shot view actions such as scrolling, showing the
 * keyboard and refreshing the adapter.
 */
package cn.milalia.jj_print.ui.templates.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.listParams.ListTextParams;
import cn.milalia.jj_print.ui.preview.fragment.TemplatesPrintPreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class ListEditModel extends BaseViewModel {

    private ListParamsEntity listParamsEntity;

    public ObservableList<ListEditItemModel> observableList = new ObservableArrayList<>();

    public ItemBinding<ListEditItemModel> itemBinding = ItemBinding.of(BR.listEidtItemModel, R.layout.layout_list_edit_item);

    public SingleLiveEvent update = new SingleLiveEvent();

    public SingleLiveEvent<Boolean> showKey = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> showDeleteDialog = new SingleLiveEvent<>();

    public SingleLiveEvent<ListParamsEntity> headerAndBottom = new SingleLiveEvent<>();

    public ObservableField<String> mEditInput = new ObservableField<>();

    public SingleLiveEvent<Boolean> isListVisible = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> mScrollPosition = new SingleLiveEvent<>();

    /**
     * Carries the text of the clicked row so the view can put it into the input.
     */
    public SingleLiveEvent<String> mSetIndex = new SingleLiveEvent<>();

    public SingleLiveEvent mNotifyAdapter = new SingleLiveEvent();

    private Bitmap mItemBg;

    /**
     * Set to true by add, edit, delete and setListParamsEntity, and not by loadEntityFromDB. It is
     * cleared only through setChangeContent.
     */
    private boolean isChangeContent = false;

    /**
     * -1 means the next submission appends a row. Any other value is the index of the row being
     * edited.
     */
    private int mCurrentModelIndex = -1;

    private Typeface mItemText;

    private IxvodorApplication ixvodorApplication;

    public BindingCommand onAddOrChange;

    /**
     * Requires listParamsEntity to be set. The typeface is loaded only when a text type is named,
     * so otherwise mItemText keeps its earlier value. If the background fails to decode, the error
     * is printed and mItemBg is left as it was.
     */
    private void loadImgAndTextface() {
        //加载 assets 中 图片 txf
        if (!TextUtils.isEmpty(listParamsEntity.getTextType()))
            mItemText = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(),
                    listParamsEntity.getTextType());
        InputStream is = null;
        // The background is read from templates/list/<name>/<innerBg> in assets. The stream is
        // closed in finally, whether decoding succeeds or not.
        try {
            is = BaseApplication.getInstance().getAssets().open("templates/list/" +
                    listParamsEntity.getName() + "/" + listParamsEntity.getInnerBg());
            mItemBg = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Bitmap getmItemBg() {
        return mItemBg;
    }

    public Typeface getmItemText() {
        return mItemText;
    }
    public boolean isChangeContent() {
        return isChangeContent;
    }

    public ListEditModel(Application application) {
        super(application);
        // Empty input is ignored. The limit of 30 rows applies only to adding. For example, with
        // 30 rows and index -1 a toast is shown and nothing is added, while with index 4 row 4 is
        // still overwritten.
        onAddOrChange = new BindingCommand<>(() -> {
            if (TextUtils.isEmpty(mEditInput.get())) {
                return;
            }
            if (observableList.size() >= 30) {
                if (mCurrentModelIndex == -1) {
                    ToastUtils.showShortSafe(R.string.text_more_list);
                    return;
                }
            }
            if (mCurrentModelIndex != -1) {
                // Edits the row's params object in place, so the adapter has to be notified to
                // redraw it.
                observableList.get(mCurrentModelIndex).listTextParams.get().setContent(mEditInput.get());
                mNotifyAdapter.call();
                mScrollPosition.setValue(mCurrentModelIndex);
            } else {
                // A new row takes its left, bottom and background images from this template's
                // asset folder.
                String assetsPath = "templates/list/" + listParamsEntity.getName() + "/";
                ListTextParams textParams = new ListTextParams(mEditInput.get(),
                        assetsPath + listParamsEntity.getInnerLeftImg(),
                        assetsPath + listParamsEntity.getInnerBottomImg(),
                        assetsPath + listParamsEntity.getInnerBg());
                ListEditItemModel itemModel = new ListEditItemModel(this, textParams, listParamsEntity);
                observableList.add(itemModel);
                mScrollPosition.setValue(observableList.size() - 1);
            }
            // Both branches end by clearing the input and returning to add mode, so the next
            // submission appends a row.
            mEditInput.set("");
            isListVisible.setValue(observableList.size()>0);
            mCurrentModelIndex = -1;
            isChangeContent = true;
        });
        ixvodorApplication = (IxvodorApplication) application;
        mEditInput.set("");
        isListVisible.setValue(observableList.size()>0);
    }

    /**
     * Resetting the edit index stops a later submission from overwriting whatever row has shifted
     * into the deleted position.
     */
    public void deleteItem(int index) {
        observableList.remove(index);
        showKey.setValue(false);
        isListVisible.setValue(observableList.size() > 0);
        this.mCurrentModelIndex = -1;
        mEditInput.set("");
        isChangeContent = true;
        mNotifyAdapter.call();
    }

    /**
     * Stores the query result even when it is null, and in that case stops before the assets are
     * loaded. Rows are appended without clearing, so a second call adds them again.
     */
    public void loadEntityFromDB(int id) {
        ListParamsEntity entity = LocalDB.getInstance().getListParamsDao().queryListParamsById(id);
        listParamsEntity = entity;
        if (listParamsEntity == null) { return; }
        headerAndBottom.setValue(listParamsEntity);
        loadImgAndTextface();
        List<ListTextParams> listTextParams = listParamsEntity.getListTextParams();
        if (listTextParams == null || listTextParams.isEmpty()) { return; }
        for (ListTextParams listTextParam : listTextParams) {
            ListEditItemModel editItemModel = new ListEditItemModel(this, listTextParam,listParamsEntity);
            observableList.add(editItemModel);
        }
    }

    /**
     * Enters edit mode for position. The next onAddOrChange overwrites this row instead of
     * appending one.
     */
    public void onItemClick(int position) {
        ListEditItemModel item = observableList.get(position);
        showKey.setValue(true);
        mScrollPosition.setValue(position);
        this.mCurrentModelIndex = position;
        mSetIndex.setValue(item.listTextParams.get().getContent());
    }

    /**
     * Opens the preview without saving anything. An empty editor leaves the entity's existing rows
     * unchanged, because the list is replaced only when it has rows.
     */
    public void printList(String preSaveVPath,String preSaveHPath) {
        List<ListTextParams> listTextParams = new ArrayList<>();
        for (ListEditItemModel listEditItemModel : observableList) {
            listTextParams.add(listEditItemModel.listTextParams.get());
        }
        if (!listTextParams.isEmpty()) {
            listParamsEntity.setListTextParams(listTextParams);
        }
        listParamsEntity.setTime(new Date());
        listParamsEntity.setDevicePreview(preSaveVPath);
        listParamsEntity.setDevideHPre(preSaveHPath);
        Bundle data = new Bundle();
        data.putString("KEY_PATH", preSaveVPath);
        data.putString("hpath", preSaveHPath);
        data.putSerializable("KEY_ENTITY_ID", listParamsEntity);
        startPreviewActivity(TemplatesPrintPreviewFragment.class.getCanonicalName(),data);
    }

    /**
     * Uses the same insert-or-update rule as the goods editor. An id of 0 or a record type of 1
     * inserts a new row and stores the generated id, and any other entity is updated in place. In
     * both cases the record type is set to 0.
     */
    public void saveItem(String preSaveVPath,String preSaveHPath) {
        List<ListTextParams> listTextParams = new ArrayList<>();
        for (ListEditItemModel listEditItemModel : observableList) {
            listTextParams.add(listEditItemModel.listTextParams.get());
        }
        if (!listTextParams.isEmpty()) {
            listParamsEntity.setListTextParams(listTextParams);
        }
        listParamsEntity.setTime(new Date());
        listParamsEntity.setDevicePreview(preSaveVPath);
        listParamsEntity.setDevideHPre(preSaveHPath);
        listParamsEntity.setRotationType(0);
        listParamsEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
        if (listParamsEntity.getId() == 0 || listParamsEntity.getRecordType() == 1) {
            listParamsEntity.setId(0);
            listParamsEntity.setRecordType(0);
            long id = LocalDB.getInstance().getListParamsDao().addListParams(listParamsEntity);
            listParamsEntity.setId((int) id);
        } else {
            listParamsEntity.setRecordType(0);
            LocalDB.getInstance().getListParamsDao().updateListParams(listParamsEntity);
        }
    }

    /**
     * Unlike loadEntityFromDB, this posts nothing to headerAndBottom. When the entity has no rows
     * it returns before resetting the input or setting isChangeContent. When it has rows, it marks
     * the content as changed and scrolls to the last row.
     */
    public void setListParamsEntity(ListParamsEntity listParamsEntity) {
        this.listParamsEntity = listParamsEntity;
        loadImgAndTextface();
        List<ListTextParams> listTextParams = listParamsEntity.getListTextParams();
        if (listTextParams == null || listTextParams.isEmpty()) { return; }
        for (ListTextParams listTextParam : listTextParams) {
            ListEditItemModel listEditItemModel = new ListEditItemModel(this, listTextParam,listParamsEntity);
            observableList.add(listEditItemModel);
        }
        mEditInput.set("");
        mCurrentModelIndex = -1;
        isChangeContent = true;
        mScrollPosition.setValue(observableList.size() - 1);
    }

    /**
     * Only asks the view to confirm. The row is removed by deleteItem.
     */
    public void onItemLongClick(int position) {
        showDeleteDialog.setValue(position);
    }

    public void setChangeContent(boolean changeContent) {
        isChangeContent = changeContent;
    }
}
