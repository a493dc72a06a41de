/*
 * A view model with no state of its own, built from the Application.
 */
package cn.milalia.jj_print.widget.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;

/**
 * 类描述：简单的标题model
 */
public class SimpleTitleModel extends BaseViewModel {
    public SimpleTitleModel(Application application) {
        super(application);
    }
}
