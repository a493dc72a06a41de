/*
 * Callback through which the theme chooser view tells its host which theme was confirmed.
 */
package cn.milalia.jj_print.ui.theme;

public interface IThemeChooseListener {

    /**
     * 首页
     */
    void jumpStudy();

    /**
     * 脱岗
     */
    void jumpGap();
}
