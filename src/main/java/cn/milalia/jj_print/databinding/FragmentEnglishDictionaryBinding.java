/*
 * Abstract data-binding class for the fragment_english_dictionary layout. It exposes six views of
 * that layout as final fields and holds two bindable variables, an EnglishDictionaryAdapter and an
 * EnglishDictionaryModel. Their setters are left to a subclass, which stores the value and
 * schedules a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, using
 * DataBindingUtil's default component when none is passed. The getters only return the protected
 * fields, so they reflect whatever the last setter stored.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishDictionaryAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryModel;
import cn.milalia.jj_print.widget.NoScrollGridView;

public abstract class FragmentEnglishDictionaryBinding extends ViewDataBinding {
    public final ImageView imageEmpty;

    public final RelativeLayout layoutEmpty;

    public final NoScrollGridView recyclerView;

    public final TextView textChoose;

    public final TextView textEmpty;

    public final TextView textInfo;

    /**
     * Last adapter passed to setAdapter. The subclass reads it on each rebind and hands it to the
     * grid.
     */
    protected EnglishDictionaryAdapter mAdapter;

    /**
     * Last model passed to setEnglishMdoel. While it is null, the subclass binds the grid with a
     * null item binding and a null list.
     */
    protected EnglishDictionaryModel mEnglishMdoel;

    protected FragmentEnglishDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageEmpty, RelativeLayout layoutEmpty, NoScrollGridView recyclerView, TextView textChoose,
        TextView textEmpty, TextView textInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEmpty = imageEmpty;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.textChoose = textChoose;
        this.textEmpty = textEmpty;
        this.textInfo = textInfo;
    }

    /**
     * Implementations store the value in mAdapter and request a rebind, so the grid changes only
     * after executeBindings runs, not inside this call.
     */
    public abstract void setAdapter(EnglishDictionaryAdapter adapter);

    public EnglishDictionaryAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setEnglishMdoel(EnglishDictionaryModel englishMdoel);

    public EnglishDictionaryModel getEnglishMdoel() {
        return mEnglishMdoel;
    }

    /**
     * The shorter overloads pass DataBindingUtil.getDefaultComponent(), so callers without a
     * custom binding component reach the same code path.
     */
    public static FragmentEnglishDictionaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnglishDictionaryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnglishDictionaryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id being fragment_english_dictionary, whose binding type
        // is this class.
        return (FragmentEnglishDictionaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_english_dictionary, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentEnglishDictionaryBinding inflate(LayoutInflater inflater,
        Object component) {
        // With no parent the inflated root is left unattached, so the caller must add getRoot() to
        // a view tree itself.
        return (FragmentEnglishDictionaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_english_dictionary, null, false, component);
    }

    public static FragmentEnglishDictionaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnglishDictionaryBinding bind(View view,
        Object component) {
        // Binds a view tree that is already inflated instead of inflating one. The view must be
        // the root of a fragment_english_dictionary tree for the cast to hold.
        return (FragmentEnglishDictionaryBinding)bind(component, view, R.layout.fragment_english_dictionary);
    }
}
