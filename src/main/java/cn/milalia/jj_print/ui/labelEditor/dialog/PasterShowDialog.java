/*
 * Shows a two-pane picker, with paster categories in a list on the left and one ViewPager2 page
 * per category on the right. setData fills both panes from the same list of categories and keeps
 * them in step in both directions. Selecting a page highlights and scrolls to the matching
 * category. Clicking a category loads its pasters and pages to it. hide hides the panel and tells
 * the hide listener.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;
import cn.milalia.jj_print.ui.image.adapter.PasterAdapter;
import cn.milalia.jj_print.ui.image.adapter.PasterTypeAdapter;
import cn.milalia.jj_print.ui.image.listener.OnPasterItemClickListener;
import cn.milalia.jj_print.ui.image.listener.QueryPasterDataInterface;

import java.util.List;

import com.orhanobut.logger.Logger;

public class PasterShowDialog extends LinearLayout {

    private ListView typeListView;
    private ViewPager2 viewPager2;
    private IHideListener iHideListener;
    /**
     * Holds the page callback from the last setData, so that the next call can unregister it
     * before adding its own.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public PasterShowDialog(Context context) {
        this(context, null);
    }

    public PasterShowDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasterShowDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // The layout is inflated with no parent and then added as this panel's child.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_paster, null, false);
        this.addView(contentView);
        typeListView = contentView.findViewById(R.id.layout_left);
        viewPager2 = contentView.findViewById(R.id.layout_right);
    }

    public void hide() {
        // Returns early when the panel is already hidden, so onHide runs once per hide. It runs at
        // once, not posted.
        if (!isShowing()) return;
        setVisibility(GONE);
        if (iHideListener != null) iHideListener.onHide();
    }

    public void setData(List<PasterTypeEntity> typeEntities, OnPasterItemClickListener itemClickListener, QueryPasterDataInterface query, Runnable runnable) {
        // A null or empty list leaves any adapters and listeners from an earlier call in place.
        if (typeEntities == null || typeEntities.isEmpty())
            return;
        PasterTypeAdapter typeAdapter = new PasterTypeAdapter(typeEntities, getContext());
        typeListView.setAdapter(typeAdapter);
        PasterAdapter pasterAdapter = new PasterAdapter(itemClickListener, typeEntities, getContext(), query);
        viewPager2.setAdapter(pasterAdapter);
        // The pager starts on the first category and loads its pasters directly.
        viewPager2.setCurrentItem(0);
        pasterAdapter.updatePaster(0);
        // The list has at least one entry here, which ViewPager2 requires for this limit. Setting
        // the limit to the number of categories keeps every page built.
        viewPager2.setOffscreenPageLimit(typeEntities.size());
        if (pageChangeCallback != null)
            viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.e("onPageSelected-------------->position = %s", position);
                typeAdapter.setmCurrentIndex(position);
                typeListView.smoothScrollToPosition(position);
                pasterAdapter.updatePaster(position);
                pasterAdapter.notifyItemChanged(position);
            }
        };
        pageChangeCallback = callback;
        // Registration is posted. The identity check skips it when another setData has replaced
        // pageChangeCallback before the post runs, so only the newest callback is registered.
        viewPager2.post(() -> {
            if (pageChangeCallback == callback) viewPager2.registerOnPageChangeCallback(callback);
        });

        // The list selection and pasters are updated right away, while the notify and the smooth
        // page change are posted. When the pager selects the page, the registered callback repeats
        // the same steps for that position.
        typeListView.setOnItemClickListener((parent, view, position, id) -> {
            typeAdapter.setmCurrentIndex(position);
            typeListView.smoothScrollToPosition(position);
            pasterAdapter.updatePaster(position);
            viewPager2.post(() -> {
                Logger.e("onPageSelected-------------->notifyItemChanged ------");
                pasterAdapter.notifyItemChanged(position);
                viewPager2.setCurrentItem(position, true);
            });
        });
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setiHideListener(IHideListener iHideListener) {
        this.iHideListener = iHideListener;
    }

    public interface IHideListener {
        void onHide();
    }
}
