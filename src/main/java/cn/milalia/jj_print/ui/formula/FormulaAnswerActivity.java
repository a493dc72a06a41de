/*
 * Shows the formula or answer list, or its collected version, chosen by a JumpFormulaType in the
 * launching intent, and swaps that list for a search-result fragment when the user searches.
 * initParam registers with EventBus and hides the fragment. initData reads the type, stores
 * isFormula and isCollect in the model, and posts the first query on the list view. searchData
 * shows the fragment and hides the list, while clearInput and the back key reverse this. Every
 * model and fragment call turns isFormula into a category code: 1 for formulas, 2 for answers.
 */
package cn.milalia.jj_print.ui.formula;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.FormulaBinding;
import cn.milalia.jj_print.event.FormulaAnswerCollectChangeEvent;
import cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerAdapter;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;
import cn.milalia.jj_print.ui.formula.fragment.FormulaTypeContentFragment;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerModel;
import cn.milalia.jj_print.widget.SearchEditText;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class FormulaAnswerActivity extends BaseTitleActivity<FormulaBinding, FormulaAnswerModel> implements SearchEditText.EditClickListener {

    public static final String JUMP_KEY = "jump_key";
    private FormulaTypeContentFragment formulaTypeContentFragment;

    /**
     * True for TYPE_FORMULA and TYPE_FORMULA_COLLECT, so those send category code 1 and the other
     * types send 2.
     */
    private boolean isFormula = false;

    /**
     * True only for the two collect types; it hides the search box and lets collect-change events
     * reload the list.
     */
    private boolean isCollect = false;

    @Override
    public void clearInput() {
        // Clearing the search text hides the results fragment and shows the plain list again.
        closeOrShowFragment(false);
        mChildBinding.layoutList.setVisibility(View.VISIBLE);
    }

    public void closeOrShowFragment(boolean isShow){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // The fragment is looked up again on every call and kept in the field, which searchData
        // and onBackPressed then use; searchData calls this method before initRequestData for that
        // reason.
        formulaTypeContentFragment = (FormulaTypeContentFragment) fm.findFragmentById(R.id.layout_fragment);
        if(isShow){
            fragmentTransaction.show(formulaTypeContentFragment);
        } else {
            fragmentTransaction.hide(formulaTypeContentFragment);
        }
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectChange(FormulaAnswerCollectChangeEvent event){
        // Outside collect mode the event is ignored; in formula-collect mode, for example, it
        // re-runs doQueryCollectData(1).
        if(isCollect){
            mChildModel.doQueryCollectData(isFormula?1:2);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            JumpFormulaType type = (JumpFormulaType) intent.getSerializableExtra(JUMP_KEY);
            // Without a type there is nothing to show, so the activity closes before any title or
            // query is set.
            if(type == null){
                finish();
                return;
            }
            switch (type){
                case TYPE_FORMULA:
                    isFormula = true;
                    mChildBinding.textLeft.setText(R.string.title_formula);
                    break;
                case TYPE_ANSWER:
                    mChildBinding.textLeft.setText(R.string.title_answer);
                    break;
                case TYPE_FORMULA_COLLECT:
                    isFormula = true;
                    isCollect = true;
                    mChildBinding.textLeft.setText(R.string.title_formula_collect);
                    break;
                case TYPE_ANSWER_COLLECT:
                    isCollect = true;
                    mChildBinding.textLeft.setText(R.string.title_answer_collect);
                    break;
                // Any other value sets no title and leaves both flags false, so it loads like
                // TYPE_ANSWER.
                default:
                    break;
            }
            // The model gets both flags here, before the posted query below runs.
            mChildModel.setCollect(isCollect);
            mChildModel.setFormula(isFormula);
        }

        mChildBinding.layoutList.setAdapter(new FormulaAnswerAdapter());
        // Deferred with post; only the non-collect branch wires the search listener, so searching
        // is impossible in collect mode.
        mChildBinding.layoutList.post(() -> {
            if(isCollect){
                mChildBinding.inputSearch.setVisibility(View.GONE);
                mChildModel.doQueryCollectData(isFormula?1:2);
            } else {
                mChildModel.doQueryFormulaAnswerData(isFormula?1:2);
                mChildBinding.inputSearch.setEditClickListener(this);
            }
        });
    }

    @Override
    public void initParam() {
        // EventBus rejects a second register of the same subscriber, so the check keeps repeated
        // calls harmless.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        closeOrShowFragment(false);
    }

    @Override
    public void onBackPressed() {
        // While search results are visible, back clears the query and returns to the list instead
        // of leaving the screen.
        if(formulaTypeContentFragment != null && formulaTypeContentFragment.isVisible()){
            mChildBinding.inputSearch.setText("");
            closeOrShowFragment(false);
            mChildBinding.layoutList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChildBinding.inputSearch.onHideKeyboard();
        mChildBinding.inputSearch.clearFocus();
    }

    @Override
    public void searchData(String searchData) {
        // An empty query changes nothing, and the list stays shown.
        if(TextUtils.isEmpty(searchData)){
            return;
        }
        closeOrShowFragment(true);
        mChildBinding.layoutList.setVisibility(View.GONE);
        // Passes 0 for the id arguments that FormulaAnswerTypeActivity fills from its intent and
        // type list, plus the query, the category code and the collect flag, with true as the last
        // flag where the tab fragments get false.
        formulaTypeContentFragment.initRequestData(0, searchData, 0, isFormula?1:2, 0, isCollect, true);

    }

    @Override
    public int initVariableId() {
        return BR.formulaModel;
    }

    @Override
    public void initViewObservable() {
        // Any no-data signal swaps in the empty layout, and nothing in this class switches it
        // back.
        mChildModel.loadNoData.observe(this, o -> {
            mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mChildBinding.layoutContent.setVisibility(View.GONE);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_formula_answer;
    }

    @Override
    public FormulaAnswerModel initModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(ixvodorApplication);
        return ViewModelProviders.of(this, factory).get(FormulaAnswerModel.class);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }
}
