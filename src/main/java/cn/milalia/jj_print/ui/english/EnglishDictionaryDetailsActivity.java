/*
 * Shows the user's current dictionary and opens the study, review, reset and word-list screens for
 * it. The dictionary comes straight from the "choose" and "list" extras when both are present.
 * Otherwise it comes from the view model's loadFinish list, matched against the id cached per user
 * under FLAG_ENGLISH_DICTIONARY. englishDictionaryBean stays null until showDictionary runs, and
 * the card, reset and change-dictionary handlers return early while it is null. Picking another
 * dictionary writes its id to the same per-user cache and sets RESULT_OK with "rechange".
 */
package cn.milalia.jj_print.ui.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;

import cn.company.lib.utils.ToastUtils;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.bean.EnglishLoginDictionaryIdBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.databinding.ActivityEnglishDictionaryDetailsBinding;
import cn.milalia.jj_print.databinding.DialogEnglishDictionaryLayoutBinding;
import cn.milalia.jj_print.ui.english.adapter.EnglishDictionaryDialogAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryDetailsModel;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.ImageLoader;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前词典：显示用户选定的词典（首页"英语单词"在已选过词典时直接进入此页，
 * 或由EnglishDictionaryActivity选定后带着"choose"/"list"进入）。
 * 学习新词（未学单词）、复习已学单词、重置学习进度、查看单词列表、更换词典。
 */
public class EnglishDictionaryDetailsActivity extends BaseActivity<ActivityEnglishDictionaryDetailsBinding, EnglishDictionaryDetailsModel> {
    /**
     * Request codes given to the study/review screen and the word list, so their results come back
     * tagged to this screen.
     */
    private static final int REQUEST_STUDY = 1;
    private static final int REQUEST_LIST = 2;

    /** 当前词典 */
    private EnglishDictionaryBean englishDictionaryBean;
    /** 全部词典（更换词典用） */
    private List<EnglishDictionaryBean> dictionaryList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_english_dictionary_details;
    }

    @Override
    public int initVariableId() {
        return BR.detailsModel;
    }

    @Override
    public EnglishDictionaryDetailsModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(EnglishDictionaryDetailsModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras must be present to skip the network load; if only one is present, it is
        // ignored and the full list is requested.
        EnglishDictionaryBean choose = (EnglishDictionaryBean) intent.getSerializableExtra("choose");
        List<EnglishDictionaryBean> list = (List<EnglishDictionaryBean>) intent.getSerializableExtra("list");
        if (choose != null && list != null) {
            dictionaryList = list;
            showDictionary(choose);
        } else {
            // 从首页进入：取全部词典，找出此用户选过的那本
            viewModel.requestEnglishDictionary(true);
        }

        binding.layoutBack.setOnClickListener(v -> finish());
        binding.textChoose.setOnClickListener(v -> showChooseDialog());
        // Opens the word list in normal (not collect) mode for the current dictionary, with its
        // three tabs.
        binding.layoutCard.setOnClickListener(v -> {
            if (englishDictionaryBean == null) return;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCollect", false);
            bundle.putSerializable("englishDictionaryBean", englishDictionaryBean);
            startActivityResult(EnglishListActivity.class, bundle, REQUEST_LIST);
        });
        binding.textStudy.setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_ENGLISH_STUDY");
            // textStudy passes false and textRead passes true as the third argument; both start at
            // position 0 and share REQUEST_STUDY.
            EnglishDetailsActivity.startEnglishDetailsActivity(this, englishDictionaryBean, false, 0, REQUEST_STUDY);
        });
        binding.textRead.setOnClickListener(v ->
                EnglishDetailsActivity.startEnglishDetailsActivity(this, englishDictionaryBean, true, 0, REQUEST_STUDY));
        binding.textUnRead.setOnClickListener(v -> {
            if (englishDictionaryBean == null) return;
            new AppDialogBuilder(this)
                    .setContent(R.string.text_english_reset_read)
                    .setLeftString(R.string.dialog_cancel)
                    .setRightString(R.string.dialog_confirm)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // Resets progress for the current dictionary's moduleId only; success
                            // arrives through resetReadOk as a toast.
                            viewModel.requestResetRead(englishDictionaryBean.getModuleId());
                        }
                    }).build().show();
        });
    }

    @Override
    public void initViewObservable() {
        // The full list replaces dictionaryList so the change dialog can offer every dictionary.
        // The first bean whose moduleId equals the cached id is shown. Example: cached id 7 with
        // list ids 3, 7, 9 shows 7. With ids 3 and 9, or with no cached id (-1), the picker opens
        // and this screen finishes.
        viewModel.loadFinish.observe(this, list -> {
            dictionaryList = list;
            int chooseId = getChooseId();
            for (EnglishDictionaryBean bean : list) {
                if (bean.getModuleId() == chooseId) {
                    showDictionary(bean);
                    return;
                }
            }
            // 选过的词典已不在了：重新选
            startActivity(EnglishDictionaryActivity.class);
            finish();
        });
        viewModel.noData.observe(this, v -> ToastUtils.showShortSafe(R.string.toast_failed));
        viewModel.netError.observe(this, v -> ToastUtils.showShortSafe(R.string.toast_error));
        viewModel.resetReadOk.observe(this, v -> ToastUtils.showShortSafe(R.string.toast_english_reset_read));
    }

    private void showDictionary(EnglishDictionaryBean bean) {
        englishDictionaryBean = bean;
        // Removes the literal two-character sequence backslash-n, not a newline, so a name stored
        // as "Grade 7\nWords" with a literal backslash-n shows as "Grade 7Words".
        binding.textName.setText(bean.getName().replace("\\n", ""));
        ImageLoader.getLoader().loadNet(binding.image, bean.getCoverImg());
    }

    /**
     * 更换词典：其它词典的网格，点一本即成为当前词典（按用户记下）。
     */
    private void showChooseDialog() {
        if (englishDictionaryBean == null) return;
        DialogEnglishDictionaryLayoutBinding dialogBinding = DialogEnglishDictionaryLayoutBinding.inflate(getLayoutInflater());
        EnglishDictionaryDialogAdapter adapter = new EnglishDictionaryDialogAdapter(this);
        dialogBinding.layoutGrid.setAdapter(adapter);
        adapter.setDictionaryBeanList(dictionaryList, englishDictionaryBean);
        PopupDialog dialog = new PopupDialog(this, dialogBinding.getRoot(), true);
        dialogBinding.layoutGrid.setOnItemClickListener((parent, view, position, id) -> {
            // The id is saved for this user before the screen updates, so the next entry from the
            // home page reopens the same dictionary.
            EnglishDictionaryBean bean = adapter.getItem(position);
            UMengEvent.onEvent("ANDROID_ENGLISH_DICTIONARY_CHOOSE", bean.getName());
            saveChooseId(bean.getModuleId());
            showDictionary(bean);
            Intent data = new Intent();
            data.putExtra("rechange", true);
            // Only the last setResult before this screen finishes reaches the caller, so repeated
            // picks still report a single "rechange".
            setResult(Activity.RESULT_OK, data);
            dialog.dismiss();
        });
        dialog.setCanClick();
        dialog.show();
    }

    private LoginInfo loginInfo() {
        // Login info is parsed from the cached JSON on every call rather than kept in a field.
        return JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication), LoginInfo.class);
    }

    /**
     * 此用户选过的词典，没有时为-1（同HomeItemViewModel.onEnglish）
     */
    private int getChooseId() {
        int chooseId = -1;
        // The cache holds a JSON array of userId/dictionaryid pairs, one per user who has chosen.
        // The loop keeps the last match, so user 8 with [{5,2},{8,4}] gets 4 and user 9 gets -1.
        List<EnglishLoginDictionaryIdBean> lists = JSON.parseArray(CacheUtils.FLAG_ENGLISH_DICTIONARY.getValue(ixvodorApplication), EnglishLoginDictionaryIdBean.class);
        try {
            LoginInfo info = loginInfo();
            if (lists != null) {
                for (EnglishLoginDictionaryIdBean bean : lists) {
                    if (info.userInfo.getUserId() == bean.getUserId()) {
                        chooseId = bean.getDictionaryid();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chooseId;
    }

    /**
     * 按用户记下选定的词典（同EnglishDictionaryModel.startDictionaryInfo）
     */
    private void saveChooseId(int moduleId) {
        LoginInfo info = loginInfo();
        // Works as an upsert: every entry with this user's id gets the new moduleId, a new entry
        // is appended only when none matched, and the whole list is written back.
        List<EnglishLoginDictionaryIdBean> lists = JSON.parseArray(CacheUtils.FLAG_ENGLISH_DICTIONARY.getValue(ixvodorApplication), EnglishLoginDictionaryIdBean.class);
        if (lists == null) {
            lists = new ArrayList<>();
        }
        boolean isNew = true;
        for (EnglishLoginDictionaryIdBean bean : lists) {
            if (info.userInfo.getUserId() == bean.getUserId()) {
                isNew = false;
                bean.setDictionaryid(moduleId);
            }
        }
        if (isNew) {
            // Example: [{5,2}] saving 7 for user 8 becomes [{5,2},{8,7}]; saving 3 for user 5
            // becomes [{5,3}].
            lists.add(new EnglishLoginDictionaryIdBean(info.userInfo.getUserId(), moduleId));
        }
        CacheUtils.FLAG_ENGLISH_DICTIONARY.putValue(JSON.toJSONString(lists), ixvodorApplication);
    }
}
