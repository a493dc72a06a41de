/*
 * Shows one or more images full screen in an XBanner pager inside a popup dialog that each
 * constructor builds and shows at once through init. Each bound page loads its image through Glide
 * on a background thread, scales it to the page container's width keeping the aspect ratio, and
 * stores the result in imageMap under the page position with its ImageView and scroll view.
 * mCurrentIndex follows the selected page, so the save and rotate buttons of the optional bottom
 * bar act on that page's stored bitmap. IntoType only decides whether those buttons log an
 * analytics event.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ImageFullScreenBean;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.company.lib.utils.ToastUtils;

public class ShowImageDialog extends PopupDialog {
    private Context mContext;
    /**
     * 显示的大图数据
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * 是否显示底部菜单栏
     */
    private boolean isShowBottomLayout = false;
    /**
     * 当前显示条目索引
     */
    private int mCurrentIndex = 0;
    /**
     * 当前图片来源类型
     */
    private IntoType intoType = IntoType.TYPE_NO;
    /**
     * 大图模式图片集合
     */
    private HashMap<Integer, ImageFullScreenBean> imageMap = new HashMap<>();
    /**
     * 是否需要旋转
     */
    private boolean isInitRotation = false;

    /**
     * 单张图片浏览
     *
     * @param isShowBottomLayout 是否显示操作菜单
     */
    public ShowImageDialog(Context context, String url, boolean isShowBottomLayout, IntoType intoType,boolean isInitRotation) {
        // Only this constructor sets isInitRotation, which sends every loaded image through a -90
        // degree rotation before scaling.
        super(context, R.layout.dialog_search_image, true);
        this.mContext = context;
        mImageUrls.add(url);
        this.intoType = intoType;
        this.isShowBottomLayout = isShowBottomLayout;
        this.isInitRotation=isInitRotation;
        init();
    }
    /**
     * 单张图片浏览
     *
     * @param isShowBottomLayout 是否显示操作菜单
     */
    public ShowImageDialog(Context context, String url, boolean isShowBottomLayout, IntoType intoType) {
        super(context, R.layout.dialog_search_image, true);
        this.mContext = context;
        mImageUrls.add(url);
        this.intoType = intoType;
        this.isShowBottomLayout = isShowBottomLayout;
        init();
    }

    /**
     * The caller's list is kept by reference, not copied; intoType stays TYPE_NO, so save and
     * rotate log no events.
     */
    public ShowImageDialog(Context context, List<String> mImageUrls, int mCurrentIndex, boolean isShowBottomLayout) {
        super(context, R.layout.dialog_search_image, true);
        mContext = context;
        this.mImageUrls = mImageUrls;
        this.mCurrentIndex = mCurrentIndex;
        this.isShowBottomLayout = isShowBottomLayout;
        init();
    }

    public enum IntoType {
        TYPE_NO, TYPE_DETAILS, TYPE_RESULT,
    }

    private void init() {
        final XBanner mXBanner = findViewById(R.id.banner);
        mXBanner.setBannerData(R.layout.item_dialog_image, mImageUrls);
        mXBanner.loadImage((banner1, model, view, position) -> {
            String url=mImageUrls.get(position);
            Object imageUrl = url;
            ImageView imageView = view.findViewById(R.id.image);
            JudgeNestedScrollView scroll = view.findViewById(R.id.layout_scroll);
            LinearLayout layoutImage = view.findViewById(R.id.layout_image);
            RelativeLayout layoutBack = view.findViewById(R.id.layout_back);
            layoutBack.setOnClickListener((v)->dismiss());
            imageView.setOnClickListener((v)->dismiss());
            // Only the first binding of a position creates its entry; later bindings keep that
            // bean and just update its bitmap when loading finishes.
            if (!imageMap.containsKey(position)) {
                imageMap.put(position, new ImageFullScreenBean(imageView, scroll, null));
            }
            try {
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving memory for
                // large images.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565);
                FutureTarget<Bitmap> target;
                // Only http and https URLs are loaded as URLs; anything else is taken as a local
                // file path.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    target = requestBuilder.load(imageUrl).submit();
                } else
                    target = requestBuilder.load(new File(url)).submit();
                // target.get() blocks until Glide has decoded the image, so it waits on its own
                // thread and the view work is posted back to the main thread, where layoutImage's
                // width is read.
                new Thread(() -> {
                    Bitmap loaded;
                    try {
                        loaded = target.get();
                        layoutImage.post(() -> {
                            // Rotation happens before scaling, so the width fit uses the rotated
                            // proportions.
                            Bitmap bitmap = changeBitmap(layoutImage, isInitRotation ? BitmapPicUtils.rotateBitmap( -90f,loaded) : loaded);
                            imageView.setImageBitmap(bitmap);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                                    (bitmap.getWidth(), bitmap.getHeight());
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            scroll.setLayoutParams(params);
                            // When the shown bitmap is the very object Glide returned, clearing is
                            // skipped because that bitmap is still on screen.
                            if (bitmap != loaded) {
                                Glide.with(getContext()).clear(target);
                            }
                            // Storing the final bitmap is what lets save and rotate work; until
                            // then the page's bean holds no bitmap.
                            if (imageMap.containsKey(position)) {
                                ImageFullScreenBean b = imageMap.get(position);
                                if (b != null) {
                                    b.setBitmap(bitmap);
                                    imageMap.put(position, b);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mXBanner.setOnItemClickListener((banner1, model, view, position) -> dismiss());

        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the requested page; the single-image constructors leave this at 0.
        mXBanner.setBannerCurrentItem(mCurrentIndex);

        // The dialog closes before saving; the file is named after the current millisecond time
        // with a .jpg suffix. Any exception, such as when the page has no entry yet, is caught and
        // printed, so the success toast is skipped.
        setViewClickListener(R.id.layout_save, v -> {
            dismiss();
            try {
                switch (intoType) {
                    case TYPE_DETAILS:
                        break;
                    case TYPE_RESULT:
                        UMengEvent.onEvent("ANDROID_DIALOG_IMAGE_RESULT_SAVE");
                        break;
                    case TYPE_NO:
                        break;
                }
                BitmapPicUtils.saveBitmap(getContext(), imageMap.get(mCurrentIndex).getBitmap(), System.currentTimeMillis() + ".jpg");
                ToastUtils.showShortSafe(R.string.toast_save_success);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setViewClickListener(R.id.layout_rotation, v -> {
            switch (intoType) {
                case TYPE_DETAILS:
                    break;
                case TYPE_RESULT:
                    UMengEvent.onEvent("ANDROID_DIALOG_IMAGE_RESULT_ROTATION");
                    break;
                case TYPE_NO:
                    break;
            }
            rotateImage();
        });
        // The bottom bar with save and rotate is hidden unless the constructor asked for it.
        setVisibility(R.id.layout_bottom, isShowBottomLayout ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Each press turns the current page's stored bitmap by 90 degrees through the helper and sizes
     * its scroll view to the returned bitmap; the rotated bitmap replaces the stored one, so a
     * later save writes it. Pages without a loaded bitmap are left alone.
     */
    private void rotateImage() {
        if (imageMap.containsKey(mCurrentIndex)) {
            ImageFullScreenBean b = imageMap.get(mCurrentIndex);
            if (b != null && b.getBitmap() != null) {
                Bitmap bitmap = BitmapPicUtils.rotateBitmap(90f, b.getBitmap());
                b.setBitmap(bitmap);
                b.getResizableImageView().setImageBitmap(bitmap);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (bitmap.getWidth(), bitmap.getHeight());
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                b.getJudgeNestedScrollView().setLayoutParams(params);
                imageMap.put(mCurrentIndex, b);
            }
        }
    }

    /**
     * Fits the container width and derives the height from the aspect ratio: a 1080 px wide
     * container and a 2000x1000 bitmap give a ratio of 2 and a height of 540.
     */
    private Bitmap changeBitmap(LinearLayout layoutImage, Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, layoutImage.getWidth(), (int) (layoutImage.getWidth() / ((float) bitmap.getWidth() / (float) bitmap.getHeight())), true);
    }
}
