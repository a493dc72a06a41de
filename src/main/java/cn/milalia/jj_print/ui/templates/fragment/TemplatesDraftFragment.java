/*
 * Runs the base setup first, then loads draft data (flag 0) for all four template kinds.
 */
package cn.milalia.jj_print.ui.templates.fragment;

/**
 * 草稿箱
 */

public class TemplatesDraftFragment extends BaseTemplatesHistoryFragment {

    @Override
    public void initData() {
        super.initData();
        loadDraftData();
    }

    @Override
    public void changeCurrentItem() {
        super.changeCurrentItem();
    }
}
