/*
 * Serves a fixed list of fragments as pager pages, with one title per position. The list can be
 * swapped through setmFragmentList, which triggers a refresh. Because destroyItem is overridden
 * with an empty body, this adapter never removes pages that scroll out of range.
 */
package cn.milalia.jj_print.ui.formula.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentContentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragmentList = new ArrayList<>();

    private List<String> title;


    public FragmentContentAdapter(FragmentManager fm, int behavior, List<? extends Fragment> fragmentList, List<String> title) {
        super(fm, behavior);
        this.mFragmentList = fragmentList;
        this.title = title;
    }


    public void setmFragmentList(List<Fragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing here, so the superclass detach logic for off-screen fragments never runs.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must have at least as many entries as the fragment list, or this throws
        // IndexOutOfBoundsException.
        return title.get(position);
    }

}
