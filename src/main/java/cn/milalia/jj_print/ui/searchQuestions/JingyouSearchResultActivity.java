/*
 * Shows the results of a picture search as one page per found question: a horizontal grid of tabs
 * on top, a ViewPager below it, and the searched picture in a corner. initData reads the question
 * list, the match bean, the label map and the flags from the Intent, then builds the grid and the
 * pager and hands the list and picture path to JingyouSearchModel. The view model drives the rest
 * through observed fields: mSelectIndex for the selected tab, jumpPreview for printing, and
 * showEmptyErrorDialog when nothing was found. Pages report their content height through
 * SizeEvent. mHeightSize keeps the largest height seen for each page, and the ViewPager is resized
 * whenever that page is the current one.
 */
package cn.milalia.jj_print.ui.searchQuestions;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.SearchPicBean;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.JingyouSearchBinding;
import cn.milalia.jj_print.event.SizeEvent;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.searchQuestions.adapter.GridAdapter;
import cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSearchDetailsAdapter;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.ShowImageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.Subscribe;
import cn.milalia.jj_print.utils.ImageTransform;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import androidx.lifecycle.Observer;

public class JingyouSearchResultActivity extends BaseActivity<JingyouSearchBinding, JingyouSearchModel> implements AdapterView.OnItemClickListener {
    /**
     * Questions from the "list" extra; one grid column and one pager page per entry.
     */
    private List<SubjectBean> listBeans;
    private JingyouSearchDetailsAdapter jingyouSearchDetailsAdapter;
    private GridAdapter gridAdapter;
    /**
     * Page index mapped to the largest content height reported for it, so a page never shrinks
     * back after it has grown.
     */
    private HashMap<Integer, Integer> mHeightSize = new HashMap<>();
    /**
     * Index of the page on screen; size events only resize the pager when their position equals
     * this.
     */
    private int mIndex = 0;
    private boolean isColor = false, isMatch = false;
    /**
     * Replaced by the "labelsBeanList" extra and passed unchanged to doMatchRequest.
     */
    HashMap<Integer, ErrorTagsBean> labelsBeanList = new HashMap<>();

    public interface OnLoadSubjectListener {
        void onSuccess(List<SearchPicBean.ListBean> contentList);
    }

    /**
     * Makes the GridView lay out as a single horizontal row: its width is the number of items
     * times a 40 dp column plus 20 dp spacing. For example, 3 items at density 2 give (80 + 40) *
     * 3 = 360 px and 3 columns.
     */
    private void changeGridView() {
        int itemWidth = DensityUtil.dp2px(this, 40);
        int horizontalSpacing = DensityUtil.dp2px(this, 20);
        //计算GridView宽度
        int gridviewWidth = (itemWidth + horizontalSpacing) * (listBeans.size());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.gridTop.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        binding.gridTop.setColumnWidth(itemWidth); // 设置列表项宽
        binding.gridTop.setHorizontalSpacing(horizontalSpacing); // 设置列表项水平间距
        binding.gridTop.setStretchMode(GridView.NO_STRETCH);
        binding.gridTop.setNumColumns(listBeans.size()); // 设置列数量=列表集合数
    }

    /***
     * 改变viewPager 的高度
     * @param position
     */
    private void changeViewPager(final int height) {
        // The height is taken from mHeightSize. It is treated as dp and padded by 35, so a
        // reported 200 gives 235 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.dip2px(this, height + 35)));
        binding.viewPager.setLayoutParams(params);
    }


    /**
     * Shows a popup with two choices, add the whole result or only the picture, and each choice
     * dismisses the popup after calling the view model.
     */
    private void showAddPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_join_search_add_error, null);
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.text_all).setOnClickListener(v -> {
            viewModel.addAllError();
            mPopWindow.dismiss();
        });
        contentView.findViewById(R.id.text_image).setOnClickListener(v -> {
            viewModel.addImageError();
            mPopWindow.dismiss();
        });
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        // A transparent background, together with outside-touchable, lets a tap outside the popup
        // close it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击弹窗外隐藏自身
        mPopWindow.setOutsideTouchable(true);
        // The negative y offset lifts the popup above layoutAdd instead of below it. With the
        // button 100 px tall at density 2, the offset is -(200 + 30) = -230 px.
        mPopWindow.showAsDropDown(binding.layoutAdd, 0, (int) (-(binding.layoutAdd.getHeight() * 2 + DensityUtils.dip2px(ixvodorApplication, 15))));
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutBack);
        Intent intent = getIntent();
        if (intent != null) {
            // listBeans must be set here, before changeGridView and setOffscreenPageLimit read its
            // size.
            listBeans = (List<SubjectBean>) intent.getSerializableExtra("list");
            mMatchBean = (ErrorBookListBean.ListBean) intent.getSerializableExtra("parentBean");
            labelsBeanList = (HashMap<Integer, ErrorTagsBean>) intent.getSerializableExtra("labelsBeanList");
            isColor = intent.getBooleanExtra("isColor", false);
            isMatch = intent.getBooleanExtra("match", false);
            // In match mode the add, print and similar controls are hidden and only the match
            // button is shown.
            if (isMatch) {
                binding.layoutAdd.setVisibility(View.GONE);
                binding.layoutMatch.setVisibility(View.VISIBLE);
                binding.imagePrint.setVisibility(View.GONE);
                binding.textSimilar.setVisibility(View.GONE);
            }
            viewModel.setColor(isColor);
            changeGridView();
            // The adapter is built in a post because the grid's height is only known after layout,
            // and GridAdapter is given that height.
            binding.gridTop.post(() -> {
                gridAdapter = new GridAdapter(listBeans, this, binding.gridTop.getHeight());
                binding.gridTop.setAdapter(gridAdapter);
                binding.gridTop.setOnItemClickListener(this);
            });
            jingyouSearchDetailsAdapter = new JingyouSearchDetailsAdapter();
            binding.setAdapter(jingyouSearchDetailsAdapter);
            binding.viewPager.setCurrentItem(0);
            // All pages are kept alive, so each one can report its height even when it is not on
            // screen.
            binding.viewPager.setOffscreenPageLimit(listBeans.size());
            viewModel.initData(listBeans);
            String path = intent.getStringExtra("path");
            viewModel.setPath(path);
            binding.imageSearch.post(() -> {
                RequestOptions options = RequestOptions.bitmapTransform(new ImageTransform(ixvodorApplication, 10));
                Glide.with(ixvodorApplication).load(path).apply(options).into(binding.imageSearch);
            });
            // When the view model changes the selected index, this records an event, highlights
            // the tab and applies the stored height for that page if one has arrived.
            viewModel.mSelectIndex.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    UMengEvent.onEvent("ANDROID_SEARCH_RESULT");
                    gridAdapter.setIndex(integer);
                    mIndex = integer;
                    if (mHeightSize.containsKey(mIndex)) {
                        changeViewPager(mHeightSize.get(mIndex));
                    }
                }
            });
            binding.imageBack.setOnClickListener(v -> finish());
            // Opens print preview for the chosen question, but only when isDeviceConnect() allows
            // it.
            viewModel.jumpPreview.observe(this, subjectBean -> {
                if (!isDeviceConnect()) return;
                UMengEvent.onEvent("ANDROID_SEARCH_RESULT_PRINT");
                Bundle bundle = new Bundle();
                bundle.putSerializable("subjectBean", subjectBean);
                startActivity(PrintPreviewActivity.class, bundle);
            });
            binding.imageSearch.setOnClickListener(view -> {
                new ShowImageDialog(this, path, true, ShowImageDialog.IntoType.TYPE_RESULT, true).show();
            });
            binding.layoutAdd.setOnClickListener(v -> {
                showAddPop();
            });
        }
        // The search-failed dialog's confirm action closes CropImageActivity as well as this
        // screen, so the user goes back past the crop step.
        viewModel.showEmptyErrorDialog.observe(this, o -> {
            CommonDialogUtils.showSearchFailedDialog(this, () -> {
                AppManager.getAppManager().finishActivity(CropImageActivity.class);
                finish();
            });
        });
        // Sends the match bean and label map taken from the Intent; both keep their field values
        // if the Intent was absent.
        binding.layoutMatch.setOnClickListener(v -> {
            viewModel.doMatchRequest(mMatchBean, labelsBeanList);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("------------------------->onDestroy");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        binding.viewPager.setCurrentItem(position);
        UMengEvent.onEvent("ANDROID_SEARCH_RESULT");
        mIndex = position;
    }


    @Override
    public int initVariableId() {
        return BR.jingyouSearchModel;
    }

    /***
     * 动态改变 viewPager的高度
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sizeChange(SizeEvent event) {
        if (mHeightSize.containsKey(event.getPosition()) && mHeightSize.get(event.getPosition()) >= event.getHeight()) {
            return;
        }
        mHeightSize.put(event.getPosition(), event.getHeight());
        if (event.getPosition() == mIndex) {
            changeViewPager(event.getHeight());
        }
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public JingyouSearchModel initModel() {
        ViewModelProvider.Factory factory = AppViewModelFactory.getInstance(ixvodorApplication);
        return ViewModelProviders.of(this, factory).get(JingyouSearchModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_jingyou_search_result;
    }


    private ErrorBookListBean.ListBean mMatchBean;
}
