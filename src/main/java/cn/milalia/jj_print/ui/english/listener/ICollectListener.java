/*
 * Callback handed a word entry whose collect state was toggled.
 */
package cn.milalia.jj_print.ui.english.listener;

import cn.milalia.jj_print.bean.EnglishBean;

public interface ICollectListener {

    void onCollect(EnglishBean.ContentBean bean);

}
