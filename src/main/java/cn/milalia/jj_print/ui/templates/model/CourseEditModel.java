/*
 * Empty view model for course editing, with no state of its own.
 */
package cn.milalia.jj_print.ui.templates.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;

public class CourseEditModel extends BaseViewModel {
    public CourseEditModel(Application application) {
        super(application);
    }
}
