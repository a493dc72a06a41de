/*
 * ViewPager adapter that labels its pages from a title array and gives each page its own fresh
 * OtherImageHistoryAdapter for the inner list.
 */
package cn.milalia.jj_print.ui.otherImge.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.LayoutBaseOtherImageItemBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class BaseOtherHistoryAdapter extends BindingViewPagerAdapter {
	private String[] TITLE;

	public BaseOtherHistoryAdapter(String[] TITLE_IN) {
		super();
		TITLE = TITLE_IN;
	}

	@Override
	public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
		super.onBindBinding(binding, variableId, layoutRes, position, item);
		LayoutBaseOtherImageItemBinding viewBinding = (LayoutBaseOtherImageItemBinding) binding;
		//每个viewpaqer在绑定
		OtherImageHistoryAdapter itemBinding = new OtherImageHistoryAdapter();
		viewBinding.setAdapter(itemBinding);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
		// so all pages are recreated and rebound.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title array needs at least getCount() entries; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		return TITLE[position];
	}

}
