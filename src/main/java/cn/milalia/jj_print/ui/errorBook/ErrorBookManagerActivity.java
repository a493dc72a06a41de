/*
 * Lists the user's error books in one of two modes, chosen by the "error_move" extra. In normal
 * mode, tapping a book opens its entry list, and the manage toggle or a long press switches to
 * delete/edit mode. In move mode, a tapped book goes to the view model through onItemNormalClick,
 * along with the entries and book passed in as extras. The activity switches the adapter's delete
 * state and the toggle through changeStatus and onBackPressed. Observers set up in
 * initViewObservable drive the add/edit dialog and the empty state, and event-bus updates request
 * the data again.
 */
package cn.milalia.jj_print.ui.errorBook;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.databinding.ErrorBookBinding;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.event.UpdateEvent;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel;
import cn.milalia.jj_print.widget.CommonDialogUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.Subscribe;

public class ErrorBookManagerActivity extends BaseTitleActivity<ErrorBookBinding, ErrorBookManagerViewModel> implements ErrorBookAdapter.IItemClickListener {
    /**
     * Selects the mode. It is read once in initData and checked again on every item click.
     */
    private boolean isMoveErrorBooks = false;
    private ErrorBookAdapter errorBookAdapter;
    /**
     * Extra key that callers set to true to open this screen as a move-target picker.
     */
    public static final String ERROR_MOVE = "error_move";

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Logger.i("initData---%s", System.currentTimeMillis());
        Intent intent = getIntent();
        // The move extras (isAll, managerBean, errorlist) go to the view model in both modes. When
        // absent, the booleans default to false and the serializables are null.
        if (intent != null) {
            isMoveErrorBooks = intent.getBooleanExtra(ERROR_MOVE, false);
            boolean isMoveAll = intent.getBooleanExtra("isAll", false);
            ErrorBookManagerBean managerBean = (ErrorBookManagerBean) intent.getSerializableExtra("managerBean");
            List errorBookBeans = (List) intent.getSerializableExtra("errorlist");
            mChildModel.setMoveAll(isMoveAll);
            mChildModel.setBookManagerBean(managerBean);
            mChildModel.setmErrorBookList(errorBookBeans);
        }
        // Set outside the intent check, so the view model learns the mode even without an intent.
        mChildModel.setMoveBooks(isMoveErrorBooks);
        // The activity is passed twice; it also serves as the adapter's IItemClickListener.
        errorBookAdapter = new ErrorBookAdapter(this, this);
        mChildBinding.setAdapter(errorBookAdapter);
        // The long-press and manage-toggle handlers are set up only in normal mode. Move mode just
        // changes the left title text.
        if (!isMoveErrorBooks) {
            mChildModel.onLongClick.observe(this, (o) -> {
                if (errorBookAdapter.isShowDelete()) return;
                changeStatus(true);
            });
            mSimpleTitleBarBuilder.setLeftClickListener(view -> ErrorBookManagerActivity.this.onBackPressed());
            mChildBinding.textManager.setVisibility(View.VISIBLE);
            // Checking the toggle repeats changeStatus(true) except setChecked, since the user has
            // already checked it. Unchecking routes through onBackPressed. The guards make the
            // listener a no-op when changeStatus calls setChecked with a state the adapter already
            // has.
            mChildBinding.textManager.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (errorBookAdapter.isShowDelete()) return;
                    mChildModel.setDeleteOrEdit(true);
                    errorBookAdapter.setShowDelete(true);
                    mChildModel.removeOrAddLastIndex(true);
                    errorBookAdapter.notifyDataSetChanged();
                    mChildBinding.textManager.setText(R.string.text_finish);
                } else {
                    if (!errorBookAdapter.isShowDelete()) return;
                    onBackPressed();
                }
            });
        } else {
            mChildBinding.textLeft.setText(R.string.title_activity_error_manager_move);
        }

        // Posting to the list view runs the data and background requests on the main thread 300 ms
        // later, after initData has returned.
        mChildBinding.listLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChildModel.requestData();
                mChildModel.requestBg();
            }
        }, 300);
    }

    /**
     * Single switch between delete mode and normal mode, with the view model, adapter and toggle
     * all given the same flag. The last line fires the toggle listener, which returns at once
     * because the adapter state already matches. For example, true returns since isShowDelete is
     * true.
     */
    private void changeStatus(boolean isShowDelete) {
        mChildModel.setDeleteOrEdit(isShowDelete);
        errorBookAdapter.setShowDelete(isShowDelete);
        mChildModel.removeOrAddLastIndex(isShowDelete);
        errorBookAdapter.notifyDataSetChanged();
        mChildBinding.textManager.setText(isShowDelete ? R.string.text_finish : R.string.text_error_manager);
        mChildBinding.textManager.setChecked(isShowDelete);
    }

    @Override
    public void initViewObservable() {
        mChildModel.onEditOrAddDialog.observe(this, (managerBean) -> {
            boolean isEdit = managerBean.isEdit() ? true : false;
            // In edit mode the dialog's bean is updated in place. In add mode a new
            // ErrorBookManagerBean is built from the dialog's url, name and front images, with 0
            // in the first and last constructor arguments.
            CommonDialogUtils.showAddOrEditErrorBookDialog(ErrorBookManagerActivity.this, managerBean, isEdit, mChildModel.getList(), (bean, edit, booksImagesId) -> {
                if (edit) {
                    mChildModel.updateOrAddErrorBook(bean, booksImagesId);
                } else {
                    ErrorBookManagerBean managerBeanNew = new ErrorBookManagerBean(0, bean.getUrl(), bean.getName(), 0);
                    managerBeanNew.setFrontImages(bean.getFrontImages());
                    mChildModel.updateOrAddErrorBook(managerBeanNew, booksImagesId);
                }
            });
        });
        // True shows the empty layout in place of the list; false does the reverse.
        mChildModel.noError.observe(this, (aBoolean -> {
            if (aBoolean) {
                mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
                mChildBinding.listLayout.setVisibility(View.GONE);
            } else {
                mChildBinding.layoutEmpty.setVisibility(View.GONE);
                mChildBinding.listLayout.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.errorBookModel;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book_manager;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Back leaves delete mode first; only a back press in normal mode closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (errorBookAdapter.isShowDelete()) {
            changeStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view, ErrorBookManagerBean bean) {
        // In move mode the tapped book goes to the view model. Otherwise ErrorBookListActivity
        // opens with the book under "managerBean", the key that activity reads.
        if (isMoveErrorBooks) {
            mChildModel.onItemNormalClick(bean);
        } else {
            Logger.e("------------>" + view.getX() + "------------>" + view.getY());
            Intent intent = new Intent(this, ErrorBookListActivity.class);
            intent.putExtra("managerBean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
        mChildModel.requestData();
    }

    /**
     * Both UpdateErrorDetailsEvent and UpdateEvent just request the book list again on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetails(UpdateErrorDetailsEvent event) {
        mChildModel.requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdateEvent event) {
        Logger.i("-----> updateList");
        mChildModel.requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ErrorBookManagerViewModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(ErrorBookManagerViewModel.class);
    }
}
