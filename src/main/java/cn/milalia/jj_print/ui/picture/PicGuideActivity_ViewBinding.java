/*
 * Connects PicGuideActivity's image_known view to its onViewClicked method through a debounced
 * click listener. unbind detaches the listener and can run only once.
 */
package cn.milalia.jj_print.ui.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PicGuideActivity_ViewBinding implements Unbinder {
    private PicGuideActivity target;

    private View view0;

    public PicGuideActivity_ViewBinding(PicGuideActivity target) {
        // Uses the activity's decor view as the root for finding image_known.
        this(target, target.getWindow().getDecorView());
    }

    public PicGuideActivity_ViewBinding(final PicGuideActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming onViewClicked if the layout lacks image_known.
        view = Utils.findRequiredView(source, R.id.image_known, "method 'onViewClicked'");
        // Kept only so that unbind can remove the listener.
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
