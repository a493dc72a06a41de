/*
 * Adds nothing to BaseListRequest; its constructor passes all three arguments straight through.
 */
package cn.milalia.jj_print.http.requestBean;

public class FeedListRequest extends BaseListRequest {

    public FeedListRequest(String ketword, int index, int num) {
        super(ketword, index, num);
    }
}
