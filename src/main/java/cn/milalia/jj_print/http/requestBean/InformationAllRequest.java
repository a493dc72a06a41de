/*
 * Paged request for messages of one application type within a time range given as Strings. The
 * constructor fills all five fields, and no format or ordering check is made on the start and end
 * times. The end-time field keeps the spelling endtTime in its name, getter and setter.
 */
package cn.milalia.jj_print.http.requestBean;

public class InformationAllRequest {
    // 应用类型
    private int applicationType;
    // 结束时间
    private String endtTime;
    // 当前页码
    private int pageNum;
    // 当前页大小
    private int pageSize;
    // 开始时间
    private String startTime;

    /**
     * Parameter order is applicationType, endtTime, pageNum, pageSize, startTime, with the end
     * time placed before the start time.
     */
    public InformationAllRequest(int applicationType, String endtTime, int pageNum, int pageSize, String startTime) {
        this.applicationType = applicationType;
        this.endtTime = endtTime;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public String getEndtTime() {
        return endtTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public void setEndtTime(String endtTime) {
        this.endtTime = endtTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
