/*
 * Wires CourseGuideActivity's views for ButterKnife. It assigns the GIF view to imageBg and routes
 * clicks on image_ok to onViewClicked. unbind undoes both.
 */
package cn.milalia.jj_print.ui.templates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.Utils;

public class CourseGuideActivity_ViewBinding implements Unbinder {
    private CourseGuideActivity target;

    private View view;

    /**
     * @param target 目标对象
     */
    public CourseGuideActivity_ViewBinding(CourseGuideActivity target) {
        // With no source view, views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标对象
     * @param source 源
     */
    public CourseGuideActivity_ViewBinding(final CourseGuideActivity target, View source) {
        this.target = target;

        // The required-view lookups throw if the id is missing or has the wrong type, so a layout
        // without these ids fails at bind time.
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", GifImageView.class);

        view = Utils.findRequiredView(source, R.id.image_ok, "method 'onViewClicked'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so
        // onViewClicked is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourseGuideActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBg = null;

        // Clearing the listener and the fields drops every reference back to the activity.
        view.setOnClickListener(null);
        view = null;
    }
}
