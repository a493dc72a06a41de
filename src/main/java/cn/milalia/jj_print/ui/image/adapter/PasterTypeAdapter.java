/*
 * Feeds a BaseAdapter list of paster categories, drawing each row's icon and marking one row as
 * selected. getView reuses rows through a holder kept in the view's tag, which wraps the view
 * binding. It loads the icon with Glide from the saved local file when that file exists, or else
 * from the remote icon address, and styles the row by comparing its position with mCurrentIndex.
 * Unlike the item adapter, a missing local file only falls back to the remote address and triggers
 * no download. Callers change the highlighted row with setmCurrentIndex, which redraws every row.
 */
package cn.milalia.jj_print.ui.image.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.SvgSoftwareLayerSetter;
import cn.milalia.jj_print.databinding.ItemPasterTypeBinding;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

public class PasterTypeAdapter extends BaseAdapter {
    private final List<PasterTypeEntity> list;
    private final Context context;
    /**
     * Position of the highlighted category; it starts at the first row and is not checked against
     * the list size.
     */
    private int mCurrentIndex = 0;

    public PasterTypeAdapter(List<PasterTypeEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the new selection and calls notifyDataSetChanged, so every visible row re-runs
     * getView and restyles itself.
     */
    public void setmCurrentIndex(int currency) {
        mCurrentIndex = currency;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so this adapter tracks selection
     * only by position through mCurrentIndex.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PasterTypeEntity pasterType = list.get(position);
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate a new binding and keep its
        // holder in the view's tag so later calls can reuse it.
        if (convertView == null) {
            final ItemPasterTypeBinding itemPasterTypeBinding = ItemPasterTypeBinding.inflate(LayoutInflater.from(context));
            convertView = itemPasterTypeBinding.getRoot();
            holder = new ViewHolder(itemPasterTypeBinding);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // holder is reassigned above and so is not effectively final; this final copy lets the
        // Glide listeners below reach the row's binding.
        final ViewHolder viewHolder = holder;
        String url = pasterType.getIcon();
        // The local path wins only if the file is actually on disk; otherwise url stays as the
        // remote icon.
        if (!TextUtils.isEmpty(pasterType.getBitmap())) {
            File localFile = new File(pasterType.getBitmap());
            if (localFile.exists()) {
                url = pasterType.getBitmap();
            }
        }
        // An empty address starts no load, so a reused row keeps the image it last showed.
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".svg")) {
                Glide.with(BaseApplication.getInstance())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter() {
                            @Override
                            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Shows the type layout and hides the spinner only once the SVG
                                // has loaded.
                                viewHolder.itemPasterTypeBinding.layoutType.setVisibility(View.VISIBLE);
                                viewHolder.itemPasterTypeBinding.imageProgress.setVisibility(View.GONE);
                                return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                            }
                        })
                        .load(url)
                        .into(holder.itemPasterTypeBinding.imageType);
            } else {
                Glide.with(BaseApplication.getInstance())
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // False leaves failure handling to Glide, and the spinner stays
                                // visible.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Same reveal as the SVG branch; returning false lets Glide set
                                // the drawable into imageType.
                                viewHolder.itemPasterTypeBinding.layoutType.setVisibility(View.VISIBLE);
                                viewHolder.itemPasterTypeBinding.imageProgress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.itemPasterTypeBinding.imageType);
            }
        }
        // Restyled on every call because recycled rows carry the previous row's state: the
        // selected row shows imageLeft on the color_f8f8f8 background, and the others hide it on
        // color_ececec.
        if (mCurrentIndex == position) {
            holder.itemPasterTypeBinding.imageLeft.setVisibility(View.VISIBLE);
            holder.itemPasterTypeBinding.layoutItem.setBackgroundColor(context.getColor(R.color.color_f8f8f8));
        } else {
            holder.itemPasterTypeBinding.imageLeft.setVisibility(View.GONE);
            holder.itemPasterTypeBinding.layoutItem.setBackgroundColor(context.getColor(R.color.color_ececec));
        }
        return convertView;
    }

    /**
     * Only wraps the binding so it can be stored in and read back from the row view's tag.
     */
    static class ViewHolder {
        ItemPasterTypeBinding itemPasterTypeBinding;

        ViewHolder(ItemPasterTypeBinding itemPasterTypeBinding) {
            this.itemPasterTypeBinding = itemPasterTypeBinding;
        }
    }
}
