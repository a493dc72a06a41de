/*
 * Shows sticky-note templates in a RecyclerView, with each row an image loaded from the template's
 * preview in assets. Each row's holder gets its image view bound through ButterKnife. Tapping the
 * image passes the row's entity, cast to StickyNoteParamsEntity, to the
 * OnFragmentItemClickListener.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.templates.listener.OnFragmentItemClickListener;
import cn.milalia.jj_print.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @categroy 便签模板展示列表适配器
 */
public class StickyNoteAdapter extends RecyclerView.Adapter<StickyNoteAdapter.StickyNoteHolder> {

    private List<BaseMouldEntity> mValues = new ArrayList<>();

    public StickyNoteAdapter(List<BaseMouldEntity> values, OnFragmentItemClickListener itemClickListener) {
        this.mValues = values;
        this.mListener = itemClickListener;
    }

    private OnFragmentItemClickListener mListener;

    public static class StickyNoteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_content)
        ImageView imageContent;

        public StickyNoteHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StickyNoteHolder holder, int position) {
        BaseMouldEntity mouldEntity = mValues.get(position);
        try {
            // The path starts under templates/list/ and switches to templates/sticky/ for
            // sticky-note entities. Any failure while loading is caught and leaves the image
            // unchanged.
            String previewImg = "templates/list/" + mouldEntity.getName() + "/" + mouldEntity.getPreviewImage();
            //便签模板的预览图
            if (mouldEntity instanceof StickyNoteParamsEntity) {
                previewImg = "templates/sticky/" + mouldEntity.getName() + "/" + mouldEntity.getPreviewImage();
            }
            Bitmap bitmap = BitmapUtils.getBitmapFromAssets(previewImg);
            holder.imageContent.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        // The click listener is set again on each bind and captures this row's entity, so a reused
        // holder reports the template it now shows.
        holder.imageContent.setOnClickListener(itemView ->{
            if (mListener != null) {
                mListener.onStickyNoteFragmentInteraction((StickyNoteParamsEntity) mouldEntity);
            }
        });
    }

    @NonNull
    @Override
    public StickyNoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout parameters of its root element in
        // the XML are not applied.
        View itemView = View.inflate(BaseApplication.getInstance(), R.layout.item_sticky_note, null);
        return new StickyNoteHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues == null ? 0 : mValues.size();
    }
}
