/*
 * Shows tag labels in one of two modes set by the "modify" extra. In TYPE_SCREEN, the chosen tags
 * go back to the caller as a filter result. In TYPE_ADD, saving files the item into an error book
 * through joinError, using the path, subject, colour flag and chosen tags. The save observer is
 * registered before the extras are read, but it reads the fields only when it fires, so it sees
 * the intent's values. Label delete confirmations and adapter refreshes come from view-model
 * observables.
 */
package cn.milalia.jj_print.ui.errorBook;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.ErrorBooksScreenBinding;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBooksScreenAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import java.util.HashMap;

public class ErrorBooksScreenActivity extends BaseTitleActivity<ErrorBooksScreenBinding, ErrorBooksScreenViewModel> {
    private ErrorBooksScreenAdapter mErrorBooksScreenAdapter;
    private String path;
    /**
     * Default mode, kept when the intent carries no extras bundle.
     */
    private ModifyType isModify = ModifyType.TYPE_SCREEN;
    /**
     * Tags selected on entry, from the caller's "screen_tags". If that extra is absent the field
     * becomes null and the adapter's tags are left alone.
     */
    private HashMap<Integer, ErrorTagsBean> tags = new HashMap<>();
    private SubjectBean subjectBean;
    private boolean isOnlyAddPic = false;
    private String mSubject = "";
    private boolean isColor = false;

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        mErrorBooksScreenAdapter = new ErrorBooksScreenAdapter(this);
        mChildBinding.setAdapter(mErrorBooksScreenAdapter);
        // Add mode hands the collected extras and the adapter's tags to joinError. Screen mode
        // returns the adapter's tags under "tags", the key ErrorBookListActivity reads, with
        // RESULT_OK, then closes.
        mChildModel.mSave.observe(this, o -> {
            if (isModify == ModifyType.TYPE_ADD) {
                mChildModel.joinError(path, subjectBean, mErrorBooksScreenAdapter.getTags(), isOnlyAddPic, mSubject, isColor);
            }
            if (isModify == ModifyType.TYPE_SCREEN) {
                Intent intent = new Intent();
                intent.putExtra("tags", mErrorBooksScreenAdapter.getTags());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // All extras come from one bundle. Missing strings and serializables come back
                // null, and missing booleans come back false.
                isModify = (ModifyType) bundle.getSerializable("modify");
                path = bundle.getString("path");
                subjectBean = (SubjectBean) bundle.getSerializable("SubjectBean");
                isOnlyAddPic = bundle.getBoolean("onlyPic");
                isColor = bundle.getBoolean("isColor");
                mSubject = bundle.getString("subject");
                tags = (HashMap<Integer, ErrorTagsBean>) bundle.getSerializable("screen_tags");
                if (tags != null) {
                    mErrorBooksScreenAdapter.setTags(tags);
                }
            }
            // The save button reads as search in screen mode, and add mode changes the left title
            // text.
            if (isModify == ModifyType.TYPE_SCREEN) {
                mChildBinding.buttonSave.setText(R.string.text_search);
            }
            if (isModify == ModifyType.TYPE_ADD) {
                mChildBinding.textLeft.setText(getString(R.string.title_activity_error_manager_move));
            }
        }
        // The adapter and the view model get the mode only after the extras are read, so the
        // labels load for the mode the caller asked for.
        mErrorBooksScreenAdapter.setIsModify(isModify);
        mChildModel.getLable(isModify);
        mChildModel.requestBg();
        mSimpleTitleBarBuilder.setLeftClickListener(view -> ErrorBooksScreenActivity.this.onBackPressed());
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.errorBooksScreenModel;
    }

    @Override
    public void initViewObservable() {

        // The query dialog and the delete dialog differ only in their text. Confirming either one
        // calls deleteLabel with the request it was given.
        mChildModel.showQueryDialog.observe(this, request -> {
            new AppDialogBuilder(ErrorBooksScreenActivity.this).isShowTitle(false).setRightString(R.string.dialog_confirm).setLeftString(R.string.dialog_cancel).setContent(R.string.dialog_query_content).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    mChildModel.deleteLabel(request);
                }
            }).build().show();
        });
        mChildModel.showDeleteDialog.observe(this, request -> {
            new AppDialogBuilder(ErrorBooksScreenActivity.this).isShowTitle(false).setRightString(R.string.dialog_confirm).setLeftString(R.string.dialog_cancel).setContent(R.string.dialog_delete_content).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    mChildModel.deleteLabel(request);
                }
            }).build().show();
        });

        // Redraws the label list whenever the view model signals that its data changed.
        mChildModel.notifyAdapterData.observe(this, o -> mErrorBooksScreenAdapter.notifyDataSetChanged());
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_books_screen;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public ErrorBooksScreenViewModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(ErrorBooksScreenViewModel.class);
    }

    /**
     * Screen mode, passed between activities as the serializable "modify" extra.
     */
    public enum ModifyType {
        TYPE_ADD, TYPE_SCREEN
    }

}
