/*
 * Request naming a module and the word ids to mark; wordIds is a single String rather than a list,
 * so callers must join the ids themselves.
 */
package cn.milalia.jj_print.http.requestBean;

public class EnglishReadRequest {
    // 模块ID
    private int moduleId;
    // 单词id合集
    private String wordIds;

    public EnglishReadRequest(int moduleId, String wordIds) {
        this.moduleId = moduleId;
        this.wordIds = wordIds;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getWordIds() {
        return wordIds;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setWordIds(String wordIds) {
        this.wordIds = wordIds;
    }
}
