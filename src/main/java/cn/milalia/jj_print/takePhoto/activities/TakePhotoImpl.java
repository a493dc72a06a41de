/*
 * Drives each pick as a chain of activity results. A pick or capture call stores what the later
 * result needs (crop options, the 1:1 flag, the camera output uri) and starts the screen;
 * onActivityResult then routes by request code. A multi-pick with own crop turns the picked paths
 * into a queue that cropNext works through one crop screen at a time, adding each result to
 * cropped until the queue is empty. All of this state is written to the Bundle in
 * onSaveInstanceState and read back in onCreate, so the chain survives the activity being
 * recreated while another screen is on top.
 */
package cn.milalia.jj_print.takePhoto.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.milalia.jj_print.takePhoto.model.CropOptions;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TIntentWap;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.takePhoto.uitl.ImageRotateUtil;
import cn.milalia.jj_print.takePhoto.uitl.IntentUtils;
import cn.milalia.jj_print.takePhoto.uitl.TUriParse;
import cn.milalia.jj_print.takePhoto.uitl.TUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * TakePhoto for one activity: gallery picks go through ImageSelectActivity, photos through the
 * camera app, crops through CropImageActivity ("onlyCrop"); the answers arrive in
 * onActivityResult and go to the TakeResultListener.
 */
public class TakePhotoImpl implements TakePhoto {
    /**
     * onActivityResult tells the steps apart by these codes; any other request code falls through
     * the switch and is ignored.
     */
    private static final int RC_PICK_MULTIPLE = 1008;
    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final int RC_CROP = 1009;
    /**
     * Not a standard Activity result code; the crop screen's answer with this code is read as a
     * failure, with a Throwable looked for in its "error" extra.
     */
    private static final int RESULT_CROP_ERROR = 404;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    /** where the camera writes the photo being taken */
    private Uri outPutUri;
    /** crop settings of the pick in progress; null: no crop (only the app's own crop screen is offered) */
    private CropOptions cropOptions;
    private boolean is1to1;
    /** pictures still to crop, and the crops made so far */
    private ArrayList<String> cropQueue = new ArrayList<>();
    private ArrayList<TImage> cropped = new ArrayList<>();

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            is1to1 = savedInstanceState.getBoolean("is1to1");
            ArrayList<String> queue = savedInstanceState.getStringArrayList("cropQueue");
            // A missing list keeps the empty list from the field initializer, so cropNext and
            // cropped.add never see null.
            if (queue != null) {
                cropQueue = queue;
            }
            ArrayList<TImage> done = (ArrayList<TImage>) savedInstanceState.getSerializable("cropped");
            if (done != null) {
                cropped = done;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putBoolean("is1to1", is1to1);
        outState.putStringArrayList("cropQueue", cropQueue);
        outState.putSerializable("cropped", cropped);
    }

    @Override
    public void onPickMultiple(int limit, boolean isNeedTakePhoto) {
        // Clearing the options makes the next pick result hand back its pictures uncropped, even
        // if a crop pick came before.
        cropOptions = null;
        pickMultiple(limit, isNeedTakePhoto);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options, boolean isNeedTakePhoto, boolean is1to1) {
        this.cropOptions = options;
        this.is1to1 = is1to1;
        pickMultiple(limit, isNeedTakePhoto);
    }

    private void pickMultiple(int limit, boolean isNeedTakePhoto) {
        Intent intent = IntentUtils.getPickMultipleSelectIntent(contextWrap, limit);
        intent.putExtra("isNeedTakePhoto", isNeedTakePhoto);
        TUtils.startActivityForResult(contextWrap, new TIntentWap(intent, RC_PICK_MULTIPLE));
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // Kept in a field because the camera returns no uri in its result; the capture branch
        // reads it back, after a restore if need be.
        this.outPutUri = outPutUri;
        TUtils.startActivityForResult(contextWrap, new TIntentWap(IntentUtils.getCaptureIntent(outPutUri), RC_PICK_FROM_CAPTURE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RC_PICK_MULTIPLE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                    ArrayList<String> paths = new ArrayList<>();
                    if (images != null) {
                        for (Image image : images) {
                            paths.add(image.path);
                        }
                    }
                    // Crop runs only when the options ask for the own crop screen and something
                    // was picked; an empty pick with crop options takes the else branch and
                    // reports success with an empty list.
                    if (cropOptions != null && cropOptions.isWithOwnCrop() && !paths.isEmpty()) {
                        cropQueue = paths;
                        cropped = new ArrayList<>();
                        cropNext();
                    } else {
                        ArrayList<TImage> result = new ArrayList<>();
                        for (String path : paths) {
                            result.add(TImage.of(path));
                        }
                        listener.takeSuccess(TResult.of(result));
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_PICK_FROM_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Camera apps write the photo as the sensor saw it: turn it by its EXIF
                    // orientation first.
                    ImageRotateUtil.of().correctImage(contextWrap.getActivity(), outPutUri);
                    listener.takeSuccess(TResult.of(TImage.of(TUriParse.parseOwnUri(contextWrap.getActivity(), outPutUri))));
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri output = data.getParcelableExtra("output");
                    // Example: picked paths [a, b, c] give a queue of [b, c] while a is being
                    // cropped; a's result adds one image to cropped, and cropNext then starts b.
                    cropped.add(TImage.of(TUriParse.parseOwnUri(contextWrap.getActivity(), output)));
                    cropNext();
                } else if (resultCode == RESULT_CROP_ERROR) {
                    Throwable error = data == null ? null : (Throwable) data.getSerializableExtra("error");
                    cropQueue.clear();
                    // The failure stops the chain but still hands over the crops made so far: with
                    // three pictures and a failure on the second, the listener gets one image.
                    listener.takeFail(TResult.of(cropped), error == null ? "crop failed" : error.toString());
                } else {
                    // Any other answer, such as the user backing out, drops the rest of the queue
                    // and reports a cancel without the crops already made.
                    cropQueue.clear();
                    listener.takeCancel();
                }
                break;
        }
    }

    /**
     * Crops the next queued picture, or hands all crops to the listener when none is left.
     */
    private void cropNext() {
        if (cropQueue.isEmpty()) {
            listener.takeSuccess(TResult.of(cropped));
            return;
        }
        // Taking the head off before the crop screen starts means a saved state holds only the
        // pictures still to crop.
        String path = cropQueue.remove(0);
        File dir = new File(contextWrap.getActivity().getCacheDir(), "crop");
        dir.mkdirs();
        Uri imageUri = Uri.fromFile(new File(path));
        // The millisecond timestamp names each crop file in the cache's crop folder, which mkdirs
        // creates first if it is missing.
        Uri cropUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        TUtils.startActivityForResult(contextWrap, new TIntentWap(IntentUtils.getCropIntent(contextWrap, imageUri, cropUri, is1to1), RC_CROP));
    }
}
