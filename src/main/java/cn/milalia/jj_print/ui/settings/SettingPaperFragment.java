/*
 * Offers three paper-related on/off switches, each kept in a persistent CacheUtils flag and
 * mirrored by a checkbox. For every row initData reads the stored flag into a field, shows it on
 * the checkbox, and sets a click listener that flips the field, writes it back and updates the
 * checkbox. The extra info text appears only when the stored theme type is the study theme.
 */
package cn.milalia.jj_print.ui.settings;

import android.view.View;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.SettingPaperBinding;
import cn.milalia.jj_print.utils.CacheUtils;

public class SettingPaperFragment extends BaseTitleFragment<SettingPaperBinding, BaseViewModel> {
    private boolean isShowDialog = false;
    private boolean isShowInsertDialog = false;
    private boolean isOutPaperSet ;

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        // The field must be loaded from storage before the listener is set, because each click
        // toggles from the current field value.
        isShowDialog = CacheUtils.FLAG_PAPER_SET_DIALOG.getValue(ixvodorApplication);
        mChildBinding.checkAll.setChecked(isShowDialog);
        mChildBinding.layoutSet.setOnClickListener(view -> {
            // Example: with the stored flag false, one tap stores true and checks the box; a
            // second tap stores false again.
            isShowDialog = !isShowDialog;
            CacheUtils.FLAG_PAPER_SET_DIALOG.putValue(isShowDialog, ixvodorApplication);
            mChildBinding.checkAll.setChecked(isShowDialog);
        });
        isShowInsertDialog = CacheUtils.FLAG_IS_INSERT_PAPER_DIALOG.getValue(ixvodorApplication);
        mChildBinding.checkInsert.setChecked(isShowInsertDialog);
        mChildBinding.layoutInsert.setOnClickListener(view -> {
            isShowInsertDialog = !isShowInsertDialog;
            CacheUtils.FLAG_IS_INSERT_PAPER_DIALOG.putValue(isShowInsertDialog, ixvodorApplication);
            mChildBinding.checkInsert.setChecked(isShowInsertDialog);
        });
        isOutPaperSet = CacheUtils.FLAG_OUT_PAPER_SET.getValue(ixvodorApplication);
        mChildBinding.checkAllOut.setChecked(isOutPaperSet);
        mChildBinding.layoutSetOut.setOnClickListener(view -> {
            // Here the checkbox is updated before storing; the end result matches the other two
            // rows.
            isOutPaperSet = !isOutPaperSet;
            mChildBinding.checkAllOut.setChecked(isOutPaperSet);
            CacheUtils.FLAG_OUT_PAPER_SET.putValue(isOutPaperSet, ixvodorApplication);
        });
        // The info text is checked only once, during initData, so a theme change needs the screen
        // rebuilt to show or hide it.
        mChildBinding.textInfo.setVisibility(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication) == ThemeTypeConstant.THEME_STUDY ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public int getTitleRes() {
        return R.string.text_setting_paper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_paper;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }
}
