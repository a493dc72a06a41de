/*
 * Supplies cells for an AdapterView, each showing one list template's preview bitmap read from
 * assets. Views are reused through a ViewHolder kept in the view's tag. The asset path joins the
 * entity's name and preview image under templates/list/, or under templates/goods/ when the entity
 * is a GoodsParamsEntity.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.templates.listener.OnFragmentItemClickListener;
import cn.milalia.jj_print.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that can display a {@link BaseMouldEntity}.
 */
public class MyListItemRecyclerViewAdapter extends BaseAdapter {

    private List<BaseMouldEntity> mValues = new ArrayList<>();
    private OnFragmentItemClickListener mListener;

    public MyListItemRecyclerViewAdapter(OnFragmentItemClickListener listener, List<BaseMouldEntity> values) {
        mListener = listener;
        mValues = values;
    }

    public static class ViewHolder {
        BaseMouldEntity mItem;
        /**
         * Found once when the holder is built, so recycled views avoid a new findViewById.
         */
        final ImageView mContentView;

        public ViewHolder(View view) {
            mContentView = (ImageView) view.findViewById(R.id.image_content);
        }
    }

    @Override
    public int getCount() {
        return mValues == null ? 0 : mValues.size();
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
        // The entity is read before the view is set up, so a position outside mValues fails here
        // at once.
        BaseMouldEntity item = mValues.get(position);
        ViewHolder viewHolder;
        // Only a missing convertView is inflated; otherwise its stored holder is reused and only
        // its contents are replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_listitem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mItem = item;
        // An entity named A with preview p.png loads templates/list/A/p.png. Any failure while
        // loading is caught and ignored, leaving the image view unchanged.
        try {
            String previewImg = "templates/list/" + viewHolder.mItem.getName() + "/" + viewHolder.mItem.getPreviewImage();
            //商品模板的预览图
            if (viewHolder.mItem instanceof GoodsParamsEntity) {
                previewImg = "templates/goods/" + viewHolder.mItem.getName() + "/" + viewHolder.mItem.getPreviewImage();
            }
            Bitmap bitmap = BitmapUtils.getBitmapFromAssets(previewImg);
            viewHolder.mContentView.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        return convertView;
    }
}
