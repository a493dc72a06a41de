/*
 * Lists SVG items from the app's assets as images, with an optional add-text tile in the first
 * slot. The list starts empty and is replaced as a whole through setPopoBeanBeanList, which
 * triggers a redraw. getView then loads each entry's asset path through Glide as a
 * PictureDrawable, with SvgSoftwareLayerSetter as the request listener.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.SvgSoftwareLayerSetter;
import cn.milalia.jj_print.bean.PopoBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PopoAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount is zero before any data is set.
     */
    private List<PopoBean.PopoBeanBean> popoBeanBeanList = new ArrayList<>();
    private Context context;

    public PopoAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopoBean.PopoBeanBean popoBeanBean = popoBeanBeanList.get(position);
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popo_dialog,null,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Only position 0 with an empty path becomes the add-text tile; an empty path at any other
        // position still goes to Glide.
        if(position == 0 && TextUtils.isEmpty(popoBeanBean.getPath())){
            // Clearing the Glide request first stops a pending load from a recycled row
            // overwriting the static icon.
            Glide.with(context).clear(holder.imagePopo);
            holder.imagePopo.setImageResource(R.drawable.ic_dialog_add_text);
        }else {
            Glide.with(context)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load("file:///android_asset/" + popoBeanBean.getPath())
                    .into(holder.imagePopo);
        }

        return convertView;
    }

    public void setPopoBeanBeanList(List<PopoBean.PopoBeanBean> list){
        // The given list is stored by reference; a null list gives a count of zero.
        popoBeanBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public PopoBean.PopoBeanBean getItem(int position) {
        return popoBeanBeanList.get(position);
    }

    @Override
    public int getCount() {
        return popoBeanBeanList == null ? 0 : popoBeanBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @BindView(R.id.image_popo)
        ImageView imagePopo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
