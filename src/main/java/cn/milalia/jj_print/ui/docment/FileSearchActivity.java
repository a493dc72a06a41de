/*
 * Search screen over file entries that FileListActivity places in the static list before starting
 * it. initModel builds FileSearchModel, which is bound to the layout's fileSearchModel variable,
 * and initData gives it that list.
 */
package cn.milalia.jj_print.ui.docment;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.FileSearchBinding;
import cn.milalia.jj_print.ui.docment.model.FileSearchModel;

import com.lib.readdoc.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

public class FileSearchActivity extends BaseTitleActivity<FileSearchBinding, FileSearchModel> {
    /**
     * Static handoff between the two activities. It is emptied in onDestroy, except when the screen
     * is only recreated for a configuration change and reads it again.
     */
    public static List<FileBean> fileBeanList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            fileBeanList.clear();
        }
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 model 变量的 id
        return BR.fileSearchModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public FileSearchModel initModel() {
        // The model comes from the app-wide factory so it gets its dependencies.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication))
                .get(FileSearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_search;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_file_search;
    }

    @Override
    public void initData() {
        // Reads the static list that the caller filled before startActivity.
        mChildModel.setFileBeanList(fileBeanList);
    }
}
