/*
 * Shows a live camera preview and lets the user either shoot a photo or pick one image from the
 * gallery, and either way hands that image's file path to CropImageActivity. initData binds the
 * views and asks for camera and image permissions. Only once they are granted does initView read
 * the isPicPrint extra, tie the camera to the activity lifecycle and register Listener and the
 * flash toggle; a refusal closes the screen. A shot goes from Listener.onPictureTaken into a
 * temporary JPEG under the app's own Pictures/pic folder, and a gallery pick arrives in
 * takeSuccess. Both paths end in jumpCrop, which also forwards isPicPrint.
 */
package cn.milalia.jj_print.ui.photo;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BasePhotoActivity;
import cn.milalia.jj_print.event.FinishEvent;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.PopupDialog;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;
import cn.company.lib.utils.ImageUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

/**
 * 打开摄像头拍照或从相册选图，然后跳转裁剪
 */
public class GetPhotoActivity extends BasePhotoActivity {
    @BindView(R.id.check_light)
    CheckBox checkLight;
    @BindView(R.id.photo_view)
    CameraView photoView;
    @BindView(R.id.image_pic)
    ImageView imagePic;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;

    //是否是图片打印跳转过来的拍照
    private boolean isPicPrint = false;

    /**
     * Set after the first grant so initView runs only once, even if agreePermission is called
     * again; a second run would add a second camera listener and replace the flash listener.
     */
    boolean isInit = false;

    /**
     * Permission set for SDK levels below 33; initData chooses between this array and perms_api33.
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * From SDK 33 the storage permissions no longer cover reading images, so READ_MEDIA_IMAGES is
     * requested alongside the camera instead.
     */
    private String[] perms_api33 = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_get_photo;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
    }

    /**
     * Called only from the permission callback in initData, so the camera is bound to the
     * lifecycle and its listeners are added only after access has been granted.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A missing extras bundle or a missing key leaves isPicPrint false, and then none of
            // the flash, close, gallery or example events is recorded.
            isPicPrint = intent.getExtras().getBoolean("isPicPrint", false);
        }
        //绑定生命周期
        photoView.setLifecycleOwner(this);
        // Capture results reach the crop screen only through this listener; without it takePicture
        // would produce nothing usable.
        photoView.addCameraListener(new Listener());
        checkLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isPicPrint) {
                    UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE", "闪光灯");
                }
                // TORCH keeps the light on continuously rather than firing once per shot, so the
                // preview stays lit while the box is checked; onPause resets both the box and the
                // flash.
                if (isChecked) {
                    photoView.setFlash(Flash.TORCH);
                } else {
                    photoView.setFlash(Flash.OFF);
                }
            }
        });
        StatusBarUtil.setTransparentForImageView(this, layoutTop);
    }


    /**
     * Camera callbacks; only onPictureTaken does real work, while the other overrides just log or
     * defer to the base class.
     */
    private class Listener extends CameraListener {
        @Override
        public void onCameraOpened(CameraOptions options) {
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            Logger.e("Got CameraException #" + exception.getReason());
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);
            // A Picture was taken!
            if (photoView.isTakingVideo()) {
                // A frame delivered while video is recording is only logged and is never saved or
                // cropped.
                Logger.e("Captured while taking video. Size=" + result.getSize());
                return;
            }

            // Any exception here, for example while creating the folder or the file, is printed
            // and the user is told that the picture could not be saved.
            try {
                // When external storage is not mounted, the else branch only logs; the user sees
                // no message and the crop screen does not open.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String dirPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/pic";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        // The result of mkdirs is not checked; if the folder still does not exist,
                        // createTempFile below throws and the catch shows the save-failed message.
                        dir.mkdirs();
                    }

                    // createTempFile inserts a generated part between prefix and suffix, such as
                    // jj_12345.jpg, and creates a new empty file, so repeated shots do not
                    // overwrite each other.
                    File outputFile = File.createTempFile("jj_", ".jpg", dir);

                    // The crop screen opens only after the file has been written and exists. A
                    // null or missing file ends the flow with the save-failed message.
                    CameraUtils.writeToFile(result.getData(), outputFile, new FileCallback() {
                        @Override
                        public void onFileReady(@Nullable File file) {
                            if (file != null && file.exists()) {
                                Logger.e("--------onPictureTaken-------->" + file.getAbsolutePath());
                                jumpCrop(file.getAbsolutePath());
                            } else {
                                Toast.makeText(GetPhotoActivity.this, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {//没有检测到sd卡

                    Logger.e("没有检测到内存卡");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(GetPhotoActivity.this, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
            // Only zoom changes are logged; exposure and video callbacks just call the base class.
            Logger.e("Zoom:" + newValue);
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }
    }

    @Override
    public void initData() {
        // Views must be bound before the permission callback, because initView uses photoView,
        // checkLight and layoutTop.
        ButterKnife.bind(this);
        Logger.e("开始检查权限---");
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if (isInit) return;
                initView();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                Logger.e("权限失败" + permission);
                // Any refused permission closes the screen without the camera ever being set up.
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {

            }
        }, Build.VERSION.SDK_INT >= 33 ? perms_api33 : perms);
    }

    /**
     * Makes the window draw behind a transparent status bar and, from Android P on, into the
     * short-edge display cutout area, so the preview can cover the whole screen.
     */
    private void setInit() {
        final View decorView = getWindow().getDecorView();
        // 全屏显示
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //异形屏适配
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and attributes are set before super.onCreate runs.
        setInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the torch and the box keeps them in step. If the box was checked,
        // setChecked(false) also fires its listener, which sets Flash.OFF again and records the
        // flash event when isPicPrint is set.
        photoView.setFlash(Flash.OFF);
        checkLight.setChecked(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
    }

    /**
     * All four buttons arrive here through the view binding and are told apart by view id.
     */
    @OnClick({R.id.image_close, R.id.image_take_pic, R.id.image_choose,R.id.image_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                if (isPicPrint) {
                    UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE", "关闭");
                }
                finish();
                break;
            case R.id.image_take_pic:
                // Capture is asynchronous; the image arrives later in Listener.onPictureTaken.
                photoView.takePicture();
                break;
            case R.id.image_choose: //从相册选择
                if (isPicPrint) {
                    UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE", "相册");
                }
                // Asks for a single gallery image; the pick comes back through takeSuccess.
                takePhoto.onPickMultiple(1, true);
                break;
            case R.id.image_video:
                if (isPicPrint) {
                    UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE", "示例");
                }
                // Opens VideoPlayActivity with a fixed example video address passed in the url
                // extra.
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("url","https://media.example/video/paishoujiehe.mp4");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used, matching the single-image request; a null or empty list
        // does nothing.
        if (result.getImages() != null && !result.getImages().isEmpty()) {
            String originalPathRecord = ((TImage) result.getImages().get(0)).getOriginalPath();
            ActivityManager mAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // The memory class is only logged and does not affect the result.
            Logger.e("------->getMemoryClass = " + mAm.getMemoryClass());
            File file = new File(originalPathRecord);
            // 10485760 bytes is 10 × 1024 × 1024. A 12,582,912-byte photo is compressed first and
            // the compressed file goes to crop, while a 3 MB photo, or a path whose file does not
            // exist, goes straight to jumpCrop.
            if (file.exists() && file.length()>10485760) {//大于10M
                // The crop screen opens only when this consumer receives the compressed result,
                // which is cast to File.
                ImageUtils.compressWithRx(originalPathRecord, new Consumer() {
                    @Override
                    public void accept(Object compressed) throws Exception {
                        String filePath = ((File) compressed).getAbsolutePath();
                        jumpCrop(filePath);
                    }
                });
            }else{
                jumpCrop(originalPathRecord);
            }
        }

    }

    /**
     * Shared end of the camera and gallery paths; the path travels under the key "bitmap", and
     * isPicPrint is forwarded unchanged.
     */
    private void jumpCrop(String filePath){
        Intent intent = new Intent(GetPhotoActivity.this, CropImageActivity.class);
        intent.putExtra("bitmap", filePath);
        intent.putExtra("isPicPrint", isPicPrint);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the layout_take_pic_highlight popup; back presses and outside touches are disabled, so
     * only its image_ok button closes it.
     */
    private void showGuid() {
        PopupDialog popupDialog = new PopupDialog(this, R.layout.layout_take_pic_highlight, true);
        popupDialog.setViewClickListener(R.id.image_ok, view -> {
            popupDialog.dismiss();
        });
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }

}
