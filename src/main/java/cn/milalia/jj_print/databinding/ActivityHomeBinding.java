/*
 * Declares the binding type for the home layout. It has the same twelve view fields, in the same
 * constructor order, as the gap home binding, plus one bindable BaseViewModel variable. A subclass
 * supplies that variable's setter, and its getter reads mModel. The static factories inflate or
 * bind R.layout.activity_home through the ViewDataBinding base, pass DataBindingUtil's default
 * component when none is given, and cast the result to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import cn.company.lib.base.BaseViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {

	/**
	 * Null until a model is stored; getModel returns whatever was last stored, possibly null.
	 */
	@Bindable
	protected BaseViewModel mModel;
	@NonNull
	public final CheckedTextView imageGapHomeOne;
	@NonNull
	public final CheckedTextView imageGapHomeTwo;
	@NonNull
	public final FrameLayout layoutFragment;
	@NonNull
	public final LinearLayout layoutImage;
	@NonNull
	public final RelativeLayout layoutTabOne;
	@NonNull
	public final RelativeLayout layoutTabThree;
	@NonNull
	public final RelativeLayout layoutTabTwo;
	@NonNull
	public final RelativeLayout layoutTextTabOne;
	@NonNull
	public final RelativeLayout layoutTextTabThree;
	@NonNull
	public final RelativeLayout layoutTextTabTwo;
	@NonNull
	public final RadioButton tabTextHome;
	@NonNull
	public final RadioButton tabTextHomeThree;


    /**
     * Parameters are assigned by position and must line up with what the subclass passes; the six
     * RelativeLayout parameters would compile in any order, so a swap would bind the wrong view
     * silently.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView imageGapHomeOne
        , CheckedTextView imageGapHomeTwo
        , FrameLayout layoutFragment
        , LinearLayout layoutImage
        , RelativeLayout layoutTabOne
        , RelativeLayout layoutTabThree
        , RelativeLayout layoutTabTwo
        , RelativeLayout layoutTextTabOne
        , RelativeLayout layoutTextTabThree
        , RelativeLayout layoutTextTabTwo
        , RadioButton tabTextHome
        , RadioButton tabTextHomeThree
    ) {
        // _localFieldCount tells the base how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGapHomeOne = imageGapHomeOne;
        this.imageGapHomeTwo = imageGapHomeTwo;
        this.layoutFragment = layoutFragment;
        this.layoutImage = layoutImage;
        this.layoutTabOne = layoutTabOne;
        this.layoutTabThree = layoutTabThree;
        this.layoutTabTwo = layoutTabTwo;
        this.layoutTextTabOne = layoutTextTabOne;
        this.layoutTextTabThree = layoutTextTabThree;
        this.layoutTextTabTwo = layoutTextTabTwo;
        this.tabTextHome = tabTextHome;
        this.tabTextHomeThree = tabTextHomeThree;
    }

	public abstract void setModel(@Nullable BaseViewModel Model);

	@Nullable
	public BaseViewModel getModel() {
		return mModel;
	}

	@NonNull
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument overload with the default component, which is null if
		// none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload, which inflates with no parent and does not
		// attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent  ) {
		// With a null parent, layout attributes that depend on a parent are not applied and the
		// view is not attached.
		return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home
			, null
			, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// root and attachToRoot are passed through; when attachToRoot is true the inflated view is
		// added to root.
		return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home
		   , root
			, attachToRoot,bindingComponent);
	}

	@NonNull
	public static ActivityHomeBinding bind(@NonNull View view) {
		// Binds a view already inflated from activity_home rather than inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent ) {
		// The layout id tells the base class which binding to build for the given view.
		return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
	}
}
