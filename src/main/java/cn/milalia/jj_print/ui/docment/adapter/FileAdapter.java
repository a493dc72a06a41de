/*
 * Pager adapter over binding-collection items, titling each page from a fixed four-entry array.
 * Every page is reported as changed, so on notify the pager rebuilds and rebinds all pages.
 */
package cn.milalia.jj_print.ui.docment.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class FileAdapter extends BindingViewPagerAdapter {
    private static String[] TITLE = {"全部","word","pdf","txt"};

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up directly by position, so only positions 0 to 3 have a title.
        return TITLE[position];
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each existing page as removed on
        // notifyDataSetChanged, so every page is re-created.
        return POSITION_NONE;
    }


    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);


    }
}
