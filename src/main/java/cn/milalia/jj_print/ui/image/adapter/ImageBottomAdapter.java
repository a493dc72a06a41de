/*
 * Supplies the bottom toolbar of an editor as a RecyclerView list. The constructor fixes a list of
 * tool entries, each with an icon, a localized label and a tool type. A tap on an entry passes its
 * type to the listener given at construction. Every list ends with one blank entry, which is drawn
 * with an invisible icon and gets no click handling. setHideColor rebinds every row so each label
 * takes the fixed dark text colour.
 */
package cn.milalia.jj_print.ui.image.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.PictureEditBottomBean;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.ui.image.listener.OnImageBottomClickListener;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageBottomAdapter extends RecyclerView.Adapter<ImageBottomAdapter.ImageBottomViewHolder> {

    private List<PictureEditBottomBean> bottomBeans = new ArrayList<>();

    private Context context;

    private OnImageBottomClickListener onImageBottomClickListener;

    /**
     * When true, each bind sets the label to the dark colour; when false, the bind leaves the
     * colour as it is.
     */
    private boolean hideColor = false;

    /**
     * type picks the tool set. With true there are seven image tools plus the blank entry, 8 rows
     * in all. With false there are five paper tools, a border tool only when the context is a
     * LabelEditorActivity, and then the blank entry, so 6 or 7 rows.
     */
    public ImageBottomAdapter(Context context, OnImageBottomClickListener onImageBottomClickListener, boolean type) {
        this.context = context;
        this.onImageBottomClickListener = onImageBottomClickListener;
        createBottomView(type);
    }

    private void createBottomView(boolean type) {
        if (type) {
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_image_crop, BaseApplication.getInstance().getString(R.string.text_crop), ImageBottomType.TYPE_CROP));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_layout_rotation, BaseApplication.getInstance().getString(R.string.text_rotation), ImageBottomType.TYPE_ROTATION));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_layout_zeng, BaseApplication.getInstance().getString(R.string.text_grow_up), ImageBottomType.TYPE_CHANGE));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_image_text, BaseApplication.getInstance().getString(R.string.text_text), ImageBottomType.TYPE_TEXT));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_image_filter, BaseApplication.getInstance().getString(R.string.image_filter_menu_button), ImageBottomType.TYPE_FILTER));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_image_clear, BaseApplication.getInstance().getString(R.string.text_clear), ImageBottomType.TYPE_CLEAR));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_image_paster, BaseApplication.getInstance().getString(R.string.text_paster), ImageBottomType.TYPE_PASTER));
        } else {
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_edit, BaseApplication.getInstance().getString(R.string.text_char), ImageBottomType.TYPE_CHAR));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_image, BaseApplication.getInstance().getString(R.string.addImageButton), ImageBottomType.TYPE_IMAGE));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_popo, BaseApplication.getInstance().getString(R.string.text_popo), ImageBottomType.TYPE_POPO));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_paster, BaseApplication.getInstance().getString(R.string.text_paster), ImageBottomType.TYPE_PASTER));
            bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_doodle_img, BaseApplication.getInstance().getString(R.string.text_doodle), ImageBottomType.TYPE_DOODLE));
            // The border tool depends on the runtime type of the context passed in, not on the
            // type flag.
            if (context instanceof LabelEditorActivity){
                bottomBeans.add(new PictureEditBottomBean(R.drawable.ic_paper_border_img, BaseApplication.getInstance().getString(R.string.text_border), ImageBottomType.TYPE_BORDER));
            }
        }
        // This trailing entry has icon 0 and an empty name. Binding recognises it by its position
        // as the last row, not by these values.
        bottomBeans.add(new PictureEditBottomBean(0, "", ImageBottomType.TYPE_PASTER));
    }

    public void setHideColor(boolean hideColor) {
        this.hideColor = hideColor;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImageBottomViewHolder holder, int position) {
        PictureEditBottomBean item = bottomBeans.get(position);
        // Only the last position is treated as the blank entry. A list with one real tool and the
        // blank has size 2, so position 1 is blank and position 0 is drawn normally.
        if (!(position == (bottomBeans.size() - 1))) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(item.getResId());
            holder.textView.setText(item.getName());
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.textView.setText("");
            // Returning early means the blank row gets no click listener and no colour handling
            // from this bind.
            return;
        }
        // The lambda captures the position and item of this bind. Rebinding a recycled holder
        // replaces the listener, so each tap reports the entry the row currently shows.
        holder.base.setOnClickListener((v) -> {
            if (position == (bottomBeans.size() - 1)) return;
            if (onImageBottomClickListener != null) {
                onImageBottomClickListener.onItemClick(item.getImageBottomType());
                // The clear tool is picked out by comparing its label with the localized clear
                // string, not by its type. It gets the OtherText style, while any other tapped
                // tool gets the dark colour. Nothing happens when no listener is set.
                if (item.getName().equals(BaseApplication.getInstance().getString(R.string.text_clear))) {
                    holder.textView.setTextAppearance(R.style.OtherText);
                } else {
                    holder.textView.setTextColor(context.getColor(R.color.color_252b38));
                }
            }
        });
        // This runs after the click setup, so a setHideColor(true) refresh repaints every visible
        // label in the dark colour.
        if (hideColor) {
            holder.textView.setTextColor(context.getColor(R.color.color_252b38));
        }
    }

    @Override
    public ImageBottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_bottom, parent, false);
        return new ImageBottomViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return bottomBeans.size();
    }


    protected static class ImageBottomViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout base;
        private ImageView imageView;
        private TextView textView;

        public ImageBottomViewHolder(View itemView) {
            super(itemView);
            base = itemView.findViewById(R.id.layout_base);
            imageView = itemView.findViewById(R.id.image_top);
            textView = itemView.findViewById(R.id.text_add);
        }
    }
}
