/*
 * Print history list that reads and deletes EditorParamsEntity rows through the local database's
 * editor DAO. getQueryList and deleteAll pass the same second value, 1, so listing and bulk
 * deletion cover the same set of records. Each delete shows a success toast.
 */
package cn.milalia.jj_print.ui.print.fragment;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.List;

import cn.company.lib.utils.ToastUtils;

public class PrintHistoryFragment extends BaseHistoryFragment {
    @Override
    public List<EditorParamsEntity> getQueryList(long stat) {
        return LocalDB.getInstance(ixvodorApplication).getEditorDao().getEditorParamsList(stat, 1, 15);
    }

    @Override
    public void deleteAll() {
        LocalDB.getInstance(ixvodorApplication).getEditorDao().deleteEditorParamsFromType(1);
        ToastUtils.showShortSafe(R.string.tip_success);
    }

    @Override
    public void deleteList(List<EditorParamsEntity> list) {
        LocalDB.getInstance(ixvodorApplication).getEditorDao().deleteEditorParams(list);
        ToastUtils.showShortSafe(R.string.tip_success);
    }

}
