package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.List;

public interface EditorParamsDao2 {
    /**
     * LiveData form, newest first; it takes themeType as an extra filter.
     */
    LiveData<List<EditorParamsEntity>> queryEditorParams(int recodeType, int isLabel, int themeType);

}
