/*
 * Wraps a list of ErrorBookRequest items under the single field jjUserErrorbooks.
 */
package cn.milalia.jj_print.http.requestBean;

import java.util.List;

public class DeleteErrorBookRequest {

    List<ErrorBookRequest> jjUserErrorbooks;

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * request.
     */
    public DeleteErrorBookRequest(List<ErrorBookRequest> jjUserErrorbooks) {
        this.jjUserErrorbooks = jjUserErrorbooks;
    }

    public List<ErrorBookRequest> getJjUserErrorbooks() {
        return jjUserErrorbooks;
    }

    public void setJjUserErrorbooks(List<ErrorBookRequest> jjUserErrorbooks) {
        this.jjUserErrorbooks = jjUserErrorbooks;
    }
}
