/*
 * ButterKnife binding that finds WebActivity's two views by id and assigns them to its fields;
 * unbind clears them and may run only once, throwing IllegalStateException on a second call.
 */
package cn.milalia.jj_print.ui.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.LollipopFixedWebView;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // Without an explicit source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or of another type, naming the
        // field in the message.
        target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", LollipopFixedWebView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWeb = null;
        target.layoutEmpty = null;
    }
}
