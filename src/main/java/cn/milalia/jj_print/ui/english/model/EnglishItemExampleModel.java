/*
 * An item view model for one usage example: it keeps the example bean and builds a version of its
 * English sentence with the target word colored.
 */
package cn.milalia.jj_print.ui.english.model;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;

public class EnglishItemExampleModel extends ItemViewModel<BaseViewModel> {
    public ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> observableField = new ObservableField<>();
    public ObservableField<CharSequence> charEn = new ObservableField<>();

    public EnglishItemExampleModel(BaseViewModel viewModel, EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean bean, String word) {
        super(viewModel);
        observableField.set(bean);
        charEn.set(matcherSearchText(bean.getExampleEn(), word));
    }

    /**
     * Highlights only the first occurrence of the word in the tag-stripped text; if the word is
     * not found, the plain text is returned.
     */
    public CharSequence matcherSearchText(String en, String search) {
        try {
            // A word marked with <vocab> tags replaces the given search word
            if (en.contains("<vocab>") && en.contains("</vocab>")) {
                // The offset 7 is the length of "<vocab>". Example: "I <vocab>run</vocab> fast"
                // gives the search word "run".
                search = en.substring(en.indexOf("<vocab>") + 7, en.indexOf("</vocab>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = Html.fromHtml(en).toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        int start = s.indexOf(search);
        if (start != -1)
            builder.setSpan(new ForegroundColorSpan(BaseApplication.getInstance().getColor(R.color.color_8e6be1)),
                    start, start + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
