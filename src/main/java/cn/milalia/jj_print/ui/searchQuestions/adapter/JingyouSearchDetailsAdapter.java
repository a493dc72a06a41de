/*
 * Binds each pager page to its item and fills the page's question layout from the item's
 * SubjectBean. Once that content reports its loaded height, it posts a SizeEvent with the page
 * position and that height on the default EventBus, so a subscriber can resize the pager.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.SearchItemBinding;
import cn.milalia.jj_print.event.SizeEvent;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

public class JingyouSearchDetailsAdapter extends BindingViewPagerAdapter {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        Logger.i("------------->" + position);
        SearchItemBinding bind = (SearchItemBinding) binding;
        SubjectBean subjectBean = ((JingyouSearchItemModel) item).subjectBeanObservableField.get();
        // A page whose model holds no SubjectBean keeps only the base binding and gets no height
        // listener or content.
        if (subjectBean == null) {
            return;
        }

        // The listener is attached before setData so it is already in place for the height
        // reported once the content loads.
        bind.layoutChild.setLoadHeightListener(height -> EventBus.getDefault().post(new SizeEvent(position, height)));
        bind.layoutChild.setData(subjectBean.getContent(), subjectBean.getMethod(), subjectBean.getPoints(), subjectBean.getAnalyse(), subjectBean.getDiscuss(), subjectBean.getOptions());
    }
}
