/*
 * Screen for writing a problem report: a text box capped at 500 characters with a live counter,
 * and a grid of up to 9 images shown through FillImageAdapter. View-model events drive it. A
 * choose-image event requests camera and media permissions and then opens a multi-picker for the
 * free slots. Each picked image is compressed and passed to the view model with setImageBean.
 * TakePhoto is wrapped by TakePhotoInvocationHandler and needs this activity to forward onCreate,
 * onSaveInstanceState, onActivityResult and permission results. The invokeParam kept by invoke()
 * is what lets a call waiting on permission continue. isJump stops the picker from opening twice
 * before the activity resumes.
 */
package cn.milalia.jj_print.ui.problem;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.FillImageBean;
import cn.milalia.jj_print.bean.ImageBigBean;
import cn.milalia.jj_print.databinding.FillReportBinding;
import cn.milalia.jj_print.takePhoto.activities.TakePhoto;
import cn.milalia.jj_print.takePhoto.activities.TakePhotoImpl;
import cn.milalia.jj_print.takePhoto.model.InvokeParam;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.takePhoto.permission.InvokeListener;
import cn.milalia.jj_print.takePhoto.permission.PermissionManager;
import cn.milalia.jj_print.takePhoto.permission.TakePhotoInvocationHandler;
import cn.milalia.jj_print.ui.problem.adapter.FillImageAdapter;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.ShowImageDialog;

import java.io.File;

import io.reactivex.functions.Consumer;
import cn.company.lib.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import androidx.lifecycle.Observer;
import cn.company.lib.utils.ToastUtils;

public class FillReportProblmeActivity extends BaseTitleActivity<FillReportBinding, FillReportProblmeVewModel> implements InvokeListener, TakePhoto.TakeResultListener {
    private BottomPopupDialog bottomPopupDialog;
    private FillImageAdapter fillImageAdapter;
    /**
     * Set when the picker is opened; cleared in onResume, or in showDialog when the grid is
     * already full.
     */
    private boolean isJump=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_report_problme;
    }

    @Override
    public int initVariableId() {
        return BR.fillReportModel;
    }

    @Override
    public FillReportProblmeVewModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(FillReportProblmeVewModel.class);
    }

    @Override
    public int getTitleRes() {
        return R.string.title_activity_fill_report;
    }

    TakePhoto takePhoto;
    /**
     * Kept only while a permission check returns WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    InvokeParam invokeParam;

    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * On API 33 and later READ_MEDIA_IMAGES takes the place of the two storage permissions; the
     * choice is made where permissions are requested.
     */
    private String[] perms_api33 = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The filter and the counter both use 500, so the counter can never show more than the
        // field accepts.
        InputFilter[] filters = {new InputFilter.LengthFilter(500)};
        mChildBinding.inputText.setFilters(filters);
        mChildBinding.textInputNum.setText(getString(R.string.text_fill_input_num, 0));
        mChildBinding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChildBinding.textInputNum.setText(getString(R.string.text_fill_input_num, CommonUtils.editTextNum(mChildBinding.inputText, 500)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fillImageAdapter = new FillImageAdapter();
        mChildBinding.setAdapter(fillImageAdapter);
        // getTakePhoto builds the instance only on its first call, so calling it here and again in
        // onCreate makes one TakePhoto.
        getTakePhoto();
        // Routed through onBackPressed so the title-bar back arrow first leaves delete mode, like
        // the system back key.
        mSimpleTitleBarBuilder.setLeftClickListener(v -> onBackPressed());
    }

    /**
     * 判断触摸点是否在指定的View范围内
     */
    private boolean isTouchPointInView(View v, int x, int y) {
        if (v == null) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw coordinates are used because getLocationOnScreen reports screen-relative positions.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // A touch outside both the image grid and the button area leaves delete mode; the event is
        // still passed on so the touched view gets it.
        if (!isTouchPointInView(mChildBinding.layoutGrid, x, y)&&!isTouchPointInView(mChildBinding.layoutButton, x, y)) {
            if(fillImageAdapter.isShowDelete()){
                fillImageAdapter.setShowDelete(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initViewObservable() {
        //选择图片
        mChildModel.getChooseImage().callDialog().observe(this, o ->{
            // Only a granted permission leads anywhere; refusal and the rationale case do nothing.
            requestPermission(new PermissionCallBack() {
                @Override
                public void agreePermission(String permissionName) {
                    // Opens the picker once even if this callback fires again before the activity
                    // resumes.
                    if(!isJump){
                        isJump=true;
                        showDialog();
                    }
                }

                @Override
                public void refusePermission(String permissionName) {

                }

                @Override
                public void shouldShowRequestPermission(String permissionName) {

                }
            },Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
        });
        mChildModel.showDelete.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Delete mode is only switched on, never toggled off, by a long-press.
                if(fillImageAdapter.isShowDelete()){
                    return;
                }
                fillImageAdapter.setShowDelete(true);

            }
        });
        mChildModel.showFullImage.observe(this, new Observer<ImageBigBean>() {
            @Override
            public void onChanged(ImageBigBean bigBean) {
                new ShowImageDialog(FillReportProblmeActivity.this,bigBean.getUrls(),bigBean.getIndex(), false);
            }
        });
        mChildModel.showEndDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Single-button notice; confirming closes the screen, and the left button does
                // nothing.
                new AppDialogBuilder(FillReportProblmeActivity.this).isShowTitle(false)
                        .setRightString(R.string.dialog_confirm_zhidao)
                        .setContent(R.string.dialog_fill_content)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                finish();
                            }
                        }).build().show();
            }
        });

    }

    private void showDialog() {
        // Opens the picker for the free slots only: with 6 images it allows 3 more. At 9 it resets
        // isJump at once, because no picker opens and so no onResume will clear it.
        int size = mChildModel.getImageSize();
        if(size==9){
            isJump=false;
            return;
        }
        takePhoto.onPickMultiple(9-size, true);
    }

    @Override
    public String setUMengTag() {
        return null;
    }


    /**
     * Lets PermissionManager decide from the result and, with the stored invokeParam, continue or
     * drop the waiting TakePhoto call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Called by the invocation handler before a TakePhoto method runs; a WAIT result means the
     * call is held until permission is granted.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first leaves image delete mode, and only a second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(fillImageAdapter.isShowDelete()){
            fillImageAdapter.setShowDelete(false);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the picker or any other screen allows the picker to open again.
        isJump=false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    /**
     * Inserts an empty row into the media store, on external storage when it is mounted and
     * otherwise internal, and returns its Uri.
     */
    private Uri createImageUri() {
        Uri ur;
        //外部存储卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ur = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            ur = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return ur;
    }

    /**
     * Null or empty results do nothing. Each image is compressed on its own, and only a compressed
     * file that exists is added to the view model.
     */
    @Override
    public void takeSuccess(TResult result) {
        Logger.e("失败-->" + result.toString() + "------->" );
        if(result.getImages()==null||result.getImages().isEmpty()){
            return;
        }
        for(TImage tImage:result.getImages()){
            ImageUtils.compressWithRx(tImage.getOriginalPath(), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    File file= (File) o;
                    if(file!=null&&file.exists()){
                        mChildModel.setImageBean(new FillImageBean(file.getAbsolutePath()));
                    }
                }
            });
        }

    }

    @Override
    public void takeFail(TResult result, String s) {
        Logger.e("失败-->" + result.toString() + "------->" + s);
    }

    /**
     * The picker being cancelled only shows a short toast; the grid is left unchanged.
     */
    @Override
    public void takeCancel() {
        ToastUtils.showShort("取消");
    }

}
