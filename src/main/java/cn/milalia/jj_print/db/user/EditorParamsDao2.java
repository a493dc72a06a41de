package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.List;

public interface EditorParamsDao2 {
    /**
     * LiveData form; it takes fromId as an extra filter.
     */
    LiveData<List<EditorParamsEntity>> queryEditorParams(int fromType, int themeValue, int fromId);

}
