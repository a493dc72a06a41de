/*
 * Paged content search filtered by grade, subject and book level or version, with a keyword. The
 * constructor requires all seven values, so callers pass null for an unused keyword, type or
 * typeId. gradeId and subId are ints, while type and typeId are Strings. No checks are made on any
 * value.
 */
package cn.milalia.jj_print.http.requestBean;

public class SubjectContentRequest {
    // 年级ID 搜索条件
    private int gradeId;
    // 搜索关键词
    private String keyWord;
    // 当前页
    private int pageNum;
    // 页大小
    private int pageSize;
    // 学科id
    private int subId;
    // 图书层级
    private String type;
    // 图书版本ID
    private String typeId;

    /**
     * Parameter order matches the field order: gradeId, keyWord, pageNum, pageSize, subId, type,
     * typeId.
     */
    public SubjectContentRequest(int gradeId, String keyWord, int pageNum, int pageSize, int subId, String type, String typeId) {
        this.gradeId = gradeId;
        this.keyWord = keyWord;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.subId = subId;
        this.type = type;
        this.typeId = typeId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSubId() {
        return subId;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
