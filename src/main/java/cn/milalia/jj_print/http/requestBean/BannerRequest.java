/*
 * Holds four int parameters of a banner query, localtion, pageNum, pageSize and type, each
 * readable and writable through its own getter and setter. Implementing Serializable lets an
 * instance be written by standard Java serialization.
 */
package cn.milalia.jj_print.http.requestBean;

import java.io.Serializable;

public class BannerRequest implements Serializable {
    private int localtion;
    private int pageNum;
    private int pageSize;
    private int type;

    /**
     * The arguments are taken in the same order as the fields are declared, and none of them is
     * range-checked.
     */
    public BannerRequest(int localtion, int pageNum, int pageSize, int type) {
        this.localtion = localtion;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
    }

    public int getLocaltion() {
        return localtion;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }

    public void setLocaltion(int localtion) {
        this.localtion = localtion;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
