/*
 * Paged query for one error book with optional filter lists (difficulty, level, reason, source,
 * subject, type) and a start/end time range held as Strings. Neither constructor sets the filters,
 * so each stays null until its setter is called. The setters store the given list references
 * without copying.
 */
package cn.milalia.jj_print.http.requestBean;

import java.util.List;

public class ErrorBookSingleRequest {

    private List<Integer> difficult;
    private String endTime;
    private int jjUserErrorbooksId;
    private List<Integer> level;
    private List<Integer> reason;
    private List<Integer> source;
    private String startTime;
    private List<Integer> subject;
    private List<Integer> type;
    private int pageNum;
    private int pageSize;

    /**
     * pageNum and pageSize stay 0 with this constructor, and every filter and time field stays
     * null.
     */
    public ErrorBookSingleRequest(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }

    /**
     * Sets only the book id and paging; the filters must still be set separately if they are
     * needed.
     */
    public ErrorBookSingleRequest(int jjUserErrorbooksId,int pageNum,int pageSize) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public List<Integer> getDifficult() {
        return difficult;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getJjUserErrorbooksId() {
        return jjUserErrorbooksId;
    }

    public List<Integer> getLevel() {
        return level;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Integer> getReason() {
        return reason;
    }

    public List<Integer> getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<Integer> getSubject() {
        return subject;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setDifficult(List<Integer> difficult) {
        this.difficult = difficult;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJjUserErrorbooksId(int jjUserErrorbooksId) {
        this.jjUserErrorbooksId = jjUserErrorbooksId;
    }

    public void setLevel(List<Integer> level) {
        this.level = level;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReason(List<Integer> reason) {
        this.reason = reason;
    }

    public void setSource(List<Integer> source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(List<Integer> subject) {
        this.subject = subject;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
