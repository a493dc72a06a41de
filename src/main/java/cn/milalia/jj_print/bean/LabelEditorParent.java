/*
 * Wraps a nested list of LabelEditorBean layouts; the no-argument constructor leaves content null,
 * so callers must check for null before iterating.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class LabelEditorParent implements Serializable {
    private List<List<LabelEditorBean>> content;

    public LabelEditorParent() {
    }

    public LabelEditorParent(List<List<LabelEditorBean>> content) {
        this.content = content;
    }

    public List<List<LabelEditorBean>> getContent() {
        return content;
    }

    public void setContent(List<List<LabelEditorBean>> content) {
        this.content = content;
    }
}
