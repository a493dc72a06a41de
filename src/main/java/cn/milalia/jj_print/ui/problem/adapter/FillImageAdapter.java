/*
 * Binds each image cell of a RecyclerView list. After the library binds the item model, the cell's
 * image view shows the bean's drawable resource and passes taps to the model with the cell
 * position. A delete icon is shown or hidden according to one delete-mode flag shared by the whole
 * adapter.
 */
package cn.milalia.jj_print.ui.problem.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.FillImageBean;
import cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel;

import com.bumptech.glide.Glide;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FillImageAdapter extends BindingRecyclerViewAdapter {

    private boolean isShowDelete = false;

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        FillReportProblmeItemModel model = (FillReportProblmeItemModel) item;
        FillImageBean bean = model.mImageBean.get();
        ImageView imageView = binding.getRoot().findViewById(R.id.image_load);
        // A resource id of 0 means no image, so Glide is skipped and the view keeps whatever it
        // last showed.
        if (bean.getLastRes() != 0) {
            Glide.with(binding.getRoot().getContext()).load(bean.getLastRes()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.onItemtClick(position);
            }
        });

        ImageView deleteView = binding.getRoot().findViewById(R.id.image_delete);
        // The delete icon appears only in delete mode and only for beans whose resource id is 0;
        // every other cell hides it with GONE.
        if (isShowDelete && bean.getLastRes() == 0) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        // Rebinds every cell so the new flag reaches the icons already on screen.
        notifyDataSetChanged();
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }
}
