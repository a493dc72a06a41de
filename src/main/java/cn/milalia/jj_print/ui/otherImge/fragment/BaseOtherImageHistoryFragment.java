/*
 * Shows a tabbed, paged list of saved items in several categories, either as drafts (loadType 0)
 * or as history (loadType 1), backed by a BaseOtherImageModel view model. onCreate reads the load
 * type from the arguments. initData then builds the tab titles, the pager adapter and the two-way
 * tab/pager sync, and ties view-model events to the delete button, a confirm dialog and the
 * item-change listener. Last, it starts the category loads. observeList passes each category's
 * results to loadData with that category's page index, so the title order in initData and those
 * indices must stay in step.
 */
package cn.milalia.jj_print.ui.otherImge.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.databinding.FragmentBaseOtherImageHistoryBinding;
import cn.milalia.jj_print.ui.otherImge.adapter.BaseOtherHistoryAdapter;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel;
import cn.milalia.jj_print.ui.templates.listener.OnItemChangeListener;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.GlueTabLayout;

public class BaseOtherImageHistoryFragment extends BaseFragment<FragmentBaseOtherImageHistoryBinding,BaseOtherImageModel> {

    /**
     * Bundle key for the load type; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_LOAD_TYPE = "param1";

    /**
     * Last selected tab position, so the change listener fires only when the selection moves to a
     * different tab; it starts at 0 to match the first tab, which initData styles as selected.
     */
    private int mCurrentIndex = 0;
    private OnItemChangeListener onItemChangeListener;

    // 0 = drafts, 1 = history
    private int loadType = 0;
    /**
     * Tab to open once setup is done, applied 100 ms after initData through postDelayed; filled by
     * setmCurrentIndex.
     */
    private int setIndex = 0;

    /**
     * Keeps the load type in the arguments rather than a field so onCreate can read it back from
     * getArguments().
     */
    public static BaseOtherImageHistoryFragment newInstance(int loadType) {
        BaseOtherImageHistoryFragment fragment = new BaseOtherImageHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOAD_TYPE, loadType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subscribes to each category's LiveData and forwards its entries to loadData with the page
     * index of that category's tab. For example, the course list goes to index 3 in drafts (fourth
     * title, text_course) but to 7 in history, because history inserts image, web, OCR and file
     * pages at 3 to 6.
     */
    private void observeList() {
        //间隔纸左右编辑
        viewModel.mGapEditorParamsEntity.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,1);
        });
        //试卷编辑
        viewModel.mEditorParamsEntity.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,2);
        });
        //历史图片
        if (loadType == 1){
            viewModel.mImageParamsEntity.observe(this, editorChildParamsEntities -> {
                viewModel.loadData(editorChildParamsEntities,3);
            });

            viewModel.mWebParamsEntity.observe(this, editorChildParamsEntities -> {
                viewModel.loadData(editorChildParamsEntities,4);
            });

            viewModel.mOCRParamsEntity.observe(this, editorChildParamsEntities -> {
                viewModel.loadData(editorChildParamsEntities,5);
            });

            viewModel.mFileParamsEntity.observe(this, editorChildParamsEntities -> {
                viewModel.loadData(editorChildParamsEntities,6);
            });
        }
        //work课程表
        viewModel.mCourseParams.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,loadType == 1 ? 7 : 3);
        });
        //列表打印
        viewModel.mListParams.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,loadType == 1 ? 8 : 4);
        });
        //便利贴
        viewModel.mStickyNoteParams.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,loadType == 1 ? 9 : 5);
        });
        //物品记录
        viewModel.mGoodsParams.observe(this, editorChildParamsEntities -> {
            viewModel.loadData(editorChildParamsEntities,loadType == 1 ? 10 : 6);
        });
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    /**
     * Forwards to the host's listener if one was set; with no listener the call does nothing.
     */
    public void changeCurrentItem() {
        if (null != onItemChangeListener) {
            onItemChangeListener.onChangeItem();
        }
    }

    @Override
    public void initData() {
        super.initData();

        String[] strings;

        // Seven titles for drafts, eleven for history; the position of each title is the page
        // index observeList passes to loadData for that category.
        if (loadType == 0){
            strings = new String[]{getString(R.string.text_time_label),getString(R.string.text_gap_),getString(R.string.text_image_label),getString(R.string.text_course),getString(R.string.text_list),getString(R.string.text_sticky),getString(R.string.text_goods)};
        }else {
            strings = new String[]{getString(R.string.text_time_label),getString(R.string.text_gap_),getString(R.string.text_image_label),
                    getString(R.string.text_home_image_print),getString(R.string.text_net_page),getString(R.string.title_ocr_edit),getString(R.string.title_file_list),
                    getString(R.string.text_course),getString(R.string.text_list),getString(R.string.text_sticky),getString(R.string.text_goods)};
        }

        // Tells the view model how many pages exist, taken from the same array that feeds the
        // adapter and the tabs, so the three agree.
        viewModel.setDataItemNum(strings.length);
        BaseOtherHistoryAdapter mAdapter = new BaseOtherHistoryAdapter(strings);
        binding.layoutChildViewPager.setAdapter(mAdapter);

        for (int i = 0; i < strings.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gap_all_his,null);
            TextView textView = view.findViewById(R.id.text_name);
            RelativeLayout layoutBg = view.findViewById(R.id.layout_bg);
            textView.setText(strings[i]);
            // Only the first tab gets the selected background and bold text up front; every other
            // tab keeps the layout's default look until selection callbacks restyle it.
            if (i == 0){
                layoutBg.setBackgroundResource(R.drawable.shape_button_e7e1fe_bg);
                textView.setTextAppearance(R.style.OtherText);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            GlueTabLayout.Tab tab = binding.layoutTab.newTab();
            tab.setCustomView(view);
            binding.layoutTab.addTab(tab);
        }
        // Limit equal to the page count keeps every page alive while switching, so no loaded list
        // is torn down and rebuilt.
        binding.layoutChildViewPager.setOffscreenPageLimit(strings.length);
        // Indicator height is 0 and its colour transparent, so selection is shown only by the
        // custom view's background and text style.
        binding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication,0));
        binding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.transparent));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication,2));
        binding.layoutTab.setSelectedTabIndicator(gradientDrawable);
        binding.layoutTab.setUnboundedRipple(true);
        binding.layoutTab.setTabIndicatorWidth(0.5f);
        binding.layoutTab.setTabMode(0);
        // Page swipes select the matching tab, and the tab listener below sets the pager item,
        // giving two-way sync.
        binding.layoutChildViewPager.addOnPageChangeListener(new GlueTabLayout.TabLayoutOnPageChangeListener(binding.layoutTab));
        binding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(GlueTabLayout.Tab tab) {
                // The view model gets every selection, while changeCurrentItem runs only when the
                // position actually differs from the previous one.
                viewModel.setmCuurentIndex(tab.getPosition());
                if (mCurrentIndex != tab.getPosition()) {
                    changeCurrentItem();
                }
                mCurrentIndex = tab.getPosition();
                binding.layoutChildViewPager.setCurrentItem(tab.getPosition());

                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.text_name);
                RelativeLayout layoutBg = view.findViewById(R.id.layout_bg);

                layoutBg.setBackgroundResource(R.drawable.shape_button_e7e1fe_bg);
                textView.setTextAppearance(R.style.OtherText);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(GlueTabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.text_name);
                RelativeLayout layoutBg = view.findViewById(R.id.layout_bg);
                layoutBg.setBackgroundResource(R.drawable.shape_cccccc_stoke);
                // Unselected tabs get a plain text colour instead of resetting the OtherText
                // appearance applied on selection.
                textView.setTextColor(getContext().getColor(R.color.color_666666));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(GlueTabLayout.Tab tab) {

            }
        });

        // Opens the page stored by setmCurrentIndex 100 ms later; the pager listener then selects
        // and styles the matching tab. With no call to setmCurrentIndex this stays on page 0.
        binding.layoutTab.postDelayed(() -> binding.layoutChildViewPager.setCurrentItem(setIndex),100);

        // Delete stays disabled until allChooseListener emits true.
        binding.imageDelete.setEnabled(false);

        viewModel.allChooseListener.observe(this, aBoolean -> binding.imageDelete.setEnabled(aBoolean));

        // Each emission opens a fresh confirm dialog whatever its value; only the confirm button
        // calls deleteData, and cancel just closes the dialog.
        viewModel.deleteDialog.observe(this, aBoolean -> new AppDialogBuilder(getContext()).setLeftString(R.string.dialog_cancel).isShowTitle(false)
                .setRightString(R.string.dialog_confirm).setContent(R.string.dialog_delete_error_list)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        viewModel.deleteData();
                    }
                }).build().show());

        // Notifies the host each time the view model reports a finished load, so it can refresh
        // state such as isEmptyData.
        viewModel.loadDataFinish.observe(this, s -> {
            if (null != onItemChangeListener){
                onItemChangeListener.onChangeItem();
            }
        });

        // Loaders are chosen by the same load type that picked the title array, keeping loaded
        // categories and tabs in step.
        if (loadType == 0){
            loadDraftData();
        }else {
            loadHistoryData();
        }
    }

    /**
     * Reports empty when called before the view model exists, instead of failing on null.
     */
    public boolean isEmptyData(){
        if (viewModel == null){
            return true;
        }
        return viewModel.isEmptyData();
    }

    /**
     * Draft loaders get 0 and history loaders 1; observeList is attached after the load calls, and
     * LiveData hands any value already set to a newly active observer, so results set before
     * subscription still arrive.
     */
    void loadDraftData() {
        viewModel.loadGap(0);
        viewModel.loadEditorPaper(0);
        viewModel.loadListDataFromDb(0);
        viewModel.loadCourseDataFromDb(0);
        viewModel.loadStickyNoteFromDb(0);
        viewModel.loadGoodsFromDb(0);
        observeList();
    }

    /**
     * History additionally loads image, web, OCR and file prints, the four categories observed
     * only when loadType is 1.
     */
    void loadHistoryData() {
        viewModel.loadGap(1);
        viewModel.loadEditorPaper(1);
        viewModel.loadImagePrint();
        viewModel.loadWebPrint();
        viewModel.loadOCRPrint();
        viewModel.loadFilePrint();
        viewModel.loadListDataFromDb(1);
        viewModel.loadCourseDataFromDb(1);
        viewModel.loadStickyNoteFromDb(1);
        viewModel.loadGoodsFromDb(1);
        observeList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments loadType keeps its default 0, so the fragment shows drafts.
        if (getArguments() != null) {
            loadType = getArguments().getInt(ARG_LOAD_TYPE);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_base_other_image_history;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public BaseOtherImageModel initViewModel() {
        return ViewModelProviders.of(this,AppViewModelFactory.getInstance(ixvodorApplication)).get(BaseOtherImageModel.class);
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * Stores the requested start tab in setIndex, not in mCurrentIndex; it takes effect only if
     * called before the delayed page change in initData runs.
     */
    public void setmCurrentIndex(int mCurrentIndex) {
        this.setIndex = mCurrentIndex;
    }

    /**
     * Does nothing until the view is bound; otherwise shows or hides the bottom bar and passes the
     * same flag to the view model's choose mode.
     */
    public void showChooseView(boolean isShowBottom){
        if (binding == null){
            return;
        }
        binding.layoutBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        viewModel.showChoose(isShowBottom);
    }
}
