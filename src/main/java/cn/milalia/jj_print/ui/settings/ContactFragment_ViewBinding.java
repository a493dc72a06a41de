/*
 * Connects ContactFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up both text views and both clickable rows, throwing if any id is missing,
 * and attaches listeners that forward to onViewClicked. unbind reverses every step and may run
 * only once.
 */
package cn.milalia.jj_print.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    private View layoutPhoneView;
    private View layoutQqView;

    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
        target.textQq = Utils.findRequiredViewAsType(source, R.id.text_qq, "field 'textQq'", TextView.class);
        layoutPhoneView = Utils.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive too soon after another, so a double tap
        // opens one dialog or one chat.
        layoutPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        layoutQqView = Utils.findRequiredView(source, R.id.layout_qq, "method 'onViewClicked'");
        layoutQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContactFragment target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPhone = null;
        target.textQq = null;

        // Detaching the listeners drops their reference to the fragment, so the views cannot reach
        // it after unbind.
        layoutPhoneView.setOnClickListener(null);
        layoutPhoneView = null;
        layoutQqView.setOnClickListener(null);
        layoutQqView = null;
    }
}
