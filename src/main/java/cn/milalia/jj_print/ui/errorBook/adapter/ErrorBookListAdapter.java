/*
 * Binds the error-book list rows in a RecyclerView. Each row has a checkbox for multi-select, a
 * picture scaled to the view's width and cropped to its height, and a flow layout of tags.
 * isChecked lets callers force select-all or select-none: on bind the state is written into each
 * item model, and at -1 each row shows its model's own choice. setShowCheck and setIsChecked only
 * store values, so the caller refreshes the list for them to appear. Tapping a row toggles its
 * choice in check mode and otherwise calls the model's jump.
 */
package cn.milalia.jj_print.ui.errorBook.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.databinding.BookListItemBinding;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayoutAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

public class ErrorBookListAdapter extends BindingRecyclerViewAdapter {

    /**
     * False hides the checkboxes, and a row tap then opens the item.
     */
    private boolean isShowCheck = false;

    /**
     * 1选中
     * -1初始
     * 2不选中
     */
    private int isChecked = -1;


    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        BookListItemBinding itemBinding = (BookListItemBinding) binding;
        ErrorBookListItemModel errorBookListItemModel = (ErrorBookListItemModel) item;

        //判断是否需要显示全选框
        if (isShowCheck) {
            itemBinding.checkChoose.setVisibility(View.VISIBLE);
        } else {
            itemBinding.checkChoose.setVisibility(View.GONE);
        }

        //判断设置全选状态
        if (isChecked == 1) {
            itemBinding.checkChoose.setChecked(true);
            errorBookListItemModel.onChoose(true);
        } else if (isChecked == 2) {
            itemBinding.checkChoose.setChecked(false);
            errorBookListItemModel.onChoose(false);
        } else {
            if (errorBookListItemModel.isChoose()) {
                itemBinding.checkChoose.setChecked(true);
            } else {
                itemBinding.checkChoose.setChecked(false);
            }
        }
        // The tag records which model this view shows now; the image callback compares against it.
        itemBinding.imagePic.setTag(errorBookListItemModel);
        // Posting waits until the view is laid out, so getWidth and getHeight return measured
        // sizes for the scaling below.
        itemBinding.imagePic.post(() -> {
            Logger.e("--------------w = "+itemBinding.imagePic.getWidth());
            Logger.e("--------------h = "+itemBinding.imagePic.getHeight());
            Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(errorBookListItemModel.observableField.get().getIamges())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The view was rebound to another item while loading, so this bitmap
                            // is dropped.
                            if (itemBinding.imagePic.getTag() != errorBookListItemModel) {
                                return;
                            }

                            float picW = resource.getWidth();
                            float picH = resource.getHeight();
                            // Example: an 800x600 picture in a 400x250 view gives ratio 1.333 and
                            // a scaled size of 400x300. That is taller than 250, so the top-left
                            // 400x250 is cut out.
                            float ratio = picW / picH;
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource,  itemBinding.imagePic.getWidth(), (int) (itemBinding.imagePic.getWidth() / ratio), true);
                            if (bitmap.getHeight() > itemBinding.imagePic.getHeight()) {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, itemBinding.imagePic.getWidth(), itemBinding.imagePic.getHeight());
                            }
                            itemBinding.imagePic.setImageBitmap(bitmap);
                        }
                    });
        });


        if (errorBookListItemModel.getLabelsBeanList() != null && !errorBookListItemModel.getLabelsBeanList().isEmpty()) {
            itemBinding.flowLayout.setVisibility(View.VISIBLE);

            // A new tag adapter is built on every bind from this row's label list.
            itemBinding.flowLayout.setAdapter(new FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean>(errorBookListItemModel.getLabelsBeanList()) {
                @Override
                public int getItemLayoutID(int position, ErrorBooksScreenBean.ListBean.LabelsBean item) {
                    return R.layout.item_list_tags;
                }

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, ErrorBooksScreenBean.ListBean.LabelsBean item) {
                    CheckBox tagCheckBox = (CheckBox) holder.getView(R.id.text_tag);
                    // Even and odd positions take alternating backgrounds.
                    if (position % 2 == 0) {
                        tagCheckBox.setBackgroundResource(R.drawable.selector_tag_zi_choose);
                    } else {
                        tagCheckBox.setBackgroundResource(R.drawable.selector_tag_choose);
                    }
                    // 设置选中标签
                    tagCheckBox.setChecked(true);
                    holder.setText(R.id.text_tag, item.getLabelDesc());
                }

                @Override
                public void onItemClick(int position, ErrorBooksScreenBean.ListBean.LabelsBean item) {

                }
            });
        } else {
            itemBinding.flowLayout.setVisibility(View.GONE);

        }

        // The checkbox and the model are changed together, so the shown state and the chosen state
        // stay the same.
        itemBinding.layoutItem.setOnClickListener(v -> {
            if (isShowCheck) {
                if (itemBinding.checkChoose.isChecked()) {
                    itemBinding.checkChoose.setChecked(false);
                    errorBookListItemModel.onChoose(false);
                } else {
                    itemBinding.checkChoose.setChecked(true);
                    errorBookListItemModel.onChoose(true);
                }
            } else {
               errorBookListItemModel.jump();
            }
        });

    }


    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }


    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
