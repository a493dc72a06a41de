/*
 * Shows a pageable list of EditorParamsEntity records with pull-to-refresh, load-more, select-all
 * and confirmed deletion, while subclasses supply the queries and deletes through getQueryList,
 * deleteAll and deleteList. onViewCreated runs initData, which registers with EventBus, wires the
 * refresh callbacks, builds the adapter and loads the first page. Every load goes through
 * loadData, which feeds the adapter, toggles the empty view and, while the fragment is visible,
 * updates the right-hand control of the host PrintHistoryActivity. A DeleteRecordEvent or a
 * confirmed delete reloads from the newest entry, and the adapter reports row selection back
 * through SelectAllListener.
 */
package cn.milalia.jj_print.ui.labelEditor.fragment;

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

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppFragment;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.event.DeleteRecordEvent;
import cn.milalia.jj_print.ui.labelEditor.PrintHistoryActivity;
import cn.milalia.jj_print.ui.labelEditor.adapter.DraftBoxAdapter;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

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
    /**
     * Created in initData, so it is null until the view has been created.
     */
    public DraftBoxAdapter draftBoxAdapter;
    /**
     * Stored here so a value set through setIsEditing before initData is still applied when the
     * adapter is built.
     */
    private boolean isEditing = false;
    private boolean isShowDelete;
    /**
     * Handed to the adapter only when it is created, but read again by subclasses on every query
     * and delete, so it should be set before the view is created.
     */
    private boolean isFromGap = false;
    /**
     * Kept so a repeated tap on delete does not open a second dialog while one is showing.
     */
    private PopupDialog popupDialog;

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initParam() {

    }


    @Override
    public void initData() {
        // The guard stops a second initData call from registering twice, which EventBus rejects
        // with an exception.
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
        (draftBoxAdapter = new DraftBoxAdapter(getActivity(), new SelectAllListener() {
            @Override
            public void selectAll(boolean select) {
                checkAll.setChecked(select);
            }

            @Override
            public void viewEnable(boolean select) {
                imageDelete.setEnabled(select);
            }
        })).setFromGap(isFromGap);
        layoutView.setAdapter(draftBoxAdapter);
        draftBoxAdapter.setEditing(isEditing);
        imageDelete.setEnabled(false);
        loadData(false);
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_draft_box, viewGroup, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_check, R.id.image_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                // The confirmation opens only when select-all is on or at least one row is
                // checked; otherwise the tap does nothing.
                if (checkAll.isChecked() || (draftBoxAdapter.getCheckList() != null && !draftBoxAdapter.getCheckList().isEmpty())) {
                    if ((popupDialog == null || !popupDialog.isShowing())) {
                        popupDialog = new AppDialogBuilder(getActivity())
                                .isShowTitle(false)
                                .setContent(R.string.dialog_delete_error_list)
                                .setLeftString(R.string.dialog_cancel)
                                .setRightString(R.string.dialog_confirm)
                                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Select-all takes precedence: deleteAll runs even if
                                        // individual rows are also checked. Both paths leave
                                        // delete mode and reload from the newest entry.
                                        if (checkAll.isChecked()) {
                                            deleteAll();
                                            showDelete(false);
                                            loadData(false);
                                        } else if (draftBoxAdapter.getCheckList() != null && !draftBoxAdapter.getCheckList().isEmpty()) {
                                            deleteList(draftBoxAdapter.getCheckList());
                                            showDelete(false);
                                            loadData(false);
                                        }
                                        checkAll.setChecked(false);
                                    }
                                })
                                .build();
                        popupDialog.show();
                    }
                }
                break;
            case R.id.layout_check:
                // The tap lands on layout_check, so the box is flipped here and the delete button
                // follows it; the adapter then checks or clears every row.
                if (checkAll.isChecked()) {
                    checkAll.setChecked(false);
                    imageDelete.setEnabled(false);
                } else {
                    checkAll.setChecked(true);
                    imageDelete.setEnabled(true);
                }
                draftBoxAdapter.setAllCheck(checkAll.isChecked());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the views bound in onCreateView, so it runs here.
        initData();
    }

    public boolean isFromGap() {
        return isFromGap;
    }

    public void setFromGap(boolean fromGap) {
        isFromGap = fromGap;
    }

    /**
     * Before initData the value is only stored; afterwards it also reaches the adapter at once.
     */
    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
        if (draftBoxAdapter != null) {
            draftBoxAdapter.setEditing(isEditing);
        }
    }

    /**
     * Touches the bottom bar and the adapter directly, so it must only be called after initData.
     */
    public void showDelete(boolean showDelete) {
        this.isShowDelete = showDelete;
        layoutBottom.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        draftBoxAdapter.showDelete(showDelete);

    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Loads the entries older than the last shown one when loading more,
     * otherwise reloads from the current time.
     */
    private void loadData(boolean loadMore) {
        // With loadMore false the start is the current time in milliseconds, so the page is
        // queried from now; with loadMore true it is the adapter's last id, continuing after the
        // last row shown.
        List<EditorParamsEntity> allData = getQueryList(loadMore ? draftBoxAdapter.getLastId() : System.currentTimeMillis());
        if (allData != null && !allData.isEmpty()) {
            layoutEmpty.setVisibility(View.GONE);
            draftBoxAdapter.setPrintHistoryEntityList(allData, loadMore);
        } else {
            // An empty load-more page leaves the list and the empty view as they are, so reaching
            // the end does not blank the list.
            if (!loadMore) {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Only the visible page updates the host, and the cast requires this fragment to live in
        // PrintHistoryActivity.
        if (getUserVisibleHint()) {
            PrintHistoryActivity activity = (PrintHistoryActivity) getActivity();
            activity.showRight(showRight());
            activity.changeRight();
        }

        // Both are finished whichever gesture started the load, so neither indicator is left
        // running.
        layoutRefresh.finishLoadmore();
        layoutRefresh.finishRefreshing();

    }

    /**
     * Returns the page starting at startTime, which is either a time in milliseconds or the
     * adapter's last id; null or empty means no rows.
     */
    public abstract List<EditorParamsEntity> getQueryList(long startTime);

    private void scanLabelList(List<EditorParamsEntity> entities) {

    }

    public abstract void deleteAll();

    public abstract void deleteList(List<EditorParamsEntity> entities);

    public interface SelectAllListener {
        void selectAll(boolean isSelect);

        void viewEnable(boolean isEnable);
    }

    /**
     * Runs on the main thread because loadData touches views; each event reloads from the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(DeleteRecordEvent event) {
        loadData(false);
    }

    /**
     * True when the last load left the empty view hidden, meaning the list has rows.
     */
    public boolean showRight() {
        return layoutEmpty.getVisibility() == View.GONE;
    }
}
