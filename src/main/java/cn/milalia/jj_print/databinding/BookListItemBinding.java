/*
 * Abstract binding for the error-book list item layout. It holds the five views the layout exposes
 * and the ErrorBookListItemModel variable, and offers static factories that either inflate the
 * layout or attach to an existing view. The short factories fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * A concrete subclass must implement setErrorListItemModel so that it stores the model and
 * schedules a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

public abstract class BookListItemBinding extends ViewDataBinding {
    public final CheckBox checkChoose;
    public final FlowLayout flowLayout;
    public final ImageView imagePic;
    public final RelativeLayout layoutItem;
    public final TextView textTime;
    /**
     * Null until the subclass's setErrorListItemModel stores a model; getErrorListItemModel
     * returns whatever was stored.
     */
    protected ErrorBookListItemModel mErrorListItemModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register
     * listeners in. The views are stored exactly as the subclass passes them.
     */
    protected BookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox checkChoose, FlowLayout flowLayout, ImageView imagePic,
                                  RelativeLayout layoutItem, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkChoose = checkChoose;
        this.flowLayout = flowLayout;
        this.imagePic = imagePic;
        this.layoutItem = layoutItem;
        this.textTime = textTime;
    }

    public abstract void setErrorListItemModel(ErrorBookListItemModel errorListItemModel);

    public ErrorBookListItemModel getErrorListItemModel() {
        return mErrorListItemModel;
    }

    public static BookListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new item view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BookListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BookListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id fixes which binding class is created, so the generic type must match the
        // layout's binding.
        return ViewDataBinding.<BookListItemBinding>inflateInternal(inflater, R.layout.item_error_book_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static BookListItemBinding inflate(LayoutInflater inflater,
                                              Object component) {
        // A null root and false attach produce a detached view with no parent layout parameters.
        return ViewDataBinding.<BookListItemBinding>inflateInternal(inflater, R.layout.item_error_book_list_layout, null, false, component);
    }

    @Deprecated
    public static BookListItemBinding bind(View view, Object component) {
        // The cast only holds when the view was inflated from item_error_book_list_layout.
        return (BookListItemBinding) bind(component, view, R.layout.item_error_book_list_layout);
    }
}
