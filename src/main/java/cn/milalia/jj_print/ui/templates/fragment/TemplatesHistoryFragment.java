/*
 * Runs the base setup first, then loads history data (flag 1) for all four template kinds.
 */
package cn.milalia.jj_print.ui.templates.fragment;

/**
 * 历史记录
 */

public class TemplatesHistoryFragment extends BaseTemplatesHistoryFragment {

    @Override
    public void initData() {
        super.initData();
        loadHistoryData();
    }

    @Override
    public void changeCurrentItem() {
        super.changeCurrentItem();
    }
}
