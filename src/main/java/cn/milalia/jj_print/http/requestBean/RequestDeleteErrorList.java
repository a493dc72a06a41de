/*
 * Carries a single int, jjUserErrorbooksId, declared directly in this class rather than inherited
 * from ErrorBookSingleRequest.
 */
package cn.milalia.jj_print.http.requestBean;

public class RequestDeleteErrorList {


    private int jjUserErrorbooksId;

    public RequestDeleteErrorList(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }

    public int getJjUserErrorbooksId() {
        return jjUserErrorbooksId;
    }

    public void setJjUserErrorbooksId(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }
}
