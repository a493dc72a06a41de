/*
 * Inflates the print layout and the meaning and example adapters once, in the constructor.
 * insertEnglishData posts all filling to the view's queue, sets each block's visibility from its
 * print option and whether data exists, then waits for the next global layout before reporting
 * that the view is ready to capture. The word depends only on chooseWord; the IPA, meaning and
 * example blocks also need non-empty data.
 */
package cn.milalia.jj_print.ui.english.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.databinding.LayoutEnglishPrintItemBinding;
import cn.milalia.jj_print.ui.english.adapter.EnglishExamplePrintAdapter;
import cn.milalia.jj_print.ui.english.adapter.EnglishSencePrintAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词打印视图（layout_english_print_item）：按打印选项显示单词、音标、词义、例句，
 * 排版完成后回调，供截图打印。
 */
public class EnglishPrintView extends FrameLayout {

    private LayoutEnglishPrintItemBinding binding;
    private EnglishSencePrintAdapter senceAdapter;
    private EnglishExamplePrintAdapter exampleAdapter;

    public EnglishPrintView(Context context) {
        this(context, null);
    }

    public EnglishPrintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishPrintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutEnglishPrintItemBinding.inflate(LayoutInflater.from(context), this, true);
        senceAdapter = new EnglishSencePrintAdapter(context);
        exampleAdapter = new EnglishExamplePrintAdapter(context);
        binding.layoutSence.setAdapter(senceAdapter);
        binding.layoutExample.setAdapter(exampleAdapter);
    }

    /**
     * 填入一个单词（可在任意线程调用，填充在主线程进行），排版完成后在主线程调用 onInsertOver。
     *
     * @param chooseWord    打印单词
     * @param chooseYin     打印音标
     * @param chooseSence   打印词义
     * @param chooseExample 打印例句
     */
    public void insertEnglishData(EnglishBean.ContentBean bean, boolean chooseWord, boolean chooseYin, boolean chooseSence,
                                  boolean chooseExample, Runnable onInsertOver) {
        // The bean and flags captured here are read only when the posted runnable runs.
        post(() -> {
            binding.textWord.setText(bean.getWord());
            binding.textWord.setVisibility(chooseWord ? View.VISIBLE : View.GONE);

            // 音标的写法同单词卡片：[ipa]，"英"/"美"字样在布局里
            binding.textYinEn.setText("[" + bean.getIpaUk() + "]");
            binding.textYinUs.setText("[" + bean.getIpaUs() + "]");
            binding.layoutYinbiaoEn.setVisibility(chooseYin && !TextUtils.isEmpty(bean.getIpaUk()) ? View.VISIBLE : View.GONE);
            binding.layoutYinbiaoUs.setVisibility(chooseYin && !TextUtils.isEmpty(bean.getIpaUs()) ? View.VISIBLE : View.GONE);

            List<EnglishBean.ContentBean.EnMeaningEntityListBean> meanings = bean.getEnMeaningEntityList();
            // The adapter receives the meanings even when the block is hidden, and a null list is
            // passed as is.
            senceAdapter.setMeaningEntityListBeans(meanings);
            binding.layoutSence.setVisibility(chooseSence && meanings != null && !meanings.isEmpty() ? View.VISIBLE : View.GONE);

            // 例句为各词义下例句的合集
            List<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> examples = new ArrayList<>();
            // Example: two meanings with 2 examples and a null list give 2 examples, kept in
            // meaning order.
            if (meanings != null) {
                for (EnglishBean.ContentBean.EnMeaningEntityListBean meaning : meanings) {
                    if (meaning.getEnExampleEntityList() != null) {
                        examples.addAll(meaning.getEnExampleEntityList());
                    }
                }
            }
            exampleAdapter.setEnExampleEntityListBeans(examples);
            // The example heading and its list always share one visibility.
            int exampleVisibility = chooseExample && !examples.isEmpty() ? View.VISIBLE : View.GONE;
            binding.textExample.setVisibility(exampleVisibility);
            binding.layoutExample.setVisibility(exampleVisibility);

            // Registered before requestLayout so the pass it triggers fires the listener. It
            // removes itself on its first call, so onInsertOver runs once per insert.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The callback is optional; with null the layout still completes.
                    if (onInsertOver != null) {
                        onInsertOver.run();
                    }
                }
            });
            requestLayout();
        });
    }
}
