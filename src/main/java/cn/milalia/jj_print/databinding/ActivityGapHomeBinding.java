/*
 * Declares the binding type for the gap home layout. It has twelve public final view fields, set
 * once by the constructor, and no bindable variables. The static factories inflate or bind
 * R.layout.activity_gap_home through the ViewDataBinding base. They use DataBindingUtil's default
 * component unless one is passed and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class ActivityGapHomeBinding extends ViewDataBinding {

	/**
	 * Fields are public and final, so callers read the views directly; the subclass supplies them
	 * already found and cast.
	 */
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
     * Parameters are assigned by position, so the subclass must pass views in exactly this order;
     * the six RelativeLayout parameters would compile in any order, and a swap would bind the
     * wrong view without error.
     */
    protected ActivityGapHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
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

	@NonNull
	public static ActivityGapHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument overload with the default component, which is null if
		// none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityGapHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload, which inflates with no parent and does not
		// attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityGapHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent  ) {
		// With a null parent, layout attributes that depend on a parent are not applied.
		return (ActivityGapHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gap_home
			, null
			, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ActivityGapHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// root and attachToRoot are passed through; when attachToRoot is true the inflated view is
		// added to root.
		return (ActivityGapHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gap_home
		   , root
			, attachToRoot,bindingComponent);
	}

	@NonNull
	public static ActivityGapHomeBinding bind(@NonNull View view) {
		// Binds a view already inflated from this layout rather than inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityGapHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent ) {
		// The layout id tells the base class which binding to build for the given view.
		return (ActivityGapHomeBinding)bind(bindingComponent, view, R.layout.activity_gap_home);
	}
}
