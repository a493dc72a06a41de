/*
 * Shows the device's photos in a grid so the user can pick some, then returns them to the caller,
 * replaces one image in edit mode, or passes them on to single or multiple print editing. After
 * storage or media permission is granted, initImageData reads the launch extras, wires grid taps,
 * builds a main-thread Handler and starts two worker threads: one fills images from the media
 * store and posts handler messages, the other fills imageGroupsList for the album popup opened
 * from the title. The static Constants.limit is overwritten here and restored from
 * tempSelectedLimit on the edit-mode exits. countSelected must be kept in step with every
 * selection change.
 */
package cn.milalia.jj_print.takePhoto.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BasePhotoActivity;
import cn.milalia.jj_print.databinding.ActivityImageSelectBinding;
import cn.milalia.jj_print.takePhoto.adapters.CustomImageSelectAdapter;
import cn.milalia.jj_print.takePhoto.adapters.ImageChosenListAdapter;
import cn.milalia.jj_print.takePhoto.adapters.ImageGroupsAdapter;
import cn.milalia.jj_print.takePhoto.compress.CompressConfig;
import cn.milalia.jj_print.takePhoto.helpers.Constants;
import cn.milalia.jj_print.takePhoto.model.LubanOptions;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.takePhoto.models.Album;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.ui.image.ImageMultiplePrintEditActivity;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.utils.DensityUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import cn.company.lib.utils.ImageUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

/**
 * Registered under a router path; implementing the delete listener lets the chosen-image strip
 * call doDeleteImage when an entry is removed.
 */
@Route(path = "/app/imageSelect")
public class ImageSelectActivity extends BasePhotoActivity<ActivityImageSelectBinding, BaseViewModel> implements ImageChosenListAdapter.IDeleteChosenImageListener {
    /**
     * The loaders read columns by array index, so the order id, display name, file path must stay
     * as is.
     */
    private final String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    /**
     * Read by index in ImageGroupsLoader: bucket id, bucket name, file path.
     */
    private final String[] imageGroupsProjection = new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,};
    private CustomImageSelectAdapter adapter;
    /**
     * Backing list of the grid, replaced as a whole by each load; when isNeedTakePhoto is set,
     * index 0 is a placeholder with an empty path that stands for the camera tile.
     */
    private ArrayList<Image> images;
    private GridView gridView;
    private Handler handler;
    /**
     * The single tracked image loader; startThread stops it before starting another, while the
     * album loader thread is not tracked here.
     */
    private Thread thread;
    /**
     * Bucket display name used as the query filter when isShowAll is false, and compared with
     * popup entries to skip reloading the current album.
     */
    private String album = "";
    private boolean isNeedTakePhoto = true;
    /**
     * Used only in MultipleChoice; each tap appends, so the same Image can appear more than once.
     */
    private ArrayList<cn.milalia.jj_print.takePhoto.models.Image> chosenImageList = new ArrayList<>();

    private ArrayList<Album> imageGroupsList;
    private ImageChosenListAdapter imageChosenListAdapter;

    private boolean isEditImage = false;
    /**
     * Value Constants.limit had before this screen overwrote it; written back only on the
     * edit-mode exit paths.
     */
    private int tempSelectedLimit = 1;
    /**
     * Compared against Constants.limit everywhere; in MultipleChoice it tracks the size of
     * chosenImageList.
     */
    private int countSelected;

    private IntoImageSelectType mIntoImageSelectType = IntoImageSelectType.Common;

    private boolean isShowAll = false;

    /**
     * Set once permission is granted; blocks a second initImageData and lets onStart know the
     * views and handler exist.
     */
    private boolean isInitData = false;

    /**
     * Passed in the "fromImagePrint" bundle as a Serializable; sendIntent returns the selection
     * for Common, compresses and edits one image for SingleChoice, and opens multi-image editing
     * for MultipleChoice.
     */
    public enum IntoImageSelectType {
        Common, // 公共
        SingleChoice, // 单选
        MultipleChoice, // 多选
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_select;
    }

    @Override
    public int initVariableId() {
        // No data-binding variable or view model is used; views are reached through binding
        // directly.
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
    protected void onStart() {
        super.onStart();
        // Reloads only when setup ran but the grid never got its adapter, no first-load message is
        // pending and no loader is running; for example onStop removed the 2002 message before it
        // was handled, so the grid would otherwise stay empty.
        if (isInitData && adapter == null && handler != null && !handler.hasMessages(2002)
                && (thread == null || !thread.isAlive())) {
            loadImages();
        }
    }

    @Override
    public void initData() {
        // Without an Intent there are no options to read, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Android 13 and later ask for camera plus READ_MEDIA_IMAGES; older versions ask for
        // camera plus external storage read and write.
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                // The flag makes initImageData run once, however often this callback fires.
                if (!isInitData) {
                    isInitData = true;
                    initImageData();
                }
            }

            @Override
            public void refusePermission(String permission) {
                ToastUtils.showShortSafe("获取权限失败，请开启权限！");
            }

            @Override
            public void shouldShowRequestPermission(String permission) {
                ToastUtils.showShortSafe("获取权限失败，请开启权限！");
            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
    }

    @Override
    public void initViewObservable() {
        binding.textCancel.setOnClickListener(v -> {
            finish();
        });
        // Both confirm buttons lead to sendIntent; initImageData decides which button area is
        // visible for the mode.
        binding.buttonOk.setOnClickListener(v -> {
            sendIntent();
        });

        binding.buttonConfirm.setOnClickListener(v -> {
            sendIntent();
        });

        // Opens the album list built by ImageGroupsLoader.
        binding.textTitle.setOnClickListener(v -> {
            showTopPopWindow();
        });
    }

    /**
     * 初始化图片数据
     */
    private void initImageData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("fromImagePrint");
        // Without the bundle or its key the screen falls back to Common.
        if (bundle != null && bundle.containsKey("selectType")) { // 从图片打印过来的
            mIntoImageSelectType = (IntoImageSelectType) bundle.getSerializable("selectType");
        } else {
            mIntoImageSelectType = IntoImageSelectType.Common;
        }
        // Edit mode defaults to the field's current value, false unless set earlier.
        isEditImage = intent.getBooleanExtra("isEditImage", isEditImage);
        album = intent.getStringExtra("album");
        isShowAll = intent.getBooleanExtra("showall", false);
        // The old limit must be saved before the new one is written, or the restore paths would
        // bring back the wrong value; without a "limit" extra the new limit is 10.
        tempSelectedLimit = Constants.limit;
        Constants.limit = intent.getIntExtra("limit", 10);
        isNeedTakePhoto = intent.getBooleanExtra("isNeedTakePhoto", isNeedTakePhoto);

        RelativeLayout mRlButton = findViewById(R.id.layout_button);
        LinearLayout mLlChoiceListButton = findViewById(R.id.layout_choice_list_button);
        // Edit mode hides both button areas because a single tap already returns; MultipleChoice
        // shows the chosen-list bar, every other mode shows the plain button row.
        if (isEditImage) {
            mRlButton.setVisibility(View.GONE);
            mLlChoiceListButton.setVisibility(View.GONE);
        } else if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) {
            mRlButton.setVisibility(View.GONE);
            mLlChoiceListButton.setVisibility(View.VISIBLE);
        } else {
            mRlButton.setVisibility(View.VISIBLE);
            mLlChoiceListButton.setVisibility(View.GONE);
        }

        gridView = findViewById(R.id.grid_view_image_select);
        // In edit mode a tap returns the tapped image as "replaceImage" and restores the saved
        // limit. In MultipleChoice a tap appends the image to the chosen list. Otherwise position
        // 0 opens the camera when the camera tile is shown, where ImageLoaderRunnable places its
        // placeholder, and other positions toggle selection.
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            if (isEditImage) {
                Constants.limit = tempSelectedLimit;
                isEditImage = false;
                Intent intentResult = new Intent();
                intentResult.putExtra("replaceImage", images.get(position));
                setResult(RESULT_OK, intentResult);
                finish();
            } else {
                if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) {
                    // A full chosen list rejects the tap with a toast that shows the limit.
                    if (countSelected >= Constants.limit) {
                        ToastUtils.showShortSafe(String.format(getString(R.string.limit_exceeded), Constants.limit));
                        return;
                    }
                    // The adapter's item is appended as is, with no duplicate check, and then
                    // flagged as selected.
                    chosenImageList.add(adapter.getItem(position));
                    imageChosenListAdapter.notifyDataSetChanged();
                    countSelected++;
                    adapter.notifyDataSetChanged();
                    images.get(position).isSelected = true;

                    if (countSelected > 0) {
                        binding.buttonNumber.setText(String.valueOf(countSelected));
                        binding.buttonNumber.setVisibility(View.VISIBLE);
                        binding.buttonConfirm.setEnabled(true);
                    } else {
                        binding.buttonNumber.setText("");
                        binding.buttonNumber.setVisibility(View.GONE);
                        binding.buttonConfirm.setEnabled(false);
                    }

                    // Keeps the newest pick visible at the end of the chosen strip.
                    binding.imageChooseList.scrollToMax();
                } else {
                    if (isNeedTakePhoto && position == 0) {
                        if (countSelected >= Constants.limit) {
                            ToastUtils.showShortSafe(String.format(getString(R.string.limit_exceeded), Constants.limit));
                            return;
                        }

                        LubanOptions option = new LubanOptions.Builder()
                                .setMaxHeight(DensityUtils.getDisplayHeight(getApplicationContext()))
                                .setMaxWidth(DensityUtils.getDisplayWidth(getApplicationContext()))
                                .create();
                        CompressConfig.ofLuban(option).enableReserveRaw(false);
                        // 定义拍照后存放图片的File对象
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        // On Android 10 and later the directory test is skipped; below that the
                        // parent must already exist or be created, and the short-circuit calls
                        // mkdirs only when it is missing.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || file.getParentFile().exists() || file.getParentFile().mkdirs()) {
                            Logger.i(file.getAbsolutePath() + "-----" + file.exists());
                            Uri u = Uri.fromFile(file);
                            // From Android 10 the camera gets a content Uri from createImageUri
                            // instead of a file Uri. Below Android 10 the file above is used for
                            // the directory check.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                // Android 10 及以上使用 content uri
                                u = createImageUri();
                            }
                            // The captured photo comes back through takeSuccess.
                            takePhoto.onPickFromCapture(u);
                        } else {
                            Logger.i("创建文件夹失败！");
                        }
                    } else {
                        toggleSelection(position);
                        // The button label is rebuilt from a fresh count; with two images picked
                        // it shows the numbered confirm text and the active background.
                        int count = getSelected().size();
                        if (count > 0) {
                            binding.buttonOk.setText(getString(R.string.dialog_confirm_num, count));
                            binding.buttonOk.setBackgroundResource(R.drawable.shape_button_bg);
                        } else {
                            binding.buttonOk.setText(getString(R.string.dialog_confirm));
                            binding.buttonOk.setBackgroundResource(R.drawable.shape_choose_pic_ok);
                        }
                    }
                }
            }
        });

        StatusBarUtil.setTranslucentForImageView(this, 0, binding.layoutTitle);

        // Built on the main thread, so messages posted by the loader threads are handled where
        // views may be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 重新加载图片
                    case 1001:
                        loadImages();
                        break;

                    // 隐藏进度条
                    case 2005:
                        binding.progressBarImageSelect.setVisibility(View.INVISIBLE);
                        break;

                    // 显示进度条，隐藏图片列表
                    case 2001:
                        binding.progressBarImageSelect.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.INVISIBLE);
                        break;

                    // 图片加载完成，刷新列表
                    case 2002:
                        // The first finished load creates the adapter and shows the grid; later
                        // 2002 messages only refresh it and take countSelected from arg1, the
                        // loader's count of kept selections.
                        if(adapter == null){
                            adapter = new CustomImageSelectAdapter(getApplicationContext(), images, isNeedTakePhoto);
                            gridView.setAdapter(adapter);
                            binding.progressBarImageSelect.setVisibility(View.INVISIBLE);
                            gridView.setVisibility(View.VISIBLE);
                            orientationBasedUI(getResources().getConfiguration().orientation);
                        }else{
                            adapter.notifyDataSetChanged();
                            countSelected = msg.arg1;
                        }
                        // Runs after the loader has posted, so the join in stopThread waits at
                        // most for that thread to return.
                        stopThread();
                        break;

                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        // The strip adapter is created once and confirm stays disabled until the first pick.
        if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) {
            if (imageChosenListAdapter == null) {
                imageChosenListAdapter = new ImageChosenListAdapter(getApplicationContext(), chosenImageList);
                binding.imageChooseList.setAdapter(imageChosenListAdapter);
                imageChosenListAdapter.setIDeleteChosenImageListener(ImageSelectActivity.this);
            }
            binding.buttonConfirm.setEnabled(false);
        }

        // Photos and albums load at the same time on separate threads.
        loadImages();

        loadGroups();
    }

    /**
     * 加载所有目录
     */
    private void loadGroups() {
        // This thread is not stored, so stopThread and onStop never interrupt it.
        new Thread(new ImageGroupsLoader()).start();
    }

    /**
     * 加载图片
     */
    private void loadImages() {
        // startThread interrupts and joins any running loader first, so only one thread writes
        // images at a time.
        startThread(new ImageLoaderRunnable());
    }

    /**
     * 在GridView下做的UI配置，系统方向发生改变的时候会用到
     *
     * @param orientation 设备的方向
     */
    private void orientationBasedUI(int orientation) {
        // Tile size is the screen width over the column count: 1080 px in portrait gives 360 px
        // tiles in 3 columns, 1920 px in landscape gives 384 px tiles in 5 columns.
        final WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        final int screenWidth = metrics.widthPixels;

        // Before the first load there is no adapter and only the column count is set; the 2002
        // handler calls this again once the adapter exists.
        if (adapter != null) {
            int imageSize;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                imageSize = screenWidth / 3;
            } else {
                imageSize = screenWidth / 5;
            }

            adapter.setLayoutParams(imageSize);
        }
        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the activity handles the change itself instead of being
        // recreated.
        orientationBasedUI(newConfig.orientation);
    }

    /**
     * In MultipleChoice this returns the live chosenImageList, not a copy. Otherwise it scans from
     * index 1, the slot after the camera placeholder (index 0 when the camera tile is off), so a
     * newly built list is always safe to return.
     */
    private ArrayList<cn.milalia.jj_print.takePhoto.models.Image> getSelected() {
        ArrayList<cn.milalia.jj_print.takePhoto.models.Image> selectedImages = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return selectedImages;
        }

        if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) {
            return chosenImageList;
        }

        for (int i = isNeedTakePhoto ? 1 : 0, l = images.size(); i < l; i++) {
            if (images.get(i).isSelected) {
                selectedImages.add(images.get(i));
            }
        }

        return selectedImages;
    }

    private void deselectAll() {
        // In MultipleChoice the chosen list is kept across album switches, so there is nothing to
        // clear.
        if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) return;
        binding.buttonOk.setText(getString(R.string.dialog_confirm));
        binding.buttonOk.setBackgroundResource(R.drawable.shape_choose_pic_ok);
        if (images != null) {
            // Flags are cleared from past the camera placeholder, count is reset and showTop gets
            // false, as in toggleSelection below the limit.
            for (int i = isNeedTakePhoto ? 1 : 0, l = images.size(); i < l; i++) {
                images.get(i).isSelected = false;
            }
        }
        countSelected = 0;
        adapter.showTop(false);
    }

    private void sendIntent() {
        // With nothing selected the confirm tap does nothing.
        if (getSelected().isEmpty()) {
            return;
        }
        if (mIntoImageSelectType == IntoImageSelectType.SingleChoice) { // 单张图片打印
            // Only the first selected image is used; it is compressed asynchronously and the edit
            // screen opens from the callback with the result file's path, while this screen stays
            // open.
            ImageUtils.compressWithRx(getSelected().get(0).path, o -> {
                File file = (File) o;
                Intent intent = new Intent(ImageSelectActivity.this, ImagePrintEditActivity.class);
                intent.putExtra("images", file.getAbsolutePath());
                ImageSelectActivity.this.startActivity(intent);
            });
        } else if (mIntoImageSelectType == IntoImageSelectType.MultipleChoice) { // 多张图片打印
            Intent intent = new Intent(ImageSelectActivity.this, ImageMultiplePrintEditActivity.class);
            // The list is sent as Parcelables under "images"; the screen stays open.
            intent.putParcelableArrayListExtra("images", getSelected());
            ImageSelectActivity.this.startActivity(intent);
        } else {
            Intent intent = new Intent();
            // Common mode hands the selection back to the caller and closes.
            intent.putParcelableArrayListExtra("images", getSelected());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void sendMessage(final int message) {
        // Messages without a count carry arg1 0.
        sendMessage(message, 0);
    }

    /**
     * Messages are dropped once onDestroy has cleared the handler, so loaders that finish after
     * destroy never touch the views.
     */
    private void sendMessage(final int message, final int arg1) {
        if (handler == null) return;
        // Taken from the handler's message pool and delivered on the handler's thread.
        Message msg = handler.obtainMessage();
        msg.what = message;
        msg.arg1 = arg1;
        msg.sendToTarget();
    }

    private void startThread(Runnable runnable) {
        // Ends the previous loader before replacing the reference, so an older thread cannot be
        // left running untracked.
        stopThread();
        thread = new Thread(runnable);
        thread.start();
    }

    private void stopThread() {
        if (thread == null || !thread.isAlive()) return;

        // The loaders check Thread.interrupted once per cursor row, so join blocks the main thread
        // only until the current row is done.
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void toggleSelection(int position) {
        // The limit blocks only turning a tile on: with limit 3 and three selected, an unselected
        // tile shows the toast while a selected one drops the count to 2.
        if (!images.get(position).isSelected && countSelected >= Constants.limit) {
            Toast.makeText(getApplicationContext(), String.format(getString(R.string.limit_exceeded), Constants.limit), Toast.LENGTH_SHORT).show();
            return;
        }

        images.get(position).isSelected = !images.get(position).isSelected;
        if (images.get(position).isSelected) {
            countSelected++;
        } else {
            countSelected--;
        }

        // showTop gets true exactly while the count has reached the limit.
        if (countSelected >= Constants.limit) {
            adapter.showTop(true);
        } else {
            adapter.showTop(false);
        }

        adapter.notifyDataSetChanged();
    }

    private class ImageLoaderRunnable implements Runnable {
        @Override
        public void run() {
            // Background priority keeps the media query from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // The progress bar is shown only before the first load; reloads swap the list in
            // place.
            if (adapter == null) {
                sendMessage(2001);
            }

            // Ids of selected images whose files still exist are collected from index 1 on, so a
            // reload can keep those images selected.
            HashSet<Long> selectedImages = new HashSet<>();
            if (images != null) {
                for (int i = 1, l = images.size(); i < l; i++) {
                    cn.milalia.jj_print.takePhoto.models.Image image = images.get(i);
                    File file = new File(image.path);
                    if (file.exists() && image.isSelected) {
                        selectedImages.add(image.id);
                    }
                }
            }

            int selectedNumber = 0;

            Cursor cursor;
            // Rows come back in ascending DATE_ADDED order and are walked from the last one, so
            // the newest photo comes first; without isShowAll only one bucket name matches.
            if (isShowAll) {
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_ADDED);
            } else {
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                        new String[]{album}, MediaStore.Images.Media.DATE_ADDED);
            }

            // A null cursor just hides the progress bar and leaves images as it was.
            if (cursor == null) {
                sendMessage(2005);
                return;
            }

            ArrayList<cn.milalia.jj_print.takePhoto.models.Image> temp = new ArrayList<>(cursor.getCount());

            if (cursor.moveToLast()) {
                do {
                    // On interrupt the cursor is closed and nothing is posted, so the previous
                    // list stays in use.
                    if (Thread.interrupted()) {
                        cursor.close();
                        return;
                    }
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    boolean isSelected = selectedImages.contains(id);

                    // This count is taken before the file check, so it also counts selected ids
                    // whose file is gone.
                    if (isSelected) {
                        selectedNumber++;
                    }

                    // Rows whose file no longer exists on disk are skipped.
                    File file = new File(path);
                    if (file.exists()) {
                        cn.milalia.jj_print.takePhoto.models.Image image = new cn.milalia.jj_print.takePhoto.models.Image(id, name, path, isSelected);
                        temp.add(image);
                    }

                } while (cursor.moveToPrevious());
            }
            cursor.close();

            ArrayList<cn.milalia.jj_print.takePhoto.models.Image> loaded = new ArrayList<>();

            if (isNeedTakePhoto) {
                // Camera placeholder: current time as id, empty name and path, never selected,
                // always placed at index 0.
                cn.milalia.jj_print.takePhoto.models.Image image = new Image(System.currentTimeMillis(), "", "", false);
                loaded.add(image);
            }
            loaded.addAll(temp);

            // With an adapter the list is swapped on the UI thread and no 2002 message is sent, so
            // countSelected keeps its value; otherwise the list is assigned before the message is
            // posted.
            if (adapter != null) {
                runOnUiThread(() -> {
                    images = loaded;
                    adapter.setArrayList(images);
                });
            } else {
                images = loaded;
                sendMessage(2002, selectedNumber);
            }

        }
    }

    private class ImageGroupsLoader implements Runnable {

        @Override
        public void run() {
            // Walks all photos newest first; the first row seen for each bucket id with an
            // existing file and a non-empty name creates that album with its path as the cover.
            Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageGroupsProjection, null, null, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                return;
            }
            ArrayList<Album> temp = new ArrayList<>(cursor.getCount());
            // Buckets are deduplicated by id, but the count query below filters by display name,
            // so two buckets with the same name share a count.
            HashSet<Long> albumSet = new HashSet<>();
            int countTotal = 0;
            if (cursor.moveToLast()) {
                do {
                    if (Thread.interrupted()) {
                        return;
                    }
                    long id = cursor.getLong(cursor.getColumnIndex(imageGroupsProjection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(imageGroupsProjection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(imageGroupsProjection[2]));
                    File file = new File(path);
                    if ((file.exists())&&(!TextUtils.isEmpty(name)) && (!albumSet.contains(id))) {
                        Album album;
                        Cursor cursorCounts = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{name}, MediaStore.Images.Media.DATE_ADDED);
                        if (cursorCounts != null) {
                            int count = 0;
                            if (cursorCounts.moveToLast()) {
                                do {
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    String imgPath = cursorCounts.getString(cursorCounts.getColumnIndex(projection[2]));
                                    File fileImg = new File(imgPath);
                                    if (fileImg.exists()) {
                                        // countTotal adds up the existing files over all albums
                                        // for the "all photos" entry.
                                        countTotal++;
                                        count++;
                                    }
                                } while (cursorCounts.moveToPrevious());
                            }
                            album = new Album(name, path, count);
                            cursorCounts.close();
                        } else
                            album = new Album(name, path);
                        if (file.exists()) {
                            temp.add(album);
                            albumSet.add(id);
                        }
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            // The first album holds the newest photo, so its cover is reused for the "all photos"
            // entry placed at position 0.
            if (!temp.isEmpty()) {
                Album a = temp.get(0);
                temp.add(0, new Album("所有照片", a.cover, countTotal));
            }
            // The list is filled on this worker thread; until it holds entries the title popup
            // stays hidden.
            if (imageGroupsList == null) {
                imageGroupsList = new ArrayList<>();
            }
            imageGroupsList.clear();
            imageGroupsList.addAll(temp);

        }
    }

    /**
     * After this, pending handler messages are dropped; onStart reloads if the first load did not
     * finish.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Interrupts and joins the image loader so it stops using the cursor while the screen is
        // not visible.
        stopThread();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // With handler null, sendMessage drops anything a late loader posts.
            handler = null;
        }
        images = null;
        if (adapter != null) {
            adapter.releaseResources();
        }
        if (gridView != null) {
            gridView.setOnItemClickListener(null);
        }
        // Leaving edit mode without picking an image still restores the caller's limit.
        if (isEditImage) {
            Constants.limit = tempSelectedLimit;
            isEditImage = false;
        }
    }

    public void showTopPopWindow() {

        // While albums are not loaded yet or none were found, the popup stays closed.
        if ((imageGroupsList == null) || imageGroupsList.isEmpty()) {
            binding.layoutGroups.setVisibility(View.GONE);
            return;
        }
        ImageGroupsAdapter groupsAdapter = new ImageGroupsAdapter(this, imageGroupsList);

        binding.layoutListGroup.setAdapter(groupsAdapter);
        binding.layoutListGroup.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the "all photos" entry, so only it turns isShowAll on; choosing the
            // current name does nothing, otherwise the selection is cleared and the grid reloads.
            if (!imageGroupsList.get(position).name.equals(album)) {
                isShowAll = position == 0;
                album = imageGroupsList.get(position).name;
                binding.textTitle.setText(album);
                binding.layoutGroups.setVisibility(View.GONE);
                deselectAll();
                loadImages();
            }
        });
        binding.layoutGroups.setVisibility(View.VISIBLE);
        // Tapping the overlay outside the list closes it.
        binding.layoutGroups.setOnClickListener(v -> {
            binding.layoutGroups.setVisibility(View.GONE);
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Nothing is inserted when the capture produced no image or when the grid has no camera
        // tile.
        if ((result.getImages() == null) || (result.getImages().isEmpty())) {
            return;
        }

        if (!isNeedTakePhoto) return;

        for (TImage tImage : result.getImages()) {
            // Each photo gets the current time as its id and is preselected only while below the
            // limit: with limit 2 and one selected, the first photo is selected and the next is
            // added unselected.
            Image image = new Image(System.currentTimeMillis(), "", tImage.getOriginalPath(), false);
            if (countSelected < Constants.limit) {
                image.isSelected = true;
                countSelected++;
            }
            // Inserting at index 1 places the new photo right after the camera tile.
            images.add(1, image);
            if (countSelected >= Constants.limit) {
                adapter.showTop(true);
            } else {
                adapter.showTop(false);
            }
            adapter.setArrayList(images);
            // The button label follows the recounted selection, as in a grid tap.
            int count = getSelected().size();
            if (count > 0) {
                binding.buttonOk.setText(getString(R.string.dialog_confirm_num, count));
                binding.buttonOk.setBackgroundResource(R.drawable.shape_button_bg);
            } else {
                binding.buttonOk.setText(getString(R.string.dialog_confirm));
                binding.buttonOk.setBackgroundResource(R.drawable.shape_choose_pic_ok);
            }
        }

    }

    @Override
    public void doDeleteImage(int position) {
        Image deleteImage = chosenImageList.get(position);
        boolean isFind = false;

        // The same Image can sit in the list more than once, so its flag stays true while another
        // entry with the same path remains: picked at positions 0 and 2, deleting 2 finds 0.
        for (int i = 0; i < chosenImageList.size(); i++) {
            if ((chosenImageList.get(i).path.equals(deleteImage.path)) && (i != position)) {
                isFind = true;
                break;
            }
        }

        deleteImage.isSelected = isFind;

        // One removal lowers the count by one, keeping it equal to the chosen list's size.
        countSelected--;
        chosenImageList.remove(position);
        imageChosenListAdapter.notifyDataSetChanged();
        if (countSelected > 0) {
            binding.buttonNumber.setText(String.valueOf(countSelected));
            binding.buttonNumber.setVisibility(View.VISIBLE);
            binding.buttonConfirm.setEnabled(true);
        } else {
            binding.buttonNumber.setText("");
            binding.buttonNumber.setVisibility(View.GONE);
            binding.buttonConfirm.setEnabled(false);
        }
        if (countSelected >= Constants.limit) {
            adapter.showTop(true);
        } else {
            adapter.showTop(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back out of edit mode restores the limit saved in initImageData.
        if (!isEditImage) return;
        Constants.limit = tempSelectedLimit;
        isEditImage = false;
    }

    /**
     * Field initializers run when the object is constructed, so both arrays are set before
     * initData reads them, even though they are declared last.
     */
    private String[] perms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private String[] perms_api33 = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
    };
}
