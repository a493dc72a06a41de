/*
 * Shows the screen for editing the labels on one error-book entry. initData takes the entry and a
 * map from type id to ErrorTagsBean out of the launching Intent, puts both into a
 * ModifyErrorLabelAdapter bound to the layout, then asks the model to load labels and backgrounds.
 * initViewObservable connects the model's LiveData events back to the screen. A save event sends
 * the entry id and the adapter's tags to updateError. Query and delete events open confirm dialogs
 * that call deleteLabel. A label-list event merges the server's label types with the passed-in map
 * before handing them to the adapter.
 */
package cn.milalia.jj_print.ui.errorBook;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.databinding.ModifyErrorLabelBinding;
import cn.milalia.jj_print.http.requestBean.ErrorLableAddDelUpRequest;
import cn.milalia.jj_print.ui.errorBook.adapter.ModifyErrorLabelAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import java.util.HashMap;
import java.util.List;

public class ModifyErrorLabelActivity extends BaseTitleActivity<ModifyErrorLabelBinding, ModifyErrorLabelModel> {

    /**
     * Keyed by type id. It is replaced by the Intent extra in initData, which is null when that
     * extra is absent, so the screenChooseLabel observer checks for null and empty.
     */
    HashMap<Integer, ErrorTagsBean> labelsBeanList=new HashMap<>();
    /**
     * The entry being edited; its id is what the save event sends to updateError.
     */
    ErrorBookListBean.ListBean errorBookListBean;
    /**
     * Created only in initData; every observer below calls into it.
     */
    private ModifyErrorLabelAdapter modifyErrorLabelAdapter;

    @Override
    public void initParam(){

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            labelsBeanList= (HashMap<Integer, ErrorTagsBean>) intent.getSerializableExtra("labelsBeanList");
            errorBookListBean= (ErrorBookListBean.ListBean) intent.getSerializableExtra("errorBookListBean");
            // The adapter is built, bound and given the map before the model requests start,
            // because the observers that handle their results use it.
            modifyErrorLabelAdapter=new ModifyErrorLabelAdapter(this,errorBookListBean);
            mChildBinding.setAdapter(modifyErrorLabelAdapter);
            modifyErrorLabelAdapter.setLabelsBeanList(labelsBeanList);
            mChildModel.getLable();
            mChildModel.requestBg();
        }
    }

    @Override
    public void initViewObservable() {
        // The save payload is ignored; what is saved is whatever tag selection the adapter holds
        // at that moment.
        mChildModel.mSave.observe(this, s -> {
            //标签准备修改的网络请求
            mChildModel.updateError(errorBookListBean.getId(),modifyErrorLabelAdapter.getTags());
        });

        // The query and delete dialogs differ only in their message; both confirm buttons pass the
        // request carried by the event to deleteLabel, and cancel does nothing.
        mChildModel.showQueryDialog.observe(this, errorLableAddDelUpRequest -> {
            //显示查询对话框
            new AppDialogBuilder(this)
                    .isShowTitle(false)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .setContent(R.string.dialog_query_content)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            mChildModel.deleteLabel(errorLableAddDelUpRequest);
                        }
                    })
                    .build().show();
        });

        mChildModel.showDeleteDialog.observe(this, errorLableAddDelUpRequest -> {
            new AppDialogBuilder(this)
                    .isShowTitle(false)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .setContent(R.string.dialog_delete_content)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            mChildModel.deleteLabel(errorLableAddDelUpRequest);
                        }
                    })
                    .build().show();

        });

        // Keeps only those server label types whose type id is also in the passed-in map, pairing
        // the server's description with the map's label list. Example: map keys {3, 7} and server
        // types 3, 5, 7 give a new map {3, 7}; type 5 is dropped. If nothing matches, the adapter
        // is left unchanged.
        mChildModel.screenChooseLabel.observe(this,listBeans -> {
            if (labelsBeanList!=null && !labelsBeanList.isEmpty()){
                HashMap<Integer, ErrorTagsBean> errorTagsBeanHashMap=new HashMap<>();
                for (ErrorBooksScreenBean.ListBean item : (List<ErrorBooksScreenBean.ListBean>) listBeans){
                    ErrorTagsBean errorTagsBean=labelsBeanList.get(item.getTypeId());
                    if (errorTagsBean!=null){
                        if (item.getTypeId()==errorTagsBean.getTypeId())
                            errorTagsBeanHashMap.put(item.getTypeId(),new ErrorTagsBean(item.getTypeId(),item.getTypeDesc(),errorTagsBean.getList()));
                    }
                }

                if (!errorTagsBeanHashMap.isEmpty()){
                    modifyErrorLabelAdapter.setTags(errorTagsBeanHashMap);
                    modifyErrorLabelAdapter.notifyDataSetChanged();
                }
            }

        });

        // The payload is not used; the adapter just redraws from the data it already holds.
        mChildModel.notifyAdapterData.observe(this,errorBookBgbeans -> {
            modifyErrorLabelAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public ModifyErrorLabelModel initModel() {
        // The model comes from the shared factory and is scoped to this activity, so it lasts
        // across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(ModifyErrorLabelModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.modifyLabelModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_error_label;
    }

    @Override
    public int getTitleRes() {
        // 0 means no title resource.
        return 0;
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
