/*
 * Pairs one int, jjUserErrorbooksId, with a list of ErrorBookListBean.ListBean entries, both set
 * by the constructor and replaceable through setters.
 */
package cn.milalia.jj_print.http.requestBean;

import cn.milalia.jj_print.bean.ErrorBookListBean;

import java.util.List;

public class MoveErrorListRequest {


    private int jjUserErrorbooksId;
    private List<ErrorBookListBean.ListBean> jjUserErrors;

    /**
     * The list is stored by reference and not copied, so later changes to the caller's list show
     * up here, and a null list stays null.
     */
    public MoveErrorListRequest(int jjUserErrorbooksId, List<ErrorBookListBean.ListBean> jjUserErrors) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
        this.jjUserErrors = jjUserErrors;
    }

    public int getJjUserErrorbooksId() {
        return jjUserErrorbooksId;
    }

    public List<ErrorBookListBean.ListBean> getJjUserErrors() {
        return jjUserErrors;
    }

    public void setJjUserErrorbooksId(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }

    public void setJjUserErrors(List<ErrorBookListBean.ListBean> jjUserErrors) {
        this.jjUserErrors = jjUserErrors;
    }
}
