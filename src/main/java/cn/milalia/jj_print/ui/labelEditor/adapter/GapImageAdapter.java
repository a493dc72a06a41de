/*
 * Shows images from the gapLabel assets folder by file name, highlights the selected position, and
 * reports a tap to the listener with the file name and position. mCurrentIndex holds the
 * selection. setChoosePath changes it without redrawing, so the caller has to refresh the adapter
 * for the highlight to move.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class GapImageAdapter extends RecyclerView.Adapter<GapImageAdapter.GapImageViewHolder> {

    private List<String> stringList;
    private Context context;
    private ImageChooseListener imageChooseListener;

    /**
     * Position of the highlighted row, which starts as the first row.
     */
    private int mCurrentIndex = 0;


    /**
     * Redraws every row but leaves mCurrentIndex as it was.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    public GapImageAdapter(Context context, List<String> strings, ImageChooseListener imageChooseListener) {
        this.context = context;
        this.stringList = strings;
        this.imageChooseListener = imageChooseListener;
    }

    @Override
    public GapImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GapImageViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_gap_image_choose, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GapImageViewHolder gapImageViewHolder, int i) {
        String fileName = stringList.get(i);
        // The file name is stored as a tag keyed by the view id, so the asynchronous Glide
        // callback can tell whether the holder was rebound in the meantime. A late result for a
        // different file is dropped.
        gapImageViewHolder.layoutImage.setTag(R.id.layout_image, fileName);
        Glide.with(context).asBitmap().load("file:///android_asset/gapLabel/" + fileName)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (fileName.equals(gapImageViewHolder.layoutImage.getTag(R.id.layout_image)))
                            gapImageViewHolder.layoutImage.setImageBitmap(resource);
                    }
                });

        // Holders are reused, so rows that are not selected must have the stroke background
        // cleared explicitly.
        if (mCurrentIndex == i)
            gapImageViewHolder.layoutBase.setBackgroundResource(R.drawable.shape_stoke_8e6be1_rec);
        else
            gapImageViewHolder.layoutBase.setBackground(null);

        // The lambda captures the bound position i. notifyDataSetChanged then rebinds every row,
        // which moves the highlight.
        gapImageViewHolder.layoutBase.setOnClickListener(view -> {
            mCurrentIndex = i;

            if (imageChooseListener != null) {
                imageChooseListener.changePath(fileName, i);
            }
            notifyDataSetChanged();
        });
    }

    public void setChoosePath(int index) {
        mCurrentIndex = index;
    }

    @Override
    public int getItemCount() {
        return stringList == null ? 0 : stringList.size();
    }

    static class GapImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_image)
        ImageView layoutImage;
        @BindView(R.id.layout_base)
        RelativeLayout layoutBase;

        public GapImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ImageChooseListener {
        void changePath(String path, int index);
    }
}
