/*
 * Adds a read-write int hint for the expanded component's id.
 */
package unnamed;

/**
 * 可展开组件（保存展开后组件的 id 提示）
 */
public interface ExpandableComponent extends ComponentIdHolder {

    int getExpandedComponentIdHint();

    void setExpandedComponentIdHint(int expandedComponentIdHint);
}
