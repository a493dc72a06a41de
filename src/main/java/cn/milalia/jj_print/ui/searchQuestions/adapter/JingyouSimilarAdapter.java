/*
 * Binds each pager page to its item and fills the page's question layout from the item's
 * SubjectBean. It passes the loaded height, together with the page position, to the
 * SizeChangeListener given at construction instead of posting an event.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.ItemSimilarBinding;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class JingyouSimilarAdapter extends BindingViewPagerAdapter {
    private SizeChangeListener sizeChangeListener;

    public JingyouSimilarAdapter(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        ItemSimilarBinding bind = (ItemSimilarBinding) binding;
        SubjectBean subjectBean = ((JingyouSimilarItemModel) item).listBeanObservableField.get();
        if (subjectBean == null) {
            return;
        }

        // The listener is registered before setData so it is in place for any height reported once
        // the data is set.
        bind.layoutChild.setLoadHeightListener(height -> sizeChangeListener.sizeChange(position, height));
        bind.layoutChild.setData(subjectBean.getContent(), subjectBean.getMethod(), subjectBean.getPoints(), subjectBean.getAnalyse(), subjectBean.getDiscuss(), subjectBean.getOptions());
    }

    /**
     * Receives the page position and the height reported by that page's content layout.
     */
    public interface SizeChangeListener {
        void sizeChange(int position, int size);
    }
}
