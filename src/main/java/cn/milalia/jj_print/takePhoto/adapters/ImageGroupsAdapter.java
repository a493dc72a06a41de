/*
 * Lists Album entries from the list given at construction, which the adapter keeps by reference.
 * Each row shows the album's name with its picture count and its cover file, loaded by Glide with
 * centerCrop. Rows reuse a recycled view's binding from its tag, so a recycled row is not inflated
 * again.
 */
package cn.milalia.jj_print.takePhoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import cn.milalia.jj_print.databinding.ItemImageGroupsListBinding;
import cn.milalia.jj_print.takePhoto.models.Album;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker's album list (item_image_groups_list): cover picture and "name (count)".
 */
public class ImageGroupsAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Album> albums;

    public ImageGroupsAdapter(Context context, ArrayList<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemImageGroupsListBinding itemBinding;
        if (convertView == null) {
            itemBinding = ItemImageGroupsListBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemImageGroupsListBinding) convertView.getTag();
        }
        Album album = albums.get(position);
        // Example: an album named Camera holding 12 pictures reads "Camera (12)".
        itemBinding.imageName.setText(album.name + " (" + album.count + ")");
        // album.cover is taken as a file path; the new load replaces whatever a recycled row
        // showed before.
        Glide.with(context).load(new File(album.cover)).centerCrop().into(itemBinding.imageCover);
        return convertView;
    }
}
