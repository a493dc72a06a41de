/*
 * Base fragment for a tabbed file list. It binds BaseFileModel, sets up a tab strip over a child
 * pager with four titled pages, and ties view-model events to the UI. Tab selection pushes the
 * index into the model, but it calls the childViewPageChange hook only when the index actually
 * changes; the hook also runs after a delete. Subclasses override isSystemFile to choose which
 * files loadList requests and childViewPageChange to react to page switches. Delete requests pass
 * through a confirm dialog before deleteData runs.
 */
package cn.milalia.jj_print.ui.docment.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.databinding.BaseFileBinding;
import cn.milalia.jj_print.ui.docment.adapter.FileAdapter;
import cn.milalia.jj_print.ui.docment.model.BaseFileModel;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.GlueTabLayout;

import com.lib.readdoc.bean.FileBean;

import java.util.List;

import androidx.lifecycle.Observer;

public class BaseFilefragment extends BaseFragment<BaseFileBinding, BaseFileModel> {
    /**
     * Last selected tab. Comparing it with new selections keeps childViewPageChange to real
     * changes; it starts at 0 to match the pager's first page.
     */
    private int mCurrentIndex = 0;
    @Override
    public BaseFileModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(BaseFileModel.class);
    }

    public boolean isSystemFile(){return true;}

    public void childViewPageChange(){

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_filefragment;
    }

    @Override
    public int initVariableId() {
        return BR.baseFileModel;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // The pager gets its adapter before setupWithViewPager, so the tab strip can take the four
        // page titles from it.
        binding.layoutChildViewPager.setAdapter(new FileAdapter());
        // The indicator height and its corner radius are both 2dp converted to pixels.
        binding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication,2.f));
        binding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication,2.f));
        binding.layoutTab.setSelectedTabIndicator(bg);
        binding.layoutTab.setUnboundedRipple(true);
        binding.layoutTab.setTabIndicatorWidth(0.5f);
        binding.layoutTab.setupWithViewPager(binding.layoutChildViewPager);
        binding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(GlueTabLayout.Tab tab) {
                // The model gets the position on every selection, even a repeat; only the change
                // hook is guarded by the comparison.
                viewModel.setmCuurentIndex(tab.getPosition());
                if (mCurrentIndex != tab.getPosition()){
                    childViewPageChange();
                }
                mCurrentIndex = tab.getPosition();

            }

            @Override
            public void onTabUnselected(GlueTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(GlueTabLayout.Tab tab) {

            }
        });
        binding.layoutChildViewPager.setCurrentItem(0);
        // Delete starts disabled and is switched only by allChooseListener updates.
        binding.imageDelete.setEnabled(false);
        viewModel.allChooseListener.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.imageDelete.setEnabled(aBoolean);

            }
        });
        viewModel.deleteDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Confirm calls deleteData and cancel does nothing; the model's afterDelete event
                // then fires the change hook.
                new AppDialogBuilder(getContext())
                        .setLeftString(R.string.dialog_cancel)
                        .isShowTitle(false)
                        .setRightString(R.string.dialog_confirm)
                        .setContent(R.string.dialog_delete_error_list)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                viewModel.deleteData();
                            }
                        })
                        .build()
                        .show();
            }
        });

        viewModel.afterDelete.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                childViewPageChange();
            }
        });
        viewModel.showImportDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                CommonDialogUtils.showImportFileDialog(getContext());
            }
        });

        viewModel.show.observe(this, o -> {


        });

        viewModel.dismissShow.observe(this, o -> {

        });


    }

    public boolean isEmptyData() {
        // Before the view model exists, the list counts as empty.
        if (viewModel == null) return true;
        return viewModel.isEmptyData();
    }

    /**
     * Mirrors the tab listener: it moves the pager to page 0, sets index 0 in the model and fires
     * the change hook only if another page was selected.
     */
    public void setAppFirstIndex() {
        binding.layoutChildViewPager.setCurrentItem(0);
        viewModel.setmCuurentIndex(0);
        if (mCurrentIndex != 0){
            childViewPageChange();
        }
        mCurrentIndex = 0;

    }

    public void showChooseView(boolean isShow) {
        // Calls made before the view is bound return without touching the model either.
        if (binding == null || binding.layoutBottom ==null) return;
        binding.layoutBottom.setVisibility(isShow?View.VISIBLE:View.GONE);
        viewModel.showChoose(isShow);
    }

    public List<FileBean> getSearchList(){
        return viewModel.getSearchList();
    }

    public void loadList(){
        // The Handler uses the calling thread's looper and loads 500 ms later; the null check
        // covers a view model that is not set by then.
        new Handler().postDelayed(() -> {
            if (viewModel == null) return;
            viewModel.loadFileList(isSystemFile());
        },500);

    }
}
