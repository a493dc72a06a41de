/*
 * Camera screen that captures or picks one photo and hands its file path to CropImageActivity for
 * OCR cropping. initData binds the views and requests camera and media permissions. Only after a
 * grant does initView attach the CameraView to this lifecycle and install the inner Listener and
 * the torch toggle, while a refusal closes the screen. The capture button calls takePicture, whose
 * bytes reach Listener.onPictureTaken and are written to a temporary JPEG; the gallery button goes
 * through takePhoto, whose result reaches takeSuccess. Both paths start CropImageActivity with the
 * path under "bitmap" and "isOCR" set to true.
 */
package cn.milalia.jj_print.ui.ocr;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BasePhotoActivity;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.utils.UMengEvent;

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

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public class OCRPictureActivity extends BasePhotoActivity {
    @BindView(R.id.check_light)
    CheckBox checkLight;
    @BindView(R.id.photo_view)
    CameraView photoView;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;

    /**
     * Set after the first successful initView, so a later grant callback neither repeats setup nor
     * adds a second camera listener.
     */
    boolean isInit = false;
    /**
     * Permission set used below API 33, where image access goes through the read and write
     * external storage permissions.
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        , Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * On API 33 and above, READ_MEDIA_IMAGES takes the place of the storage permissions for
     * reading images.
     */
    private String[] perms_api33  = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES};


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ocrpicture;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    private void initView() {
        // Binding the camera to the activity lifecycle lets CameraView open and close the camera
        // as the activity resumes and pauses.
        photoView.setLifecycleOwner(this);
        photoView.addCameraListener(new Listener());
        Logger.i("--------->%s", photoView.getPictureSize());
        // Checking the box switches the flash to continuous torch light while framing the page.
        // Unchecking it turns the flash off.
        checkLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                photoView.setFlash(Flash.TORCH);
            } else {
                photoView.setFlash(Flash.OFF);
            }
        });


        // Makes the status bar transparent over the preview, with layoutTop passed as the view to
        // keep clear of it.
        StatusBarUtil.setTransparentForImageView(this, layoutTop);

    }

    private void setInit() {
        // Lays content out behind the status bar so the preview reaches the top edge, and makes
        // the status bar itself transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(Color.TRANSPARENT);


        WindowManager.LayoutParams atr = getWindow().getAttributes();
        // On API 28 and above the window also extends into a display cutout on the short edges, so
        // a notch does not leave a band above the preview.
        if (Build.VERSION.SDK_INT >= 28) {
            atr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(atr);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // The permission array depends on the SDK level. A refusal reported to refusePermission
        // closes the activity.
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String perm) {
                if(isInit)return;
                initView();
                isInit = true;
            }

            @Override
            public void shouldShowRequestPermission(String perm) {

            }

            @Override
            public void refusePermission(String perm) {
                finish();
            }
        },Build.VERSION.SDK_INT >= 33?perms_api33:perms);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags are applied before super.onCreate, so the full-screen, transparent-bar
        // setup is already in place when the base class's onCreate runs.
        setInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turning the flash off on pause keeps the torch from staying lit in the background.
        // Unchecking the box keeps the toggle in step, and its listener, if installed, sets
        // Flash.OFF again.
        photoView.setFlash(Flash.OFF);
        checkLight.setChecked(false);
    }

    @OnClick({R.id.image_choose, R.id.image_close, R.id.image_take_pic})
    public void onViewClicked(View view) {
        // Each branch logs a click event through UMengEvent before acting.
        switch (view.getId()) {
            case R.id.image_choose:
                UMengEvent.onEvent("ANDROID_OCR_CAMERA", "相册选择");
                // Requests a single image from the picker. The picked result comes back through
                // takeSuccess.
                takePhoto.onPickMultiple(1, true);
                break;
            case R.id.image_close:
                UMengEvent.onEvent("ANDROID_OCR_CAMERA", "关闭按钮");
                finish();
                break;
            case R.id.image_take_pic:
                UMengEvent.onEvent("ANDROID_OCR_CAMERA", "拍照按钮");
                // The capture is asynchronous, and the JPEG bytes arrive in
                // Listener.onPictureTaken.
                photoView.takePicture();

                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used. A null or empty list starts nothing.
        if (result.getImages() != null && !result.getImages().isEmpty()) {
            String path = result.getImages().get(0).getOriginalPath();
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("bitmap", path);
            intent.putExtra("isOCR", true);
            startActivity(intent);
        }

    }

    /**
     * Camera callbacks for the preview. Only camera errors, zoom changes and finished pictures do
     * work here; the rest defer to the base class.
     */
    private class  Listener extends CameraListener {

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {

        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            Logger.e("Got CameraException #%s", exception.getReason());
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
            Logger.e("Zoom:%s", newValue);
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // A picture taken while video is recording is only logged, not saved or forwarded.
            if (photoView.isTakingVideo()) {
                Logger.e("Captured while taking video. Size=%s", result.getSize());
                return;
            }
            try {
                // Files go into a "pic" subfolder of the app-specific pictures directory. If
                // external storage is not mounted, nothing is saved and only a log line is
                // written.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sd = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File dest = new File(sd.getAbsolutePath() + "/pic");
                    if (!dest.exists()) {
                        dest.mkdirs();
                    }
                    // createTempFile puts a unique part between "jj_" and ".jpg", so repeated
                    // shots never overwrite each other.
                    File file = File.createTempFile("jj_", ".jpg", dest);
                    // The write finishes later. onFileReady receives null when the write failed,
                    // and in that case no crop screen opens.
                    CameraUtils.writeToFile(result.getData(), file, new FileCallback() {
                        @Override
                        public void onFileReady(@Nullable File file) {
                            if (file != null && file.exists()) {
                                Logger.e("--------onPictureTaken-------->%s", file.getAbsolutePath());
                                Intent intent = new Intent(OCRPictureActivity.this, CropImageActivity.class);
                                intent.putExtra("bitmap", file.getAbsolutePath());
                                intent.putExtra("isOCR", true);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    Logger.e("没有检测到内存卡");
                }

            } catch (Exception e) {
                // An exception here, such as failing to create the temp file, is only printed, and
                // the user stays on the camera screen.
                e.printStackTrace();
            }


        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
        }

    }
}
