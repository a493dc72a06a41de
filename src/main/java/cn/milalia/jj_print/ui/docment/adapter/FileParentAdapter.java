/*
 * Fragment pager adapter that shows one page per fragment in a caller-supplied list. setData swaps
 * in a new list and notifies the pager.
 */
package cn.milalia.jj_print.ui.docment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FileParentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public FileParentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is kept by reference, so the caller's later edits show up on the next count or
        // page request.
        mFragmentList = fragmentList;
    }

    public void setData(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    /**
     * Left empty, so the base class never detaches a page's fragment when the page leaves the
     * pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


}
