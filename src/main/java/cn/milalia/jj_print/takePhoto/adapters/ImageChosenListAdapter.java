/*
 * Shows the chosen Image list in order, inflating a fresh tile for each position and loading its
 * file with Glide. Removing a picture is left to the owner: the close button only reports the
 * position to the IDeleteChosenImageListener, which must change the shared list and call
 * notifyDataSetChanged for the strip to update.
 */
package cn.milalia.jj_print.takePhoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import cn.milalia.jj_print.databinding.ItemUploadImageBinding;
import cn.milalia.jj_print.takePhoto.models.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * The strip of pictures chosen for splicing (item_upload_image: the picture and its close
 * button); the close button asks the listener to take the picture out.
 */
public class ImageChosenListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Image> images;
    /**
     * Optional; with none set, the close button does nothing.
     */
    private IDeleteChosenImageListener listener;

    public interface IDeleteChosenImageListener {
        void doDeleteImage(int position);
    }

    public ImageChosenListAdapter(Context context, ArrayList<Image> images) {
        this.context = context;
        this.images = images;
    }

    public void setIDeleteChosenImageListener(IDeleteChosenImageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Image getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new tile, and the position
        // captured by the click lambda always matches the tile it was built for.
        ItemUploadImageBinding itemBinding = ItemUploadImageBinding.inflate(LayoutInflater.from(context), parent, false);
        Glide.with(context).load(new File(images.get(position).path)).centerCrop().into(itemBinding.imagePreview);
        itemBinding.imageClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.doDeleteImage(position);
            }
        });
        return itemBinding.getRoot();
    }
}
