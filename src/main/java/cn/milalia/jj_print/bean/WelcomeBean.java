/*
 * Wraps either an int id or a ready View as a banner entry. getXBannerUrl reports the id, so an
 * instance built from a View reports 0, the int default.
 */
package cn.milalia.jj_print.bean;

import android.view.View;

import cn.company.lib.banner.entity.SimpleBannerInfo;

public class WelcomeBean extends SimpleBannerInfo {
    private int redId;
    private View view;

    public WelcomeBean(int redId) {
        this.redId = redId;
    }

    public WelcomeBean(View view){
        this.view = view;
    }

    public int getRedId() {
        return redId;
    }

    public View getView() {
        return view;
    }

    @Override
    public Object getXBannerUrl() {
        return getRedId();
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    public void setView(View view) {
        this.view = view;
    }
}
