/*
 * Binds each row of the recent-history list. It shows the entry's time as text and loads its
 * preview image from a file path. The image is scaled to the image view's width and cut down to
 * the view's height.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ChildTemplatesBinding;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel;
import cn.milalia.jj_print.utils.DateUtils;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * @categroy 最近编辑历史模板
 */
public class TemplatesHistoryAdapter extends BindingRecyclerViewAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        TemplatesHistoryChildItemModel childItemModel = (TemplatesHistoryChildItemModel) item;
        ChildTemplatesBinding tempBinding = (ChildTemplatesBinding) binding;

        Date date = childItemModel.observableField.get().getTime();
        tempBinding.textTime.setText(DateUtils.dateToString2(date));
        // Posting runs this work later on the view's queue, after layout, because the scaling
        // below needs imageTag's measured width and height.
        tempBinding.imageTag.post(() -> {
            String previewPath = childItemModel.observableField.get().getDevicePreview();
            // rotation type 1 uses the other preview image
            if (childItemModel.observableField.get().getRotationType() == 1) {
                previewPath = childItemModel.observableField.get().getDevideHPre();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(previewPath);
            // decodeFile returns null when the file is missing or can't be decoded, and the row
            // then keeps its current image.
            if (bitmap == null){
                return;
            }
            // Scaling to the view's width keeps the aspect ratio. A 600x400 bitmap in a view 300
            // wide becomes 300 / (600 / 400) = 200 pixels high.
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, tempBinding.imageTag.getWidth(), (int) (((float) tempBinding.imageTag.getWidth()) / (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()))), true);
            Bitmap finalBitmap;
            // An image taller than the view is cut to the view's height, keeping the top rows: 200
            // rows in a view 150 high keeps rows 0 to 149.
            if (scaleBitmap.getHeight() > tempBinding.imageTag.getHeight()) {
                finalBitmap  = Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), tempBinding.imageTag.getHeight(), null, false);
            } else {
                finalBitmap = scaleBitmap;
            }
            tempBinding.imageTag.setImageBitmap(finalBitmap);
        });
    }
}
