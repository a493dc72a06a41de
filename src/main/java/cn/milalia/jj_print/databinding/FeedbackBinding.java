/*
 * Base binding for the activity_feedback_list layout. It holds the select-all checkbox, a bottom
 * ShadowLayout, the grid RecyclerView, the pull-to-refresh container and the delete text, together
 * with two bindable variables: a RecyclerView adapter and the feedback list view model. A subclass
 * supplies both setters and the rebind work. The static inflate and bind methods without a
 * component parameter pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.FeedbackListItemModel;
import cn.milalia.jj_print.ui.problem.FeedbackListViewModel;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    public final ShadowLayout layoutBottom;
    @NonNull
    public final RecyclerView layoutGrid;
    @NonNull
    public final TwinklingRefreshLayout layoutRefresh;
    @NonNull
    public final TextView textDelete;
    /**
     * The adapter is typed to FeedbackListItemModel, so it must be an adapter over that item type.
     */
    @Bindable
    protected BindingRecyclerViewAdapter<FeedbackListItemModel> mAdapter;
    /**
     * Read back by getFeedbackModel; it stays null until the setter is called.
     */
    @Bindable
    protected FeedbackListViewModel mFeedbackModel;
    /**
     * _localFieldCount is the number of observable registration slots the subclass uses.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkAll
        , ShadowLayout layoutBottom
        , RecyclerView layoutGrid
        , TwinklingRefreshLayout layoutRefresh
        , TextView textDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAll = checkAll;
        this.layoutBottom = layoutBottom;
        this.layoutGrid = layoutGrid;
        this.layoutRefresh = layoutRefresh;
        this.textDelete = textDelete;
    }
    /**
     * Implementations store the adapter and schedule a rebind so the grid picks it up.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter<FeedbackListItemModel> Adapter);
    @Nullable
    public BindingRecyclerViewAdapter<FeedbackListItemModel> getAdapter() {
        return mAdapter;
    }
    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setFeedbackModel(@Nullable FeedbackListViewModel FeedbackModel);
    @Nullable
    public FeedbackListViewModel getFeedbackModel() {
        return mFeedbackModel;
    }
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed activity_feedback_list layout; with attachToRoot false the view is
        // not added to root.
        return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view, without layout params from
        // any parent.
        return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which layout the given view must come from.
        return (FeedbackBinding)bind(component, view, R.layout.activity_feedback_list);
    }
}
