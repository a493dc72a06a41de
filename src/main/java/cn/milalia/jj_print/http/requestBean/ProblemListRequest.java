/*
 * Like FeedListRequest, this subclass forwards keyword, index and num to BaseListRequest
 * unchanged.
 */
package cn.milalia.jj_print.http.requestBean;

public class ProblemListRequest extends BaseListRequest {

    public ProblemListRequest(String ketword, int index, int num) {
        super(ketword, index, num);
    }
}
