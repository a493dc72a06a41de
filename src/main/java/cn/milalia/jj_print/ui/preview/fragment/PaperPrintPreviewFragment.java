/*
 * Builds and shows a print preview for a paper strip, then prints it. On data load, a worker
 * thread loads the border's top, line and bottom pictures from assets and scales them to the
 * printer width. It stacks the top, repeated line pieces and bottom on a white canvas and draws
 * the user's content inside the side margins. This gives two print versions: one thresholded at
 * 127 and one made with BitmapJNIUtils.createPointBitmap. The settings dialog picks the version
 * and the copy count, and getShowBitmap returns that version, or decodes the passed image path
 * when there is no border or the build failed. Printing saves a copy of the editor params, or
 * posts SavePaperEvent when none were passed.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.event.ChangeViewSizeEvent;
import cn.milalia.jj_print.event.SavePaperEvent;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.StepperView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.Date;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

import org.greenrobot.eventbus.EventBus;

public class PaperPrintPreviewFragment extends BasePreviewFragment {

    /**
     * Image file read by getShowBitmap when there is no border to build or the build failed; set
     * from the KEY_PATH argument.
     */
    private String path = "";
    /**
     * Frame plus content made with createPointBitmap; the default preview, and the version printed
     * when mPaperChoosePrintType is 1.
     */
    private Bitmap mTempPxBitmap;
    /**
     * Frame plus content thresholded at 127; shown and printed when mPaperChoosePrintType is 2.
     */
    private Bitmap mTempBlackBitmap;
    /**
     * Only the settings dialog changes it; it picks the version in getShowBitmap and the label
     * logged in canPrintStatus.
     */
    private int mPaperChoosePrintType = 1;//1是图片    2是文字

    /**
     * Editor state taken from IntentDataUtils; when null there is no border build, and printing
     * posts SavePaperEvent instead of saving a record.
     */
    private EditorParamsEntity editorParamsEntity;

    /**
     * Border pictures as loaded from assets, kept so onDestroy can recycle them.
     */
    private Bitmap mTop;
    private Bitmap mLine;
    private Bitmap mBottom;

    /**
     * The same pieces scaled to the printer width; mDrawLine is scaled again so whole copies fill
     * the content height.
     */
    private Bitmap mDrawTop;
    private Bitmap mDrawLine;
    private Bitmap mDrawBottom;
    /**
     * Set when the build produced no preview, which makes getShowBitmap fall back to the image
     * file.
     */
    private boolean loadError = false;

    /**
     * Scales to the given width and keeps the aspect ratio, with the height cut to an int: 200 by
     * 100 scaled to width 384 gives ratio 2 and height 192. The passed bitmap is not recycled
     * here.
     */
    private Bitmap changeBitmap(int newPrintWidth, Bitmap bitmap) {
        float oldWidth = bitmap.getWidth();
        float oldHeight = bitmap.getHeight();
        float ratio = oldWidth / oldHeight;
        float height = newPrintWidth / ratio;
        bitmap = Bitmap.createScaledBitmap(bitmap, newPrintWidth, (int) height, true);
        return bitmap;
    }

    /**
     * Called by initData after the loading dialog is shown; every outcome ends by dismissing that
     * dialog.
     */
    private void changeSizeBitmap() {

        // Runs on a worker thread. changeViewSize, setImageBitmap and dismissDialog are sent to
        // the UI thread.
        new Thread(() -> {

            // A missing entity or border leaves the scaled pieces null, so the build below is
            // skipped and the result counts as a load error.
            LabelBorderBean borderBean = editorParamsEntity != null ? editorParamsEntity.getBorderBean() : null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel and no alpha, the same config as the bitmaps
            // created below.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap userContentBitmap = editorParamsEntity != null
                    ? BitmapFactory.decodeFile(editorParamsEntity.getBorderContentBitmap(), options) : null;

            int newPrintWidth = CommonUtils.getPrinterWidth();


            if (borderBean != null) {
                if(!TextUtils.isEmpty(borderBean.getTop())){
                    mTop = BitmapUtils.getBitmapFromAssets("labelBorder/"+borderBean.getName()+"/"+borderBean.getTop());
                    if(mTop!=null){
                        mDrawTop = changeBitmap(newPrintWidth,mTop);
                    }else{
                        mDrawTop = null;
                    }
                }else{
                    mDrawTop = null;
                }

                if(!TextUtils.isEmpty(borderBean.getLine())){
                    mLine = BitmapUtils.getBitmapFromAssets("labelBorder/"+borderBean.getName()+"/"+borderBean.getLine());
                    if(mLine!=null){
                        mDrawLine = changeBitmap(newPrintWidth,mLine);
                    }else{
                        mDrawLine = null;
                    }
                }else{
                    mDrawLine = null;
                }

                if(!TextUtils.isEmpty(borderBean.getBottom())){
                    mBottom = BitmapUtils.getBitmapFromAssets("labelBorder/"+borderBean.getName()+"/"+borderBean.getBottom());
                    if(mBottom!=null){
                        mDrawBottom = changeBitmap(newPrintWidth,mBottom);
                    }else{
                        mDrawBottom = null;
                    }
                }else{
                    mDrawBottom = null;
                }
            }

            // All three pieces and the decoded content are needed; otherwise both print versions
            // keep their previous values, which are null on a first build.
            if (mDrawTop != null && mDrawLine != null && mDrawBottom != null && userContentBitmap != null) {

                // Content fills the width between the side margins, which are fractions of the
                // printer width: with width 400 and margins of 0.1 each it is (int)(400 * 0.8) =
                // 320.
                int contentWidth = (int) (newPrintWidth * (1.0-borderBean.getMarginLeft()-borderBean.getMarginRight()));
                Bitmap drawContentBitmap = changeBitmap(contentWidth,userContentBitmap);

                int repeat = drawContentBitmap.getHeight()/mDrawLine.getHeight();
                if(repeat!=0){
                    mDrawLine = Bitmap.createScaledBitmap(mDrawLine,newPrintWidth,(int)(Math.ceil(drawContentBitmap.getHeight()/(double)repeat)),true);
                }else{
                    mDrawLine = Bitmap.createScaledBitmap(mDrawLine,newPrintWidth,drawContentBitmap.getHeight(),true);
                }

                // The height is the line section plus top, bottom and a 5 pixel gap above the top;
                // the max covers repeat 0, where one line piece is still drawn.
                Bitmap drawBitmap = Bitmap.createBitmap(newPrintWidth,Math.max(mDrawLine.getHeight(),mDrawLine.getHeight()*repeat)  + mDrawBottom.getHeight() + mDrawTop.getHeight() + 5,Bitmap.Config.RGB_565);//高度加上5是上面留出来的空间
                Canvas drawContentCanvas = new Canvas(drawBitmap);
                drawContentCanvas.drawColor(Color.WHITE);


                drawContentCanvas.drawBitmap(mDrawTop,0,5,null);

                int yIndex = mDrawTop.getHeight() + 5;//留5个像素的空白

                if(mDrawLine!=null){
                    if(repeat==0){
                        drawContentCanvas.drawBitmap(mDrawLine,0,yIndex,null);
                        yIndex += mDrawLine.getHeight();
                    }else{
                        for(int i=0;i<repeat;i++){
                            drawContentCanvas.drawBitmap(mDrawLine,0,yIndex,null);
                            yIndex += mDrawLine.getHeight();
                        }
                    }
                }

                drawContentCanvas.drawBitmap(mDrawBottom,0,yIndex,null);
                // The whole frame is thresholded at 230 and used as the background of both
                // versions.
                Bitmap finalContentBitmap = ImageOpencvChangeUtils.getThreshold(drawBitmap,230);//二值化画框原图

                // Each version gets its own mutable copy of the scaled content, so
                // drawContentBitmap itself is handed to neither call.
                Bitmap  oldBlackBitmap = ImageOpencvChangeUtils.getThresholdWith127(drawContentBitmap.copy(Bitmap.Config.RGB_565,true));
                Bitmap  oldPxBitmap = BitmapJNIUtils.createPointBitmap(drawContentBitmap.copy(Bitmap.Config.RGB_565,true));

                mTempBlackBitmap = Bitmap.createBitmap(finalContentBitmap.getWidth(), finalContentBitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas mTempBlackCanvas = new Canvas(mTempBlackBitmap);
                mTempBlackCanvas.drawColor(Color.WHITE);
                mTempBlackCanvas.drawBitmap(finalContentBitmap, 0, 0, null);
                // Content goes at the left margin, taken as a fraction of the top piece's width,
                // which equals the printer width, and at the top piece's height.
                mTempBlackCanvas.drawBitmap(oldBlackBitmap, (int) (mDrawTop.getWidth() * borderBean.getMarginLeft()), mDrawTop.getHeight(), null);

                mTempPxBitmap = Bitmap.createBitmap(finalContentBitmap.getWidth(), finalContentBitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas mTempPxCanvas = new Canvas(mTempPxBitmap);
                mTempPxCanvas.drawColor(Color.WHITE);
                mTempPxCanvas.drawBitmap(finalContentBitmap, 0, 0, null);
                mTempPxCanvas.drawBitmap(oldPxBitmap, (int) (mDrawTop.getWidth() * borderBean.getMarginLeft()), mDrawTop.getHeight(), null);

                // The two content layers are recycled once drawn; the composed versions already
                // hold the drawn pixels.
                oldBlackBitmap.recycle();
                oldPxBitmap.recycle();


            }

            // The point version is the default preview, matching mPaperChoosePrintType starting at
            // 1. A null result marks a load error and calls changeViewSize on the UI thread
            // instead of setting an image.
            mPreviewBitmap = mTempPxBitmap;
            if(mPreviewBitmap==null){
                loadError = true;
                containerActivity.runOnUiThread(this::changeViewSize);
            }else{
                containerActivity.runOnUiThread(()->{
                    setImageBitmap(mPreviewBitmap);
                });
            }
            containerActivity.runOnUiThread(()->{
                dismissDialog();
            });


            // onDestroy recycles the border pieces only once this is set.
            isFinishChangeView = true;


        }).start();

    }

    /**
     * Kept so that a tap while the dialog is already showing does not open a second one.
     */
    private BottomPopupDialog mPaperPrintSetDialog;

    /**
     * The dialog is built again on each call, with the radio buttons and stepper set from the
     * current type and count; the close button discards changes and only OK applies them.
     */
    private void showPaperSetDialog() {

        if (mPaperPrintSetDialog != null && mPaperPrintSetDialog.isShowing()) {
            return;
        }
        mPaperPrintSetDialog = new BottomPopupDialog(getContext(), R.layout.dialog_text_print_layout, true);
        StepperView textNum = mPaperPrintSetDialog.findViewById(R.id.text_num);
        RadioButton radioImage = mPaperPrintSetDialog.findViewById(R.id.radio_image);
        RadioButton radioText = mPaperPrintSetDialog.findViewById(R.id.radio_text);
        if (mPaperChoosePrintType == 1) {
            radioImage.setChecked(true);
        } else {
            radioText.setChecked(true);
        }

        mPaperPrintSetDialog.setViewClickListener(R.id.image_left, v -> {
            mPaperPrintSetDialog.dismiss();
        });

        mPaperPrintSetDialog.setViewClickListener(R.id.text_ok, v -> {
            mPaperPrintSetDialog.dismiss();

            // OK stores the count and type, updates the mode and count labels, and swaps the
            // preview to the matching version without rebuilding it.
            mPrintCount = textNum.getValue();
            mPaperChoosePrintType = radioImage.isChecked() ? 1 : 2;
            changeFangxiangText(getString(R.string.text_print_model_set, radioImage.isChecked() ? radioImage.getText() : radioText.getText()));

            mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));

            //切换图片
            if (radioImage.isChecked()) {
                mPreviewBitmap = mTempPxBitmap;
            } else {
                mPreviewBitmap = mTempBlackBitmap;
            }
            setImageBitmap(mPreviewBitmap);


        });

        textNum.setValue(mPrintCount);
        mPaperPrintSetDialog.show();
    }

    @Override
    public void changePrintLength(Bitmap showBitmap) {
        // Paper length is worked out from the shown bitmap's size, the copy count and the last
        // connect type.
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length, CommonUtils.getLableLength(showBitmap.getWidth(), showBitmap.getHeight(), mPrintCount, containerActivity.getOldConnectType())));
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public int getUploadFileType() {
        return 4;
    }

    @Override
    public void onBottomLeftClick() {
        showPaperSetDialog();
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return true;
    }

    /**
     * After the base handling, logs the chosen mode and count, then stores a copy of the editor
     * params with the current time and record type 1.
     */
    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_PREVIEW", mPaperChoosePrintType == 1 ? "图文模式" : "文本模式");
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_NOW");
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_PREVIEW_COUNT", String.valueOf(mPrintCount));

        if (editorParamsEntity != null) {
            // A new entity is filled field by field rather than storing the passed one.
            EditorParamsEntity entity = new EditorParamsEntity();
            entity.setShowTime(new Date());
            entity.setEditTextParams(editorParamsEntity.getEditTextParams());
            entity.setImageParamsList(editorParamsEntity.getImageParamsList());
            entity.setPreviewImage(editorParamsEntity.getPreviewImage());
            entity.setBorderContentBitmap(editorParamsEntity.getBorderContentBitmap());
            entity.setRecordType(1);
            entity.setIsScale(editorParamsEntity.getIsScale());
            entity.setConnectType(editorParamsEntity.getConnectType());
            entity.setTextParamsList(editorParamsEntity.getTextParamsList());
            entity.setBorderBean(editorParamsEntity.getBorderBean());
            entity.setThemeType(editorParamsEntity.getThemeType());
            LocalDB.getInstance().getEditorDao().addEditorParams(entity);
        } else {
            EventBus.getDefault().post(new SavePaperEvent());
        }

    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("KEY_PATH");
            // The entity comes from the shared IntentDataUtils store, not from the bundle; with no
            // bundle it stays null and path stays empty.
            editorParamsEntity = (EditorParamsEntity) IntentDataUtils.getInstance().getData("KEY_ENTITY_ID");
        }
    }

    /**
     * Once the border build has finished, recycles the border pieces, both the loaded ones and the scaled ones. The two print versions
     * are not recycled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped before the early return below, so the reference is released in both cases.
        if (editorParamsEntity != null) {
            editorParamsEntity = null;
        }
        // While the worker may still be using the border pieces, nothing is recycled.
        if (!isFinishChangeView) {
            return;
        }
        if (mTop != null) {
            mTop.recycle();
        }
        if (mLine != null) {
            mLine.recycle();
        }
        if (mBottom != null) {
            mBottom.recycle();
        }
        if (mDrawTop != null) {
            mDrawTop.recycle();
        }
        if (mDrawBottom != null) {
            mDrawBottom.recycle();
        }
        if (mDrawLine != null) {
            mDrawLine.recycle();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The mode label starts at image mode, matching the default type 1.
        changeFangxiangText(getString(R.string.text_print_model_set,  getString(R.string.dialog_model_image) ));
        // The loading dialog stays up until the worker thread in changeSizeBitmap dismisses it.
        showDialog("");
        changeSizeBitmap();
    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        String twoBlueAddress = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // The no-connected event is logged when no device or second address is known at all.
        if (device != null || !TextUtils.isEmpty(twoBlueAddress)) {
            if (ixvodorApplication.isDeviceConnect()) {
                //已连接
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "纸条编辑-打印预览");
            } else {
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "纸条编辑-打印预览");
            }
        } else {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "纸条编辑-打印预览");
        }
    }
    @Override
    public void setPrintBeforeAction() {
        // Cached connect type, compared with the one saved in the editor params.
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // isChangeConnectDialog gets a listener that closes the screen and posts
        // ChangeViewSizeEvent, one that prints, and a flag that is true only when the saved and
        // current connect types differ. When it returns true, printing waits for the dialog.
        if (containerActivity.isChangeConnectDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                containerActivity.finish();
                EventBus.getDefault().post(new ChangeViewSizeEvent());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printPaper();
            }
        }, editorParamsEntity != null && editorParamsEntity.getConnectType() != connectType)) {
            return;
        }

        printPaper();
    }

    /**
     * Printing starts with the base class's printer status query.
     */
    private void printPaper() {
        doPrintStatusQuery();
    }

    @Override
    public void needChangeBitmap() {

    }

    @Override
    public void changeBitmapStatus() {
        // Rebuilds both versions from the current preview: the black one from a copy thresholded
        // at 127, and the point one as a copy of the converted preview, so it does not share the
        // bitmap now in mPreviewBitmap.
        mTempBlackBitmap = mPreviewBitmap.copy(Bitmap.Config.RGB_565,true);
        mTempBlackBitmap = ImageOpencvChangeUtils.getThresholdWith127(mTempBlackBitmap);

        mPreviewBitmap = BitmapJNIUtils.createPointBitmap(mPreviewBitmap);
        mTempPxBitmap = mPreviewBitmap;
        mTempPxBitmap = mTempPxBitmap.copy(Bitmap.Config.RGB_565,true);
    }

    @Override
    public Bitmap getShowBitmap() {
        // With no params, no border or a failed build, the image file at path is decoded again in
        // RGB_565 on every call.
        if(editorParamsEntity == null || editorParamsEntity.getBorderBean() == null || loadError){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return BitmapFactory.decodeFile(path, options);
        }
        return mPaperChoosePrintType==1?mTempPxBitmap:mTempBlackBitmap;
    }
}
