/*
 * Supplies cells for an AdapterView, each showing one template's preview bitmap loaded from
 * assets. Each view keeps a ViewHolder in its tag, so a reused view skips the lookup. The asset
 * path is built from the entity's name and preview image. It sits under templates/course/ by
 * default and under templates/goods/ for goods templates.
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
public class MyCourseItemRecyclerViewAdapter extends BaseAdapter {

    private List<BaseMouldEntity> mValues = new ArrayList<>();
    private OnFragmentItemClickListener mListener;

    public MyCourseItemRecyclerViewAdapter(OnFragmentItemClickListener listener, List<BaseMouldEntity> values) {
        mListener = listener;
        mValues = values;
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
        ViewHolder holder;
        // A view is inflated and given a new holder only when there is none to reuse; a reused
        // view gets its holder back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_course_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mItem = mValues.get(position);
        // An entity named A with preview p.png loads templates/course/A/p.png. Any exception while
        // loading is caught and ignored, and the image view keeps whatever it showed before.
        try {
            String previewImg = "templates/course/" + holder.mItem.getName() + "/" + holder.mItem.getPreviewImage();
            //商品模板的预览图
            if (holder.mItem instanceof GoodsParamsEntity) {
                previewImg = "templates/goods/" + holder.mItem.getName() + "/" + holder.mItem.getPreviewImage();
            }
            Bitmap bitmap = BitmapUtils.getBitmapFromAssets(previewImg);
            holder.mContentView.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        return convertView;
    }

    public static class ViewHolder {
        /**
         * The image_content view is looked up once per holder, not on every getView call.
         */
        final ImageView mContentView;
        BaseMouldEntity mItem;

        public ViewHolder(View view) {
            mContentView = (ImageView) view.findViewById(R.id.image_content);
        }
    }
}
