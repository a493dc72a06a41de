/*
 * Supplies a ViewPager with fragments from a caller-supplied list and titles from four fixed
 * string resources. The fragment list can be swapped with setData. destroyItem is overridden to do
 * nothing, so this adapter never removes pages that scroll away.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class PrintHistoryFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Resolved once when the class loads, so the strings follow the locale at that moment, and the
     * application instance must exist before first use.
     */
    private static String[] TITLE = {BaseApplication.getInstance().getString(R.string.text_course),
            BaseApplication.getInstance().getString(R.string.text_list),
            BaseApplication.getInstance().getString(R.string.text_sticky),
            BaseApplication.getInstance().getString(R.string.text_goods)};
    private List<Fragment> mFragmentList;

    public PrintHistoryFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentList = fragments;
    }


    public void setData(List<Fragment> fragments) {
        mFragmentList = fragments;
        notifyDataSetChanged();
    }


    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, while titles are looked up by position in the
        // four-entry array.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }
}
