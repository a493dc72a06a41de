/*
 * Paged list request for one module with an optional search keyword; it is a plain holder with no
 * validation of page values.
 */
package cn.milalia.jj_print.http.requestBean;

public class EnglishListRequest {
    // 搜索关键词
    private String keyWord;
    // 模块ID
    private int moduleId;
    // 当前页
    private int pageNum;
    // 页大小
    private int pageSize;

    /**
     * keyWord is not a constructor argument, so it stays null until setKeyWord is called.
     */
    public EnglishListRequest(int moduleId, int pageNum, int pageSize) {
        this.moduleId = moduleId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
