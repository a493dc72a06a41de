/*
 * Declares the view references and the bindable CourseEditModel for the activity_course_edit
 * layout, and offers static factories that inflate or bind that layout. A subclass maps the
 * inflated views, passes them to the constructor and implements setCourseEditModel. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to a
 * deprecated overload. That overload hands the layout id to ViewDataBinding and returns the result
 * as this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.CourseEditModel;
import cn.milalia.jj_print.widget.CourseTextView;
import cn.milalia.jj_print.widget.StepperView;

import com.ixvodor.rotation_view.HVScrollView;

public abstract class CourseEditBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the subclass's mapped views and is
     * public, so callers reach the views directly without searching the tree.
     */
    @NonNull
    public final CourseTextView coursePrintView;
    @NonNull
    public final CourseTextView courseView;
    @NonNull
    public final CardView layoutBottom;
    @NonNull
    public final LinearLayout layoutColum;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutCourse;
    @NonNull
    public final RecyclerView layoutCourseItem;
    @NonNull
    public final HVScrollView layoutParentScroll;
    @NonNull
    public final RelativeLayout layoutPrint;
    @NonNull
    public final FrameLayout layoutPrintContent;
    @NonNull
    public final RelativeLayout layoutPrintCourse;
    @NonNull
    public final TextView textAdd;
    @NonNull
    public final StepperView textLie;
    @NonNull
    public final StepperView textNum;
    @NonNull
    public final HVScrollView viewContent;
    /**
     * Holds the last model passed to setCourseEditModel; it stays null until one is set.
     */
    @Bindable
    protected CourseEditModel mCourseEditModel;

    protected CourseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CourseTextView coursePrintView, CourseTextView courseView, CardView layoutBottom,
        LinearLayout layoutColum, FrameLayout layoutContent, RelativeLayout layoutCourse,
        RecyclerView layoutCourseItem, HVScrollView layoutParentScroll,
        RelativeLayout layoutPrint, FrameLayout layoutPrintContent,
        RelativeLayout layoutPrintCourse, TextView textAdd, StepperView textLie,
        StepperView textNum, HVScrollView viewContent) {
        // The local field count tells the base class how many observable slots to allocate for
        // change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.coursePrintView = coursePrintView;
        this.courseView = courseView;
        this.layoutBottom = layoutBottom;
        this.layoutColum = layoutColum;
        this.layoutContent = layoutContent;
        this.layoutCourse = layoutCourse;
        this.layoutCourseItem = layoutCourseItem;
        this.layoutParentScroll = layoutParentScroll;
        this.layoutPrint = layoutPrint;
        this.layoutPrintContent = layoutPrintContent;
        this.layoutPrintCourse = layoutPrintCourse;
        this.textAdd = textAdd;
        this.textLie = textLie;
        this.textNum = textNum;
        this.viewContent = viewContent;
    }

    /**
     * Implemented by the subclass, which decides whether storing a model schedules a rebind.
     */
    public abstract void setCourseEditModel(@Nullable CourseEditModel courseEditModel);

    @Nullable
    public CourseEditModel getCourseEditModel() {
        return mCourseEditModel;
    }

    @NonNull
    public static CourseEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding so the binding class matching this layout id is
        // created along with the views.
        return ViewDataBinding.inflateInternal(inflater, cn.milalia.jj_print.R.layout.activity_course_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CourseEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CourseEditBinding>inflateInternal(inflater, cn.milalia.jj_print.R.layout.activity_course_edit, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static CourseEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_course_edit.
        return (CourseEditBinding)bind(component, view, cn.milalia.jj_print.R.layout.activity_course_edit);
    }
}
