/*
 * Shows a list of models as swipeable pages. Each setBannerData variant stores the models and the
 * page source (caller views, a layout resource, or a plain ImageView), then installs a fresh
 * BannerPagerAdapter. When the ViewPager asks for a page, the adapter builds it through createPage
 * and wires a click listener that reports the page's model and position. It then adds the page to
 * the container and hands it to the XBannerAdapter to fill. The page-source fields are read only
 * when a page is created.
 */
package cn.company.lib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: one page per model, swiped in a ViewPager. Each page's view is made from a
 * layout, given by the caller, or is an ImageView; the {@link XBannerAdapter} set with
 * {@link #loadImage} fills it when the page is created.
 */
public class XBanner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    /**
     * Caller-supplied pages. When this is null, pages are inflated from layoutResId, or built as
     * ImageViews when that is 0.
     */
    private List<View> views;
    @LayoutRes
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;

    public XBanner(@NonNull Context context) {
        this(context, null);
    }

    public XBanner(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Gives the pager an id, since view state is only saved and restored for views that have
        // one.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One page per model, each inflated from layoutResId. */
    public void setBannerData(@LayoutRes int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        // Drops any view list from an earlier call, so createPage falls back to inflating or to
        // ImageViews.
        this.views = null;
        setModels(models);
    }

    /** One ImageView page per model. */
    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    /** The pages are views; models.get(i) is the model of views.get(i). */
    public void setBannerData(List<View> views, List<?> models) {
        this.layoutResId = 0;
        // Copied, so later changes to the caller's list do not change the pages.
        this.views = new ArrayList<>(views);
        setModels(models);
    }

    /** adapter fills each page when it is created; set it before the banner is laid out. */
    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds to the pager's listeners instead of replacing them, so each call registers one
        // more.
        viewPager.addOnPageChangeListener(listener);
    }

    public void setBannerCurrentItem(int position) {
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    public int getBannerCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void setModels(List<?> models) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        // A new adapter makes the pager drop its current pages and ask for them again, so new data
        // shows at once.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    private View createPage(ViewGroup container, int position) {
        if (views != null) {
            View view = views.get(position);
            ViewParent parent = view.getParent();
            // A view can have only one parent. Detaching it first lets the adapter add it to the
            // pager even if it is still attached elsewhere or left over from an earlier page.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            return view;
        }
        if (layoutResId != 0) {
            return LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With caller views the count is the shorter of the two lists, so every page has both
            // a view and a model: 3 views and 5 models give 3 pages.
            return views != null ? Math.min(views.size(), models.size()) : models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page = createPage(container, position);
            final Object model = models.get(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after the pages exist still receives
                    // clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Fills the view of the page at position with model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
