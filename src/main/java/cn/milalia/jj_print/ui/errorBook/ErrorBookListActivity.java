/*
 * Shows the entries of one error book handed in by the intent, and lets the user switch into a
 * selection mode to select all, delete or move entries, or open the filter screen to pick tags.
 * The activity itself flips the adapter's check mode, the bottom bar and the toggle label. The
 * view model owns the data and drives the screen through observed fields: select-all toggling,
 * button enabling, selection reset and the delete dialog. Leaving selection mode always ends in
 * the same steps, whether from back, the manage toggle or the view model. Event-bus handlers on
 * the main thread reload labels or move entries when other screens report changes.
 */
package cn.milalia.jj_print.ui.errorBook;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseRefreshActivity;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.databinding.ErrorBookListBinding;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.event.UpdateListEvent;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookListAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListViewModel;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.Subscribe;

public class ErrorBookListActivity extends BaseRefreshActivity<ErrorBookListBinding, ErrorBookListViewModel> {
    private ErrorBookListAdapter errorBookListAdapter;
    /**
     * Request code checked in onActivityResult, so only a result from the filter screen replaces
     * the tags.
     */
    private static final int REQUEST_SCREEN = 0x101;
    /**
     * Filter tags, keyed by integer. They are sent out as "screen_tags" and replaced by the
     * returned "tags" map, so the filter screen reopens with the last choice.
     */
    private HashMap<Integer, ErrorTagsBean> tags = new HashMap<>();

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent there is no book to show, so the activity closes and returns before
        // anything below reads the intent.
        if (intent == null) {
            finish();
            return;
        }
        // The book chosen in ErrorBookManagerActivity, under the key that activity writes. It is
        // set on the view model before getLable is called.
        ErrorBookManagerBean managerBean = (ErrorBookManagerBean) intent.getSerializableExtra("managerBean");
        mChildBinding.textTitle.setText(managerBean.getName());
        errorBookListAdapter = new ErrorBookListAdapter();
        mChildBinding.setAdapter(errorBookListAdapter);
        mChildModel.setBookManagerBean(managerBean);
        mChildModel.getLable();
        mSimpleTitleBarBuilder.setLeftClickListener(view -> ErrorBookListActivity.this.onBackPressed());
        // Checking the toggle enters selection mode: checkboxes shown, bottom bar visible, filter
        // button hidden, and the label becomes cancel. Unchecking leaves through onBackPressed.
        // The isShowCheck guards turn repeat calls into no-ops. This matters because onBackPressed
        // and hideAllChooseView call setChecked(false) themselves, which fires this listener
        // again.
        mChildBinding.textManager.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (errorBookListAdapter.isShowCheck()) return;
                errorBookListAdapter.setShowCheck(true);
                errorBookListAdapter.notifyDataSetChanged();
                mChildBinding.layoutBottom.setVisibility(View.VISIBLE);
                mChildBinding.textManager.setText(R.string.dialog_cancel);
                mChildBinding.textScreen.setVisibility(View.GONE);
            } else {
                if (!errorBookListAdapter.isShowCheck()) return;
                onBackPressed();
            }
        });
        // setIsChecked: 1 selects every item, 2 clears the selection
        mChildModel.isChooseAll.observe(this, o -> {
            if (mChildBinding.checkAll.isChecked()) {
                mChildBinding.checkAll.setChecked(false);
                errorBookListAdapter.setIsChecked(2);
            } else {
                mChildBinding.checkAll.setChecked(true);
                errorBookListAdapter.setIsChecked(1);
            }
            mChildModel.setAllCheck(mChildBinding.checkAll.isChecked());
            errorBookListAdapter.notifyDataSetChanged();
        });
        // Delete and move get their active backgrounds only while the view model reports true;
        // otherwise both turn grey.
        mChildModel.isDeleteEnable.observe(this, aBoolean -> {
            if (aBoolean) {
                mChildBinding.textDelete.setBackgroundResource(R.drawable.shape_button_bg);
                mChildBinding.textMove.setBackgroundResource(R.drawable.shape_button_yellow_bg);
            } else {
                mChildBinding.textDelete.setBackgroundResource(R.drawable.shape_dcdcdc_round_bg);
                mChildBinding.textMove.setBackgroundResource(R.drawable.shape_dcdcdc_round_bg);
            }
        });
        // Lets the view model set the select-all box directly, without the toggle and adapter
        // updates done for isChooseAll.
        mChildModel.changeCheck.observe(this, aBoolean -> mChildBinding.checkAll.setChecked(aBoolean));
        // Clears the select-all box and the item selection every time. It leaves selection mode
        // only if it is on, with the same steps as onBackPressed.
        mChildModel.hideAllChooseView.observe(this, o -> {
            if (mChildBinding.checkAll.isChecked()) mChildBinding.checkAll.setChecked(false);
            errorBookListAdapter.setIsChecked(2);
            if (errorBookListAdapter.isShowCheck()) {
                errorBookListAdapter.setShowCheck(false);
                errorBookListAdapter.notifyDataSetChanged();
                mChildBinding.layoutBottom.setVisibility(View.GONE);
                mChildBinding.textManager.setText(R.string.text_error_manager);
                mChildBinding.textScreen.setVisibility(View.VISIBLE);
                mChildBinding.textManager.setChecked(false);
            }
        });
        // Confirmation before deleting. Only the confirm button calls deleteListData; the cancel
        // handler is empty.
        mChildModel.deleteDialog.observe(this, o -> new AppDialogBuilder(ErrorBookListActivity.this).setLeftString(R.string.dialog_cancel).isShowTitle(false).setRightString(R.string.dialog_confirm).setContent(R.string.dialog_delete_error_list).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                mChildModel.deleteListData();
            }
        }).build().show());
        // Opens the filter screen in TYPE_SCREEN mode with the current tags. The chosen tags come
        // back through onActivityResult.
        mChildBinding.textScreen.setOnClickListener(v -> {
            Intent screenIntent = new Intent(ErrorBookListActivity.this, ErrorBooksScreenActivity.class);
            screenIntent.putExtra("modify", ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN);
            screenIntent.putExtra("screen_tags", tags);
            startActivityForResult(screenIntent, REQUEST_SCREEN);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen counts. The returned map replaces the field, so
        // the next filter screen starts from it, and it goes to the view model through setTags.
        if (requestCode == REQUEST_SCREEN && resultCode == RESULT_OK) {
            tags = (HashMap<Integer, ErrorTagsBean>) data.getSerializableExtra("tags");
            mChildModel.setTags(tags);
        }
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.errorListModel;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book_list;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Back first leaves selection mode, and only a back press outside it closes the activity. The
     * final setChecked(false) fires the toggle listener, which returns early because isShowCheck
     * is already false.
     */
    @Override
    public void onBackPressed() {
        if (errorBookListAdapter.isShowCheck()) {
            errorBookListAdapter.setShowCheck(false);
            errorBookListAdapter.notifyDataSetChanged();
            mChildBinding.layoutBottom.setVisibility(View.GONE);
            mChildBinding.textManager.setText(R.string.text_error_manager);
            mChildBinding.textScreen.setVisibility(View.VISIBLE);
            mChildBinding.textManager.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs the base reload, then reloads the list through loadData(false).
     */
    @Override
    public void reloadData() {
        super.reloadData();
        mChildModel.loadData(false);
    }

    /**
     * When an entry's details change elsewhere, drops the current selection and reloads the
     * labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetails(UpdateErrorDetailsEvent event) {
        Logger.i("-----> updateDetails");
        mChildModel.clearSelect();
        mChildModel.getLable();
    }

    /**
     * Moves entries to the book id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateListEvent event) {
        Logger.i("-----> updateList");
        mChildModel.moveAll(event.getToBookId());
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected TwinklingRefreshLayout getTwinklingRefreshLayout() {
        // Refresh layout handed to the base class, which needs it for pull-to-refresh.
        return mChildBinding.layoutRefresh;
    }

    @Override
    public ErrorBookListViewModel initModel() {
        // ViewModelProviders keeps one view model per activity across configuration changes, built
        // by the shared app factory.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(ErrorBookListViewModel.class);
    }
}
