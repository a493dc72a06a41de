/*
 * Binds a RecyclerView list of paster entities to rows that show each entry's icon and report taps
 * through OnPasterItemClickListener. For each row, onBindViewHolder prefers the locally saved file
 * named by getBitmap. When that path is set but the file is gone, it starts a re-download through
 * HttpLoader, and on success writes the new path back to the entity and the local database, while
 * the current bind still shows the remote icon. SVG paths load through Glide as PictureDrawable
 * and other paths as ordinary drawables; in both cases the row's progress bar is hidden only once
 * an image is ready.
 */
package cn.milalia.jj_print.ui.image.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.http.HttpLoader;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.SvgSoftwareLayerSetter;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.PasterEntity;
import cn.milalia.jj_print.ui.image.listener.OnPasterItemClickListener;
import cn.milalia.jj_print.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

import cn.company.lib.http.download.ProgressCallBack;
import com.orhanobut.logger.Logger;

public class PasterItemAdapter extends RecyclerView.Adapter<PasterItemAdapter.PasterViewHolder> {
    private Context context;
    private OnPasterItemClickListener onPasterItemClickListener;
    /**
     * Backing list; it can be null until supplied, and getItemCount treats null as zero rows.
     */
    private List<PasterEntity> pasterEntityList;

    public PasterItemAdapter(OnPasterItemClickListener onPasterItemClickListener, List<PasterEntity> bitmapList, Context context) {
        this.onPasterItemClickListener = onPasterItemClickListener;
        this.pasterEntityList = bitmapList;
        this.context = context;
    }

    /**
     * Accepts a list only when none is held yet. If one was given earlier, by the constructor or a
     * previous call, it logs the current size and returns, leaving the old list and the display
     * unchanged.
     */
    public void setData(List<PasterEntity> pasterEntityList) {
        if (this.pasterEntityList != null) {
            Logger.e("--------------->setData = " + this.pasterEntityList.size());
            return;
        }
        this.pasterEntityList = pasterEntityList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PasterViewHolder holder, int position) {
        PasterEntity pasterEntity = pasterEntityList.get(position);
        String iconPath = pasterEntity.getIcon();
        // A null or empty local path means the icon was never saved, so iconPath stays as the
        // remote icon address.
        if (!TextUtils.isEmpty(pasterEntity.getBitmap())) {
            File file = new File(pasterEntity.getBitmap());
            if (!file.exists()) {
                // Local copy is missing: download the icon again and store its new path
                String fileName = pasterEntity.getIcon().substring(iconPath.lastIndexOf("/") + 1);
                HttpLoader.getInstance().load(pasterEntity.getIcon(), new ProgressCallBack(FileUtils.createSavePasterPath(), fileName) {
                    @Override
                    public void onSuccess(Object o) {
                        // Runs after this bind has already finished; the entity is updated in
                        // place and stored through the DAO so later binds find the local file.
                        pasterEntity.setBitmap(FileUtils.createSavePasterPath() + "/" +fileName);
                        LocalDB.getInstance().getPaterParamsDao().addPaster(pasterEntity);
                    }

                    @Override
                    public void progress(long bytesRead, long contentLength) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("---------------e = " + e);
                    }
                });
            } else {
                // The local file exists, so it replaces the remote address as the image source.
                iconPath = pasterEntity.getBitmap();
            }

        }
        // Chooses the decoder by extension only: paths ending in .svg go through PictureDrawable
        // with SvgSoftwareLayerSetter as the listener, and everything else uses Glide's default
        // drawable load.
        if (iconPath.endsWith(".svg")) {
            // Uses the application context, so the request follows the application's lifecycle
            // rather than the hosting screen's.
            Glide.with(BaseApplication.getInstance())
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter() {
                        @Override
                        public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Reveals the icon and hides the spinner before handing the result to
                            // the parent listener's own handling.
                            holder.icon.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .load(iconPath)
                    .into(holder.icon);
        } else {
            Glide.with(BaseApplication.getInstance())
                    .load(iconPath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide; the progress bar stays
                            // visible because nothing here hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.icon.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                            // False lets Glide place the drawable into the ImageView as usual.
                            return false;
                        }
                    })
                    .into(holder.icon);
        }
        // The lambda captures this row's entity, so rebinding a recycled holder replaces the
        // listener with one for the new entity.
        holder.item.setOnClickListener(view -> {
            if (onPasterItemClickListener != null) {
                onPasterItemClickListener.onItemClick(pasterEntity);
            }
        });
    }

    @Override
    public PasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PasterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paster, parent, false));
    }

    @Override
    public int getItemCount() {
        return pasterEntityList == null ? 0 : pasterEntityList.size();
    }

    /**
     * Holds the three views that each bind touches, looked up once per inflated row from
     * item_paster.
     */
    public class PasterViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        LinearLayout item;
        ProgressBar progressBar;

        public PasterViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_paster);
            item = itemView.findViewById(R.id.layout_item);
            progressBar = itemView.findViewById(R.id.image_progress);
        }
    }
}
