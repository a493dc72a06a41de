/*
 * Shows the label types of one error-book entry as rows, each with its labels laid out as
 * checkboxes, and keeps what the user picked in the tags map, keyed by type id. Each row bind
 * builds a new flow-layout adapter whose check marks are read from tags. Clicks go through
 * screenLabel, which toggles tags, and then the whole list is rebound so every row repaints from
 * the same map. The type whose description equals text_leble_type_why allows many labels; every
 * other type holds at most one. For type ID_XUE_KE, errorBookListBean's jj_user_errorbooks_id
 * preselects a label until the user picks another one. Callers read the result through getTags.
 */
package cn.milalia.jj_print.ui.errorBook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.databinding.ModifyItemBinding;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelItemModel;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

public class ModifyErrorLabelAdapter extends BindingRecyclerViewAdapter {
    private Context context;
    /**
     * The selection state, keyed by type id; each value holds the chosen labels of that type.
     * After screenLabel touches a type, its entry either holds at least one label or is gone, so a
     * missing key means nothing is chosen.
     */
    private HashMap<Integer, ErrorTagsBean> tags = new HashMap<>();

    HashMap<Integer, ErrorTagsBean> labelsBeanList = new HashMap<>();
    /**
     * The entry being edited, or null. While it is set, binding forces its jj_user_errorbooks_id
     * label to be chosen under type ID_XUE_KE.
     */
    ErrorBookListBean.ListBean errorBookListBean;

    public ModifyErrorLabelAdapter(Context context,ErrorBookListBean.ListBean errorBookListBean){
        this.context=context;
        this.errorBookListBean=errorBookListBean;
    }

    /**
     * Toggles one label in tags. For the why type: with {5:[a]}, a click on b gives [a,b], a click
     * on a gives [b], and a click on b then removes key 5. For any other type: with {3:[x]}, a
     * click on x removes key 3, and a click on y gives {3:[y]}.
     */
    private void screenLabel(ErrorBooksScreenBean.ListBean.LabelsBean bean, ErrorBooksScreenBean.ListBean listBean) {
        Logger.e("------------------> screenLabel --->" + tags.size());
        if (!tags.containsKey(listBean.getTypeId())) {
            List<ErrorBooksScreenBean.ListBean.LabelsBean> list = new ArrayList<>();
            list.add(bean);
            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), list));
        } else {
            if (listBean.getTypeDesc().equals(context.getString(R.string.text_leble_type_why))) {
                //如果包含当前id找到对应的对象 去除元素，不为空，放入tags,为空则移除当前的id
                ErrorTagsBean errorTagsBean = tags.get(listBean.getTypeId());
                // An existing entry with a null or empty list is replaced by a new list that holds
                // only this label.
                if (errorTagsBean.getList() == null || errorTagsBean.getList().isEmpty()) {
                    List<ErrorBooksScreenBean.ListBean.LabelsBean> list = new ArrayList<>();
                    list.add(bean);
                    tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), list));
                    return;
                }
                List<ErrorBooksScreenBean.ListBean.LabelsBean> list = errorTagsBean.getList();
                ErrorBooksScreenBean.ListBean.LabelsBean chosenLabel = null;
                // The match is by label id, and the loop does not stop early, so a later duplicate
                // id wins.
                for (ErrorBooksScreenBean.ListBean.LabelsBean label : list) {
                    if (label.getLabelId() == bean.getLabelId()) {
                        chosenLabel = label;
                    }
                }
                if (chosenLabel != null) {
                    list.remove(chosenLabel);
                    // Removing the last label drops the key, so getTags never shows an empty entry
                    // for this type.
                    if (list.isEmpty()) {
                        tags.remove(listBean.getTypeId());
                        return;
                    }
                } else {
                    list.add(bean);
                }
                errorTagsBean.setList(list);
                tags.put(listBean.getTypeId(), errorTagsBean);

            } else {
                boolean shouldSelect = true;
                if (tags.containsKey(listBean.getTypeId())) {
                    ErrorTagsBean errorTagsBean = tags.get(listBean.getTypeId());
                    List<ErrorBooksScreenBean.ListBean.LabelsBean> list = errorTagsBean.getList();
                    // Selection is skipped only when the entry holds exactly this one label, so
                    // clicking the already chosen label clears the type.
                    if (list == null || list.size() != 1 || list.get(0).getLabelId() != bean.getLabelId()) {
                        shouldSelect = true;
                    } else {
                        shouldSelect = false;
                    }
                    // The old entry is dropped in every case, so a single-choice type never keeps
                    // two labels.
                    tags.remove(listBean.getTypeId());
                }
                if (shouldSelect) {
                    List<ErrorBooksScreenBean.ListBean.LabelsBean> list = new ArrayList<>();
                    list.add(bean);
                    tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), list));
                }
            }
        }

    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show in later binds.
     */
    public HashMap<Integer, ErrorTagsBean> getTags() {
        Logger.e("------------------> tages --->" + tags.size());
        return tags;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int adapterPosition, Object item) {
        // The item and binding are cast without checks; this adapter expects
        // ModifyErrorLabelItemModel items bound to ModifyItemBinding.
        super.onBindBinding(binding, bindingVariable, layoutRes, adapterPosition, item);
        ModifyErrorLabelItemModel itemModel = (ModifyErrorLabelItemModel) item;
        ModifyItemBinding itemBinding = (ModifyItemBinding) binding;
        ErrorBooksScreenBean.ListBean listBean = itemModel.getErrorBooksScreenBean();
        List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = listBean.getLabels();
        // textDes is shown only for the from, type and why descriptions and hidden for all others.
        if (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from)) || listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type)) ||
                (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why)))) {
            itemBinding.textDes.setVisibility(View.VISIBLE);
        } else {
            itemBinding.textDes.setVisibility(View.GONE);
        }

        // A new adapter is made on every bind. It captures listBean, itemModel and adapterPosition
        // for its callbacks.
        FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean> adapter = new FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean>(labels) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                holder.setText(R.id.text_tag, labelsBean.getLabelDesc());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.text_tag);
                // Rows alternate backgrounds by parity: even adapter positions get
                // selector_tag_zi_choose and odd ones selector_tag_choose.
                if (adapterPosition % 2 == 0) {
                    checkBox.setBackgroundResource(R.drawable.selector_tag_zi_choose);
                } else {
                    checkBox.setBackgroundResource(R.drawable.selector_tag_choose);
                }
                // Preselects the label whose id equals jj_user_errorbooks_id for type ID_XUE_KE,
                // only while that type has nothing chosen. Binding therefore writes to tags, not
                // just reads them.
                if (listBean.getTypeId() == ModifyErrorLabelModel.ID_XUE_KE && errorBookListBean != null && errorBookListBean.getJj_user_errorbooks_id() == labelsBean.getLabelId() && !tags.containsKey(listBean.getTypeId())) {
                    List<ErrorBooksScreenBean.ListBean.LabelsBean> list = new ArrayList<>();
                    list.add(labelsBean);
                    tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), list));
                }
                // Every bind sets the check state from tags, so a recycled view never keeps a mark
                // from another label.
                if (tags.get(listBean.getTypeId()) == null || !tags.get(listBean.getTypeId()).containLabel(labelsBean.getLabelId())) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                // This runs after the parity background, so the add entries always end up with the
                // add shape and grey text.
                if (labelsBean.getLabelId() == ModifyErrorLabelModel.ID_ADD || labelsBean.getLabelId() == ModifyErrorLabelModel.ID_ADD_SUBJECT) {
                    checkBox.setBackgroundResource(R.drawable.shape_tag_add_choose);
                    checkBox.setTextColor(context.getResources().getColor(R.color.color_5e5e5e));
                }
            }

            @Override
            public void onItemClick(int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {

                // Label id ID_ADD opens the label dialog. The new label gets id 0 and is passed to
                // onAdd with false.
                if (labelsBean.getLabelId() == ModifyErrorLabelModel.ID_ADD) {
                    CommonDialogUtils.showLabelDialog(context, listBean, labelDesc -> {
                        ErrorBooksScreenBean.ListBean.LabelsBean addLabel = new ErrorBooksScreenBean.ListBean.LabelsBean(0, labelDesc);
                        itemModel.onAdd(addLabel,false);
                    });
                } else if (labelsBean.getLabelId() == ModifyErrorLabelModel.ID_ADD_SUBJECT) {
                    // The dialog starts from an empty bean. On save, only the url, name and front
                    // images are copied into a new bean with zero ids, and the dialog's id is
                    // passed along.
                    CommonDialogUtils.showAddOrEditErrorBookDialog(context, new ErrorBookManagerBean(), false, itemModel.getSubjectBg(), new CommonDialogUtils.AddOrEditErrorBookListener() {
                        @Override
                        public void onSave(ErrorBookManagerBean bean, boolean isChange, long id) {
                            ErrorBookManagerBean errorBookManagerBean = new ErrorBookManagerBean(0, bean.getUrl(), bean.getName(), 0);
                            errorBookManagerBean.setFrontImages(bean.getFrontImages());
                            itemModel.updateOrAddErrorBook(errorBookManagerBean, id);
                        }
                    });
                } else {
                    // Picking another label under type ID_XUE_KE drops errorBookListBean, so
                    // rebinding no longer forces the preselection above.
                    if (listBean.getTypeId() == ModifyErrorLabelModel.ID_XUE_KE && errorBookListBean != null && errorBookListBean.getJj_user_errorbooks_id() != labelsBean.getLabelId()) {
                        errorBookListBean = null;
                    }
                    screenLabel(labelsBean, listBean);
                    // The outer adapter is notified rather than this flow adapter, so every row
                    // rebinds and repaints from tags.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                super.onItemLongClick(position, labelsBean);
                // Long press hands a label to onAdd with true. It is skipped for type ID_XUE_KE,
                // the ID_ADD and ID_ADD_SUBJECT entries, and the zhang and level types.
                if (listBean.getTypeId() != ModifyErrorLabelModel.ID_XUE_KE && labelsBean.getLabelId() != ModifyErrorLabelModel.ID_ADD && labelsBean.getLabelId() != ModifyErrorLabelModel.ID_ADD_SUBJECT && !listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_zhang)) && !listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_level))) {
                    itemModel.onAdd(labelsBean,true);
                }
            }

            @Override
            public int getItemLayoutID(int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                return R.layout.item_error_books_scrren_tags;
            }
        };
        itemBinding.layoutScreenTag.setAdapter(adapter);

        // Runs after the flow layout has its adapter. The pending label is cleared once it is
        // toggled, because a later bind toggling it again would deselect it.
        itemBinding.layoutScreenTag.post(() -> {
            if (itemModel.getAddLabel()!=null) {
                screenLabel(itemModel.getAddLabel(),listBean);
                itemModel.setAddLabel(null);
                itemBinding.layoutScreenTag.getFlowLayoutAdapter().notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears the current choices before storing the given map; the map passed in does not become
     * tags.
     */
    public void setLabelsBeanList(HashMap<Integer, ErrorTagsBean> labelsBeanList) {
        tags.clear();
        this.labelsBeanList = labelsBeanList;
    }

    /**
     * Uses the caller's map as tags, so both sides share one map from then on.
     */
    public void setTags(HashMap<Integer, ErrorTagsBean> tags) {
        this.tags = tags;
    }
}
