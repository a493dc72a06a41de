/*
 * Binds English list rows and routes taps on a row, or on its meaning area, to the item's details
 * action. Each bind attaches fresh listeners that capture that row's own model.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ItemEnglisListLayoutBinding;
import cn.milalia.jj_print.ui.english.model.EnglishItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 英语学习列表
 */
public class EnglishAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ItemEnglisListLayoutBinding englisListLayoutBinding = (ItemEnglisListLayoutBinding) binding;
        EnglishItemModel englishItemModel = (EnglishItemModel) item;
        englisListLayoutBinding.layoutBase.setOnClickListener(v -> {
            englishItemModel.jumpToDetails();
        });

        // On the up event, touches on this child trigger the row's click, so lifting a finger here
        // also opens details. It returns false, so the event is not consumed and the child still
        // gets its own handling.
        englisListLayoutBinding.layoutCiyi.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                englisListLayoutBinding.layoutBase.performClick();
            }

            return false;
        });
    }
}
