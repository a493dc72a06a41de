/*
 * Shows the cached font styles as a selectable list. Each row has a rounded preview drawable, the
 * font's name drawn in that font, and a highlight on the current choice. The rows are a snapshot
 * of the values of LoadTypeThread's font-style cache, taken in the constructor and again in
 * setTextTypeBeanList. setName records the chosen font name and redraws, and getView compares each
 * row's name with it to pick the highlight.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.typeface.LoadTypeThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TextTypeAdapter extends BaseAdapter {
    /**
     * Empty means nothing has been chosen yet, in which case the first row is highlighted.
     */
    private String mCurrentName = "";
    private List<TextTypeBean> textTypeBeanList;
    private Context context;
    private Typeface typeface;

    public TextTypeAdapter(Context context, Typeface typeface) {
        this.context = context;
        // The cache values are copied into a new list, so later cache changes appear only after
        // setTextTypeBeanList.
        textTypeBeanList = new ArrayList<>(LoadTypeThread.getInstance().getFontStyleListCache().values());
        this.typeface = typeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TextTypeBean textTypeBean = textTypeBeanList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_type_layout, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners((int) DensityUtils.dip2px(context, 15)));
        // The image name is resolved to a drawable id at bind time; getIdentifier returns 0 when
        // no drawable has that name.
        Glide.with(context).load(getResource(textTypeBean.getImg())).apply(requestOptions).into(holder.imageText);
        holder.textName.setText(textTypeBean.getName());

        // This one font name is shown in the default typeface, and every other name in its own
        // typeface.
        if (textTypeBean.getName().equals("思源黑体")) {
            holder.textName.setTypeface(Typeface.DEFAULT);
        } else {
            holder.textName.setTypeface(textTypeBean.getTypeface());
        }

        // With mCurrentName empty, only position 0 is highlighted; otherwise the row whose name
        // matches exactly is highlighted. For example, after setName with the second row's name,
        // row 1 gets the background and row 0 loses it.
        if ((TextUtils.isEmpty(mCurrentName) && position == 0) || mCurrentName.equals(textTypeBean.getName())) {
            holder.layoutParent.setBackgroundResource(R.drawable.shape_8e6be1_rd5_rec_solid);
        } else {
            // Clearing the background is needed because a recycled row may still carry the
            // highlight.
            holder.layoutParent.setBackground(null);
        }

        return convertView;
    }

    public void setName(String name) {
        mCurrentName = name;
        notifyDataSetChanged();
    }

    public void setTextTypeBeanList() {
        // Rebuilds the snapshot from the current cache and redraws, so fonts loaded since
        // construction appear.
        textTypeBeanList = new ArrayList<>(LoadTypeThread.getInstance().getFontStyleListCache().values());
        notifyDataSetChanged();
    }

    @Override
    public TextTypeBean getItem(int position) {
        return textTypeBeanList.get(position);
    }

    @Override
    public int getCount() {
        return textTypeBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getResource(String imageName) {
        // Looks up a drawable by name in this app's own package.
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    static class ViewHolder {
        @BindView(R.id.image_text)
        ImageView imageText;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
