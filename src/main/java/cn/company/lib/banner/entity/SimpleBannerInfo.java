package cn.company.lib.banner.entity;

/**
 * Base of a banner page's model: what the page shows (an URL, a resource id ...).
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
