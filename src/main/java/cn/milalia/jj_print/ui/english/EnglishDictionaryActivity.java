/*
 * Shows the list of English dictionaries, or only the collected ones when the "isCollect" extra is
 * true, with the data loaded through EnglishDictionaryModel. LiveData from the model control
 * whether the choose button is enabled, whether the empty view is shown, and whether a one-time
 * guide overlay appears. An OK result from the activity started with request code 2 updates the
 * rechange flag and clears the selection. Any OK result reloads the list.
 */
package cn.milalia.jj_print.ui.english;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.FragmentEnglishDictionaryBinding;
import cn.milalia.jj_print.ui.english.adapter.EnglishDictionaryAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryModel;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.widget.PopupDialog;

public class EnglishDictionaryActivity extends BaseTitleActivity<FragmentEnglishDictionaryBinding, EnglishDictionaryModel> {
    //是否是点击我的收藏
    private boolean isCollect = false;
    private EnglishDictionaryAdapter adapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Collect mode changes the header text and hides the choose button.
            isCollect = intent.getBooleanExtra("isCollect", false);
            boolean rechange = getIntent().getBooleanExtra("rechange", false);
            mChildModel.setRechange(rechange);
            if (isCollect) {
                mChildBinding.textInfo.setText(R.string.title_english_dictionary_collect);
                mChildBinding.textChoose.setVisibility(View.GONE);
            }
        }

        mChildModel.setCollect(isCollect);

        adapter = new EnglishDictionaryAdapter(2, isCollect);
        mChildBinding.setAdapter(adapter);
        // Posted so the first load starts after the RecyclerView has been laid out.
        mChildBinding.recyclerView.post(() -> {
            mChildModel.requestEnglishDictionary(isCollect);
        });


        mChildBinding.textChoose.setOnClickListener(view -> {
            mChildModel.startDictionaryInfo();
        });
    }

    @Override
    public void initViewObservable() {
        mChildModel.changeState.observe(this, b -> {
            mChildBinding.textChoose.setEnabled(b);
        });
        mChildModel.loadOk.observe(this, v -> {
            // The guide appears only in the full list and only until the flag is stored, which
            // happens when the guide is dismissed.
            if (!CacheUtils.FLAG_FIRST_IN_DICTIONARY_GUIDE.getValue(ixvodorApplication) && !isCollect) {
                showHigh();
            }
            // While choosing is disabled, index -1 clears the adapter's highlighted item.
            if (!mChildBinding.textChoose.isEnabled()) {
                adapter.setmCurrentIndex(-1);
                adapter.notifyDataSetChanged();
            }

        });
        mChildModel.showEmpty.observe(this, b -> {
            if (b) {
                mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mChildBinding.layoutEmpty.setVisibility(View.GONE);
            }
        });

    }

    private void showHigh() {
        final PopupDialog dialog = new PopupDialog(this, R.layout.layout_english_dictionary_highlight, true);
        dialog.setDimAmount(0.7f);
        // Tapping anywhere on the overlay's base layout dismisses it, which triggers the dismiss
        // listener.
        dialog.setViewClickListener(R.id.layout_base, view -> dialog.dismiss());
        dialog.setOnDismissListener(dialogInterface -> {
            CacheUtils.FLAG_FIRST_IN_DICTIONARY_GUIDE.putValue(true, ixvodorApplication);
        });
        dialog.show();
    }

    @Override
    public int initVariableId() {
        return BR.englishMdoel;
    }

    @Override
    public EnglishDictionaryModel initModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication))
                .get(EnglishDictionaryModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_english_dictionary;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public String setUMengTag() {
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 2 must come with a data Intent, which supplies the new rechange flag.
            // The selection is cleared until the list reloads.
            if (requestCode == 2) {
                boolean rechange = data.getBooleanExtra("rechange", false);
                mChildModel.setRechange(rechange);
                mChildBinding.textChoose.setEnabled(false);
                adapter.setmCurrentIndex(-1);
            }
            mChildModel.requestEnglishDictionary(isCollect);
        }
    }
}
