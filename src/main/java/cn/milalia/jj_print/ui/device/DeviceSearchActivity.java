/*
 * Runs the Bluetooth printer search screen. This class does no scanning or connecting itself: it
 * posts PrintEvent messages on the default EventBus and reacts, on the main thread in
 * onDeviceInfo, to PrintEvent messages it receives. A search starts from the search or refresh
 * button, or at creation when the launching intent carries auto_search true, and it goes ahead
 * only once coarse location permission is granted. Found devices are kept in two parallel lists,
 * deviceListBeanList for display and myBluetoothDeviceArrayList for connecting, and both must keep
 * the same order so that a tapped position picks the matching device. isSearching and
 * mCurrentConnectDevice block new searches and taps while a search or a connection is pending, and
 * a connected event closes the screen.
 */
package cn.milalia.jj_print.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.DeviceListBean;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.ui.device.adapter.DeviceListAdapter;
import cn.milalia.jj_print.widget.CircleProgress;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;
import cn.company.lib.utils.MaterialDialogUtils;
import cn.company.lib.utils.ToastUtils;

public class DeviceSearchActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.device_search_layout)
    LinearLayout deviceSearchLayout;
    @BindView(R.id.device_list)
    ListView deviceList;
    @BindView(R.id.button_refresh)
    RelativeLayout buttonRefresh;
    @BindView(R.id.layout_device)
    RelativeLayout layoutDevice;
    @BindView(R.id.search_progress)
    CircleProgress searchProgress;

    private boolean isSearching = false;
    private PrintEvent printEvent;
    private PopupDialog popupDialog;
    private List<DeviceListBean> deviceListBeanList = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;

    private List<MyBluetoothDevice> myBluetoothDeviceArrayList = new ArrayList<>();
    private DeviceListBean mCurrentConnectDevice;

    /**
     * Shows a dialog whose positive button opens the system location settings. It is used when the
     * permission is refused, when the user should see why it is needed, and when a search fails.
     */
    private void goLocation() {
        MaterialDialogUtils.showBasicDialog(this, getString(R.string.dialog_permission_location))
                .negativeText(R.string.dialog_cancel)
                .positiveText(R.string.dialog_permission_ok).onPositive((dialog, which) -> {
                    //转到手机设置界面，用户设置GPS
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // If no activity handles the location-settings action, the exception is caught
                    // and nothing else happens.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }).build().show();
    }

    /**
     * Posts two events after closing. The one printEvent instance is reused, so its type must be
     * set right before each post, in this order: EVENT_STOP_SEARCH_DEVICE, then
     * EVENT_DEVICE_SEARCH_CLOSE.
     */
    @Override
    public void finish() {
        super.finish();
        printEvent.setmEventType(EventConstant.EVENT_STOP_SEARCH_DEVICE);
        EventBus.getDefault().post(printEvent);
        printEvent.setmEventType(EventConstant.EVENT_DEVICE_SEARCH_CLOSE);
        EventBus.getDefault().post(printEvent);
    }

    @Override
    public void initParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_search);
        ButterKnife.bind(this);
        SimpleTitleBarBuilder.attach(this).setLeftClickAsBack();

        // The single event object that onStart, finish, item taps and searches all reuse, so it
        // must exist before onStart runs.
        printEvent = new PrintEvent();

        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        // Sets the application's async-connect mode to START_IN_DEVICE_ADD while this screen is
        // open; tapping a device changes it to CONNECT_NO_ACTION.
        ixvodorApplication.setAsyConnect(IxvodorApplication.PrinterAsyConnect.START_IN_DEVICE_ADD);

        deviceListAdapter = new DeviceListAdapter(this);
        deviceList.setAdapter(deviceListAdapter);
        deviceList.setOnItemClickListener(this);

        // Asks for coarse location at startup. Both a refusal and a rationale prompt lead to the
        // location dialog, and a grant does nothing here because searching starts elsewhere.
        requestPermission(new PermissionCallBack() {
            @Override
            public void refusePermission(String requestPermission) {
                goLocation();
            }

            @Override
            public void shouldShowRequestPermission(String requestPermission) {
                goLocation();
            }

            @Override
            public void agreePermission(String requestPermission) {
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent intent = getIntent();
        // Only an explicit true extra starts a search at once; when the extra is missing it
        // defaults to false.
        if (intent != null && intent.getBooleanExtra("auto_search", false))
            onViewClicked();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Event types not listed in the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//声明需要接受消息的事件处理方法，并且该方法工作在UI线程
    public void onDeviceInfo(PrintEvent printEvent) {
        //UI逻辑
        switch (printEvent.getmEventType()) {
            case EventConstant.EVENT_CONNECT_STATUS_FAILED:
            case EventConstant.EVENT_CONNECT_STATUS_BREAK:
                // reset the connecting state of every listed device
                mCurrentConnectDevice = null;
                for (DeviceListBean bean : deviceListBeanList) {
                    bean.setStatus(0);
                }
                deviceListAdapter.notifyDataSetChanged();
                break;
            case EventConstant.EVENT_SEARCH_BLUETOOTH_OVER:
            case EventConstant.EVENT_SEARCH_BLUETOOTH_NONE:
                // search ended; offer a retry when nothing was found
                isSearching = false;
                searchProgress.setVisibility(View.GONE);
                // The empty check covers both end events; the retry callback reruns onViewClicked,
                // which checks permission again.
                if (deviceListBeanList == null || deviceListBeanList.isEmpty()) {
                    // Prevents stacking a second "no device" dialog when both OVER and NONE arrive.
                    if (popupDialog != null && popupDialog.isShowing()) {
                        return;
                    }
                    // Skips the dialog once the activity is closing, for example after a connected
                    // event has already called finish.
                    if (!isFinishing()) {
                        popupDialog = CommonDialogUtils.showNoDeviceSearch(this, () -> {
                            onViewClicked();
                        });
                    }
                }
                break;
            case EventConstant.EVENT_SEARCH_BLUETOOTH_SUCCESS:
                Logger.i("EVENT_SEARCH_BLUETOOTH_SUCCESS");

                // Plain devices are shown as rows, and each one is wrapped as a MyBluetoothDevice
                // at the same index for connecting.
                if (printEvent.getmDevices() != null && !printEvent.getmDevices().isEmpty()) {
                    deviceListBeanList.clear();
                    myBluetoothDeviceArrayList.clear();
                    layoutDevice.setVisibility(View.VISIBLE);
                    deviceSearchLayout.setVisibility(View.GONE);
                    for (BluetoothDevice device : printEvent.getmDevices()) {
                        deviceListBeanList.add(new DeviceListBean(device, 0));
                        myBluetoothDeviceArrayList.add(new MyBluetoothDevice(device));
                    }
                    deviceListAdapter.setDeviceListBeanList(deviceListBeanList);
                }
                // Two-inch devices replace the plain results instead of adding to them, because
                // both lists are cleared again. For example, 3 plain and 2 two-inch devices leave
                // 2 rows.
                if (printEvent.getTwoInchDevices() != null && !printEvent.getTwoInchDevices().isEmpty()) {
                    deviceListBeanList.clear();
                    myBluetoothDeviceArrayList.clear();
                    layoutDevice.setVisibility(View.VISIBLE);
                    deviceSearchLayout.setVisibility(View.GONE);
                    for (MyBluetoothDevice device : printEvent.getTwoInchDevices()) {
                        deviceListBeanList.add(new DeviceListBean(device.mBluetoothDevice, 0));
                    }
                    // addAll keeps the same order as the beans built just above, so list positions
                    // still line up.
                    myBluetoothDeviceArrayList.addAll(printEvent.getTwoInchDevices());
                    deviceListAdapter.setDeviceListBeanList(deviceListBeanList);
                }
                break;
            case EventConstant.EVENT_SEARCH_BLUETOOTH_FAILED:
                // search not possible: ask the user to enable location
                isSearching = false;
                layoutDevice.setVisibility(View.GONE);
                deviceSearchLayout.setVisibility(View.VISIBLE);
                goLocation();
                break;
            // finish also posts the stop-search and close events.
            case EventConstant.EVENT_CONNECT_STATUS_CONNECTED:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A pending connection blocks another tap until a failed or break event clears
        // mCurrentConnectDevice.
        if (mCurrentConnectDevice != null) {
            ToastUtils.showShort("设备连接中");
            return;
        }
        ixvodorApplication.setAsyConnect(IxvodorApplication.PrinterAsyConnect.CONNECT_NO_ACTION);
        // The position indexes both parallel lists; this relies on the adapter showing
        // deviceListBeanList in the same order.
        mCurrentConnectDevice = deviceListBeanList.get(position);
        deviceListBeanList.get(position).setStatus(1);
        deviceListAdapter.notifyDataSetChanged();
        // The type and the device are set on the shared event object just before it is posted.
        printEvent.setmEventType(EventConstant.EVENT_CONNECT_DEVICE);
        printEvent.setMyBluetoothDevice(myBluetoothDeviceArrayList.get(position));
        EventBus.getDefault().post(printEvent);
    }

    @OnClick(R.id.button_refresh)
    public void onRefreshClicked() {
        MobclickAgent.onEvent(this, "ANDROID_DEVICE_FRESH");
        onViewClicked();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted each time the screen becomes visible, including when the user returns from the
        // location settings.
        printEvent.setmEventType(EventConstant.EVENT_DEVICE_SEARCH_OPEN);
        EventBus.getDefault().post(printEvent);
    }

    @OnClick(R.id.button_search)
    public void onViewClicked() {
        MobclickAgent.onEvent(this, "ANDROID_DEVICE_SEARCH");
        // isSearching is set only after the permission is granted and is cleared by the over, none
        // and failed events, so repeat taps during a search are ignored.
        if (isSearching) return;
        if (mCurrentConnectDevice != null) {
            ToastUtils.showShort("设备连接中");
            return;
        }
        // The progress indicator is shown before the permission result and is hidden again on both
        // refusal paths.
        searchProgress.setVisibility(View.VISIBLE);
        requestPermission(new PermissionCallBack() {
            @Override
            public void refusePermission(String requestPermission) {
                searchProgress.setVisibility(View.GONE);
                goLocation();
            }

            @Override
            public void shouldShowRequestPermission(String requestPermission) {
                searchProgress.setVisibility(View.GONE);
                goLocation();
            }

            @Override
            public void agreePermission(String requestPermission) {
                isSearching = true;
                // Both lists are cleared and the empty list is handed to the adapter, so old rows
                // disappear before new results arrive.
                deviceListBeanList.clear();
                myBluetoothDeviceArrayList.clear();
                deviceListAdapter.setDeviceListBeanList(deviceListBeanList);
                layoutDevice.setVisibility(View.VISIBLE);
                deviceSearchLayout.setVisibility(View.GONE);
                printEvent.setmEventType(EventConstant.EVENT_SEARCH_DEVICE);
                EventBus.getDefault().post(printEvent);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public String setUMengTag() {
        // Returns null, so this screen supplies no tag.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }
}
