/*
 * Shows one dictionary's English word list inside a pull-to-refresh layout backed by an
 * EnglishModel view model. newInstance packs the dictionary bean, the collect flag and the show
 * type into the fragment arguments. initParam unpacks them into fields, and initData copies those
 * fields, plus any collect listener, into the view model. The view model's showOrHide value
 * switches between the refresh layout and the empty layout. Collect-state changes come back either
 * as another screen's result or through the host calling updateBeanCollect.
 */
package cn.milalia.jj_print.ui.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseRefreshFragment;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.databinding.FragmentBaseEnglishListBinding;
import cn.milalia.jj_print.ui.english.adapter.EnglishAdapter;
import cn.milalia.jj_print.ui.english.listener.ICollectListener;
import cn.milalia.jj_print.ui.english.model.EnglishModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseEnglishListFragment extends BaseRefreshFragment<FragmentBaseEnglishListBinding, EnglishModel> {

    /**
     * Null until initParam reads it from the arguments; a missing bean closes the host activity
     * instead of loading.
     */
    private EnglishDictionaryBean englishDictionaryBean;
    /**
     * Reaches the view model only when initData copies it, so it must be set through
     * setiCollectListener before then; setting it later changes only this field.
     */
    private ICollectListener iCollectListener;
    private boolean isCollect = false;
    private static final String KEY_COLLECT = "key_collect";
    /**
     * The default stays in place when there are no arguments or the bean is missing, because
     * initParam reads showType only when the bean is present.
     */
    private int showType = 3;
    private static final String KEY_TYPE = "key_type";

    private static final String KEY_BEAN = "key_bean";

    @Override
    public void initData() {
        binding.setAdapter(new EnglishAdapter());
        binding.recyclerView.setLayoutManager(LayoutManagers.linear().create(binding.recyclerView));
        viewModel.setFragmentType(showType);
        viewModel.setCollect(isCollect);
        viewModel.setType(englishDictionaryBean);
        viewModel.setiCollectListener(iCollectListener);
    }

    /**
     * The values travel in the arguments Bundle so the fragment can be recreated with the same
     * bean, collect flag and show type; the bean must be Serializable for putSerializable.
     */
    public static BaseEnglishListFragment newInstance(EnglishDictionaryBean bean, boolean isCollect, int showType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putInt(KEY_TYPE, showType);
        bundle.putBoolean(KEY_COLLECT, isCollect);
        BaseEnglishListFragment fragment = new BaseEnglishListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean falls back to false when the key is absent.
            isCollect = bundle.getBoolean(KEY_COLLECT);
            englishDictionaryBean = (EnglishDictionaryBean) bundle.getSerializable(KEY_BEAN);
            if (englishDictionaryBean == null) {
                getActivity().finish();
            } else {
                showType = bundle.getInt(KEY_TYPE);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.showOrHide.observe(this, aBoolean -> {
            // A true value means the list is empty: the refresh layout is hidden and the empty
            // layout shown, and false reverses both.
            binding.layoutRefresh.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            binding.layoutEmpty.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is applied; its "resultBean" extra is handed
        // to the view model to update the matching item's state.
        if (resultCode == Activity.RESULT_OK && data != null) {
            EnglishBean.ContentBean bean = (EnglishBean.ContentBean) data.getSerializableExtra("resultBean");
            viewModel.changeItemStatus(bean);
        }
    }

    @Override
    public EnglishModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(EnglishModel.class);
    }

    @Override
    protected TwinklingRefreshLayout getTwinklingRefreshLayout() {
        return binding.layoutRefresh;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_english_list;
    }

    @Override
    public int initVariableId() {
        return BR.englishMdoel;
    }

    public void setiCollectListener(ICollectListener iCollectListener) {
        this.iCollectListener = iCollectListener;
    }

    /**
     * Both methods delegate to the view model, so they can only be called after initViewModel has
     * created it.
     */
    public void showMoreInfo(boolean showMoreInfo) {
        viewModel.needShowMoreInfo(showMoreInfo);
    }

    public void updateBeanCollect(EnglishBean.ContentBean bean) {
        viewModel.changeItemStatus(bean);
    }

    @Override
    protected String getUmengTag() {
        return null;
    }
}
