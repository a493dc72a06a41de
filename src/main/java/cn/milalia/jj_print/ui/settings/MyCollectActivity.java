/*
 * Lists the user's three collection categories and opens the matching screen for each tap. The
 * answer and formula rows both open FormulaAnswerActivity and differ only in the JumpFormulaType
 * placed under "jump_key"; the English row opens EnglishDictionaryActivity with "isCollect" set to
 * true. No view model is used, so all behaviour comes from the three listeners set in
 * initViewObservable.
 */
package cn.milalia.jj_print.ui.settings;

import android.os.Bundle;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.FragmentMyCollectBinding;
import cn.milalia.jj_print.ui.english.EnglishDictionaryActivity;
import cn.milalia.jj_print.ui.formula.FormulaAnswerActivity;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;

public class MyCollectActivity extends BaseTitleActivity<FragmentMyCollectBinding, BaseViewModel> {
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParam() {

    }


    @Override
    public void initViewObservable() {
        mChildBinding.layoutAnswer.setOnClickListener(view -> {
            Bundle answer = new Bundle();
            // FormulaAnswerActivity must read "jump_key" as a JumpFormulaType to tell answer
            // collections apart from formula ones.
            answer.putSerializable("jump_key", JumpFormulaType.TYPE_ANSWER_COLLECT);
            startActivity(FormulaAnswerActivity.class, answer);
        });
        mChildBinding.layoutFormula.setOnClickListener(view -> {
            Bundle formulaAnswer = new Bundle();
            formulaAnswer.putSerializable("jump_key", JumpFormulaType.TYPE_FORMULA_COLLECT);
            startActivity(FormulaAnswerActivity.class, formulaAnswer);
        });
        mChildBinding.layoutEnglish.setOnClickListener(view -> {
            Bundle englishAnswer = new Bundle();
            // The boolean is autoboxed and stored as Serializable, so the reader must fetch it
            // under the same key as a serializable or boolean extra.
            englishAnswer.putSerializable("isCollect", true);
            startActivity(EnglishDictionaryActivity.class, englishAnswer);
        });
    }


    @Override
    public int getTitleRes() {
        return R.string.title_my_collect;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public String setUMengTag() {

        return null;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }
}
