/*
 * Shows a list of bitmaps with one image per row, and returns processed copies of them on request.
 * setBitmapList swaps in a new list and triggers a redraw, while getView inflates each row once
 * and reuses it through the ViewHolder stored in the row's tag. getBitmapList passes every
 * bitmap's pixels through BitmapJNIUtils.getPic and builds new bitmaps, so the displayed list
 * itself is not changed.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;

import java.util.ArrayList;
import java.util.List;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import com.orhanobut.logger.Logger;

public class ImageListAdapter extends BaseAdapter {

    private List<Bitmap> bitmapList = new ArrayList<>();

    private Context context;

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each bitmap is copied into an int array with row stride w, so a 100x50 bitmap fills 5000
     * entries. The array goes through getPic, and the result is rebuilt with the source's width,
     * height and config. The two log lines record the elapsed milliseconds.
     */
    public List<Bitmap> getBitmapList() {
        List<Bitmap> bitmaps = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        Logger.e("----begin---->" + currentTimeMillis);
        for (Bitmap b : bitmapList) {
            int w = b.getWidth();
            int h = b.getHeight();
            int pixels[] = new int[w * h];
            b.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] ints = BitmapJNIUtils.getPic(pixels, w, h);
            Bitmap bitmap = Bitmap.createBitmap(ints, w, h, b.getConfig());
            bitmaps.add(bitmap);
        }
        Logger.e("----end---->" + (System.currentTimeMillis() - currentTimeMillis));
        return bitmaps;
    }

    @Override
    public int getCount() {
        // The null check covers setBitmapList(null): a count of zero keeps getView from indexing
        // into the list.
        return bitmapList == null ? 0 : bitmapList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_list, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder tagged when it was first inflated, so the
            // view lookup is skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        Bitmap bitmap = bitmapList.get(position);
        holder.imageView.setImageBitmap(bitmap);
        return convertView;
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notifyDataSetChanged.
        this.bitmapList = bitmapList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
