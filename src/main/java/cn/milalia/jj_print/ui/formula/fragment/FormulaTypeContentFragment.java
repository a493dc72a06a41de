/*
 * Shows a pull-to-refresh list of formula or answer content, and swaps it for an empty-state panel
 * when there is no data or the network fails. initRequestData builds a single
 * SubjectContentRequest that is shared with the view model and reused for later keyword searches.
 * The view model's LiveData events drive the UI: the refresh indicators, empty or network panels,
 * and print jumps. A print jump for an image item downloads the bitmap, writes it to a temp file
 * and opens the formula preview. An answer item opens the answer preview with just its bean.
 */
package cn.milalia.jj_print.ui.formula.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.databinding.TypeContentBinding;
import cn.milalia.jj_print.http.requestBean.SubjectContentRequest;
import cn.milalia.jj_print.ui.formula.adapter.FormulaContentAdapter;
import cn.milalia.jj_print.ui.formula.model.FormulaTypeContentModel;
import cn.milalia.jj_print.ui.preview.fragment.AnswerPrintPreviewFragment;
import cn.milalia.jj_print.ui.preview.fragment.FormulaPrintPreviewFragment;
import cn.milalia.jj_print.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class FormulaTypeContentFragment extends BaseFragment<TypeContentBinding, FormulaTypeContentModel> {

    private SubjectContentRequest subjectContentRequest;
    /**
     * Holds the flag from the latest initRequestData call, so the noData and netError observers
     * know whether to show a search-failed toast.
     */
    private boolean isSearch = false;


    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_formula_type_content;
    }

    @Override
    public int initVariableId() {
        return BR.contentModel;
    }



    @Override
    public void initData() {
        super.initData();
        // FormulaContentAdapter decides per row whether to show an image or text, based on the
        // item's load type.
        binding.setAdapter(new FormulaContentAdapter());
    }

    /**
     * The first call builds the request and configures the view model. Later calls refetch only
     * when searching, and change only the keyword (from page 1); every other first-call argument is kept.
     */
    public void initRequestData(int idSubject, String keyWord, int pecialId
            , int jumpType, int mNextTag, boolean mIsCollect, boolean isSearch) {
        this.isSearch = isSearch;
        Logger.e("-------->initRequestData = " + this + "------viewmodel = " + viewModel);
        // The view model's search flag is updated on every call, even when no request is sent.
        viewModel.setSearch(isSearch);
        if (subjectContentRequest == null) {
            // The request starts at page 1 with a page size of 15. jumpType and mNextTag are sent
            // as strings, so a jumpType of 2 becomes "2".
            subjectContentRequest = new SubjectContentRequest(idSubject, keyWord, 1, 15, pecialId, String.valueOf(jumpType), String.valueOf(mNextTag));
            viewModel.setSubjectContentRequest(subjectContentRequest);
            viewModel.setCollect(mIsCollect);
            viewModel.setmLoadTyp(jumpType);
            // The collect flag picks the follow-data request over the normal one; both are called
            // with false as their second argument.
            if (mIsCollect) {
                viewModel.doRequestFollowData(subjectContentRequest, false);
            } else {
                viewModel.doRequestData(subjectContentRequest, false);
            }
        } else {
            // A later call with isSearch false does nothing beyond updating the flags. A search
            // call uses this call's mIsCollect, but the view model's collect flag and load type
            // keep their first-call values.
            if (isSearch) {
                subjectContentRequest.setKeyWord(keyWord);
                // Going back to page 1 makes the new keyword's results replace the list from the
                // start instead of continuing an earlier page.
                subjectContentRequest.setPageNum(1);
                if (mIsCollect) {
                    viewModel.doRequestFollowData(subjectContentRequest, false);
                } else {
                    viewModel.doRequestData(subjectContentRequest, false);
                }
            }
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Logger.e("-------->initViewObservable = " + this + "------viewmodel = " + viewModel);
        // Both indicators are closed because this one event ends either a pull-down refresh or a
        // load-more.
        viewModel.mLoadFinish.observe(this, o -> {
            binding.layoutRefresh.finishRefreshing();
            binding.layoutRefresh.finishLoadmore();
        });

        // noData and netError do the same panel swap and differ only in the message and image; the
        // toast appears only during a search.
        viewModel.noData.observe(this, o -> {
            if (isSearch) {
                ToastUtils.showShortSafe(R.string.toast_search_fail);
            }
            binding.layoutRefresh.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.textEmpty.setText(R.string.text_no_search_file);
            binding.imageEmpty.setImageResource(R.drawable.ic_empty_content);
        });
        viewModel.netError.observe(this, o -> {
            if (isSearch) {
                ToastUtils.showShortSafe(R.string.toast_search_fail);
            }
            binding.layoutRefresh.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.textEmpty.setText(R.string.text_no_net);
            binding.imageEmpty.setImageResource(R.drawable.ic_empty_network);
        });

        // Reverses the empty-state swap once data arrives.
        viewModel.showData.observe(this, o -> {
            binding.layoutRefresh.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
        });

        viewModel.mPrintJump.observe(this, item -> {
            Bundle mBundle = new Bundle();
            // Load type 1 marks an image formula, which has to be downloaded and saved before the
            // preview can open.
            if (item.getmLoadType() == 1) {
                //公式
                viewModel.getUC().getShowDialogEvent().setValue("");
                Glide.with(BaseApplication.getInstance()).asBitmap().load(item.observableField.get().getContent()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                        // The bitmap is written at quality 100 to a fresh temp path. The preview
                        // receives the path, the item bean, and the view model's load type under
                        // the keys KEY_PATH, bean and type.
                        String path = FileUtils.createTempPath();
                        if (FileUtils.writeImage(bitmap, path, 100)) {
                            dismissDialog();
                            mBundle.putString("KEY_PATH", path);
                            mBundle.putSerializable("bean", item.observableField.get());
                            mBundle.putInt("type", viewModel.getmLoadTyp());
                            startPreviewActivity(FormulaPrintPreviewFragment.class.getCanonicalName(), mBundle);
                        } else {
                            // If the write fails, no preview opens and the bundle stays empty.
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismissDialog();
                    }
                });


            } else {
                //答案
                mBundle.putSerializable("bean", item.observableField.get());
                // Answers need no download, so the bundle carries only the bean, with no path or
                // type.
                startPreviewActivity(AnswerPrintPreviewFragment.class.getCanonicalName(), mBundle);
            }
        });
    }

    @Override
    public FormulaTypeContentModel initViewModel() {
        // The factory is built from the application instance, and ViewModelProviders.of(this, ...)
        // scopes the view model to this fragment rather than to its activity.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(ixvodorApplication);
        return ViewModelProviders.of(this, factory).get(FormulaTypeContentModel.class);
    }


}
