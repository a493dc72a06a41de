/*
 * Pages through English list fragments under three fixed titles. The fragment list supplies the
 * pages and the page count, and titles come from a static array indexed by the same position.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.fragment.BaseEnglishListFragment;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 英语列表fragment适配器
 */
public class EnglishFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Built once, when the class loads, from application strings in the order read, unread, all.
     * The application instance must exist first, and the titles do not follow later language
     * changes.
     */
    private static String[] TITLE = new String[]{BaseApplication.getInstance().getString(R.string.text_english_read), BaseApplication.getInstance().getString(R.string.text_english_unread), BaseApplication.getInstance().getString(R.string.text_english_all)};
    private List<BaseEnglishListFragment> mFragmentList;

    public EnglishFragmentAdapter(FragmentManager fm, List<BaseEnglishListFragment> fragments) {
        super(fm);
        mFragmentList = fragments;
    }

    public void setData(List<BaseEnglishListFragment> fragments) {
        mFragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public BaseEnglishListFragment getItem(int i) {
        return mFragmentList.get(i);
    }

    /**
     * Does nothing and skips the base implementation, so pages that leave range stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Positions 3 and above have no title and throw, so the list must hold at most three
     * fragments.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }
}
