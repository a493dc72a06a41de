/*
 * Wraps a single EnglishBean.ContentBean for a collect action; the constructor and setter store
 * the reference as given.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.bean.EnglishBean;

/**
 * 收藏数据
 */
public class EnglishCollectEvent {

    public EnglishCollectEvent(EnglishBean.ContentBean bean) {
        this.bean = bean;
    }

    private EnglishBean.ContentBean bean;

    public EnglishBean.ContentBean getBean() {
        return bean;
    }

    public void setBean(EnglishBean.ContentBean bean) {
        this.bean = bean;
    }
}
