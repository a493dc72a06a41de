/*
 * Edits a list printed from a template: a header and footer drawn from the template's asset images
 * wrap a list of rows that the user adds through a 20-character text field. ListEditModel owns the
 * list data and drives the screen through LiveData events for keyboard visibility, delete
 * confirmation, scrolling, adapter refresh, edit text and Save enablement. The header and footer
 * are inflated in a posted task, after the content layout has a width, so the asset images can be
 * scaled to fit it. Printing and saving both go through createPrintImage, which snapshots the
 * views on the UI thread and builds and writes two bitmaps on a worker thread before handing their
 * paths to the view model.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.databinding.ListEditBinding;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.templates.adapter.ListEditItemAdapter;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

import cn.milalia.jj_print.utils.ImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class ListEditActivity extends BaseActivity<ListEditBinding, ListEditModel> implements KeyboardListener {

    /**
     * Header and footer views are inflated in the task posted from initData, so these fields and
     * the image views below stay null until that task has run; the scroll code and
     * createPrintImage read mHeader's height.
     */
    private View mHeader;
    private View mFooter;
    private ImageView headerBg;
    private ImageView headerCenter;
    private ImageView bottomBg;
    private ListEditItemAdapter listEditItemAdapter;
    private KeyboardManager keyboardManager;
    /**
     * Row index waiting for a scroll; it is used together with needScroll when the request arrives
     * while the soft keyboard is hidden.
     */
    private int position;
    /**
     * Set when a scroll request arrived with the keyboard hidden, so onShowKeyboard can perform it
     * once the keyboard appears and the visible area has shrunk.
     */
    private boolean needScroll = false;

    /**
     * The template description from the launching intent; it supplies the asset folder name, the
     * image file names and the layout of the header's center image.
     */
    private ListParamsEntity listParamsEntity;

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, 16777215, 1);
        Intent intent = getIntent();
        listEditItemAdapter = new ListEditItemAdapter();
        binding.layoutList.setAdapter(listEditItemAdapter);
        if (intent != null) {
            ListParamsEntity listParamsEntity = (ListParamsEntity) intent.getSerializableExtra("entity");
            this.listParamsEntity = listParamsEntity;
            // Without an entity there are no template images to lay out, so the screen closes at
            // once; the return also skips creating the keyboard manager and the text and layout
            // setup below.
            if (listParamsEntity == null) {
                finish();
                Logger.e("-----> entity is null");
                return;
            }
            viewModel.setListParamsEntity(listParamsEntity);
            // A nonzero listId means an existing list is opened, so its saved content is loaded
            // from the database; 0, the default when the extra is absent, starts an empty list.
            int listId = intent.getIntExtra("listId", 0);
            if (listId != 0) {
                viewModel.loadEntityFromDB(listId);
            }
        }
        keyboardManager = new KeyboardManager();
        keyboardManager.addKeyboardHeightListener(this, this);

        binding.textInputNum.setText("0/20");
        // The length filter and the counter both use 20, so the counter cannot pass 20/20.
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        binding.editItem.setFilters(filters);
        binding.editItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Add button is enabled only while the count reported by
                // CommonUtils.editTextNum is above zero, so an empty field cannot add a row.
                int num = CommonUtils.editTextNum(binding.editItem, 20);
                binding.textInputNum.setText(num + "/20");
                if (num > 0) {
                    binding.textAdd.setEnabled(true);
                } else {
                    binding.textAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Posted so layoutContent has been measured; changeHeaderBgSize and changeBottomBg scale
        // the images to its width, which would still be zero before layout.
        binding.layoutContent.post(() -> {
            Logger.e("---------------->layoutList = %s", binding.layoutContent.getWidth());
            mHeader = LayoutInflater.from(ixvodorApplication).inflate(R.layout.layout_list_header_bottom, null);
            headerBg = (ImageView) mHeader.findViewById(R.id.layout_image);
            headerCenter = (ImageView) mHeader.findViewById(R.id.image_center);
            changeHeaderBgSize(mHeader);
            mHeader.setOnClickListener(v -> KeyboardManager.hideSoftKeyBoard(this));

            mFooter = LayoutInflater.from(ixvodorApplication).inflate(R.layout.layout_list_bottom, null);
            bottomBg = (ImageView) mFooter.findViewById(R.id.layout_image);
            changeBottomBg(mFooter);
            mFooter.setOnClickListener(v -> KeyboardManager.hideSoftKeyBoard(this));

            // Index 0 puts the header above the list, and the footer is appended after it, inside
            // the same container that is later snapshotted for printing.
            binding.layoutListContent.addView(mHeader, 0);
            binding.layoutListContent.addView(mFooter);

            // Focus and the soft input are requested in a second post so they run after the header
            // and footer have been added and laid out.
            binding.layoutList.post(() -> {
                binding.editItem.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.editItem, 0);
            });
        });
    }

    @Override
    public void initViewObservable() {

        binding.imageLeft.setOnClickListener(v -> onBackPressed());

        binding.textSave.setOnClickListener(v -> {
            saveList(null);
        });

        // The keyboard is shown or hidden only when its current state differs, so repeated events
        // do not toggle it again.
        viewModel.showKey.observe(this, show -> {
            if (show) {
                if (!keyboardManager.isShowKeyboard()) {
                    KeyboardManager.showSoftKeyBoard(this);
                }
            } else {
                if (keyboardManager.isShowKeyboard()) {
                    KeyboardManager.hideSoftKeyBoard(this);
                }
            }
        });

        // The emitted integer is the row to delete; the row is removed only on the right (confirm)
        // button, and the left button does nothing.
        viewModel.showDeleteDialog.observe(this, integer -> new AppDialogBuilder(ListEditActivity.this)
                .setContent(R.string.dialog_delete_list_content)
                .setCancelOutOutSide(false)
                .setRightString(R.string.dialog_confirm)
                .setLeftString(R.string.dialog_cancel)
                .isShowTitle(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        viewModel.deleteItem(integer);
                    }
                }).build().show());

        viewModel.headerAndBottom.observe(this, listParamsEntity1 -> {
            if (!TextUtils.isEmpty(listParamsEntity1.getListHeaderBg())) {
                ImageLoader.getLoader().loadAssets(headerBg, "templates/list/" + listParamsEntity1.getName() + "/" + listParamsEntity1.getListHeaderBg());
            }

            if (!TextUtils.isEmpty(listParamsEntity1.getListHeaderCenter())) {
                ImageLoader.getLoader().loadAssets(headerCenter, "templates/list/" + listParamsEntity1.getName() + "/" + listParamsEntity1.getListHeaderCenter());
            }

            if (!TextUtils.isEmpty(listParamsEntity1.getListBottomBg())) {
                ImageLoader.getLoader().loadAssets(bottomBg, "templates/list/" + listParamsEntity1.getName() + "/" + listParamsEntity1.getListBottomBg());
            }

        });

        //滚动列表，使该行显示在底部栏上方
        viewModel.mScrollPosition.observe(this, index -> {
            // Posted so the row positions are read after the list has laid out its latest change.
            binding.layoutList.post(() -> {
                // getChildAt looks the row up among the list's current child views; a row that is
                // not among them cannot be measured, so the scroll is dropped.
                View v = binding.layoutList.getChildAt(index);
                if (v == null) {
                    return;
                }
                Logger.e("---------mScrollPosition-------->%s", v.getBottom());
                Logger.e("------------mScrollPosition----->%s", keyboardManager.isShowKeyboard());

                int[] location = new int[2];
                binding.layoutListContent.getLocationOnScreen(location);
                // The distance is the row's bottom on screen minus the bottom bar's top plus the
                // bar's height; with the list container at screen y 200, a row bottom of 900, a
                // bar at y 1000 and a bar height of 120, h = 1100 - 1000 + 120 = 220, and the
                // scroll adds the header's height to that.
                int h = Math.abs(location[1] + v.getBottom());

                binding.layoutBottom.getLocationOnScreen(location);

                h = h - location[1] + binding.layoutBottom.getHeight();
                position = index;
                // With the keyboard hidden the visible area has not shrunk yet, so the index is
                // stored and the scroll is left to onShowKeyboard.
                if (!keyboardManager.isShowKeyboard()) {
                    needScroll = true;
                    return;
                } else {
                    needScroll = false;
                }
                binding.layoutContent.smoothScrollBy(0, h + mHeader.getHeight());
            });
        });

        viewModel.mNotifyAdapter.observe(this, object -> listEditItemAdapter.notifyDataSetChanged());

        viewModel.mSetIndex.observe(this, setIndex -> {
            // The selection is moved to the end in a post, after the new text has been applied, so
            // the cursor follows the text already in the field.
            binding.editItem.setText(setIndex);
            binding.editItem.post(() -> {
                if (!TextUtils.isEmpty(binding.editItem.getText()))
                    binding.editItem.setSelection(binding.editItem.getText().length());
            });
        });

        viewModel.isListVisible.observe(this, zuheLabelIsChange -> binding.textSave.setEnabled(zuheLabelIsChange));

        binding.layoutPrint.setOnClickListener(v -> {
            // Printing starts only when isDeviceConnect reports a connected printer; otherwise the
            // click does nothing more here.
            if (!isDeviceConnect()) {
                return;
            }
            createPrintImage(true, null);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list_edit;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ListEditModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(ListEditModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.listModel;
    }

    @Override
    public String setUMengTag() {
        return null;
    }


    @Override
    public void onBackPressed() {
        // The save prompt appears only when the content has changed and Save is still enabled;
        // after a save both flags are cleared, so Back closes the screen directly.
        if (viewModel.isChangeContent() && binding.textSave.isEnabled()) {
            new AppDialogBuilder(ListEditActivity.this)
                    .setContent(R.string.dialog_save_list_content)
                    .setCancelOutOutSide(false)
                    .setShowCloseImage(true)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .isShowTitle(false)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                            // Cancel discards the unsaved changes and closes the screen.
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            // The screen closes from saveOk, after the images are written.
                            saveList(() -> finish());
                        }
                    }).build().show();
        } else
            super.onBackPressed();
    }

    /**
     * 保存列表
     */
    private void saveList(@Nullable ISaveListener iSaveListener) {
        // The keyboard is hidden first, so the list is snapshotted without the focused edit state
        // that the keyboard brings.
        KeyboardManager.hideSoftKeyBoard(this);
        // The change flag and the Save button are reset as soon as the background work starts, not
        // when it finishes; a failed write sets them back.
        createPrintImage(false, iSaveListener);
        viewModel.setChangeContent(false);
        binding.textSave.setEnabled(false);
    }

    /**
     * Scales the header background asset to the full content width while keeping its aspect ratio,
     * then sizes the header view and its background to the scaled height; for example, a 750x300
     * asset in a 1080-pixel-wide content area gives a rate of 2.5 and a height of 432.
     */
    private void changeHeaderBgSize(View mContent) {
        //设置背景图大小
        if (!TextUtils.isEmpty(listParamsEntity.getListHeaderBg())) {
            // Any failure while loading or scaling the asset, such as a missing file, is printed
            // and skipped, so the header keeps its inflated size.
            try {
                Bitmap bitmap = BitmapUtils.getBitmapFromAssets("templates/list/" + listParamsEntity.getName() + "/" + listParamsEntity.getListHeaderBg());
                float width = (float) bitmap.getWidth();
                float height = (float) bitmap.getHeight();
                float rate = width / height;
                bitmap = Bitmap.createScaledBitmap(bitmap, binding.layoutContent.getWidth(), (int) (binding.layoutContent.getWidth() / rate), true);

                ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        bitmap.getHeight());
                viewLayoutParams.height = bitmap.getHeight();
                mContent.setLayoutParams(viewLayoutParams);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBg.getLayoutParams();
                layoutParams.height = bitmap.getHeight();

                headerBg.setLayoutParams(layoutParams);
                headerBg.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置封面图片参数
        if (!TextUtils.isEmpty(listParamsEntity.getListHeaderCenter())) {
            // The center image's width and height come from the entity's values passed through
            // DensityUtils.dip2px; the entity's align value then selects the RelativeLayout rules
            // and margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerCenter.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getCenterImgHeight());
            layoutParams.width = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getCenterImgWidth());
            // Only values 1 to 6 add rules; any other value leaves the inflated layout rules, with
            // only the new width and height applied.
            switch (listParamsEntity.getAlign()) {
                case 1:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.leftMargin = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getMarginLeft());
                    layoutParams.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getMarginBottom());
                    break;
                case 2:
                    layoutParams.rightMargin = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getMarginRight());
                    layoutParams.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getMarginBottom());
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case 3:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 5:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication, listParamsEntity.getMarginBottom());
                    break;
                case 6:
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
            }

            headerCenter.setLayoutParams(layoutParams);
            ImageLoader.getLoader().loadAssets(headerCenter, "templates/list/" + listParamsEntity.getName() + "/" + listParamsEntity.getListHeaderCenter());
        }
    }

    /**
     * Scales the footer background asset to the content width like the header, but the footer view
     * is kept at least as tall as 100 passed through DensityUtils.dip2px.
     */
    private void changeBottomBg(View mContent) {
        //设置背景图大小
        if (!TextUtils.isEmpty(listParamsEntity.getListBottomBg())) {
            try {
                Bitmap bitmap = BitmapUtils.getBitmapFromAssets("templates/list/" + listParamsEntity.getName() + "/" + listParamsEntity.getListBottomBg());
                float width = (float) bitmap.getWidth();
                float height = (float) bitmap.getHeight();
                float rate = width / height;
                bitmap = Bitmap.createScaledBitmap(bitmap, binding.layoutContent.getWidth(), (int) (binding.layoutContent.getWidth() / rate), true);

                ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        bitmap.getHeight());
                int h = (int) DensityUtils.dip2px(ixvodorApplication, 100);
                viewLayoutParams.height = Math.max(h, bitmap.getHeight());
                mContent.setLayoutParams(viewLayoutParams);
                // When the scaled image is shorter than that minimum, the difference becomes its
                // bottom margin; if the minimum is 300 pixels and the image is 240, the footer is
                // 300 tall and the margin is 60.
                int buttomM = bitmap.getHeight() < h ? h - bitmap.getHeight() : 0;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBg.getLayoutParams();
                layoutParams.height = bitmap.getHeight();
                layoutParams.bottomMargin = buttomM;

                bottomBg.setLayoutParams(layoutParams);
                bottomBg.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the header, footer and list on the UI thread, then builds two print images from them on
     * a worker thread: an upright one (printBack) and one turned 90 degrees and rescaled to the
     * printer width (printBlack). Both are written to files before the print or save is handed to
     * the view model.
     */
    private void createPrintImage(boolean printFlag, ISaveListener iSaveListener) {
        // The view snapshots are taken here on the UI thread, where the views are drawn; only the
        // finished bitmaps are passed to the worker thread.
        showDialog("");
        int width = binding.layoutListContent.getWidth();
        // The height is the sum of header, footer and list heights, so the print keeps the
        // screen's aspect ratio for the whole stacked content.
        int height = mHeader.getHeight() + mFooter.getHeight() + binding.layoutList.getHeight();
        Bitmap headerView = BitmapUtils.viewConversionBitmap(mHeader);
        Bitmap footerView = BitmapUtils.viewConversionBitmap(mFooter);
        Bitmap listView = BitmapUtils.viewConversionBitmap(binding.layoutList);
        new Thread(() -> {
            Bitmap headerBmp = null;
            Bitmap footerBmp = null;
            Bitmap listBgBmp = null;

            int printerWidth = CommonUtils.getPrinterWidth();
            // With content 1080 wide and 2160 high and a printer width of 384, printerHeight is
            // 384 / 0.5 = 768, and contentToPrinterRatio is about 0.356.
            int printerHeight = (int) ((float) printerWidth / ((float) width / (float) height));
            float contentToPrinterRatio = (float) printerWidth / (float) width;
            int headerAndfooterHeight = 0;
            //把Header转成Bitmap
            headerBmp = headerView;
            if (headerBmp != null) {
                // Header and footer are scaled by the same ratio as the content; a 1080x432 header
                // becomes 384x153, and headerAndfooterHeight sums the scaled heights so the list
                // gets the remaining space.
                headerBmp = Bitmap.createScaledBitmap(headerBmp, (int) ((float) headerBmp.getWidth() * contentToPrinterRatio), (int) ((float) headerBmp.getHeight() * contentToPrinterRatio), true);
                headerAndfooterHeight += headerBmp.getHeight();
            }
            footerBmp = footerView;
            if (footerBmp != null) {
                footerBmp = Bitmap.createScaledBitmap(footerBmp, (int) ((float) footerBmp.getWidth() * contentToPrinterRatio), (int) ((float) footerBmp.getHeight() * contentToPrinterRatio), true);
                headerAndfooterHeight += footerBmp.getHeight();
            }
            listBgBmp = listView;

            // The upright image starts as a white page with the header at the top and the footer
            // at the bottom; the list is added later in a separate layer.
            Bitmap printBackBmp = Bitmap.createBitmap(printerWidth, printerHeight, Bitmap.Config.RGB_565);
            Bitmap printBlackBmp = null;

            Canvas mCanvas = new Canvas(printBackBmp);
            mCanvas.drawColor(Color.WHITE);
            if (headerBmp != null)
                mCanvas.drawBitmap(headerBmp, 0, 0, null);
            if (footerBmp != null)
                mCanvas.drawBitmap(footerBmp, 0, printerHeight - footerBmp.getHeight(), null);
            // ratio is the page's height over its width, 768 / 384 = 2 in the example; it converts
            // heights in the upright image into widths in the rotated image.
            final float ratio = printBackBmp.getHeight() / (float) printerWidth;

            //生成旋转90度后按打印宽度缩放的图片
            Bitmap rotateBitmap = BitmapPicUtils.rotateBitmap(90, printBackBmp.copy(Bitmap.Config.RGB_565, true));
            // In the example the rotated page is 768 wide and 384 high, so thermoRatio is 2 and
            // printBlackBmp is scaled to 384x192.
            float thermoRatio = (float) rotateBitmap.getWidth() / rotateBitmap.getHeight();
            printBlackBmp = Bitmap.createScaledBitmap(rotateBitmap, printerWidth, (int) ((float) printerWidth / thermoRatio), true);

            mCanvas.save();
            mCanvas.restore();

            // createPointBitmap is applied to both images only when a header or footer was drawn;
            // a page with neither stays plain white here.
            if ((headerBmp != null) || (footerBmp != null)) {
                printBackBmp = BitmapJNIUtils.createPointBitmap(printBackBmp);
                printBlackBmp = BitmapJNIUtils.createPointBitmap(printBlackBmp);
            }

            Bitmap printBackBgBmp = null;
            Bitmap printBlackBgBmp = null;

            Bitmap rotateListBgBitmap = null;
            if (listBgBmp != null) {
                // The list snapshot fills the height left by header and footer, 768 - 253 = 515
                // when the footer is 100; the unthresholded copy is kept for the rotated image
                // before getThreshold converts the list at 127.
                listBgBmp = Bitmap.createScaledBitmap(listBgBmp, printerWidth, printerHeight - headerAndfooterHeight, true);
                rotateListBgBitmap = listBgBmp.copy(Bitmap.Config.RGB_565, true);
                listBgBmp = ImageOpencvChangeUtils.getThreshold(listBgBmp, 127);
                printBackBgBmp = Bitmap.createBitmap(printBackBmp.getWidth(), printBackBmp.getHeight(), Bitmap.Config.RGB_565);

                Canvas listBgCanvas = new Canvas(printBackBgBmp);
                listBgCanvas.drawBitmap(printBackBmp, 0, 0, null);
                // The list is drawn directly below the header, or at the top when there is no
                // header.
                listBgCanvas.drawBitmap(listBgBmp, 0, headerBmp != null ? headerBmp.getHeight() : 0, null);
                listBgCanvas.save();
                listBgCanvas.restore();
            }

            if (rotateListBgBitmap != null) {
                // The rotated list's width is the printer width minus the header and footer
                // heights divided by ratio; in the example 384 - 76.5 - 50 = 257.5, rounded up to
                // 258, and its height 384 / 2 gives 192.
                float printerWidthNew = printerWidth;
                if (headerBmp != null)
                    printerWidthNew = printerWidthNew - headerBmp.getHeight() / ratio;
                if (footerBmp != null)
                    printerWidthNew = printerWidthNew - footerBmp.getHeight() / ratio;

                rotateListBgBitmap = BitmapPicUtils.rotateBitmap(90, rotateListBgBitmap);
                rotateListBgBitmap = Bitmap.createScaledBitmap(rotateListBgBitmap, (int) Math.ceil(printerWidthNew), (int) ((float) rotateListBgBitmap.getHeight() / ratio), true);
                rotateListBgBitmap = ImageOpencvChangeUtils.getThreshold(rotateListBgBitmap, 127);

                printBlackBgBmp = Bitmap.createBitmap(printBlackBmp.getWidth(), printBlackBmp.getHeight(), Bitmap.Config.RGB_565);

                Canvas listBgCanvas = new Canvas(printBlackBgBmp);
                listBgCanvas.drawBitmap(printBlackBmp, 0, 0, null);
                float left = 0;
                if (footerBmp != null)
                    left = left + footerBmp.getHeight() / ratio;
                listBgCanvas.drawBitmap(rotateListBgBitmap, left, 0, null);
                listBgCanvas.save();
                listBgCanvas.restore();
            }

            // When there was no list snapshot, the header and footer images alone become the final
            // images.
            if (printBackBgBmp == null) {
                printBackBgBmp = printBackBmp.copy(Bitmap.Config.RGB_565, true);
            }

            if (printBlackBgBmp == null) {
                printBlackBgBmp = printBlackBmp.copy(Bitmap.Config.RGB_565, true);
            }

            String imgPathName = FileUtils.createSaveDatabaseImagePath();
            // Both files must be written before printing or saving. If either write fails, nothing
            // is printed or saved, the listener does not fire and an error is shown; a failed save
            // keeps the content marked as changed. The dialog is dismissed either way.
            boolean written = false;
            if (FileUtils.writeImage(printBackBgBmp, imgPathName, 100)) {
                // The second path is created only after the first image has been written, so a
                // failed first write creates no second file.
                String savePathName = FileUtils.createSaveDatabaseImagePath();
                if (FileUtils.writeImage(printBlackBgBmp, savePathName, 100)) {
                    written = true;
                    if (printFlag) {
                        // printList or saveItem gets the upright image path first and the rotated
                        // image path second.
                        viewModel.printList(imgPathName, savePathName);
                    } else {
                        viewModel.saveItem(imgPathName, savePathName);
                        ToastUtils.showShortSafe(R.string.toast_save_success);
                    }
                }
            }

            if (headerBmp != null) headerBmp.recycle();
            if (footerBmp != null) footerBmp.recycle();
            printBlackBmp.recycle();
            printBlackBgBmp.recycle();
            printBackBmp.recycle();
            if (listBgBmp != null) listBgBmp.recycle();

            dismissDialog();
            // saveOk runs on this worker thread, and only when both writes succeeded.
            if (iSaveListener != null && written) {
                iSaveListener.saveOk();
            }
            // On a failed save the change flag and Save button are restored on the UI thread,
            // undoing the reset done in saveList, so the user can try again; a failed print only
            // shows the error.
            if (!written) {
                ToastUtils.showShortSafe(R.string.toast_error);
                if (!printFlag) {
                    runOnUiThread(() -> {
                        viewModel.setChangeContent(true);
                        binding.textSave.setEnabled(true);
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    public void onShowKeyboard() {
        // Performs the scroll deferred by the mScrollPosition observer, using the same distance
        // formula now that the keyboard has shrunk the visible area.
        if (needScroll) {
            View v = binding.layoutList.getChildAt(position);
            // The row may have been deleted while the keyboard was hidden.
            if (v == null) {
                needScroll = false;
                return;
            }
            Logger.e("------>onShowKeyboard = %s", v.getBottom());

            int[] location = new int[2];
            binding.layoutListContent.getLocationOnScreen(location);
            int h = Math.abs(location[1] + v.getBottom());

            binding.layoutBottom.getLocationOnScreen(location);

            h = h - location[1] + binding.layoutBottom.getHeight();
            Logger.e("------>onShowKeyboard2222 = %s", h);
            // As in the observer, the header's height is added, since the row's bottom was
            // measured inside the list, which sits below the header.
            binding.layoutContent.smoothScrollBy(0, h + mHeader.getHeight());


            needScroll = false;
        }
    }

    @Override
    public void onHideKeyboard() {

    }

    /**
     * Called once the print images have been written, from the worker thread.
     */
    public interface ISaveListener {
        /**
         * Invoked on the worker thread, so an implementation that touches views must move that
         * work to the UI thread itself.
         */
        void saveOk();
    }
}
