/*
 * Pager adapter for English details pages; its bind override adds nothing to the base class, which
 * binds each item to its page layout.
 */
package cn.milalia.jj_print.ui.english.adapter;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

/**
 * 英语详情
 */
public class EnglishDetailsAdapter extends BindingViewPagerAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }
}
