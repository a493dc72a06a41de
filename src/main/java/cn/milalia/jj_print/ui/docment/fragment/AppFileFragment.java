/*
 * File list fragment for app files. It reports non-system files, so the inherited loadList
 * requests those. It also forwards each real tab change to an optional listener and exposes the
 * bottom choose bar and a direct reload.
 */
package cn.milalia.jj_print.ui.docment.fragment;

import cn.milalia.jj_print.ui.docment.listener.AppFileListener;

public class AppFileFragment extends BaseFilefragment {
    private AppFileListener appFileListener;

    @Override
    public boolean isSystemFile() {
        return false;
    }

    @Override
    public void childViewPageChange() {
        super.childViewPageChange();
        if (appFileListener != null){
            appFileListener.changeRightView();
        }
    }

    public void isShowChooseView(boolean isShow) {
        showChooseView(isShow);
    }

    public void reLoadFileList() {
        viewModel.loadFileList(false,true);
    }

    public void setAppFileListener(AppFileListener appFileListener) {
        this.appFileListener = appFileListener;
    }
}
