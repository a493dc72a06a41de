/*
 * For one subject given in the intent, loads its types and builds a tabbed ViewPager with one
 * FormulaTypeContentFragment per type. initParam reads the subject bean, grade id, collect flag
 * and jump type, and outside collect mode adds a title-bar search button that opens
 * SearchFormulaActivity with those values. initData posts doQueryType. The model then emits either
 * loadNoData, which shows the empty layout, or loadData with the type list, which builds the tabs.
 * Fragment i always serves list item i and requests its data when its page is selected.
 */
package cn.milalia.jj_print.ui.formula;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.bean.SubjectTypeBean;
import cn.milalia.jj_print.databinding.FormulaTypeBinding;
import cn.milalia.jj_print.ui.formula.adapter.FragmentContentAdapter;
import cn.milalia.jj_print.ui.formula.fragment.FormulaTypeContentFragment;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerTypeModel;
import cn.milalia.jj_print.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FormulaAnswerTypeActivity extends BaseTitleActivity<FormulaTypeBinding, FormulaAnswerTypeModel> {

    public static final String KEY_BEAN = "key_bean";

    public static final String KEY_ID = "key_id";

    public static final String KEY_COLLECT = "key_collect";

    public static final String KEY_TYPE = "key_type";

    /**
     * Supplies the title text and the subject id used by the type query, the search button and
     * every fragment request.
     */
    private FormulaSubjectBean.FormulaSubBean formulaSubBean;

    private FragmentContentAdapter fragmentContentAdapter;

    /**
     * Filled in step with the type list inside loadData, so the index of a fragment is the index
     * of its type.
     */
    private List<FormulaTypeContentFragment> mTypeFragmentList = new ArrayList<>();

    private int gradeId;

    /**
     * Defaults to 1 when the intent has no value; it is passed unchanged as the category code.
     */
    private int mJumpType = 1;

    private boolean isCollect = false;


    @Override
    public void initParam() {
        Intent intent = getIntent();
        if(intent != null){
            formulaSubBean = (FormulaSubjectBean.FormulaSubBean) intent.getSerializableExtra(KEY_BEAN);
            gradeId = intent.getIntExtra(KEY_ID, 0);
            isCollect = intent.getBooleanExtra(KEY_COLLECT, false);
            mJumpType = intent.getIntExtra(KEY_TYPE, 1);
            if(formulaSubBean != null){
                mChildBinding.textLeft.setText(formulaSubBean.getName());
            }
        }
        if(!isCollect){
            // The search entry exists only outside collect mode and forwards the current grade,
            // subject, jump type and collect flag.
            mSimpleTitleBarBuilder.setRightVisible(true).setRightDrawable(R.drawable.sjlb_ico_search).setRightClickListener(v -> SearchFormulaActivity.startSearchActivity(this, gradeId, formulaSubBean.getId(), mJumpType, isCollect));
        }
    }

    @Override
    public void initViewObservable() {
        mChildModel.loadNoData.observe(this, o -> {
            mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mChildBinding.layoutType.setVisibility(View.GONE);
        });

        mChildModel.loadData.observe(this, list -> {
            mChildBinding.layoutEmpty.setVisibility(View.GONE);
            mChildBinding.layoutType.setVisibility(View.VISIBLE);
            List<String > typeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mTypeFragmentList.add(new FormulaTypeContentFragment());
                typeList.add(list.get(i).getName());
            }
            fragmentContentAdapter = new FragmentContentAdapter(getSupportFragmentManager(), 0, mTypeFragmentList, typeList);
            mChildBinding.layoutPager.setAdapter(fragmentContentAdapter);
            // The indicator is 2dp tall and, below, gets a 2dp corner radius, both converted to
            // pixels for this device.
            mChildBinding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication, 2));
            mChildBinding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
            GradientDrawable tabIndicator = new GradientDrawable();
            tabIndicator.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication, 2));  // 设置圆角半径
            mChildBinding.layoutTab.setSelectedTabIndicator(tabIndicator);
            mChildBinding.layoutTab.setUnboundedRipple(true);
            mChildBinding.layoutTab.setTabIndicatorWidth(0.5f);
            // 0: scrollable tab mode
            if(list.size() > 4){
                // More than four types always use scrollable tabs.
                mChildBinding.layoutTab.setTabMode(0);
            } else {
                // With four or fewer types, one title of five or more characters is enough to
                // switch to scrollable; for example, three tabs where one name has five characters
                // will scroll.
                for (String s : typeList) {
                    if(s.length() >= 5){
                        mChildBinding.layoutTab.setTabMode(0);
                    }
                }
            }
            // Tabs take their titles from the adapter, which got typeList in the same order as the
            // fragments.
            mChildBinding.layoutTab.setupWithViewPager(mChildBinding.layoutPager);
            mChildBinding.layoutPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection, including a return to an earlier page, asks that page's
                    // fragment to load with an empty query and false as the last flag.
                    SubjectTypeBean  subjectTypeBean = list.get(position);
                    mTypeFragmentList.get(position).initRequestData(gradeId, "", formulaSubBean.getId(), mJumpType, subjectTypeBean.getId(), isCollect,false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The pager already sits on page 0, so onPageSelected does not fire and page 0 is
            // loaded directly; this needs a non-empty list.
            mChildBinding.layoutPager.setCurrentItem(0);
            SubjectTypeBean  subjectTypeBean = list.get(0);
            mTypeFragmentList.get(0).initRequestData(gradeId, "", formulaSubBean.getId(), mJumpType, subjectTypeBean.getId(),isCollect, false);
        });
    }

    @Override
    public FormulaAnswerTypeModel initModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(ixvodorApplication);
        return ViewModelProviders.of(this, factory).get(FormulaAnswerTypeModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_formula_answer_type;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void initData() {
        // The type query is posted on the pager, so it runs after initData returns.
        mChildBinding.layoutPager.post(() -> mChildModel.doQueryType(formulaSubBean.getId(),isCollect));
    }

    @Override
    public int initVariableId() {
        return BR.typeModel;
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
