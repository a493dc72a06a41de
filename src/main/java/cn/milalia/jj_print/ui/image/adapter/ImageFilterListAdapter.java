/*
 * Feeds a grid or list of filter previews, each showing a thumbnail loaded through Glide and a
 * title. The item whose id equals the current id is outlined and the others get a white
 * background. A tap reports the item's filter id to the registered listener, makes it current and
 * redraws the list. Each row's holder lives in the view tag and carries the id of the item it last
 * showed, which the click handler reads back.
 */
package cn.milalia.jj_print.ui.image.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ItemFilterImageBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterListAdapter extends BaseAdapter {

    private Context mContext;

    private IImageFilterListener mIImageFilterListener;

    /**
     * The constructor stores the caller's list reference, and getFilterImageList returns that same
     * object, so changes through either one are seen by the adapter.
     */
    private List<FilterImage> filterImageList = new ArrayList<>();

    /**
     * This holds a filter id, not a position. It is matched against FilterImage.getId to choose
     * the highlighted row.
     */
    private int mCurrentId = 0;

    public ImageFilterListAdapter(Context context,List<FilterImage> filterImageList,int mCurrentId) {
        this.mContext = context;
        this.filterImageList = filterImageList;
        this.mCurrentId = mCurrentId;
    }

    public List<FilterImage> getFilterImageList() {
        return filterImageList;
    }

    @Override
    public int getCount() {
        return filterImageList.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes outside 0 to size-1 give null instead of throwing. For example, with 3 items
        // getItem(3) is null.
        if (i >= 0 && i < filterImageList.size()) {
            return filterImageList.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class FilterImage {
        private String title;
        private Bitmap bitmap;
        private int id;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public interface IImageFilterListener {
        void onChosenImage(int id);
    }

    public void setIImageFilterListener(IImageFilterListener IImageFilterListener) {
        mIImageFilterListener = IImageFilterListener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The binding is inflated with no parent, so the list lays out the root with default
            // layout params.
            ItemFilterImageBinding filterImageBinding = ItemFilterImageBinding.inflate(LayoutInflater.from(mContext));
            view = filterImageBinding.getRoot();
            viewHolder = new ViewHolder(filterImageBinding);
            // The holder is kept in the tag so a recycled row reuses its binding, and so the click
            // handler can read the id of the item now shown.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Glide.with(mContext)
                .load(filterImageList.get(i).getBitmap())
                .placeholder(R.drawable.image_placeholder)
                .into(viewHolder.filterImageBinding.imagePreview);
        viewHolder.filterImageBinding.imageIntro.setText(filterImageList.get(i).getTitle());
        // The id is refreshed on every bind, so a recycled row reports the item it displays now
        // and not the one it was first made for.
        viewHolder.setId(filterImageList.get(i).getId());

        if(filterImageList.get(i).getId() == mCurrentId){
            viewHolder.filterImageBinding.layoutBase.setBackgroundResource(R.drawable.shape_stoke_8e6be1_rec);
        }else {
            viewHolder.filterImageBinding.layoutBase.setBackgroundColor(mContext.getColor(R.color.white));
        }

        // With no listener set, a tap does nothing, and the highlight does not move either.
        view.setOnClickListener(v -> {
            if (mIImageFilterListener != null) {
                mIImageFilterListener.onChosenImage(((ViewHolder) v.getTag()).getId());
                mCurrentId = ((ViewHolder) v.getTag()).getId();
                // The listener hears of the choice before the highlight moves.
                // notifyDataSetChanged then redraws all rows so the old outline is cleared.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    static class ViewHolder {

        ItemFilterImageBinding filterImageBinding;

        private int Id = 0;

        ViewHolder(ItemFilterImageBinding filterImageBinding) {
            this.filterImageBinding = filterImageBinding;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
