/*
 * Extends ErrorBookSingleRequest with a second int, descJjUserErrorbooksId. The first id is handed
 * to the parent constructor rather than stored here.
 */
package cn.milalia.jj_print.http.requestBean;

public class RequestMoveErrorList extends ErrorBookSingleRequest {



    private int descJjUserErrorbooksId;

    /**
     * Java requires the super call to come first, so the parent receives its id before
     * descJjUserErrorbooksId is stored.
     */
    public RequestMoveErrorList(int jjUserErrorbooksId, int descJjUserErrorbooksId) {
        super(jjUserErrorbooksId);
        this.descJjUserErrorbooksId = descJjUserErrorbooksId;
    }

    public int getDescJjUserErrorbooksId() {
        return descJjUserErrorbooksId;
    }

    public void setDescJjUserErrorbooksId(int descJjUserErrorbooksId) {
        this.descJjUserErrorbooksId = descJjUserErrorbooksId;
    }
}
