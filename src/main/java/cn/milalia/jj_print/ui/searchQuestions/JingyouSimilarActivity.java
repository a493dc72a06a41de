/*
 * Shows questions similar to a given one: it reads an id and a picture path from the extras, shows
 * the picture, and asks JingyouSimilarModel for the similar list. When the model posts a non-empty
 * list on onSimilarSize, a horizontal grid of tabs is built. The pager's adapter reports page
 * heights through a callback. Those heights are kept in mHeightSize as a maximum per page and
 * applied to the ViewPager when the page is current. Page changes keep mIndex, the pager height
 * and the grid highlight in step, and onPrintDetails opens print preview for the page at mIndex.
 */
package cn.milalia.jj_print.ui.searchQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.JingyouSimilarBinding;
import cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSimilarAdapter;
import cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSimilarGridAdapter;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarModel;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.ShowImageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

import cn.milalia.jj_print.utils.ImageTransform;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public class JingyouSimilarActivity extends BaseActivity<JingyouSimilarBinding, JingyouSimilarModel> implements AdapterView.OnItemClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_jingyou_similar;
    }

    private PopupDialog popupDialog;
    private List<SubjectBean> similarList;
    private JingyouSimilarGridAdapter gridAdapter;
    /**
     * Page index mapped to the largest height reported for that page.
     */
    private HashMap<Integer, Integer> mHeightSize = new HashMap<>();
    @Override
    public int initVariableId() {
        return BR.similarModel;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without extras there is no id to look up, so the screen closes at once.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        String id = intent.getExtras().getString("id");
        String path = intent.getExtras().getString("path");
        binding.imageSearch.post(() -> {
            RequestOptions options = RequestOptions.bitmapTransform(new ImageTransform(ixvodorApplication, 10));
            Glide.with(this).load(path).apply(options).into(binding.imageSearch);
        });
        viewModel.getSimilar(id);
        binding.imageSearch.setOnClickListener(view -> {
            new ShowImageDialog(this, path, true, ShowImageDialog.IntoType.TYPE_RESULT, true).show();
        });
        // The callback stores a height only if it is larger than the one already stored, and it
        // resizes only when the position is the current page.
        binding.viewPager.setAdapter(new JingyouSimilarAdapter((position, height) -> {
            Logger.e("---------sizeChange--------->" + height);
            if (mHeightSize.containsKey(position) && mHeightSize.get(position) >= height) {
                return;
            }
            mHeightSize.put(position, height);
            if (position == mIndex) {
                changeViewPager(height);
            }
        }));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                Integer storedHeight = mHeightSize.get(position);
                if (storedHeight != null) {
                    changeViewPager(storedHeight);
                }
                // gridAdapter exists only after onSimilarSize has delivered a non-empty list and
                // the grid's post has run.
                gridAdapter.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutBack);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        // An empty or null list leaves the grid unbuilt. Otherwise the grid is built in a post so
        // that its measured height can be passed to the adapter.
        viewModel.onSimilarSize.observe(this, subjectBeans -> {
            similarList = subjectBeans;
            if (similarList == null || similarList.isEmpty()) {
                return;
            }
            binding.gridTop.post(() -> {
                gridAdapter = new JingyouSimilarGridAdapter(similarList, this, binding.gridTop.getHeight());
                changeGridView(similarList.size());
                binding.gridTop.setAdapter(gridAdapter);
                binding.gridTop.setOnItemClickListener(this);
            });
        });

        viewModel.noDataDialog.observe(this, o -> {
            // Prevents stacking a second no-data dialog while one is showing; either button closes
            // the screen.
            if (popupDialog != null && popupDialog.isShowing()) return;
            popupDialog = new AppDialogBuilder(this)
                    .isShowTitle(false)
                    .setContent(R.string.dialog_similar_no_data)
                    .setRightString(R.string.dialog_confirm_zhidao)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    })
                    .build();
            popupDialog.show();
        });
        viewModel.onPrintDetails.observe(this, o -> {
            if (!isDeviceConnect()) return;
            // Sends the question on page mIndex with "similar" set to true, and does nothing if
            // the device check fails or the list is empty.
            if (viewModel.observableList.isEmpty()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("subjectBean", viewModel.observableList.get(mIndex).listBeanObservableField.get());
            bundle.putBoolean("similar", true);
            startActivity(PrintPreviewActivity.class, bundle);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setCurrentItem fires onPageSelected when the page changes, and that updates the height
        // and the highlight; mIndex is also set here directly.
        binding.viewPager.setCurrentItem(position);
        mIndex = position;
    }

    @Override
    public JingyouSimilarModel initModel() {
        ViewModelProvider.Factory factory = AppViewModelFactory.getInstance(ixvodorApplication);
        return ViewModelProviders.of(this, factory).get(JingyouSimilarModel.class);
    }

    /**
     * Same horizontal layout as in the result screen, with the size passed in. For example, 2
     * items at density 3 give (120 + 60) * 2 = 360 px.
     */
    private void changeGridView(int size) {
        int itemWidth = DensityUtil.dp2px(this, 40);
        int horizontalSpacing = DensityUtil.dp2px(this, 20);
        //计算GridView宽度
        int gridviewWidth = (itemWidth + horizontalSpacing) * (size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.gridTop.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        binding.gridTop.setColumnWidth(itemWidth); // 设置列表项宽
        binding.gridTop.setHorizontalSpacing(horizontalSpacing); // 设置列表项水平间距
        binding.gridTop.setStretchMode(GridView.NO_STRETCH);
        binding.gridTop.setNumColumns(size); // 设置列数量=列表集合数
    }

    private int mIndex = 0;

    /**
     * runOnUiThread runs the resize at once when already on the UI thread and posts it otherwise,
     * so the height callback may call this from any thread.
     */
    private void changeViewPager(final int height) {
        runOnUiThread(() -> {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.dip2px(this, height + 35)));
            binding.viewPager.setLayoutParams(params);
        });
    }
}
