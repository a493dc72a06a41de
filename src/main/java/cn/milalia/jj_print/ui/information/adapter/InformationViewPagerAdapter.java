/*
 * Pager adapter whose page count and tab titles come from the given title array, one page per
 * entry. Each page binding gets a fresh InformationItemAdapter for its inner list. Returning
 * POSITION_NONE makes the pager rebuild every page whenever the data set changes.
 */
package cn.milalia.jj_print.ui.information.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ItemInformationListBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class InformationViewPagerAdapter extends BindingViewPagerAdapter {


    /**
     * Entry i is the title of page i; getPageTitle throws for a position beyond its length.
     */
    private String[] title;

    public InformationViewPagerAdapter(String[] title) {
        this.title = title;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ItemInformationListBinding itemBinding = ((ItemInformationListBinding) binding);
        // A new inner adapter is created on every bind, not reused.
        itemBinding.setAdapter(new InformationItemAdapter());

    }

    /**
     * Pages are removed from the container by the base adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
