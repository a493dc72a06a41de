/*
 * Print-history list that fills in BaseHistoryFragment's query and delete steps against LocalDB,
 * passing 1 where DraftBoxFragment passes 0, and choosing between the label-based and the plain
 * editor queries by isFromGap.
 */
package cn.milalia.jj_print.ui.labelEditor.fragment;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.util.List;

import cn.company.lib.utils.ToastUtils;

public class PrintHistoryFragment extends BaseHistoryFragment {
    @Override
    public List<EditorParamsEntity> getQueryList(long startTime) {
        // The current theme value is passed into both queries.
        int themeId = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        if (isFromGap()) {
            return LocalDB.getInstance().getEditorDao().getEditorParamsLabelList(startTime, 1, 15, 1, themeId);

        } else {
            return LocalDB.getInstance().getEditorDao().getEditorParamsList(startTime, 1, 15, 0, themeId);
        }
    }

    @Override
    public void deleteAll() {
        // With isFromGap set, the label params of this type go as well, before the editor rows are
        // deleted.
        if (isFromGap()) {
            LocalDB.getInstance().getLabelParamsDao().deleteLabelParamByType(1);
        }
        LocalDB.getInstance().getEditorDao().deleteEditorParamsFromType(1, isFromGap() ? 1 : 0);
        ToastUtils.showShortSafe(R.string.tip_success);
    }

    @Override
    public void deleteList(List<EditorParamsEntity> entities) {
        if (isFromGap()) {
            // Each entity is removed by its label database id, the editor row first and the label
            // params row after it.
            for (EditorParamsEntity editorParamsEntity : entities) {

                LocalDB.getInstance().getEditorDao().deleteEditorParamsFromLabelType(1, 1, editorParamsEntity.getLabelDbId());
                LocalDB.getInstance().getLabelParamsDao().deleteLabelParamById(editorParamsEntity.getLabelDbId());
            }
        } else {
            LocalDB.getInstance().getEditorDao().deleteEditorParams(entities);
        }
        ToastUtils.showShortSafe(R.string.tip_success);
    }
}
