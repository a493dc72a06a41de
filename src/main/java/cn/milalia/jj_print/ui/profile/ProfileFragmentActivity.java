/*
 * Lets the user edit a profile: view model events open a photo picker with crop, choice dialogs
 * for sex and role, a date picker and a three-level place picker, and each choice is written into
 * the bound text views. Province, city and area lists are parsed from a bundled province.json on a
 * worker thread started through the main-thread handler. The place picker opens only after that
 * handler receives the success message. Picking, permission checks and activity results go through
 * one lazily created TakePhoto proxy whose state is restored in onCreate. A chosen photo is shown
 * as a circle and its path is handed to the view model for upload on save.
 */
package cn.milalia.jj_print.ui.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.JsonBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.databinding.ProfileBinding;
import cn.milalia.jj_print.takePhoto.activities.TakePhoto;
import cn.milalia.jj_print.takePhoto.activities.TakePhotoImpl;
import cn.milalia.jj_print.takePhoto.model.CropOptions;
import cn.milalia.jj_print.takePhoto.model.InvokeParam;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.takePhoto.permission.InvokeListener;
import cn.milalia.jj_print.takePhoto.permission.PermissionManager;
import cn.milalia.jj_print.takePhoto.permission.TakePhotoInvocationHandler;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.utils.GetJsonDataUtil;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.CommonDialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import androidx.lifecycle.Observer;

public class ProfileFragmentActivity extends BaseTitleActivity<ProfileBinding, ProfileViewModel> implements TakePhoto.TakeResultListener, InvokeListener {

    private BottomPopupDialog mImageDialog;
    TakePhoto takePhoto;
    InvokeParam invokeParam;
    /**
     * Messages handled by mHandler: start parsing, parsing finished, and parsing failed, which has
     * no action.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    private static final int TAKE_PICTURE = 4;
    private static final int TAKE_IMAGE = 5;
    /**
     * Filled by initJsonData; index i is the same province in all three lists, and
     * options3Items.get(i).get(c) holds the areas of city c of province i.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Per instance, so each new activity waits for its own parse to finish.
     */
    private boolean isLoaded = false;
    private BottomPopupDialog mSexDialog;
    private BottomPopupDialog mJueseDialog;

    /**
     * Created with the activity on the main thread, so handleMessage runs there; the worker thread
     * reports back by sending MSG_LOAD_SUCCESS, and isLoaded is set on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread: reads province.json, parses it into province beans, then builds
     * the city and area lists in the same index order. options1Items is replaced, while
     * options2Items and options3Items are appended to.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // For example, a province with two cities adds one list of two names to options2Items
            // and one list of two area lists to options3Items.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        // Sent even when parseData caught an error and returned an empty list, so isLoaded becomes
        // true and the place picker then gets empty lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the photo helper after the base class sees it, so a pick or
        // crop the helper started can complete.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Paired with takePhoto.onCreate(savedInstanceState) in onCreate, which receives this
        // saved state back.
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * Creates the helper once and caches it; the TakePhotoImpl is wrapped by a
     * TakePhotoInvocationHandler built from this activity, which is also the InvokeListener
     * answering invoke.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public int initVariableId() {
        return BR.profileModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_fragment_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the helper exist and restores its state from savedInstanceState; initData calls
        // getTakePhoto again and gets the same cached object.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        takePhoto = getTakePhoto();
        // The thread is started from the handler, not here, so creation goes through the null
        // check in MSG_LOAD_DATA.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//提前解析省市区数据

        mChildModel.photo.observe(this, event -> {
            // At most one image is picked and cropped with the helper's own cropper; the two
            // trailing flags are passed as they stand.
            int limit = 1;
            CropOptions crop = new CropOptions.Builder().setWithOwnCrop(true).create();
            takePhoto.onPickMultipleWithCrop(limit, crop, true, true);
        });

        mChildModel.sex.observe(this, event -> {//choose sex

            List<String> list = new ArrayList<>();
            list.add(getString(R.string.text_sex_man));
            list.add(getString(R.string.text_sex_woman));
            // Firing the event again while the sex dialog is open does nothing, so repeated taps
            // cannot stack dialogs.
            if (mSexDialog != null && mSexDialog.isShowing()) {
                return;
            }
            mSexDialog = CommonDialogUtils.showChooseDialog(this, getString(R.string.dialog_choose_sex), "", "", true, list, new CommonDialogUtils.ChoosePictureListener() {
                @Override
                public void onItemSelect(int index, String value) {
                    // Writes the chosen label to the view; the index is not used.
                    mChildBinding.textSex.setText(value);
                }
            });
        });

        mChildModel.birth.observe(this, event -> {//choose birthday

            CommonDialogUtils.showTimePickerDialog(this, date -> {
                // Formats the picked date as yyyy-MM-dd, the same pattern ProfileViewModel uses
                // when it turns a millisecond birthdate into text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String result = format.format(date);
                mChildBinding.textBirth.setText(result);
            });
        });

        mChildModel.place.observe(this, event -> {
            // Until the worker thread's success message arrives, taps on place are ignored without
            // feedback.
            if (isLoaded) {
                CommonDialogUtils.showPlaceDialog(this, options1Items, options2Items, options3Items, new CommonDialogUtils.ChoosePlaceListener() {
                    @Override
                    public void choosePlace(String value) {
                        mChildBinding.textPlace.setText(value);
                    }
                });
            }
        });

        mChildModel.person.observe(this, event -> {
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.radio_student));
            list.add(getString(R.string.radio_parent));
            list.add(getString(R.string.radio_teacher));
            list.add(getString(R.string.radio_other));
            // Same guard as the sex dialog, here for the four-option role dialog.
            if (mJueseDialog != null && mJueseDialog.isShowing()) {
                return;
            }
            mJueseDialog = CommonDialogUtils.showChooseDialog(this, getString(R.string.dialog_choose_shenfen), "", "", true, list, new CommonDialogUtils.ChoosePictureListener() {
                @Override
                public void onItemSelect(int index, String value) {
                    mChildBinding.textJuese.setText(value);
                }
            });
        });

        // Caps input length: 30 characters for the signature tag and 10 for the nickname, so an
        // 11th character typed into the nickname is dropped.
        InputFilter[] tagFilters = {new InputFilter.LengthFilter(30)};
        mChildBinding.textTag.setFilters(tagFilters);
        InputFilter[] nickFilters = {new InputFilter.LengthFilter(10)};
        mChildBinding.textNick.setFilters(nickFilters);

        // Hides the soft keyboard when either field loses focus.
        mChildBinding.textNick.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardManager.hideSoftKeyBoard(ProfileFragmentActivity.this);
            }
        });
        mChildBinding.textTag.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardManager.hideSoftKeyBoard(ProfileFragmentActivity.this);
            }
        });

        LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
        // Without a logged-in user the method returns here, so the mPicPath observer below is
        // never registered and no avatar is loaded.
        if (loginInfo == null || loginInfo.userInfo == null) {
            return;
        }

        mChildModel.mPicPath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // An empty or null avatar path keeps the current image.
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(ProfileFragmentActivity.this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mChildBinding.imagePic);
                }

            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        // Shows the picked file cropped to a circle and stores its original path, so mSave uploads
        // it before saving the profile.
        Glide.with(this).load(new File(result.getImage().getOriginalPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mChildBinding.imagePic);
        mChildModel.setImagePath(result.getImage().getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the requested helper method; on WAIT the call is kept
        // in invokeParam so onRequestPermissionsResult can hand it back once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public ProfileViewModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(ProfileViewModel.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and lets PermissionManager go on with or drop
        // the stored call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending handler messages so none is handled after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Parses JSON array text one element at a time into JsonBean objects with Gson; on any
     * exception it logs, posts MSG_LOAD_FAILED and returns the beans parsed so far, which may be
     * none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // resulting exception ends the loop through the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void takeCancel() {
    }
}
