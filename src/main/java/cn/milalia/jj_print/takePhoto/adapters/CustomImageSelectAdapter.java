/*
 * Binds picker Image entries to grid tiles, reusing each recycled tile's binding through its view
 * tag. setArrayList and showTop redraw through notifyDataSetChanged, while setLayoutParams only
 * stores a size for later getView calls. Selection lives in each Image's isSelected flag, which
 * the adapter only reads.
 */
package cn.milalia.jj_print.takePhoto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import cn.milalia.jj_print.databinding.GridViewItemImageSelectBinding;
import cn.milalia.jj_print.takePhoto.models.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * The picker's picture grid (grid_view_item_image_select). With isNeedTakePhoto, position 0 is
 * the camera tile (layout_first); the other tiles show the picture, its tick (image_choose) and,
 * once the limit is reached (showTop(true)), a veil (view_alpha) over the pictures not ticked.
 */
public class CustomImageSelectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Image> arrayList;
    private final boolean isNeedTakePhoto;
    private boolean isShowTop = false;
    /**
     * Stays 0 until setLayoutParams is called; while it is 0, getView leaves tile sizes to the
     * layout.
     */
    private int size;

    public CustomImageSelectAdapter(Context context, ArrayList<Image> images, boolean isNeedTakePhoto) {
        this.context = context;
        this.arrayList = images;
        this.isNeedTakePhoto = isNeedTakePhoto;
    }

    public void setArrayList(ArrayList<Image> images) {
        this.arrayList = images;
        notifyDataSetChanged();
    }

    /**
     * @param showTop true when no more pictures may be ticked
     */
    public void showTop(boolean showTop) {
        this.isShowTop = showTop;
        notifyDataSetChanged();
    }

    /**
     * Tile width and height in pixels.
     */
    public void setLayoutParams(int size) {
        this.size = size;
    }

    /**
     * getCount then reports 0, so the grid asks for no tiles; getItem and getView need a list set
     * again before use.
     */
    public void releaseResources() {
        arrayList = null;
        context = null;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which covers the state after releaseResources.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Image getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewItemImageSelectBinding itemBinding;
        if (convertView == null) {
            itemBinding = GridViewItemImageSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (GridViewItemImageSelectBinding) convertView.getTag();
        }
        // Tiles are forced square only once a size is known; the picture view gets the same width
        // and height so centerCrop fills the tile.
        if (size > 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            itemBinding.imageViewImageSelect.getLayoutParams().width = size;
            itemBinding.imageViewImageSelect.getLayoutParams().height = size;
        }
        // With the camera tile on, position 0 is still read from the list, so the list must hold
        // an entry there; its path is never loaded.
        Image image = arrayList.get(position);
        if (isNeedTakePhoto && position == 0) {
            itemBinding.layoutFirst.setVisibility(View.VISIBLE);
            itemBinding.imageChoose.setVisibility(View.GONE);
            itemBinding.viewAlpha.setVisibility(View.GONE);
            // Clearing Glide on a recycled tile keeps an earlier picture load from landing on the
            // camera tile.
            Glide.with(parent.getContext()).clear(itemBinding.imageViewImageSelect);
            itemBinding.imageViewImageSelect.setImageDrawable(null);
            return convertView;
        }
        itemBinding.layoutFirst.setVisibility(View.GONE);
        itemBinding.imageChoose.setVisibility(View.VISIBLE);
        itemBinding.imageChoose.setChecked(image.isSelected);
        // Example: isShowTop true with isSelected false shows the veil; either one flipped hides
        // it, which also resets veils on tiles reused from other positions.
        itemBinding.viewAlpha.setVisibility(isShowTop && !image.isSelected ? View.VISIBLE : View.GONE);
        Glide.with(parent.getContext()).load(new File(image.path)).centerCrop().into(itemBinding.imageViewImageSelect);
        return convertView;
    }
}
