/*
 * Carries a HashMap from Integer keys to ErrorTagsBean values; the map reference is stored as
 * given, and the no-argument constructor leaves it null.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.bean.ErrorTagsBean;

import java.util.HashMap;

/**
 * 更新错题详情
 */
public class UpdateErrorDetailsEvent {

    private HashMap<Integer, ErrorTagsBean> listBeans;

    public UpdateErrorDetailsEvent(HashMap<Integer, ErrorTagsBean> listBeans) {
        this.listBeans = listBeans;
    }

    public UpdateErrorDetailsEvent() {
    }

    public HashMap<Integer, ErrorTagsBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(HashMap<Integer, ErrorTagsBean> listBeans) {
        this.listBeans = listBeans;
    }
}
