/*
 * Hosts a tabbed view pager, styles its tab indicator and links the pager and the tabs to a view
 * model scoped to this fragment. A tab change updates the view model's index and calls the
 * item-change listener. Enabling the delete button, showing the delete dialog and sending
 * load-finished notices are all driven by view model observables registered in initData.
 * Subclasses call loadHistoryData or loadDraftData after super.initData to start the four database
 * loads and then observe their parameter streams. setmCurrentIndex must run before the runnable
 * that initData posts, or the pager stays on its first page.
 */
package cn.milalia.jj_print.ui.templates.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.databinding.BaseTemplatesHistoryBinding;
import cn.milalia.jj_print.ui.templates.adapter.BaseTemplatesHistoryAdapter;
import cn.milalia.jj_print.ui.templates.listener.OnItemChangeListener;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.GlueTabLayout;

public class BaseTemplatesHistoryFragment extends BaseFragment<BaseTemplatesHistoryBinding, BaseTemplatesHistoryModel> {

    /**
     * Last tab position handled by onTabSelected; it starts at 0 and is compared with each new
     * selection to detect a real change.
     */
    private int mCurrentIndex = 0;
    /**
     * Page the pager opens once the tab setup has settled; it is read only by the delayed runnable
     * posted in initData.
     */
    private  int setIndex = 0;
    /**
     * Receives a call when the tab position changes or the view model reports a finished load; it
     * may be null, so every caller checks it first.
     */
    private OnItemChangeListener onItemChangeListener;

    @Override
    public void initData() {
        super.initData();
        binding.layoutChildViewPager.setAdapter(new BaseTemplatesHistoryAdapter());
        // The 2 dp value is converted to pixels and truncated to int; the same value is used for
        // the indicator corner radius below.
        binding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication, 2));
        binding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
        GradientDrawable mIndicatorDrawable = new GradientDrawable();
        mIndicatorDrawable.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication, 2));
        binding.layoutTab.setSelectedTabIndicator(mIndicatorDrawable);
        binding.layoutTab.setUnboundedRipple(true);
        binding.layoutTab.setTabIndicatorWidth(0.5f);
        // Tabs are built from the pager adapter here, so the adapter must already be set, as it is
        // above.
        binding.layoutTab.setupWithViewPager(binding.layoutChildViewPager);
        binding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(GlueTabLayout.Tab tab) {
                // The view model index is updated on every selection, but the listener fires only
                // on a change: going from tab 0 to 2 calls changeCurrentItem, while an initial
                // selection of tab 0 does not.
                viewModel.setmCuurentIndex(tab.getPosition());
                if (mCurrentIndex != tab.getPosition()) {
                    changeCurrentItem();
                }
                // Stored after the comparison; storing it first would make the check above always
                // equal.
                mCurrentIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(GlueTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(GlueTabLayout.Tab tab) {

            }
        });

        // Runs 100 ms later and uses whatever setIndex holds at that moment.
        binding.layoutTab.postDelayed(() -> binding.layoutChildViewPager.setCurrentItem(setIndex), 100);

        // Stays disabled until the view model's selection observable reports true.
        binding.imageDelete.setEnabled(false);
        viewModel.allChooseListener.observe(this, aBoolean -> binding.imageDelete.setEnabled(aBoolean));
        // Each deleteDialog emission builds and shows a new dialog; the cancel button runs no code
        // of its own.
        viewModel.deleteDialog.observe(this, o -> new AppDialogBuilder(getContext()).setLeftString(R.string.dialog_cancel)
                .isShowTitle(false)
                .setRightString(R.string.dialog_confirm).setContent(R.string.dialog_delete_error_list)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Deletion happens only through the confirm button.
                        viewModel.deleteData();

                    }
                }).build()
                .show());

        // A finished load sends the same notification as a tab change, so the listener refreshes
        // in both cases.
        viewModel.loadDataFinish.observe(this, o -> {
            if (onItemChangeListener != null) {
                onItemChangeListener.onChangeItem();
            }
        });
    }

    /**
     * Hook that subclasses override; both shown overrides only delegate to this method.
     */
    public void changeCurrentItem(){
        if(onItemChangeListener != null){
            onItemChangeListener.onChangeItem();
        }
    }
    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_base_templates_history;
    }

    @Override
    public int initVariableId() {
        return BR.baseTemplatesHistoryModel;
    }

    @Override
    public BaseTemplatesHistoryModel initViewModel() {
        // The view model is scoped to this fragment and built through the app factory, so each
        // fragment instance has its own.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(BaseTemplatesHistoryModel.class);
    }


    /**
     * Maps each parameter stream to a type code: list 1, course 0, sticky note 2, goods 3. Each
     * call registers a new set of observers.
     */
    private void observeList() {
        viewModel.mListParams.observe(this, params -> viewModel.loadData(params, 1));
        viewModel.mCourseParams.observe(this, params -> viewModel.loadData(params, 0));
        viewModel.mStickyNoteParams.observe(this, params -> viewModel.loadData(params, 2));
        viewModel.mGoodsParams.observe(this, params -> viewModel.loadData(params, 3));
    }

    /**
     * Passes 1 to every loader, whereas loadDraftData passes 0; the observers are registered only
     * after all four loads are started.
     */
    void loadHistoryData() {
        viewModel.loadListDataFromDb(1);
        viewModel.loadCourseDataFromDb(1);
        viewModel.loadStickyNoteFromDb(1);
        viewModel.loadGoodsFromDb(1);
        observeList();
    }

    void loadDraftData() {
        viewModel.loadListDataFromDb(0);
        viewModel.loadCourseDataFromDb(0);
        viewModel.loadStickyNoteFromDb(0);
        viewModel.loadGoodsFromDb(0);
        observeList();
    }

    /**
     * 设置选中不选中
     */

    public void showChooseView(boolean isVisible) {
        // Without a binding (before the view exists) nothing happens, and the view model's choose
        // state is also left unchanged.
        if (binding != null && binding.layoutBottom != null) {
            binding.layoutBottom.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            viewModel.showChoose(isVisible);
        }
    }

    /**
     * With no view model yet, the data counts as empty.
     */
    public boolean isEmptyData() {
        if(viewModel == null){
            return true;
        }
        return viewModel.isEmptyData();
    }

    /**
     * Only stores the value; it takes effect through the delayed runnable in initData.
     */
    public void setmCurrentIndex(int index){
        this.setIndex = index;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }
}
