/*
 * Concrete binding for the activity_course_edit layout. It maps sixteen views, passes fifteen of
 * them to CourseEditBinding and keeps the root LinearLayout itself. No view reads the model, so
 * there are no observable slots and setCourseEditModel only stores the value. executeBindings does
 * nothing but clear the dirty flags.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.CourseEditModel;
import cn.milalia.jj_print.widget.CourseTextView;
import cn.milalia.jj_print.widget.StepperView;

import com.ixvodor.rotation_view.HVScrollView;

import androidx.databinding.DataBindingComponent;

public class CourseEditBindingImpl extends CourseEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These fifteen ids are looked up in the view tree and placed at slots 1 to 15; slot 0 is
        // filled from the layout's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.layout_print_content, 2);
        sViewsWithIds.put(R.id.layout_print_course, 3);
        sViewsWithIds.put(R.id.course_print_view, 4);
        sViewsWithIds.put(R.id.layout_parent_scroll, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.layout_course, 7);
        sViewsWithIds.put(R.id.course_view, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.text_add, 10);
        sViewsWithIds.put(R.id.layout_course_item, 11);
        sViewsWithIds.put(R.id.layout_colum, 12);
        sViewsWithIds.put(R.id.text_num, 13);
        sViewsWithIds.put(R.id.text_lie, 14);
        sViewsWithIds.put(R.id.layout_print, 15);
    }
    // views
    @NonNull
    private final LinearLayout boundView0;

    public CourseEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CourseEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (CourseTextView) bindings[4]
            , (CourseTextView) bindings[8]
            , (CardView) bindings[9]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (HVScrollView) bindings[5]
            , (RelativeLayout) bindings[15]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[10]
            , (StepperView) bindings[14]
            , (StepperView) bindings[13]
            , (HVScrollView) bindings[1]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a rebind, which only clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id accepted; any other id returns false.
        if (12 == variableId) {
            setCourseEditModel((CourseEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseEditModel(@Nullable CourseEditModel CourseEditModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings writes nothing from it.
        this.mCourseEditModel = CourseEditModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only empties the flags, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
