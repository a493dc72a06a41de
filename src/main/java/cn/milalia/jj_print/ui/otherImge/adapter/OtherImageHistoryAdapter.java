/*
 * Binds rows of BaseOtherImageItemChildModel in a RecyclerView. After the row's image view is laid
 * out, it picks a preview path and a date according to the entity's type. It then scales the
 * bitmap to the view width, crops any height that overflows the view, and shows the date text. It
 * recognises three entity kinds: EditorParamsEntity, BaseMouldEntity and BaseAllImageEntity. Any
 * other kind keeps the empty path and the current time.
 */
package cn.milalia.jj_print.ui.otherImge.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ChildBaseOtherImageBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.db.entity.BaseEntity;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel;
import cn.milalia.jj_print.utils.DateUtils;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class OtherImageHistoryAdapter extends BindingRecyclerViewAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        BaseOtherImageItemChildModel itemViewMoudel = (BaseOtherImageItemChildModel) item;
        ChildBaseOtherImageBinding viewBinding = (ChildBaseOtherImageBinding) binding;
        // Posting waits for layout, so imageTag reports its measured width and height for scaling
        // and cropping.
        viewBinding.imageTag.post(() -> {
            // Kept as the shown time when the entity matches none of the three types.
            Date date = new Date();
            BaseEntity baseRawEntity = itemViewMoudel.observableField.get();
            String previewImage = "";
            if (baseRawEntity instanceof EditorParamsEntity) {
                EditorParamsEntity rrs = (EditorParamsEntity) baseRawEntity;
                // Label entries (isLabel 1) take their preview from the label params row looked up
                // by getLabelDbId. Other editor entries use their own preview path.
                if (rrs.getIsLabel() == 1) {
                    previewImage = LocalDB.getInstance().getLabelParamsDao().getLabelParamById(rrs.getLabelDbId()).getPreview();
                } else {
                    previewImage = rrs.getPreviewImage();
                }
                date = rrs.getShowTime();
            }

            if (baseRawEntity instanceof BaseMouldEntity) {
                BaseMouldEntity baseMouldEntity = (BaseMouldEntity) baseRawEntity;
                previewImage = baseMouldEntity.getDevicePreview();
                // Rotation type 1 switches to the getDevideHPre image instead of getDevicePreview.
                if (baseMouldEntity.getRotationType() == 1) {
                    previewImage = baseMouldEntity.getDevideHPre();
                }
                date = baseMouldEntity.getTime();
            }

            if (baseRawEntity instanceof BaseAllImageEntity) {
                BaseAllImageEntity baseAllMoudel = (BaseAllImageEntity) baseRawEntity;
                previewImage = baseAllMoudel.getPreview();
                date = baseAllMoudel.getTime();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(previewImage);
            // An unreadable file clears the image and still sets the time text.
            if (bitmap == null) {
                viewBinding.imageTag.setImageBitmap(null);
                viewBinding.textTime.setText(DateUtils.dateToString2(date));
                return;
            }
            int width = viewBinding.imageTag.getWidth();
            // For example, an 800x400 bitmap gives perr 2.0, so a 300 px wide view gets a 300x150
            // image.
            float perr = (float) bitmap.getWidth() / bitmap.getHeight();
            Bitmap res = Bitmap.createScaledBitmap(bitmap, width, (int) (width / perr), true);
            // A scaled image taller than the view keeps only its top rows, full width. For
            // example, 300x600 in a 300x200 view keeps rows 0 to 199.
            if (res.getHeight() > viewBinding.imageTag.getHeight()) {
                res = Bitmap.createBitmap(res,
                        0,
                        0,
                        res.getWidth(), viewBinding.imageTag.getHeight(), null, false);
            }
            viewBinding.imageTag.setImageBitmap(res);
            viewBinding.textTime.setText(DateUtils.dateToString2(date));
        });

    }
}
