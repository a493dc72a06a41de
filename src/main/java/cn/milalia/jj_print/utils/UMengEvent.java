package cn.milalia.jj_print.utils;

import cn.company.lib.base.BaseApplication;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a user action in Umeng statistics (event id, optionally with a label such as the chosen
 * option).
 */
public final class UMengEvent {

    private UMengEvent() {
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), eventId);
    }

    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, label);
    }
}
