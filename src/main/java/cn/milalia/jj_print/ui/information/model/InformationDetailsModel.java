/*
 * View model with no state of its own, built on an HttpRepository; all behaviour comes from
 * BaseViewModel.
 */
package cn.milalia.jj_print.ui.information.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.http.repository.HttpRepository;

public class InformationDetailsModel extends BaseViewModel<HttpRepository> {

    public InformationDetailsModel(Application application, HttpRepository model) {
        super(application, model);
    }
}
