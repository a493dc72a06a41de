package cn.milalia.jj_print.db.user;

import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.List;

public interface EditorParamsDao {
    /**
     * Returns the id of the stored row.
     */
    long addEditorParams(EditorParamsEntity editorParams);

    /**
     * This overload takes varargs; the List overload below does the same for a collection.
     */
    void deleteEditorParams(EditorParamsEntity... editorParams);

    void updateEditorParams(EditorParamsEntity... editorParams);

    void deleteEditorParams(List<EditorParamsEntity> list);

    /*查询单个*/
    EditorParamsEntity getEditorParamsById(int id, int fromType);

    /**
     * Offset and limit page the results; the other arguments select which rows are listed.
     */
    List<EditorParamsEntity> getEditorParamsList(long time, int fromType, int themeValue, int offset, int limit);

    /*删除单个*/
    int deleteEditorParamsFromId(int id);

    /*按类型删除*/
    int deleteEditorParamsFromType(int fromType, int themeValue);

    List<EditorParamsEntity> getEditorParamsLabelList(long time, int labelId, int fromType, int offset, int limit);

    int getEditorParamsMaxID(int fromType);

    int getEditorParamsCount(int fromType);

    int getEditorParamsDraftCount(int fromType, int themeValue);

    int getEditorParamsCountById(int id, int fromType);

    /**
     * Filters by label id and origin id only, not by fromType.
     */
    List<EditorParamsEntity> getEditorEntityByLabelId(int labelId, int originId);

    /*删除单个根据标签id*/
    int deleteEditorParamsFromLabelType(int labelId, int originId, int fromType);
}
