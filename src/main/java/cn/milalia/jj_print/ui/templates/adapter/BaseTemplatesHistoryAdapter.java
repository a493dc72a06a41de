package cn.milalia.jj_print.ui.templates.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ItemHistoryTemplatesBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

/**
 * @categroy 记录新建模板
 */
public class BaseTemplatesHistoryAdapter extends BindingViewPagerAdapter {

    /**
     * 历史面板标题
     */
    private static String[] TITLE = new String[]{BaseApplication.getInstance().getString(R.string.text_course),
            BaseApplication.getInstance().getString(R.string.text_list),
            BaseApplication.getInstance().getString(R.string.text_sticky),
            BaseApplication.getInstance().getString(R.string.text_goods)
    };

    /**
     * Returns the title of the page at {@code position}.
     *
     * @param position which page to retrieve
     * @return the title from {@link #TITLE}
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // TITLE has four entries, so position must be 0 to 3. The strings are read once, when the
        // class loads.
        return TITLE[position];
    }

    /**
     * Return the number of views available.
     *
     * @return The total number of pages.
     */
    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Pages are removed from the container by the base adapter.
     *
     * @param container The containing View.
     * @param position  The page position.
     * @param object    The page object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Always returns {@code POSITION_NONE}, so every page is recreated on data change.
     *
     * @param object Object representing a page.
     * @return {@code POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        // The base binding runs first. Then every page gets its own new TemplatesHistoryAdapter on
        // each bind, so no child adapter is shared between pages or kept across rebinds.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // This cast assumes every page is inflated from the item_history_templates layout.
        ItemHistoryTemplatesBinding tempBinding = (ItemHistoryTemplatesBinding) binding;
        //每个标题下的adapter
        TemplatesHistoryAdapter adapter = new TemplatesHistoryAdapter();
        tempBinding.setAdapter(adapter);
    }
}
