/*
 * Base class for list queries that carry a keyword and two paging values, extended by
 * FeedListRequest and ProblemListRequest. The @SerializedName annotations make Gson write index as
 * pageNum, ketword as keyWord and num as pageSize.
 */
package cn.milalia.jj_print.http.requestBean;

import com.google.gson.annotations.SerializedName;

public class BaseListRequest {

    @SerializedName("pageNum")
    private int index;
    @SerializedName("keyWord")
    private String ketword;
    @SerializedName("pageSize")
    private int num;

    /**
     * The keyword comes first here, which differs from the order the fields are declared in.
     */
    public BaseListRequest(String ketword, int index, int num) {
        this.ketword = ketword;
        this.index = index;
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public String getKetword() {
        return ketword;
    }

    public int getNum() {
        return num;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKetword(String ketword) {
        this.ketword = ketword;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
