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
    EditorParamsEntity getEditorParamsById(int id, int isLabel);

    /**
     * Rows shown before showTime, newest first, at most pageSize of them; the other arguments select which rows are
     * listed.
     */
    List<EditorParamsEntity> getEditorParamsList(long showTime, int recodeType, int pageSize, int isLabel, int themeType);

    /*删除单个*/
    int deleteEditorParamsFromId(int id);

    /*按类型删除*/
    int deleteEditorParamsFromType(int recodeType, int isLabel);

    List<EditorParamsEntity> getEditorParamsLabelList(long showTime, int recodeType, int pageSize, int isLabel, int themeType);

    int getEditorParamsMaxID(int isLabel);

    int getEditorParamsCount(int isLabel);

    int getEditorParamsDraftCount(int recodeType, int isLabel);

    int getEditorParamsCountById(int id, int isLabel);

    /**
     * Filters by labelDbId and recode_type only, not by isLabel.
     */
    List<EditorParamsEntity> getEditorEntityByLabelId(int labelDbId, int recodeType);

    /*删除单个根据标签id*/
    int deleteEditorParamsFromLabelType(int recodeType, int isLabel, int labelDbId);
}
