/*
 * Binds the error-book cards in a RecyclerView. A card is either an "add" card or a normal card,
 * depending on its bean. isShowDelete switches every card into edit mode, which shows a delete
 * icon and an edit icon after the name. A delete tap asks for confirmation, then calls the item
 * model's delete. Card taps go to the model's edit dialog or to the supplied listener. Cover
 * images load through Glide into a SimpleTarget kept in the image view's tag, so a rebind can
 * cancel the previous load.
 */
package cn.milalia.jj_print.ui.errorBook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.databinding.ErrorManagerItemBinding;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

public class ErrorBookAdapter extends BindingRecyclerViewAdapter {

    //设计一个接口
    public interface  IItemClickListener {
        /**
         * Receives the tapped card view and its bean.
         */
        void onClick(View view , ErrorBookManagerBean errorBookManagerBean);
    }

    private Context mContext;

    /**
     * False means normal mode; the list must be refreshed after setShowDelete for a change to
     * appear.
     */
    private boolean isShowDelete=false;

    private IItemClickListener iItemClickListener;

    public ErrorBookAdapter(Context context, IItemClickListener iItemClickListener) {
        this.mContext=context;
        this.iItemClickListener=iItemClickListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ErrorManagerItemBinding errorManagerItemBinding = (ErrorManagerItemBinding) binding;
            ErrorBookItemModel errorBookItemModel = (ErrorBookItemModel) item;
            ErrorBookManagerBean errorBookManagerBean = errorBookItemModel.bookManagerBeanObservableField.get();
            Logger.i("------>"+errorBookManagerBean.getName());

            // Hidden on every bind because holders are recycled; only the edit-mode branch shows
            // it again.
            errorManagerItemBinding.imageDelete.setVisibility(View.GONE);

            if (errorBookManagerBean.isAdd()) {
                errorManagerItemBinding.layoutNormal.setVisibility(View.GONE);
                errorManagerItemBinding.layoutAdd.setVisibility(View.VISIBLE);
            } else{
                errorManagerItemBinding.layoutNormal.setVisibility(View.VISIBLE);
                errorManagerItemBinding.layoutAdd.setVisibility(View.GONE);
            }
            String name=errorBookManagerBean.getName();
            // With an empty name textName is cleared, and the edit-mode layout changes below do
            // not happen.
            if (!TextUtils.isEmpty(name)){
                if (isShowDelete) {
                    // Edit mode breaks the name after five characters once it has five or more;
                    // normal mode only when it has more than five. Example: "abcde" becomes
                    // "abcde\n" in edit mode but stays "abcde" in normal mode; "abcdefg" becomes
                    // "abcde\nfg" in both.
                    if (name.length()>=5){
                        StringBuilder spName=new StringBuilder(name);
                        spName.insert(5,"\n");
                        name=spName.toString();
                    }
                    errorManagerItemBinding.imageDelete.setVisibility(View.VISIBLE);
                    // Edit mode forces the normal layout, even on an add card that has a name.
                    errorManagerItemBinding.layoutNormal.setVisibility(View.VISIBLE);
                    errorManagerItemBinding.layoutAdd.setVisibility(View.GONE);

                    // Three spaces are appended and the last one is covered by the image span.
                    // Example: "abc" becomes "abc   ", length 6, so the span covers index 5 to 6.
                    SpannableString spannableString=new SpannableString(name+"   ");

                    int length = spannableString.length();
                    Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_add_edit);
                    // The left and top bounds start at 3, which trims 3 pixels off the drawn area
                    // on those sides.
                    drawable.setBounds(3, 3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    errorManagerItemBinding.textName.setText(spannableString);
                } else {
                    if (name.length()>5){
                        StringBuilder spName=new StringBuilder(name);
                        spName.insert(5,"\n");
                        name=spName.toString();
                    }
                    errorManagerItemBinding.textName.setText(name);
                }
            } else {
                errorManagerItemBinding.textName.setText("");
            }

            // Set again on every bind so the dialog deletes the model of the item now shown.
            errorManagerItemBinding.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AppDialogBuilder(mContext)
                            .setRightString(R.string.dialog_confirm)
                            .setLeftString(R.string.dialog_cancel)
                            .setContent(R.string.dialog_error_delete)
                            .isShowTitle(false)
                            .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    errorBookItemModel.delete();
                                }
                            })
                            .build().show();
                }
            });

            // In edit mode every card opens the edit dialog. In normal mode only the add card
            // does; any other card goes to the listener with the bean read fresh from the model.
            errorManagerItemBinding.layoutParent.setOnClickListener(v -> {
                if (isShowDelete){
                    errorBookItemModel.onShowEditDialog();
                }else {
                    // 如果是添加布局 就return
                    if (errorBookItemModel.bookManagerBeanObservableField.get().isAdd()){
                        errorBookItemModel.onShowEditDialog();
                        return;
                    }

                    if (iItemClickListener!=null)
                    iItemClickListener.onClick(errorManagerItemBinding.layoutParent,errorBookItemModel.bookManagerBeanObservableField.get());
                }
            });

           // Without a url, imageBg goes back to the layout's ic_loading_image. The bitmap is set
           // directly in onResourceReady.
           Object oldTarget = errorManagerItemBinding.imageBg.getTag();
           if (oldTarget instanceof SimpleTarget) {
               Glide.with(BaseApplication.getInstance()).clear((SimpleTarget<?>) oldTarget);
           }
           if (!TextUtils.isEmpty(errorBookManagerBean.getUrl())){
               SimpleTarget<Bitmap> target = Glide.with(BaseApplication.getInstance())
                       .asBitmap()
                       .load(errorBookManagerBean.getUrl())
                       .error(R.drawable.ic_loading_image)
                       .placeholder(R.drawable.ic_loading_image)
                       .into(new SimpleTarget<Bitmap>() {
                           @Override
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               errorManagerItemBinding.imageBg.setImageBitmap(resource);
                           }
                       });
               // Stored so the next bind of this view can clear it.
               errorManagerItemBinding.imageBg.setTag(target);
           } else {
               errorManagerItemBinding.imageBg.setImageResource(R.drawable.ic_loading_image);
               errorManagerItemBinding.imageBg.setTag(null);
           }
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        // Does not redraw; the caller has to notify the list.
        isShowDelete = showDelete;
    }
}
