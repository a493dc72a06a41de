/*
 * Lets the user stack several chosen images vertically, edit each one through a popup menu tied to
 * the selected image, and print the whole stack as one bitmap. The images arrive as an "images"
 * Parcelable list in the launching intent. Once storage permission is granted, init adds one
 * MyImageView per image to ImageMultipleEditor. MyImageView reports selection through the
 * SingleTag callback, which rebuilds the menu, and menu clicks reach onOptionMenuClick by item
 * position; replaced images and chosen filters come back through onActivityResult and
 * onChooseImage. The print service is bound in onResume and unbound in onPause, and
 * receiveCanPrint crops, scales and stacks every image to printer width, then sends, saves and
 * uploads the result.
 */
package cn.milalia.jj_print.ui.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintNextBitmapListener;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.ui.image.dialog.ImageFiltersDialog;
import cn.milalia.jj_print.ui.image.widget.ImageMultipleEditor;
import cn.milalia.jj_print.ui.image.widget.MyImageView;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.ImageFilterUtils;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.ixvodor.popup_menu_view.OptionMenu;
import com.ixvodor.popup_menu_view.OptionMenuView;
import com.ixvodor.popup_menu_view.PopupMenuView;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import com.orhanobut.logger.Logger;

@PrintAnnotate
public class ImageMultiplePrintEditActivity extends BaseTitleActivity implements MyImageView.IMyImageViewInterface, OptionMenuView.OnOptionMenuClickListener, ImageFiltersDialog.IImageFiltersCallback, PrintStatusListener, PrintNextBitmapListener {

    @BindView(R.id.imageListEditor)
    ImageMultipleEditor mImageMultipleEditor;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Created in init and used by onChooseImage's background thread to build filtered copies of
     * the selected image's original bitmap.
     */
    private ImageFilterUtils imageFilterUtils;
    /**
     * Rebuilt by SingleTag for the current selection and set to null when nothing is selected or
     * the clip tool is opened; the scroll listener and onResume do nothing while it is null.
     */
    private PopupMenuView popupMenuView;

    /**
     * isInit stops init from running a second time if the permission callback agrees more than
     * once; isBindService holds the result of bindService so onPause only unbinds a connection
     * that was made.
     */
    private boolean isInit = false,isBindService = false;
    /**
     * One value for the whole screen, not per image: the last filter picked on any image is passed
     * back as the starting choice the next time the filter dialog opens.
     */
    private int mCurrentFilterIndex = 0;
    /**
     * Matches the request code passed to startActivityForResult for the replace menu item, so
     * onActivityResult only handles that result.
     */
    private static final int REQUEST_CODE = 19;

    private PrintService mPrintService;
    private FileUploadUtils fileUploadUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_multiple_print_edit;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        fileUploadUtils = new FileUploadUtils();
    }

    /**
     * Legacy storage permissions, requested below API 33; perms_api33 is used from API 33 upward,
     * where image access needs READ_MEDIA_IMAGES instead.
     */
    private String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private String[] perms_api33 = {
            Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Needs the intent's "images" list; with no intent or no list the screen closes at once.
     * Builds the image views, then sets up the scroll listener that hides and later re-shows the
     * popup menu.
     */
    private void init() {
        Intent intent = getIntent();
        if ( intent == null ) {
            finish();
            return;
        }

        ArrayList<Image> mImages = intent.getParcelableArrayListExtra("images");
        if ( mImages == null ) {
            finish();
            return;
        }

        imageFilterUtils = new ImageFilterUtils(this);

        loadingGifDialog("");
        //在子线程中将Bitmap绘制到视图上
        new Thread(() -> {
            Looper.prepare();
            final Handler mHander = new Handler(Looper.getMainLooper());
            // Entries that are null or have an empty path are skipped, so view ids (i + 1) keep
            // the position from the original list and may have gaps; the reorder and mirror code
            // uses these ids as keys when it restores heights.
            for (int i = 0; i < mImages.size(); i++) {
                Image mImage = mImages.get(i);
                if ( mImage != null && !TextUtils.isEmpty(mImage.path) ) {
                    MyImageView myImageView = new MyImageView(this, mImageMultipleEditor);
                    myImageView.setSelected(false);
                    myImageView.setId(i + 1);
                    myImageView.setImage(mImage);
                    myImageView.setIMyImageViewInterface(this);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //在主线程中刷新UI
                    mHander.post(() -> mImageMultipleEditor.addView(myImageView, layoutParams));
                }
            }
            //在主线程中刷新UI
            mHander.post(this::dismissGifDialog);
            // Nothing more is queued here: the loop runs what is due and ends, and so does the
            // thread.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }).start();

        // One Handler shared by every scroll event, so removeCallbacksAndMessages below can cancel
        // a re-show that an earlier event scheduled.
        Handler mHander = new Handler();
        mScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if ( popupMenuView == null )
                return;

            // Re-shows the menu only if it was hidden, an image is still selected, and that image
            // is at least partly on screen.
            Runnable mRunnable = () -> {
                if ( popupMenuView != null && !popupMenuView.isShowing() ) {
                    if ( mImageMultipleEditor.getMyImageView() == null )
                        return;

                    //选中的图片可见时才重新显示菜单
                    Rect rect=new Rect();
                    mImageMultipleEditor.getScrollView().getHitRect(rect);
                    // getLocalVisibleRect returns false when no part of the selected view is
                    // visible, for example after it has been scrolled out of the ScrollView.
                    if ( !mImageMultipleEditor.getMyImageView().getLocalVisibleRect(rect) )
                        return;

                    try {
                        popupMenuView.show(mImageMultipleEditor.getMyImageView());
                    } catch (Exception e) {
                    }
                }
            };
            // Debounces: the first scroll event hides a showing menu, and each later event cancels
            // and restarts the 1000 ms timer, so the menu comes back one second after scrolling
            // stops.
            mHander.removeCallbacksAndMessages(null);
            if ( popupMenuView.isShowing() ) {
                popupMenuView.dismiss();
            } else {
                mHander.postDelayed(mRunnable, 1000);
            }
        });
    }

    /**
     * Builds a confirmation dialog whose left button is always the cancel string and cannot be
     * dismissed by touching outside. Either Runnable may be null, in which case that button does
     * nothing.
     */
    private void showMessageBox(String message, String rightString, Runnable rightRunnable, Runnable leftRunnable) {
        AppDialogBuilder builder = new AppDialogBuilder(this);
        builder.setContent(message)
                .setRightString(rightString)
                .setLeftString(R.string.dialog_cancel)
                .isShowTitle(false)
                .setShowCloseImage(false)
                .setCancelOutOutSide(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                        if (leftRunnable != null)
                            leftRunnable.run();
                    }

                    @Override
                    public void onRightClick() {
                        if (rightRunnable != null)
                            rightRunnable.run();
                    }
                }).build().show();
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void SingleTag() {
        // Callbacks can arrive while the activity is closing, and showing a popup then would have
        // no window to attach to.
        if ( isFinishing() )
            return;

        if ( mImageMultipleEditor.getMyImageView() == null ) {
            if (popupMenuView != null) {
                if ( popupMenuView.isShowing() )
                    popupMenuView.dismiss();
                popupMenuView = null;
            }
            return;
        }

        // The menu object is reused when it exists; a showing one is dismissed first so show below
        // anchors it again to the current selection.
        if (popupMenuView == null)
            popupMenuView = new PopupMenuView(this);
        else if (popupMenuView.isShowing())
            popupMenuView.dismiss();
        popupMenuView.setLeftMargin(0);
        popupMenuView.getPopLayout().setRadiusSize(getResources().getDimensionPixelSize(R.dimen.dp_15));
        popupMenuView.getPopLayout().setBulgeSize(getResources().getDimensionPixelSize(R.dimen.dp_4));
        popupMenuView.setOrientation(LinearLayout.HORIZONTAL);
        List<OptionMenu> items = new ArrayList<>();

        OptionMenu replaceMenuBtn = new OptionMenu();
        replaceMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_replace_button));
        replaceMenuBtn.setMenuName(getString(R.string.image_replace_menu_button));
        // Replace, filter and both mirror items keep the menu open after a click; clip does not
        // set this, and its click handler dismisses the menu and clears the field itself.
        replaceMenuBtn.setDismissViewByClick(false);
        items.add(replaceMenuBtn);

        OptionMenu filterMenuBtn = new OptionMenu();
        filterMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_filter_button));
        filterMenuBtn.setMenuName(getString(R.string.image_filter_menu_button));
        filterMenuBtn.setDismissViewByClick(false);
        items.add(filterMenuBtn);

        OptionMenu clipMenuBtn = new OptionMenu();
        clipMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_clip_button));
        clipMenuBtn.setMenuName(getString(R.string.image_clip_menu_button));
        items.add(clipMenuBtn);

        OptionMenu resetLeftRightMenuBtn = new OptionMenu();
        resetLeftRightMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_left_right_mirror_button));
        resetLeftRightMenuBtn.setMenuName(getString(R.string.image_mirror_menu_button));
        resetLeftRightMenuBtn.setDismissViewByClick(false);
        items.add(resetLeftRightMenuBtn);

        OptionMenu resetTopBottomMenuBtn = new OptionMenu();
        resetTopBottomMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_top_bottom_mirror_button));
        resetTopBottomMenuBtn.setMenuName(getString(R.string.image_mirror_menu_up_down));
        resetTopBottomMenuBtn.setDismissViewByClick(false);
        items.add(resetTopBottomMenuBtn);

        OptionMenu moveUpMenuBtn = new OptionMenu();
        moveUpMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_to_up_button));
        moveUpMenuBtn.setMenuName(getString(R.string.image_to_up_menu_button));
        // Move-up is disabled for the first child. For example, with three images and the
        // selection at index 0, only move-down stays enabled.
        if ( mImageMultipleEditor.getMyImageViewPosition() <= 0 ) {
            moveUpMenuBtn.setEnable(false);
            moveUpMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_to_up_button_disable));
        } else {
            moveUpMenuBtn.setEnable(true);
        }
        items.add(moveUpMenuBtn);

        OptionMenu moveDownMenuBtn = new OptionMenu();
        moveDownMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_to_down_button));
        moveDownMenuBtn.setMenuName(getString(R.string.image_to_down_menu_button));
        // Move-down is disabled for the last child: with three images, index 2 is the last, so 2
        // >= 3 - 1 turns it off.
        if ( mImageMultipleEditor.getMyImageViewPosition() >= (mImageMultipleEditor.getChildCount() - 1) ) {
            moveDownMenuBtn.setEnable(false);
            moveDownMenuBtn.setDrawableTop(getDrawable(R.drawable.ic_menu_to_down_button_disable));
        } else {
            moveDownMenuBtn.setEnable(true);
        }
        items.add(moveDownMenuBtn);

        popupMenuView.setMenuItems(items);
        // The popup neither takes focus nor closes on outside touches, so the user can keep
        // scrolling and tapping the images underneath while it is shown.
        popupMenuView.setOutsideTouchable(false);
        popupMenuView.setFocusable(false);
        //点击事件拦截，true拦截，false不拦截
        popupMenuView.setTouchInterceptor((view, motionEvent) -> false);
        popupMenuView.setOnMenuClickListener(this);
        try {
            popupMenuView.show(mImageMultipleEditor.getMyImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void initData() {
        // Views must be bound before init runs, since init uses mImageMultipleEditor and
        // mScrollView.
        ButterKnife.bind(this);
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if ( isInit )
                    return;

                ImageMultiplePrintEditActivity.this.init();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                // Refusing the permission closes the screen, because the images cannot be loaded
                // without it.
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {
            }
        }, Build.VERSION.SDK_INT >= 33 ? perms_api33 : perms);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the replace flow started from menu position 0 is handled; a cancelled picker or a
        // missing "replaceImage" extra leaves the selected image unchanged.
        if ( requestCode == REQUEST_CODE && resultCode == RESULT_OK ) {
            if ( data == null )
                return;

            Image mReplaceImage = data.getParcelableExtra("replaceImage");
            if ( mReplaceImage == null )
                return;

            if ( mImageMultipleEditor.getMyImageView() == null )
                return;

            //修改新的图片内容
            mImageMultipleEditor.getMyImageView().setImage(mReplaceImage);

            //切换图片后，菜单不消失慎重形式，需要重新显示
            if ( popupMenuView != null && popupMenuView.isShowing() )
                popupMenuView.dismiss();
            // Posting to the view defers rebuilding the menu until the view has handled the new
            // image, so the popup anchors to its updated layout.
            mImageMultipleEditor.getMyImageView().post(() -> SingleTag());
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen after the user confirms; the cancel button runs nothing.
        showMessageBox(getString(R.string.image_print_close_tips) , getString(R.string.image_print_confirm), () -> {
            ImageMultiplePrintEditActivity.super.onBackPressed();
        }, null);
    }

    @Override
    public void onChooseImage(ImageFiltersDialog dialog, int currentFilterIndex) {
        mCurrentFilterIndex = currentFilterIndex;
        // Filters always start from the original bitmap, not from the shown one, so switching from
        // one filter to another does not combine them.
        Bitmap mOriginalBitmap = mImageMultipleEditor.getMyImageView().getOriginalBitmap();
        if ( mOriginalBitmap == null )
            return;

        if ( currentFilterIndex == 0 ) {
            mImageMultipleEditor.getMyImageView().setShowBitmap(mOriginalBitmap);
            mImageMultipleEditor.getMyImageView().setFilterIndex(0);
        } else {
            loadingGifDialog("");
            new Thread(() -> {
                Bitmap mFilterBitmap = imageFilterUtils.getFilterBitmap(mOriginalBitmap,currentFilterIndex);
                // When the filter returns null, the loading dialog is closed and the shown image
                // and its filter index stay as they were.
                if ( mFilterBitmap == null ) {
                    dismissGifDialog();
                    return;
                }
                runOnUiThread(() -> {
                    mImageMultipleEditor.getMyImageView().setShowBitmap(mFilterBitmap);
                    mImageMultipleEditor.getMyImageView().setFilterIndex(currentFilterIndex);
                    dismissGifDialog();
                });
            }).start();
        }
    }

    @Override
    public boolean onOptionMenuClick(int position, OptionMenu menu) {
        if (position == 0) {
            Intent intent = new Intent(this, ImageSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectType", ImageSelectActivity.IntoImageSelectType.MultipleChoice);
            intent.putExtra("fromImagePrint", bundle);
            // The picker is limited to one image, which comes back in onActivityResult as
            // "replaceImage" and replaces the selected view's image.
            intent.putExtra("limit", 1);

            intent.putExtra("isNeedTakePhoto", false);
            intent.putExtra("isEditImage",true);
            intent.putExtra("showall", true);
            startActivityForResult(intent, REQUEST_CODE);
        }
        if (position == 1) {
            ImageFiltersDialog mImageFiltersDialog = new ImageFiltersDialog(this);
            // The dialog gets a mutable copy of the original bitmap, so previews made from it do
            // not change the bitmap the view keeps.
            mImageFiltersDialog.showFiltersDialog(
                    mImageMultipleEditor.getMyImageView().getOriginalBitmap().copy(mImageMultipleEditor.getMyImageView().getOriginalBitmap().getConfig(),true),
                    this,
                    mCurrentFilterIndex
            );
        }
        if (position == 2) {
            // Turns on the editor's clip button and redraws it; the menu is dropped so a new one
            // is built by the next SingleTag call.
            mImageMultipleEditor.setShowClipButton(true);
            mImageMultipleEditor.invalidate();

            popupMenuView.dismiss();
            popupMenuView = null;
        }
        if ( position == 3 ) {
            //左右镜像
            MyImageView mMyImageView = mImageMultipleEditor.getMyImageView();
            mMyImageView.setShowBitmap(BitmapPicUtils.reverseImage(mMyImageView.getShowBitmap(), -1,1));
        }
        // Mirrors top to bottom by turning the inner ImageView 180 degrees and mirroring the
        // bitmap left to right, while moving the visible window so the same clipped band stays in
        // view.
        if ( position == 4 ) {
            //上下镜像
            MyImageView mMyImageView = mImageMultipleEditor.getMyImageView();
            ViewGroup.LayoutParams mLayoutParams = mMyImageView.getLayoutParams();

            ImageView mImageView = (ImageView) mMyImageView.getChildAt(0);
            LinearLayout.LayoutParams mClipImageLayoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();

            // The top margin is the clip offset. Example with initial height 1000 and current
            // height 600: a margin of 0 becomes 600 - 1000 = -400; a margin of -400 sets the
            // height to min(1000 - 400, 600) = 600 and the margin to min(0, 400 + 600 - 1000) = 0,
            // so two up-down mirrors bring the offset back.
            if ( mClipImageLayoutParams.topMargin != 0 ) {
                mLayoutParams.height = Math.min( mMyImageView.getInitViewHeight() - Math.abs(mClipImageLayoutParams.topMargin), mMyImageView.getHeight());
                mClipImageLayoutParams.topMargin = Math.min( 0, Math.abs(mClipImageLayoutParams.topMargin) + mMyImageView.getHeight() -mMyImageView.getInitViewHeight());
            } else {
                mClipImageLayoutParams.topMargin = mMyImageView.getHeight() -mMyImageView.getInitViewHeight();
                if ( mClipImageLayoutParams.topMargin != 0 )
                    mLayoutParams.height = mMyImageView.getHeight();
            }

            //调整完之后再设置参数
            mMyImageView.setLayoutParams(mLayoutParams);
            mImageView.setLayoutParams(mClipImageLayoutParams);

            // The rotation is toggled between 0 and 180, and setUpDown records the state that
            // receiveCanPrint reads through isUpDown to turn the image the right way up before
            // printing.
            if ( mImageView.getRotation() != 0 )
                mImageView.setRotation(0);
            else
                mImageView.setRotation(180);

            mMyImageView.setUpDown();
            mMyImageView.setShowBitmap(BitmapPicUtils.reverseImage(mMyImageView.getShowBitmap(), -1, 1));

            //上下镜像后，恢复各控件原来的高度
            HashMap<Integer, Integer> mHeightInfo = new HashMap<>();
            for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                mHeightInfo.put(mMyImageView2.getId(), mMyImageView2.getHeight());
            }

            mImageMultipleEditor.post(() -> {
                for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                    MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                    ViewGroup.LayoutParams mLayoutParams2 = mMyImageView2.getLayoutParams();
                    mLayoutParams2.height = mHeightInfo.get(mMyImageView2.getId());
                    mMyImageView2.setLayoutParams(mLayoutParams2);
                }
            });
        }
        // Moves the selected view one slot up. Its position is read before removeView, then it is
        // added back at that index minus one; the menu can only be clicked here when the index is
        // above 0.
        if ( position == 5 ) {
            //向上移动
            LinearLayout mMyImageView = mImageMultipleEditor.getMyImageView();

            // Same height snapshot as the mirror case: reattaching a view triggers a new layout,
            // and the post below restores each child's height by id.
            HashMap<Integer, Integer> mHeightInfo = new HashMap<>();
            for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                mHeightInfo.put(mMyImageView2.getId(), mMyImageView2.getHeight());
            }

            int mNewPosition = mImageMultipleEditor.getMyImageViewPosition() - 1;
            mImageMultipleEditor.removeView(mMyImageView);
            mImageMultipleEditor.addView(mMyImageView, mNewPosition);

            mImageMultipleEditor.post(() -> {
                for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                    MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                    ViewGroup.LayoutParams mLayoutParams2 = mMyImageView2.getLayoutParams();
                    mLayoutParams2.height = mHeightInfo.get(mMyImageView2.getId());
                    mMyImageView2.setLayoutParams(mLayoutParams2);
                }
            });

            ScrollView mScrollView = (ScrollView) mImageMultipleEditor.getParent();
            // Scrolls up by the moved view's height so it stays near the same place on screen,
            // then rebuilds the menu so the up and down items reflect the new position.
            mScrollView.smoothScrollBy(0, -mMyImageView.getHeight());

            SingleTag();
        }
        if ( position == 6 ) {
            //向下移动
            LinearLayout mMyImageView = mImageMultipleEditor.getMyImageView();

            HashMap<Integer, Integer> mHeightInfo = new HashMap<>();
            for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                mHeightInfo.put(mMyImageView2.getId(), mMyImageView2.getHeight());
            }

            // Mirror of move-up: the new index is one past the current one, which the disabled
            // item keeps within the child count.
            int mNewPosition = mImageMultipleEditor.getMyImageViewPosition() + 1;
            mImageMultipleEditor.removeView(mMyImageView);
            mImageMultipleEditor.addView(mMyImageView, mNewPosition);

            mImageMultipleEditor.post(() -> {
                for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                    MyImageView mMyImageView2 = (MyImageView) mImageMultipleEditor.getChildAt(i);
                    ViewGroup.LayoutParams mLayoutParams2 = mMyImageView2.getLayoutParams();
                    mLayoutParams2.height = mHeightInfo.get(mMyImageView2.getId());
                    mMyImageView2.setLayoutParams(mLayoutParams2);
                }
            });

            ScrollView mScrollView = (ScrollView) mImageMultipleEditor.getParent();
            // Scrolls down by the view's height to follow it, then SingleTag refreshes which move
            // items are enabled.
            mScrollView.smoothScrollBy(0, mMyImageView.getHeight());

            SingleTag();
        }
        return true;
    }


    /**
     * Unbinding here pairs with the bind in onResume, so the screen only keeps the print service
     * connection while it is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if ( isBindService && serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows a menu that was hidden while the screen was away, if an image is still
        // selected.
        if ( popupMenuView != null && !popupMenuView.isShowing() ) {
            if ( mImageMultipleEditor.getMyImageView() != null ) {
                popupMenuView.show(mImageMultipleEditor.getMyImageView());
            }
        }
        isBindService = bindService(new Intent(this, PrintService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @OnClick({ R.id.layout_print})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_print) {
            if ( !isDeviceConnect() )
                return;

            try {
                showPrintingDialog();
                // mPrintService is only set once onServiceConnected has run; any exception,
                // including a null service, is caught and the printing dialog is closed again.
                mPrintService.doQueryPrinterStatus();
            } catch (Exception e) {
                e.printStackTrace();
                dismissPrintingDialog();
            }
        }
    }

    @Override
    public Bitmap getNextBitmap(int type) {
        return null;
    }

    @Override
    public void receiveCanPrint() {
        new Thread(() -> {

            int printWidth;

            // Printer width in pixels: 1824 for the six-inch device; otherwise 48 × 8 = 384 at 203
            // dpi or 48 × 12 = 576 at any other dpi value.
            if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
                printWidth = 1824;
            } else {
                printWidth = 48 * (CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance()) == 203 ? 8 : 12);
            }

            List<Bitmap> waitDrawBitmaps = new ArrayList<>();
            for (int i = 0; i < mImageMultipleEditor.getChildCount(); i++) {
                View mChildView = mImageMultipleEditor.getChildAt(i);
                if ( mChildView instanceof MyImageView ) {
                    MyImageView mMyImageView = (MyImageView) mChildView;

                    //保证不影响原来的参数
                    Bitmap mPrintShowBitmap = mMyImageView.getShowBitmap().copy(Bitmap.Config.ARGB_8888, true);

                    //上下镜像过要还原图片正向
                    if ( mMyImageView.isUpDown() ) {
                        // Applies both reverseImage calls to undo the up-down mirror, which on
                        // screen combines a left-right bitmap mirror with a 180-degree view
                        // rotation.
                        mPrintShowBitmap = BitmapPicUtils.reverseImage(mPrintShowBitmap, -1, 1);
                        mPrintShowBitmap = BitmapPicUtils.reverseImage(mPrintShowBitmap, 1, -1);
                    }

                    //获取切割后的可见图片
                    float mRadio = (float) mPrintShowBitmap.getWidth() / mMyImageView.getWidth();
                    int mTopMargin = ConversionUtils.MathFloat(Math.abs(mMyImageView.getChildAt(0).getLeft()) * mRadio );
                    int mLeftMargin = ConversionUtils.MathFloat(Math.abs(mMyImageView.getChildAt(0).getTop()) * mRadio );
                    int mClipWidth = ConversionUtils.MathFloat(mMyImageView.getWidth() * mRadio );
                    int mClipHeight = ConversionUtils.MathFloat( mMyImageView.getHeight() *  mRadio );
                    // Crops the part of the image that shows inside the view after clipping. Width
                    // and height are capped at the bitmap size left past the offsets, so rounding
                    // cannot ask for more pixels than the bitmap has.
                    mPrintShowBitmap = Bitmap.createBitmap(mPrintShowBitmap, mTopMargin, mLeftMargin, Math.min(mPrintShowBitmap.getWidth() - mTopMargin,mClipWidth), Math.min(mPrintShowBitmap.getHeight() - mLeftMargin,mClipHeight));

                    // Scales the crop to printer width, keeping its aspect ratio. Example: a 1200
                    // × 800 crop at width 384 becomes 384 × (384 × 800 / 1200) = 384 × 256.
                    Bitmap showBitmap = Bitmap.createBitmap(printWidth, (int) (printWidth * mPrintShowBitmap.getHeight() / (float) mPrintShowBitmap.getWidth()), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(showBitmap);
                    canvas.drawBitmap(mPrintShowBitmap, new Rect(0, 0, mPrintShowBitmap.getWidth(), mPrintShowBitmap.getHeight()), new Rect(0, 0, showBitmap.getWidth(), showBitmap.getHeight()), null);
                    mPrintShowBitmap.recycle();

                    //部分滤镜的结果不再转换为点阵图
                    if ( isConvertDotBitmap(mMyImageView.getFilterIndex()) )
                        showBitmap = BitmapJNIUtils.createPointBitmap(showBitmap);

                    waitDrawBitmaps.add(showBitmap);
                }
            }

            //将Bitmap绘制到指定的Bitmap上
            int drawNum = 0;
            // The final height is the sum of all scaled heights, so the images are stacked with no
            // gaps and each one starts at the running top offset.
            for (Bitmap bitmap : waitDrawBitmaps)
                drawNum += bitmap.getHeight();
            final Bitmap showBitmap = Bitmap.createBitmap(printWidth, drawNum, Bitmap.Config.RGB_565);
            int top = 0;
            Canvas canvas = new Canvas(showBitmap);
            for (Bitmap bitmap : waitDrawBitmaps) {
                // Each part is recycled once it has been drawn onto the composite, so only the
                // composite stays in memory.
                canvas.drawBitmap(bitmap, 0, top, null);
                bitmap.recycle();
                top += bitmap.getHeight();
            }

            List<PrintBitmapBean.BitmapInfo> printBitmapInfos = new ArrayList<>();
            // The composite is sent as a single BitmapInfo, which is why getNextBitmap can return
            // null.
            PrintBitmapBean.BitmapInfo mInfo = new PrintBitmapBean.BitmapInfo(1, showBitmap);
            printBitmapInfos.add(mInfo);

            mPrintService.doPrintBitmap(new PrintBitmapBean(printBitmapInfos, false, 1));

            //将打印的图片记录到本地
            String localPath = FileUtils.createSaveDatabaseImagePath();
            // The database record is only added when the image file is written; the upload below
            // runs either way.
            if (FileUtils.writeImage(showBitmap, localPath, 100)) {
                BaseAllImageEntity printEntity = new BaseAllImageEntity();
                printEntity.setFromType(1);
                printEntity.setPreview(localPath);
                printEntity.setUploadType(16);
                printEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                printEntity.setTime(new Date());
                LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(printEntity);
            }

            List<Bitmap> uploadBitmaps = new ArrayList<>();
            uploadBitmaps.add(showBitmap);
            fileUploadUtils.uploadFile(uploadBitmaps, 16);
        }).start();
    }

    @Override
    public void receiveCancelPrint() {

    }

    @Override
    public void receivePrinterError(String message, int imageRes, String rightText, boolean canContinue) {
        // Logged and shown on the UI thread because this callback can come from a thread other
        // than the main one.
        Logger.w("----文档打印-----打印机异常--%s", message);
        runOnUiThread(() -> {
            showPrinterStatusDialog(message, 0, "", rightText, "", imageRes, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    // Printing is retried only when canContinue is true. The retry builds and sends the
                    // whole composite again.
                    if (!canContinue) return;
                    // 继续打印这个bitmap
                    receiveCanPrint();
                }
            });
        });
    }

    @Override
    public void receivePrintOver() {
        // Closes the printing dialog opened by onViewClicked.
        dismissPrintingDialog();
    }

    @Override
    public void receivePrintOverHot(int messageRes, int imageRes, int rightTextRes) {
        runOnUiThread(() -> {
            // messageRes and rightTextRes are used as string resource ids, so callers must pass valid ids.
            showPrintOverHotDialog(getString(messageRes), 0, "", getString(rightTextRes), "", imageRes, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                }
            });
        });
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return R.string.text_splicing;
    }

    /**
     * Decides per image whether the printed part is turned into a dot bitmap: filter indexes 2, 3,
     * 4, 7, 10 and 12 return false and are printed as they are; any other index, including 0 for
     * no filter, returns true.
     */
    private boolean isConvertDotBitmap(int currentFilterIndex) {
        if (currentFilterIndex == 2
                || currentFilterIndex == 3
                || currentFilterIndex == 4
                || currentFilterIndex == 7
                || currentFilterIndex == 10
                || currentFilterIndex == 12) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Once connected, takes the service from its binder and registers this activity as its
     * next-bitmap and print-status listener, which is how receiveCanPrint and the other receive
     * callbacks reach this screen.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.PrintServiceBinder mPrintServiceBinder = (PrintService.PrintServiceBinder) service;
            mPrintService = mPrintServiceBinder.getService();
            mPrintService.addPrintNextBitmapListener(ImageMultiplePrintEditActivity.this);
            mPrintService.addPrintStatusListener(ImageMultiplePrintEditActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
