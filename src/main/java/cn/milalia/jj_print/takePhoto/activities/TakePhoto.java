package cn.milalia.jj_print.takePhoto.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.milalia.jj_print.takePhoto.model.CropOptions;
import cn.milalia.jj_print.takePhoto.model.TResult;

/**
 * Picks pictures from the gallery (ImageSelectActivity) or takes one with the camera, optionally
 * crops them (CropImageActivity), and hands the result to a TakeResultListener. The owning screen
 * passes its onCreate / onSaveInstanceState / onActivityResult calls on.
 */
public interface TakePhoto {
    /**
     * Opens the gallery picker for up to limit pictures.
     *
     * @param isNeedTakePhoto whether the picker's first tile takes a new photo with the camera
     */
    void onPickMultiple(int limit, boolean isNeedTakePhoto);

    /**
     * As onPickMultiple, then crops each picked picture.
     *
     * @param is1to1 crop with a fixed 1:1 frame
     */
    void onPickMultipleWithCrop(int limit, CropOptions options, boolean isNeedTakePhoto, boolean is1to1);

    /**
     * Takes a photo with the camera app, which writes it to outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
