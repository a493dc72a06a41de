package cn.milalia.jj_print.base;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.utils.ToastUtils;
import cn.milalia.jj_print.takePhoto.activities.TakePhoto;
import cn.milalia.jj_print.takePhoto.activities.TakePhotoImpl;
import cn.milalia.jj_print.takePhoto.model.InvokeParam;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.takePhoto.permission.InvokeListener;
import cn.milalia.jj_print.takePhoto.permission.PermissionManager;
import cn.milalia.jj_print.takePhoto.permission.TakePhotoInvocationHandler;

/**
 * Base of the screens that pick or take pictures (the gallery picker, the camera screens, the crop
 * screen): a BaseActivity holding a TakePhoto (field takePhoto) whose results come to
 * takeSuccess / takeFail / takeCancel. The activity's onCreate, onSaveInstanceState,
 * onActivityResult and permission answers are passed on to it.
 */
public abstract class BasePhotoActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements TakePhoto.TakeResultListener, InvokeListener {
    protected TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ready before BaseActivity.onCreate runs initData and initViewObservable.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * A new MediaStore picture entry for the camera to write into (Android 10 and later take a
     * content Uri, not a file).
     */
    public Uri createImageUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
}
