/*
 * Callbacks for when one list finishes loading and when unread marks need recounting.
 */
package cn.milalia.jj_print.ui.information;

public interface ILoadInformationListener {
    void loadFinish(int index);

    void reCountInformation();
}
