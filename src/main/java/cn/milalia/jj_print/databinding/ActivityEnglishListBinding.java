/*
 * Declares the binding type for the English list layout. It holds the ViewPager and GlueTabLayout
 * found in that layout, plus two bindable variables, an EnglishAdapter and an EnglishModel, whose
 * setters a subclass supplies. Every static inflate and bind factory ends in inflateInternal or
 * the base bind with R.layout.activity_english_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and each casts the result to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishModel;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class ActivityEnglishListBinding extends ViewDataBinding {

	/**
	 * Read through getAdapter; written only by the subclass's setAdapter, and may be null.
	 */
	@Bindable
	protected EnglishAdapter mAdapter;
	/**
	 * Holds the model last passed to setEnglishMdoel; null until then.
	 */
	@Bindable
	protected EnglishModel mEnglishMdoel;
	@NonNull
	public final ViewPager layoutPage;
	@NonNull
	public final GlueTabLayout layoutTab;


    /**
     * _localFieldCount is how many observable fields the subclass watches; the views arrive
     * already found and cast.
     */
    protected ActivityEnglishListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager layoutPage
        , GlueTabLayout layoutTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPage = layoutPage;
        this.layoutTab = layoutTab;
    }

	public abstract void setAdapter(@Nullable EnglishAdapter Adapter);

	@Nullable
	public EnglishAdapter getAdapter() {
		return mAdapter;
	}

	public abstract void setEnglishMdoel(@Nullable EnglishModel EnglishMdoel);

	@Nullable
	public EnglishModel getEnglishMdoel() {
		return mEnglishMdoel;
	}

	@NonNull
	public static ActivityEnglishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// DataBindingUtil.getDefaultComponent returns whatever component was set as default, null
		// if none was.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityEnglishListBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload, which inflates with no parent and does not
		// attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityEnglishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent  ) {
		// With a null parent, layout attributes that depend on a parent are not applied and the
		// view is not attached anywhere.
		return (ActivityEnglishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_list
			, null
			, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ActivityEnglishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// root and attachToRoot are passed straight through; when attachToRoot is true the
		// inflated view is added to root.
		return (ActivityEnglishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_english_list
		   , root
			, attachToRoot,bindingComponent);
	}

	@NonNull
	public static ActivityEnglishListBinding bind(@NonNull View view) {
		// Binds a view already inflated from this layout instead of inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityEnglishListBinding bind(@NonNull View view, @Nullable Object bindingComponent ) {
		// The layout id tells the base class which binding to build for the given view.
		return (ActivityEnglishListBinding)bind(bindingComponent, view, R.layout.activity_english_list);
	}
}
