/*
 * Search screen opened from the title-bar button of FormulaAnswerTypeActivity. startSearchActivity
 * packs the grade id, subject id, jump type and collect flag into the intent, initParam reads them
 * back, and each submitted query goes to the single FormulaTypeContentFragment in layout_fragment.
 * The fragment is shown from the start, and the screen has no view model.
 */
package cn.milalia.jj_print.ui.formula;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.SearchBinding;
import cn.milalia.jj_print.ui.formula.fragment.FormulaTypeContentFragment;
import cn.milalia.jj_print.widget.SearchEditText;

public class SearchFormulaActivity extends BaseTitleActivity<SearchBinding, BaseViewModel> implements SearchEditText.EditClickListener{

    private FormulaTypeContentFragment formulaTypeContentFragment;

    private int gradeId;

    private int mJumpType = 1;

    private boolean isCollect = false;

    private int mSubId = 0;

    /**
     * Reuses the key constants of FormulaAnswerTypeActivity, but the subject id goes under the
     * literal "subID", which initParam must match.
     */
    public static void startSearchActivity(Context context, int gradeId, int subId, int jumpType, boolean isCollect){
        Intent intent = new Intent(context, SearchFormulaActivity.class);
        intent.putExtra(FormulaAnswerTypeActivity.KEY_TYPE, jumpType);
        intent.putExtra(FormulaAnswerTypeActivity.KEY_ID, gradeId);
        intent.putExtra(FormulaAnswerTypeActivity.KEY_COLLECT, isCollect);
        intent.putExtra("subID", subId);
        context.startActivity(intent);
    }

    public void closeOrShowFragment(boolean isShow){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // Kept in the field so searchData can reach the fragment right after this call.
        formulaTypeContentFragment = (FormulaTypeContentFragment) fm.findFragmentById(R.id.layout_fragment);
        if(isShow){
            fragmentTransaction.show(formulaTypeContentFragment);
        } else {
            fragmentTransaction.hide(formulaTypeContentFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void initData() {
        mChildBinding.inputSearch.setEditClickListener(this);
        // Focus is requested through post, so it happens after the current UI work finishes.
        mChildBinding.inputSearch.post(() -> mChildBinding.inputSearch.requestFocus());
        closeOrShowFragment(true);
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if(intent != null){
            gradeId = intent.getIntExtra(FormulaAnswerTypeActivity.KEY_ID, 0);
            isCollect = intent.getBooleanExtra(FormulaAnswerTypeActivity.KEY_COLLECT, false);
            mJumpType = intent.getIntExtra(FormulaAnswerTypeActivity.KEY_TYPE, 1);
            // Each value falls back to the same default as FormulaAnswerTypeActivity: 0, false, 1
            // and 0.
            mSubId = intent.getIntExtra("subID", 0);
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_formula;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_search;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard and drops focus whenever the screen pauses.
        mChildBinding.inputSearch.onHideKeyboard();
        mChildBinding.inputSearch.clearFocus();
    }

    @Override
    public void clearInput() {

    }

    @Override
    public void searchData(String searchData) {
        closeOrShowFragment(true);
        // Uses the intent's grade, subject and jump type with type id 0, and passes true as the
        // last flag, as FormulaAnswerActivity does for its searches.
        formulaTypeContentFragment.initRequestData(gradeId, searchData, mSubId, mJumpType, 0, isCollect, true);
    }

    @Override
    public BaseViewModel initModel() {
        // No view model is created, and initVariableId returns 0 to match.
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
