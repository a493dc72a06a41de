/*
 * Looks up the banner view for WelcomeActivity and clears it again; unbind nulls the target before
 * clearing the field, so a second call throws.
 */
package cn.milalia.jj_print.ui;

import android.view.View;

import butterknife.Unbinder;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if R.id.banner is missing from source or is not an XBanner, so
     * a layout change fails at bind time.
     */
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
