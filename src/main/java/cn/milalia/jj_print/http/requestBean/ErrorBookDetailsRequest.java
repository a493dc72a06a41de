/*
 * Pairs two int identifiers, id and jjUserErrorbooksId, which the constructor sets in that order
 * and each setter can change.
 */
package cn.milalia.jj_print.http.requestBean;

public class ErrorBookDetailsRequest {


    private int id;
    private int jjUserErrorbooksId;

    /**
     * Both values are stored unchecked, so zero or negative ids pass through.
     */
    public ErrorBookDetailsRequest(int id, int jjUserErrorbooksId) {
        this.id = id;
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }

    public int getId() {
        return id;
    }

    public int getJjUserErrorbooksId() {
        return jjUserErrorbooksId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJjUserErrorbooksId(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }
}
