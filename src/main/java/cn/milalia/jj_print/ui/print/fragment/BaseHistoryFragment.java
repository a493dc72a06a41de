/*
 * Base screen for a pageable list of EditorParamsEntity records with pull-to-refresh, load-more
 * and a bulk delete mode; subclasses supply the query and the two delete operations. After the
 * view is bound, initData registers for EventBus, wires the refresh layout, and creates the
 * DraftBoxAdapter, whose SelectAllListener drives the select-all checkbox and the delete button.
 * Every data change ends in loadData, which asks getQueryList for the page at a time cursor and
 * hands the result to the adapter. The host must be a PrintHistoryActivity, because loadData casts
 * to it.
 */
package cn.milalia.jj_print.ui.print.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppFragment;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.event.DeleteRecordEvent;
import cn.milalia.jj_print.ui.print.PrintHistoryActivity;
import cn.milalia.jj_print.ui.print.adapter.DraftBoxAdapter;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHistoryFragment extends BaseAppFragment {
    @BindView(R.id.layout_view)
    ListView layoutView;
    @BindView(R.id.layout_refresh)
    TwinklingRefreshLayout layoutRefresh;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.image_delete)
    RelativeLayout imageDelete;
    private boolean isShowDelete;
    public DraftBoxAdapter draftBoxAdapter;

    private PopupDialog popupDialog;
    private boolean isEditing = false;

    /**
     * A refresh (isAdd false) queries from the current time and replaces the rows; load-more
     * queries from the last row's time and appends. An empty refresh shows the empty layout and
     * clears the list, while an empty load-more changes nothing. Both loading indicators are
     * stopped at the end, whichever one started the load.
     */
    private void loadData(boolean isAdd) {
        List<EditorParamsEntity> list = getQueryList(isAdd ? draftBoxAdapter.getLastId() : System.currentTimeMillis());
        if (list == null || list.isEmpty()) {
            if (!isAdd) {
                layoutEmpty.setVisibility(View.VISIBLE);
                draftBoxAdapter.setPrintHistoryEntityList(new ArrayList<EditorParamsEntity>(), false);
            }
        } else {
            layoutEmpty.setVisibility(View.GONE);
            draftBoxAdapter.setPrintHistoryEntityList(list, isAdd);
        }
        // Only the fragment the user is looking at updates the activity's right-hand control,
        // based on whether the list has rows.
        if (getUserVisibleHint()) {
            ((PrintHistoryActivity) getActivity()).showRight(showRight());
        }
        layoutRefresh.finishLoadmore();
        layoutRefresh.finishRefreshing();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Guarded because initData runs on every onViewCreated, and EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadData(true);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadData(false);
            }
        });

        // Keeps the bottom bar in step with taps inside the adapter: selectAll is mirrored into
        // checkAll, and viewEnable into the delete button.
        draftBoxAdapter = new DraftBoxAdapter(getActivity(), new SelectAllListener() {
            @Override
            public void selectAll(boolean isAll) {
                checkAll.setChecked(isAll);
            }

            @Override
            public void viewEnable(boolean isSelect) {
                imageDelete.setEnabled(isSelect);
            }
        });
        layoutView.setAdapter(draftBoxAdapter);
        // Applies any value that setIsEditing stored before the adapter existed.
        draftBoxAdapter.setEditing(isEditing);

        // Starts disabled because nothing is selected yet.
        imageDelete.setEnabled(false);
        //加载数据
        loadData(false);
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Returns the page for the time cursor stat; a null or empty result means there are no more
     * rows.
     */
    public abstract List<EditorParamsEntity> getQueryList(long stat);

    public boolean isShowDelete() {
        return isShowDelete;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft_box, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_check, R.id.image_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                // The dialog opens only when something is selected, and not while one is already
                // showing.
                if (checkAll.isChecked() || (draftBoxAdapter.getCheckList() != null && !draftBoxAdapter.getCheckList().isEmpty())) {
                    if (popupDialog == null || !popupDialog.isShowing()) {
                        popupDialog = new AppDialogBuilder(getActivity())
                                .isShowTitle(false)
                                .setContent(R.string.dialog_delete_error_list)
                                .setLeftString(R.string.dialog_cancel)
                                .setRightString(R.string.dialog_confirm)
                                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_PAPER_PRINT_DELETE");
                                        // Select-all deletes through deleteAll rather than the id
                                        // list. Either path reloads from scratch, which also
                                        // clears the selection.
                                        if (checkAll.isChecked()) {
                                            deleteAll();
                                            loadData(false);
                                        } else if (draftBoxAdapter.getCheckList() != null && !draftBoxAdapter.getCheckList().isEmpty()) {
                                            deleteList(draftBoxAdapter.getCheckList());
                                            loadData(false);
                                        }
                                    }

                                    @Override
                                    public void onLeftClick() {

                                    }
                                }).build();
                        popupDialog.show();
                    }
                }
                break;
            case R.id.layout_check:
                MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_PAPER_PRINT_CHOOSE_ALL");
                // The click is bound to layout_check, not to the CheckBox itself, so its checked
                // state is flipped here; the adapter then fills or clears its selection to match.
                if (checkAll.isChecked()) {
                    checkAll.setChecked(false);
                    imageDelete.setEnabled(false);
                } else {
                    checkAll.setChecked(true);
                    imageDelete.setEnabled(true);
                }
                draftBoxAdapter.setAllCheck(checkAll.isChecked());
                break;
            default:
                break;
        }
    }

    public abstract void deleteAll();

    public abstract void deleteList(List<EditorParamsEntity> list);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * May be called before initData: the value is kept in isEditing and passed on when the adapter
     * is created.
     */
    public void setIsEditing(boolean editing) {
        isEditing = editing;
        if (draftBoxAdapter != null) {
            draftBoxAdapter.setEditing(editing);
        }
    }

    /**
     * Needs the view bound and initData run first, since layoutBottom and draftBoxAdapter are used
     * without checks.
     */
    public void showDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        layoutBottom.setVisibility(this.isShowDelete ? View.VISIBLE : View.GONE);
        draftBoxAdapter.showDelete(isShowDelete);
    }

    public interface SelectAllListener {
        void selectAll(boolean isAll);

        void viewEnable(boolean isSelect);
    }

    /**
     * True when the list has rows, judged by the empty layout that loadData shows or hides.
     */
    public boolean showRight() {
        return this.layoutEmpty.getVisibility() == View.GONE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(DeleteRecordEvent event) {
        loadData(false);
    }

}
