package cn.company.lib.base;

/**
 * The three set-up steps of a screen, called by the base activities and fragments in this order:
 * initParam (read arguments), initData (bind and load), initViewObservable (observe the ViewModel).
 */
public interface IBaseView {
    void initParam();

    void initData();

    void initViewObservable();
}
