/*
 * Shows a bottom popup listing preview thumbnails of one bitmap under each filter, and forwards
 * the chosen filter id to a caller's callback. showFiltersDialog builds the dialog. A background
 * thread then scales the source to 500 pixels on its longer side, renders filter ids 0 to 14
 * through ImageFilterUtils (id 0 only when isOriginal is true), and posts the finished list back
 * to the main thread. There the previews are attached through ImageFilterListAdapter, unless the
 * dialog was dismissed in the meantime, in which case they are recycled. The adapter reports taps
 * to onChosenImage, which relays them through IImageFiltersCallback; dismissing recycles the
 * previews and drops the adapter, after which taps are ignored.
 */
package cn.milalia.jj_print.ui.image.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.adapter.ImageFilterListAdapter;
import cn.milalia.jj_print.utils.ImageFilterUtils;
import cn.milalia.jj_print.widget.BottomPopupDialog;

import com.ixvodor.horizontal_list_view.HorizontalListView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class ImageFiltersDialog implements ImageFilterListAdapter.IImageFilterListener {
    private Context mContext;
    /**
     * Null until the previews are attached and again after dismissal; onChosenImage and
     * onDismissCallback both treat null as nothing to do.
     */
    private ImageFilterListAdapter imageFilterListAdapter;
    private GPUImage gpuImage;
    private HorizontalListView mHorizontalListView;
    /**
     * Set only when the previews are attached, so no callback fires before the list exists.
     */
    private IImageFiltersCallback mIImageFiltersCallback;
    private ImageFilterUtils imageFilterUtils;

    public ImageFiltersDialog(Context context) {
        mContext = context;
        imageFilterUtils = new ImageFilterUtils(mContext);
    }

    /**
     * Receives the dialog itself plus the filter id of the tapped preview, matching the ids set
     * when the previews are built.
     */
    public interface IImageFiltersCallback {
        void onChooseImage(ImageFiltersDialog imageFiltersDialog, int id);
    }

    /**
     * 释放图片资源
     */
    private void onDismissCallback() {
        // Each preview bitmap is recycled, then the adapter's list is cleared and the field
        // nulled, so later taps return early in onChosenImage.
        if (imageFilterListAdapter == null) {
            return;
        }
        for (int i = 0; i < imageFilterListAdapter.getCount(); i++) {
            ImageFilterListAdapter.FilterImage filterImage = (ImageFilterListAdapter.FilterImage) imageFilterListAdapter.getItem(i);
            if (filterImage != null) {
                filterImage.getBitmap().recycle();
            }
        }
        imageFilterListAdapter.getFilterImageList().clear();
        imageFilterListAdapter = null;
    }

    @Override
    public void onChosenImage(int id) {
        // A null adapter means the previews were never attached or were already released, so the
        // tap is dropped.
        if (imageFilterListAdapter == null) {
            return;
        }
        if (mIImageFiltersCallback == null) {
            return;
        }
        mIImageFiltersCallback.onChooseImage(this, id);
    }

    /**
     * Shorthand that includes the unfiltered preview by passing isOriginal as true.
     */
    public void showFiltersDialog(Bitmap stuffBitmap, IImageFiltersCallback stuffCallback, int selectedFilterId) {
        showFiltersDialog(stuffBitmap, stuffCallback, true, selectedFilterId);
    }

    public void showFiltersDialog(Bitmap stuffBitmap, IImageFiltersCallback stuffCallback, boolean isOriginal, int selectedFilterId) {
        BottomPopupDialog filtersDialog = new BottomPopupDialog(mContext, R.layout.dialog_choose_filter_layout, false);
        // A one-element array so the dismiss lambda can change it. The dismiss listener writes it
        // and the posted runnable reads it, both on the main thread, which is how a late result
        // learns the dialog is gone.
        final boolean[] dismissed = {false};
        filtersDialog.setOnDismissListener(dialog -> {
            dismissed[0] = true;
            onDismissCallback();
        });
        mHorizontalListView = filtersDialog.findViewById(R.id.image_choose_list);
        // Filtering runs off the main thread, building every preview in local variables and
        // handing them back only through the Handler post below.
        new Thread(() -> {
            ArrayList<ImageFilterListAdapter.FilterImage> filterImageList = new ArrayList<>();
            Bitmap bitmap;
            ImageFilterListAdapter.FilterImage filterImage;
            int width = stuffBitmap.getWidth();
            int height = stuffBitmap.getHeight();
            // Scale the longer side down to 500 pixels for the previews
            int newWidth = 500;
            int newHeight = 500;
            // Worked numbers: 1000x800 keeps width 500 and gets height 800*500/1000 = 400, while
            // 600x1200 keeps height 500 and gets width 600*500/1200 = 250; integer division drops
            // any fraction.
            if (width >= height) {
                newHeight = stuffBitmap.getHeight() * newWidth / stuffBitmap.getWidth();
            } else {
                newWidth = stuffBitmap.getWidth() * newHeight / stuffBitmap.getHeight();
            }
            // Every preview is rendered from this smaller copy, not from the full-size source.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(stuffBitmap, newWidth, newHeight, true);
            // When isOriginal is false, id 0 is left out and the list starts at id 1.
            if (isOriginal) {
                bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 0);
                filterImage = new ImageFilterListAdapter.FilterImage();
                filterImage.setBitmap(bitmap);
                filterImage.setTitle(mContext.getString(R.string.image_filter_title_1));
                filterImage.setId(0);
                filterImageList.add(filterImage);
            }


            // Ids follow filter order from 1 to 14, but the title resources don't: ids 1 to 4 use
            // titles 5, 2, 3 and 4, and from id 5 on each id n uses title n+1.
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 1);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_5));
            filterImage.setId(1);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 2);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_2));
            filterImage.setId(2);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 3);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_3));
            filterImage.setId(3);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 4);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_4));
            filterImage.setId(4);
            filterImageList.add(filterImage);

            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 5);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_6));
            filterImage.setId(5);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 6);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_7));
            filterImage.setId(6);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 7);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_8));
            filterImage.setId(7);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 8);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_9));
            filterImage.setId(8);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 9);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_10));
            filterImage.setId(9);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 10);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_11));
            filterImage.setId(10);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 11);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_12));
            filterImage.setId(11);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 12);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_13));
            filterImage.setId(12);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 13);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_14));
            filterImage.setId(13);
            filterImageList.add(filterImage);
            bitmap = imageFilterUtils.getFilterBitmap(scaledBitmap, 14);
            filterImage = new ImageFilterListAdapter.FilterImage();
            filterImage.setBitmap(bitmap);
            filterImage.setTitle(mContext.getString(R.string.image_filter_title_15));
            filterImage.setId(14);
            filterImageList.add(filterImage);
            // Back on the main thread, the dismissed flag decides the outcome. If the dialog is
            // already closed, nothing will show these bitmaps, so each one is recycled; otherwise
            // the adapter, its listener and the callback are installed together.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dismissed[0]) {
                    for (ImageFilterListAdapter.FilterImage image : filterImageList) {
                        image.getBitmap().recycle();
                    }
                    return;
                }
                imageFilterListAdapter = new ImageFilterListAdapter(mContext, filterImageList, selectedFilterId);
                imageFilterListAdapter.setIImageFilterListener(ImageFiltersDialog.this);
                // Assigned here rather than at the start of the method, so the callback becomes
                // active at the same moment as the list it serves.
                mIImageFiltersCallback = stuffCallback;
                mHorizontalListView.setAdapter(imageFilterListAdapter);
            });
        }).start();

        // Closing goes through dismiss, so the dismiss listener above still sets the flag and
        // frees the previews.
        filtersDialog.setViewClickListener(R.id.image_close, (view) -> {
            filtersDialog.dismiss();
        });
        // Shown right away; the list fills in once the background thread posts its results.
        filtersDialog.show();
    }
}
