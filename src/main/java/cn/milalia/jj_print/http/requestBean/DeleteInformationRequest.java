/*
 * Request body that holds a list of DeleteInforBean entries; the constructor and setter keep the
 * caller's list reference.
 */
package cn.milalia.jj_print.http.requestBean;

import cn.milalia.jj_print.bean.DeleteInforBean;

import java.util.List;

public class DeleteInformationRequest {

    private List<DeleteInforBean> ids;

    public DeleteInformationRequest(List<DeleteInforBean> ids) {
        this.ids = ids;
    }

    public List<DeleteInforBean> getIds() {
        return ids;
    }

    public void setIds(List<DeleteInforBean> ids) {
        this.ids = ids;
    }

}
