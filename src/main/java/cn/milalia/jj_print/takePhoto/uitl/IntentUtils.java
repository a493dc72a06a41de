package cn.milalia.jj_print.takePhoto.uitl;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import cn.milalia.jj_print.takePhoto.activities.ImageSelectActivity;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.ui.photo.CropImageActivity;

public class IntentUtils {
    /**
     * The gallery picker over all pictures, for up to limit of them. It returns the picked
     * pictures as the parcelable list "images" (takePhoto.models.Image).
     */
    public static Intent getPickMultipleSelectIntent(TContextWrap contextWrap, int limit) {
        Intent intent = new Intent(contextWrap.getActivity(), ImageSelectActivity.class);
        intent.putExtra("limit", limit);
        intent.putExtra("showall", true);
        return intent;
    }

    /**
     * The camera app, writing its photo to outPutUri.
     */
    public static Intent getCaptureIntent(Uri outPutUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * The app's own crop screen: crops the picture at imageUri and writes it to outPutUri; it
     * answers RESULT_OK with "output", or 404 with "error".
     */
    public static Intent getCropIntent(TContextWrap contextWrap, Uri imageUri, Uri outPutUri, boolean is1to1) {
        Intent intent = new Intent(contextWrap.getActivity(), CropImageActivity.class);
        intent.putExtra("onlyCrop", true);
        intent.putExtra("imageUri", imageUri);
        intent.putExtra("outPutUri", outPutUri);
        intent.putExtra("is1to1", is1to1);
        return intent;
    }
}
