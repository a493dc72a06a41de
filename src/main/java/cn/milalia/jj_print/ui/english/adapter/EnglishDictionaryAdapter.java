/*
 * Shows dictionary categories in a list, painting each cell in its own color and marking one cell
 * as selected. A click stores the position, clears the collect flag and redraws all rows. The
 * rebind of the stored position then paints the highlight and calls the item's click handler.
 */
package cn.milalia.jj_print.ui.english.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ItemEnglishDictionaryLayoutBinding;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel;

import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;

/**
 * 英语词典
 */
public class EnglishDictionaryAdapter extends BindingListViewAdapter {
    /**
     * Position of the highlighted cell; -1 matches no row, so nothing is highlighted until a click
     * or setmCurrentIndex.
     */
    private int mCurrentIndex = -1;
    /**
     * While true, no row is highlighted even if mCurrentIndex matches; only a click sets it back
     * to false.
     */
    private boolean isCollect = false;

    public EnglishDictionaryAdapter(int itemTypeCount, boolean isCollect) {
        super(itemTypeCount);
        this.isCollect = isCollect;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ItemEnglishDictionaryLayoutBinding englishDictionaryLayoutBinding = (ItemEnglishDictionaryLayoutBinding) binding;
        EnglishDictionaryItemModel dictionaryItemModel = (EnglishDictionaryItemModel) item;

        englishDictionaryLayoutBinding.layoutBase.setOnClickListener(v -> {
            mCurrentIndex = position;
            isCollect = false;
            notifyDataSetChanged();
            dictionaryItemModel.jumpCollectList();
        });

        // Turns each literal backslash followed by n in the data into a real line break, so a name
        // typed as A, backslash, n, B shows A and B on two lines.
        englishDictionaryLayoutBinding.textName.setText(dictionaryItemModel.observableField.get().getName().replace("\\n", "\n"));
        // The background must be a layer drawable of gradient shapes. Layer 0 carries the
        // selection color and layer 1 the item's own color; any other background fails these
        // casts.
        LayerDrawable layerDrawable = (LayerDrawable) englishDictionaryLayoutBinding.layoutItemBg.getBackground();
        GradientDrawable itemColorLayer = (GradientDrawable) layerDrawable.getDrawable(1);
        GradientDrawable selectionLayer = (GradientDrawable) layerDrawable.getDrawable(0);
        // parseColor throws IllegalArgumentException for text it cannot read as a color.
        itemColorLayer.setColor(Color.parseColor(dictionaryItemModel.observableField.get().getBackgroundColor()));

        if (position == mCurrentIndex && !isCollect) {
            // This runs on every rebind of the selected row, so setOnItemClick can fire again
            // whenever the list redraws.
            selectionLayer.setColor(BaseApplication.getInstance().getColor(R.color.color_8e6be1));
            dictionaryItemModel.setOnItemClick();
        } else {
            selectionLayer.setColor(BaseApplication.getInstance().getColor(R.color.white));
        }
    }

    public void setmCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }
}
