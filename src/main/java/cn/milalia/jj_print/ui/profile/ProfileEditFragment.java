/*
 * Lets the user edit one profile text field. initData reads "name" and "type" from the fragment
 * arguments, shows the name as the title-bar text, and caps the input at 40 characters, or 30 when
 * type is 2. The cap is applied in two places: a LengthFilter on the edit text, and a text watcher
 * that passes the edit text and the same limit to CommonUtils.editTextNum on every change. The
 * view model is built through AppViewModelFactory, and the layout is profile_edit_fragment.
 */
package cn.milalia.jj_print.ui.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.databinding.ProfileEditBinding;
import cn.milalia.jj_print.utils.CommonUtils;

public class ProfileEditFragment extends BaseTitleFragment<ProfileEditBinding, ProfileEditViewModel> {
    /**
     * Maximum input length. It starts at 40 and is changed only in initData, which sets it before
     * building the filter and the watcher that read it.
     */
    private int length=40;
    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, none of the title, filter or watcher setup runs.
        if(bundle!=null){
            String name = bundle.getString("name");
            mSimpleTitleBarBuilder.setTitleText(name);
            // getInt returns 0 when "type" is absent, so every type other than 2, including a
            // missing one, keeps the 40 limit.
            int type = bundle.getInt("type");
            if(type==2){
                length=30;
            }
            // 创建一个输入过滤器并设置最大长度
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)};

            // 将输入过滤器添加到EditText中
            mChildBinding.inputEdit.setFilters(filters);
            mChildBinding.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on each text change with the field's current value, for example 30 when
                    // type is 2, so it always gets the same limit as the LengthFilter.
                    CommonUtils.editTextNum(mChildBinding.inputEdit,length);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public int initVariableId() {
        return 21;
    }

    @Override
    public ProfileEditViewModel initModel() {
        //请使用AppViewModelFactory来创建ViewModel,这样就不用自定义工厂
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(ProfileEditViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_edit_fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_fragment_profile_nick;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void initViewObservable() {
    }

}
