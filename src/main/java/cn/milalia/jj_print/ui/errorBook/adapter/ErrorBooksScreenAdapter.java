/*
 * Binds each filter row of a RecyclerView to a flow layout of checkable labels, and keeps the
 * user's picks in `tags`, keyed by the row's type id. Every bind builds a new FlowLayoutAdapter
 * for the row, and its bindDataToView reads each checkbox's checked state from `tags`. Clicks
 * therefore change only the map, through screenLabel or dialog callbacks, and then call
 * notifyDataSetChanged to redraw. Selections given to setTags wait in `stagedTags` until their row
 * is bound. setIsModify sets the mode: TYPE_SCREEN, the default, hides descriptions and blocks
 * long-click editing, while TYPE_ADD preselects labels and makes most rows single-select.
 */
package cn.milalia.jj_print.ui.errorBook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.databinding.ItemErrorBooskScreenLayoutBinding;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel;
import cn.milalia.jj_print.utils.DateUtils;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

public class ErrorBooksScreenAdapter extends BindingRecyclerViewAdapter {
    /**
     * Used for colours, string lookups and as the owner of every dialog the label clicks open.
     */
    private Context context;

    /**
     * The current selection, from row type id to the labels chosen in that row; a row with no
     * entry has nothing checked.
     */
    private HashMap<Integer, ErrorTagsBean> tags = new HashMap<>();
    /**
     * Selections from setTags that have not yet been merged; each entry leaves this map once its
     * row is bound.
     */
    private HashMap<Integer, ErrorTagsBean> stagedTags = new HashMap<>();

    /**
     * Mode read at bind and click time; setIsModify does not redraw, so a change shows only on the
     * next bind.
     */
    private ErrorBooksScreenActivity.ModifyType isModify = ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN;

    public ErrorBooksScreenAdapter(Context context) {
        super();
        this.context = context;

    }


    /**
     * fatherposition is the row's position in the outer list, used below only for its parity.
     */
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int fatherposition, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, fatherposition, item);
        ErrorBooksScreenItemModel errorBooksScreenItemModel = (ErrorBooksScreenItemModel) item;
        ItemErrorBooskScreenLayoutBinding itemBinding = (ItemErrorBooskScreenLayoutBinding) binding;
        ErrorBooksScreenBean.ListBean listBean = errorBooksScreenItemModel.getErrorBooksScreenBean();
        List<ErrorBooksScreenBean.ListBean.LabelsBean> list = listBean.getLabels();

        Logger.i("key----------->" + listBean.getTypeDesc());
        // The description view shows only outside TYPE_SCREEN, and only on the three rows whose
        // typeDesc equals one of the given string resources.
        if (isModify != ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN) {
            if (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from)) ||
                    listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type)) ||
                    listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why))) {
                itemBinding.textDes.setVisibility(View.VISIBLE);
            } else {
                itemBinding.textDes.setVisibility(View.GONE);
            }
        } else {
            itemBinding.textDes.setVisibility(View.GONE);
        }

        // The staged labels are copied in with the current row's typeDesc. The entry is then
        // removed from `stagedTags`, so a later rebind cannot overwrite what the user has since
        // changed.
        if (stagedTags != null && !stagedTags.isEmpty()) {
            // The staged map is looked up by the row's type id, and the entry's own type id is
            // checked again before it is merged.
            ErrorTagsBean tmpTags = stagedTags.get(listBean.getTypeId());
            if (tmpTags != null) {
                if (listBean.getTypeId() == tmpTags.getTypeId()) {
                    tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), tmpTags.getList()));
                    stagedTags.remove(listBean.getTypeId());
                }
            }
        }
        // A fresh label adapter is made on every bind, so its isFirst flag starts as true again
        // each time the row is rebound.
        itemBinding.layoutScreenTag.setAdapter(new FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean>(list) {
            // Limits the time-row default below to the first bind of index 0 within this adapter
            // instance.
            private boolean isFirst = true;

            @Override
            public void bindDataToView(ViewHolder holder, int index, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                holder.setText(R.id.text_tag, labelsBean.getLabelDesc());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.text_tag);
                // Rows alternate label backgrounds by parity: rows 0, 2 and so on get
                // selector_tag_zi_choose, and rows 1, 3 and so on get selector_tag_choose.
                if (fatherposition % 2 == 0) {
                    checkBox.setBackgroundResource(R.drawable.selector_tag_zi_choose);
                } else {
                    checkBox.setBackgroundResource(R.drawable.selector_tag_choose);
                }
                // On the time row, the label with id 0 at index 0 becomes the default choice, but
                // only when the row has no entry yet, so an existing or staged selection is kept.
                if (index == 0) {
                    if (isFirst && labelsBean.getLabelId() == 0 && listBean.getTypeId() == ErrorBooksScreenViewModel.ID_TYPE_TIME) {
                        isFirst = false;
                        if (!tags.containsKey(listBean.getTypeId())) {
                            checkBox.setChecked(true);
                            List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                            labels.add(labelsBean);
                            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
                        }
                    }

                }
                // In TYPE_ADD mode, a row with no entry gets one label preselected. On the
                // ID_XUE_KE row without math, any label other than ID_ADD_SUBJECT qualifies. Labels
                // bind in index order, so the first match wins and blocks later ones through
                // `containsKey`.
                if (isModify == ErrorBooksScreenActivity.ModifyType.TYPE_ADD) {
                    if (!tags.containsKey(listBean.getTypeId())) {
                        if (labelsBean.getLabelDesc().equals("数学") || (!listBean.containsMath() && listBean.getTypeId() == ErrorBooksScreenViewModel.ID_XUE_KE && labelsBean.getLabelId() != ErrorBooksScreenViewModel.ID_ADD_SUBJECT)) {
                            checkBox.setChecked(true);
                            List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                            labels.add(labelsBean);
                            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
                        }
                    }
                }
                // The final checked state comes from `tags` alone and overrides the setChecked
                // calls above; labels preselected there stay checked because they were put into
                // `tags` first.
                if (tags.get(listBean.getTypeId()) != null && tags.get(listBean.getTypeId()).containLabel(labelsBean.getLabelId())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // Ids ID_USER, ID_ADD and ID_ADD_SUBJECT always get the add-style background and
                // text colour, whatever the row position.
                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_USER || labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD || labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD_SUBJECT) {
                    checkBox.setBackgroundResource(R.drawable.shape_tag_add_choose);
                    checkBox.setTextColor(context.getResources().getColor(R.color.color_5e5e5e));
                }
            }

            // Three special labels open a dialog and return without calling screenLabel; every
            // other label toggles through screenLabel and then redraws.
            @Override
            public void onItemClick(int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                // The picked range replaces this label's text, for example "startDate~endDate". The
                // label then becomes the only selection of the row.
                if (listBean.getTypeId() == ErrorBooksScreenViewModel.ID_TYPE_TIME && labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_USER) {
                    CommonDialogUtils.showStepTimePickerDialog(context, 0, new CommonDialogUtils.ChooseMoreTimeListener() {
                        @Override
                        public void chooseDate(Date startDate, Date endDate) {
                            Logger.i(DateUtils.dateToString(startDate) + "--->" + DateUtils.dateToString(endDate));
                            labelsBean.setLabelDesc(DateUtils.dateToString(startDate) + "~" + DateUtils.dateToString(endDate));
                            tags.remove(listBean.getTypeId());
                            List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                            labels.add(labelsBean);
                            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
                            notifyDataSetChanged();
                        }
                    });
                    return;
                }
                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD) {
                    // The typed text becomes a new label with id 0; onAdd gets false here, while a
                    // long click passes true.
                    CommonDialogUtils.showLabelDialog(context, listBean, s -> {
                        ErrorBooksScreenBean.ListBean.LabelsBean label = new ErrorBooksScreenBean.ListBean.LabelsBean(0, s);
                        errorBooksScreenItemModel.onAdd(label, false);
                    });
                    return;
                }

                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD_SUBJECT) {
                    // The dialog starts from an empty bean; onSave copies its url, name and front
                    // images into a new bean with zero ids and forwards booksImagesId.
                    CommonDialogUtils.showAddOrEditErrorBookDialog(context, new ErrorBookManagerBean(), false, errorBooksScreenItemModel.getSubjectBg(),
                            new CommonDialogUtils.AddOrEditErrorBookListener() {
                                @Override
                                public void onSave(ErrorBookManagerBean book, boolean isEdit, long booksImagesId) {
                                    ErrorBookManagerBean errorBookManagerBean = new ErrorBookManagerBean(0, book.getUrl(), book.getName(), 0);
                                    errorBookManagerBean.setFrontImages(book.getFrontImages());
                                    errorBooksScreenItemModel.updateOrAddErrorBook(errorBookManagerBean, booksImagesId);
                                }
                            });
                    return;
                }
                screenLabel(labelsBean, listBean);
                notifyDataSetChanged();
            }

            // The guards let a long click reach onAdd only for an ordinary label outside
            // TYPE_SCREEN, and not on the subject row or the two rows matched by typeDesc.
            @Override
            public void onItemLongClick(int index, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                super.onItemLongClick(index, labelsBean);
                if (listBean.getTypeId() == ErrorBooksScreenViewModel.ID_XUE_KE) {
                    return;
                }
                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_USER) {
                    return;
                }
                if (labelsBean.getLabelId() == 0) {
                    return;
                }
                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD) {
                    return;
                }
                if (labelsBean.getLabelId() == ErrorBooksScreenViewModel.ID_ADD_SUBJECT) {
                    return;
                }
                if (isModify == ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN) {
                    return;
                }
                if (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_zhang)) ||
                        listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_level))) {
                    return;
                }
                errorBooksScreenItemModel.onAdd(labelsBean, true);
            }

            @Override
            public int getItemLayoutID(int position, ErrorBooksScreenBean.ListBean.LabelsBean labelsBean) {
                return R.layout.item_error_books_scrren_tags;
            }
        });

        // Runs after the row has been laid out. A label queued on the item model is selected once,
        // then cleared so that later rebinds do not toggle it again.
        itemBinding.layoutScreenTag.post(() -> {
            if (errorBooksScreenItemModel.getAddLabel() != null) {
                screenLabel(errorBooksScreenItemModel.getAddLabel(), listBean);
                errorBooksScreenItemModel.setAddLabel(null);
                itemBinding.layoutScreenTag.getFlowLayoutAdapter().notifyDataSetChanged();
            }
        });

    }

    /**
     * Toggles labelsBean in the row's entry in `tags`. A row with no entry always gets a new entry
     * holding just this label; the rules below apply only once the row already has a selection.
     */
    private void screenLabel(ErrorBooksScreenBean.ListBean.LabelsBean labelsBean, ErrorBooksScreenBean.ListBean listBean) {
        if (!tags.containsKey(listBean.getTypeId())) {
            List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
            labels.add(labelsBean);
            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
            return;
        }
        // The time and subject rows always replace their selection, so clicking the label that is
        // already checked leaves it checked.
        if (listBean.getTypeId() == ErrorBooksScreenViewModel.ID_TYPE_TIME || listBean.getTypeId() == ErrorBooksScreenViewModel.ID_XUE_KE) {
            tags.remove(listBean.getTypeId());
            List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
            labels.add(labelsBean);
            tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
            return;
        }

        int labelId = labelsBean.getLabelId();
        // Id 0 is an exclusive choice: a row holding {3, 5} becomes {0} when 0 is clicked, and
        // clicking 0 again removes the entry, leaving nothing checked.
        if (labelId == 0) {
                ErrorTagsBean errorTagsBean = tags.get(listBean.getTypeId());
                if (errorTagsBean != null && errorTagsBean.containLabel(0)) {
                    tags.remove((Integer) listBean.getTypeId());
                } else {
                    tags.remove((Integer) listBean.getTypeId());
                    List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                    labels.add(labelsBean);
                    tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
                }
            return;
        }
        boolean isUpdate = false;
        // In TYPE_ADD every row except the one whose typeDesc matches text_leble_type_why is
        // single-select; in TYPE_SCREEN all remaining rows are multi-select.
        boolean isSingleSelect = isModify == ErrorBooksScreenActivity.ModifyType.TYPE_ADD &&
                !listBean.getTypeDesc().equals(context.getString(R.string.text_leble_type_why));
        if (isSingleSelect) {
            //单选
            if (tags.containsKey(listBean.getTypeId())) {
                List<ErrorBooksScreenBean.ListBean.LabelsBean> list = tags.get(listBean.getTypeId()).getList();
                // Clicking the only selected label clears the row, because isUpdate stays false
                // after the removal. For example, {4} plus a click on 4 leaves no entry, while {4}
                // plus a click on 7 gives {7}.
                if (list != null && list.size() == 1 && list.get(0).getLabelId() == labelsBean.getLabelId()) {
                    //当前已选状态

                } else {
                    isUpdate = true;
                }
                tags.remove(listBean.getTypeId());
            } else {
                isUpdate = true;
            }
            if (isUpdate) {
                List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                labels.add(labelsBean);
                tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
            }
        } else {
            //多选
            ErrorTagsBean errorTagsBean = tags.get(listBean.getTypeId());
            // errorTagsBean cannot be null here, since the containsKey check at the top of the
            // method returned when the entry was missing.
            if (errorTagsBean.getList() == null || errorTagsBean.getList().isEmpty()) {
                List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = new ArrayList<>();
                labels.add(labelsBean);
                tags.put(listBean.getTypeId(), new ErrorTagsBean(listBean.getTypeId(), listBean.getTypeDesc(), labels));
            } else {
                List<ErrorBooksScreenBean.ListBean.LabelsBean> labels = errorTagsBean.getList();
                ErrorBooksScreenBean.ListBean.LabelsBean other = null;
                ErrorBooksScreenBean.ListBean.LabelsBean itself = null;
                for (ErrorBooksScreenBean.ListBean.LabelsBean label: labels) {
                    // Any id-0 label is dropped when an ordinary label is toggled: {0} plus a
                    // click on 5 gives {5}, {5, 6} plus 5 gives {6}, and {5} plus 5 empties the
                    // list, so the entry is removed.
                    if (label.getLabelId() == 0) {
                        other = label;
                    }
                    if (label.getLabelId() == labelsBean.getLabelId()) {
                        itself = label;
                    }
                }
                if (other != null) {
                    labels.remove(other);
                }
                if (itself != null) {

                    labels.remove(itself);
                    if (labels.isEmpty()) {
                        tags.remove((Integer) listBean.getTypeId());
                        return;
                    }

                } else {
                    labels.add(labelsBean);
                }
                errorTagsBean.setList(labels);
                tags.put(listBean.getTypeId(), errorTagsBean);
            }
        }
    }

    /**
     * Returns the live map itself, so later clicks keep changing what the caller holds.
     */
    public HashMap<Integer, ErrorTagsBean> getTags() {
        return tags;
    }

    public void setIsModify(ErrorBooksScreenActivity.ModifyType isModify) {
        this.isModify = isModify;
    }

    /**
     * The map is kept as given and replaces any earlier staged map. Rows that are never bound
     * again keep their entries in `tags` unchanged.
     */
    public void setTags(HashMap<Integer, ErrorTagsBean> tags) {
        // Stages the selections in `stagedTags`. They merge into `tags` row by row during binding.
        this.stagedTags = tags;
    }

    public interface onDeleteOrEditListener {
        void onSuccess();
    }
}
