/*
 * Shows the current or last-connected printer with its MAC, SN, firmware version and battery, and
 * prints a self-test page. onResume binds PrintService and onPause unbinds it; on each connection
 * the activity registers as status and info listener and, if a device is connected, asks for the
 * SN, plus power on six-inch devices. Answers come back through callbacks: receiveSN fills the
 * self-test layout and on other devices asks for the version a second later, and receiveVersion
 * then asks for power. Printing runs status query, receiveCanPrint, bitmap print, then
 * receivePrintOver closes the dialog.
 */
package cn.milalia.jj_print.ui.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.ActivityDeviceInfoBinding;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.service.PrintManagerOperation;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.service.listener.PrinterInfoListener;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DeviceUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;

//设备信息
@PrintAnnotate
public class DeviceInfoActivity extends BaseTitleActivity<ActivityDeviceInfoBinding, BaseViewModel> implements PrintStatusListener, DeviceConnectInfoTextView.IConnectListener, PrinterInfoListener {
    /**
     * Comes from the application, else is restored from the cached TWO_BLUE_DEVICE string; when
     * both are absent initData finishes the activity, and setZijianView reads its name without a
     * null check.
     */
    private MyBluetoothDevice myBluetoothDevice;
    //操作Service服务
    private PrintService printService;
    /**
     * Result of bindService; onPause unbinds only when it is true.
     */
    private boolean isBindService = false;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {//被系统回调，连接Service成功后自执行的回调方法
            printService = ((PrintService.PrintServiceBinder) service).getService();
            // Listeners are registered before any query is sent, so the SN and power answers reach
            // this activity.
            printService.addPrintStatusListener(DeviceInfoActivity.this);
            printService.addPinterInfoListener(DeviceInfoActivity.this);
            if (ixvodorApplication.isDeviceConnect()) {
                printService.doQueryPrinterSN();
                // Six-inch devices get the power query here at once; other devices get it later
                // through receiveSN and receiveVersion.
                if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
                    printService.doQueryPrinterPower();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {//被系统回调，与Service断开连接后自执行的回调方法
        }
    };

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }


    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initParam() {
    }

    /**
     * Fills the self-test page. For six-inch devices the SN goes into textVersion and the device
     * name into textNum, and the firmware line reads textVersion back, so it shows that SN. For
     * other devices the SN goes into textNum and the firmware line uses whatever textVersion
     * holds, the cached version or one from receiveVersion.
     */
    private void setZijianView(String sn) {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {//专用设备
            mChildBinding.textVersion.setText(sn);
            mChildBinding.textNum.setText(myBluetoothDevice.mDeviceName);
            mChildBinding.imageJianTop.setImageResource(R.drawable.ic_jian_6_top);
            mChildBinding.textJianBt.setVisibility(View.GONE);
            mChildBinding.textGujian.setText(getString(R.string.text_jian_six_banben, mChildBinding.textVersion.getText()));
            mChildBinding.textJianSn.setText(getString(R.string.text_jian_six_sn, myBluetoothDevice.mDeviceName));
        } else {//蓝牙
            mChildBinding.textNum.setText(sn);
            mChildBinding.imageJianTop.setImageResource(R.drawable.ic_jian_2_top);
            mChildBinding.textJianBt.setVisibility(View.VISIBLE);
            mChildBinding.textJianBt.setText(getString(R.string.text_jian_two_bt, myBluetoothDevice.mDeviceName));
            mChildBinding.textGujian.setText(getString(R.string.text_jian_two_banben, mChildBinding.textVersion.getText()));
            mChildBinding.textJianSn.setText(getString(R.string.text_jian_two_sn, sn));
        }
    }

    @Override
    public void initData() {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        int theme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
        // Type 1 selects the six-inch image; the gap-label check below runs afterwards, so its
        // image wins when both apply.
        if (deviceType == 1) {//专用设备
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_six_device);
        }
        if (theme == ThemeTypeConstant.THEME_GAP_LABEL) {
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_gap_device);
        }
        //获取设备信息
        myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();

        if (myBluetoothDevice == null) {//获取之前连接的设备
            String firstDeviceStr = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
            if (!TextUtils.isEmpty(firstDeviceStr)) {
                myBluetoothDevice = ParcelableUtils.convertObject(firstDeviceStr, MyBluetoothDevice.CREATOR);
            }
        }
        if (myBluetoothDevice != null) {
            Logger.i("ixvodorApplication.isDeviceConnect()----->%s", ixvodorApplication.isDeviceConnect());
            // Both branches show the MAC; only the disconnected case shows the reconnect button.
            if (ixvodorApplication.isDeviceConnect() && myBluetoothDevice.isConnected()) {//判断是否有连接的设备
                mChildBinding.textMac.setText(myBluetoothDevice.getAddress());
            } else {
                mChildBinding.textMac.setText(myBluetoothDevice.getAddress());
                mChildBinding.buttonConnect.setVisibility(View.VISIBLE);
            }

            mChildBinding.textStatus.setiConnectListener(this);

            // The cached version stays shown until receiveVersion supplies a fresh one.
            String printerVersion = CacheUtils.FLAG_PRINTER_VERSION.getValue(ixvodorApplication);
            if (!TextUtils.isEmpty(printerVersion)) {
                mChildBinding.textVersion.setText(printerVersion);
            }
        } else {
            finish();
        }

    }

    @Override
    public void initViewObservable() {
        mChildBinding.layoutPrint.setOnClickListener(v -> {//打印自检页
            // Without a connection the click does nothing; otherwise the answer to the status
            // query arrives through callbacks such as receiveCanPrint or receivePrinterError.
            if (!isDeviceConnect()) return;
            printService.doQueryPrinterStatus();
        });
        mChildBinding.layoutSetting.setOnClickListener(v -> {
            CommonDialogUtils.showPrinterSetDialog(this);
        });
        mChildBinding.buttonConnect.setOnClickListener(v -> {//重新连接
            // Reconnecting resets the stored type to two-inch and clears the service's device
            // info; the search screen, started with auto_search true, takes over and this screen
            // finishes.
            CacheUtils.FLAG_CONNECT_DEVICE_TYPE.putValue(ConnectDeviceType.DEVICE_TWO_INCH, this);
            printService.doClearDeviceInfo();
            Intent intent = new Intent(this, DeviceSearchActivity.class);
            intent.putExtra("auto_search", true);
            startActivity(intent);
            finish();
        });
        mChildBinding.buttonDelete.setOnClickListener(v -> {//删除设备
            new AppDialogBuilder(DeviceInfoActivity.this)
                    .setContent(getString(R.string.dialog_delete_device))
                    .isShowTitle(false)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onRightClick() {
                            // Deleting posts an EVENT_DELETE_DEVICE PrintEvent carrying the device
                            // on the default EventBus for subscribers elsewhere, then clears the
                            // service's device info and opens the search screen.
                            CacheUtils.FLAG_CONNECT_DEVICE_TYPE.putValue(ConnectDeviceType.DEVICE_TWO_INCH, DeviceInfoActivity.this);
                            PrintEvent printEvent = new PrintEvent();
                            printEvent.setmEventType(EventConstant.EVENT_DELETE_DEVICE);
                            printEvent.setMyBluetoothDevice(myBluetoothDevice);
                            EventBus.getDefault().post(printEvent);
                            printService.doClearDeviceInfo();
                            startActivity(new Intent(DeviceInfoActivity.this, DeviceSearchActivity.class));
                            finish();
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    }).build().show();
        });
    }

    @Override
    public void connected(MyBluetoothDevice bluetoothDevice) {//已经连接
        // Read before the device is updated; type 1 also gets the six-inch image and a power
        // query.
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // A null argument keeps the device already shown.
        if (bluetoothDevice != null) {
            myBluetoothDevice = bluetoothDevice;
        }
        if (myBluetoothDevice != null) {
            mChildBinding.textMac.setText(myBluetoothDevice.getAddress());
        }
        printService.doQueryPrinterSN();
        mChildBinding.buttonConnect.setVisibility(View.GONE);
        if (deviceType == 1) {
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_six_device);
            printService.doQueryPrinterPower();
        } else {
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_device_search);
        }
    }

    @Override
    public void connecting() {//正在连接
        if (myBluetoothDevice != null) {
            mChildBinding.textMac.setText(myBluetoothDevice.getAddress());
            DeviceUtils.getDeviceShowName(this, myBluetoothDevice);
            // The status text uses the static PrintManagerOperation.mPrinterDeviceName, not a
            // field of this activity.
            mChildBinding.textStatus.setText(getString(R.string.text_status_connecting, PrintManagerOperation.mPrinterDeviceName));
        }
        mChildBinding.buttonConnect.setVisibility(View.GONE);
    }


    @Override
    public void disConnect() {//断开连接
        mChildBinding.buttonConnect.setVisibility(View.VISIBLE);
        // When the link drops, the reconnect button comes back and the image returns to the
        // default for the stored type.
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_six_device);
        } else {
            mChildBinding.imageDevice.setImageResource(R.drawable.ic_device_search);
        }
    }

    @Override
    public void clearDevice() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unbinding is wrapped because unbindService throws IllegalArgumentException for a
            // connection that is not registered.
            if (isBindService && serviceConnection != null) unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //将当前类与PrintService进行绑定
        Intent bindIntent = new Intent(this, PrintService.class);
        // Binding on every resume with BIND_AUTO_CREATE starts the service if needed, and
        // onServiceConnected then refreshes SN and power each time the screen returns.
        isBindService = bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void receiveCanPrint() {//设备可以打印
        // Renders the on-screen self-test layout into a bitmap; a null result is logged and
        // nothing is printed, with no dialog shown.
        Bitmap bitmap = BitmapUtils.viewConversionBitmap(mChildBinding.layoutZijian);
        if (bitmap == null) {
            Logger.e("打印自检页失败，bitmap为空");
            return;
        }
        int dpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);//设备类型 专用打印机or蓝牙打印机
        int finalWidth = 0;
        // Target width is 48 times 8 = 384 px at 203 dpi, and 48 times 12 = 576 px for any other
        // dpi.
        if (dpi == PrinterConstant.PRINTER_DPI_203) {
            finalWidth = 48 * 8;
        } else {
            finalWidth = 48 * 12;
        }
        // Height keeps the aspect ratio: a 400x800 bitmap at 203 dpi has ratio 0.5, giving 384 /
        // 0.5 = 768 px.
        bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, (int) (finalWidth / ((float) bitmap.getWidth() / bitmap.getHeight())), true);
        if (deviceType == 1) {//专用打印机
            // Type 1 pads to the full six-inch width: the new RGB_565 bitmap starts black, so it
            // is filled white and the image is drawn centred at x = (PRINTER_SIX_INCH_WIDTH -
            // width) / 2.
            Bitmap newBitmap = Bitmap.createBitmap(PrinterConstant.PRINTER_SIX_INCH_WIDTH, bitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(newBitmap);
            //把画布背景设成白色
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, (PrinterConstant.PRINTER_SIX_INCH_WIDTH - bitmap.getWidth()) / 2, 0, null);
            bitmap = newBitmap;
        }

        PrintBitmapBean.BitmapInfo zijianBit = new PrintBitmapBean.BitmapInfo(1, bitmap);
        List<PrintBitmapBean.BitmapInfo> bitmapBeans = new ArrayList<>();
        bitmapBeans.add(zijianBit);
        // Prints only while the application reports a connected device; otherwise nothing is sent
        // and the printing dialog, which receivePrintOver closes, is never opened.
        if (ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() != null) {//当前有连接设备
            showPrintingDialog();
            printService.doPrintBitmap(new PrintBitmapBean(bitmapBeans, false, 1));
        }
    }

    @Override
    public void receivePrintOver() {//打印结束
        dismissPrintingDialog();
    }

    @Override
    public void receivePrinterError(String message, int imageRes, String buttonText, boolean continuePrint) {//系统有报错
        // Runs on the UI thread because it shows a dialog. Confirming retries the self-test print
        // only when continuePrint is true.
        runOnUiThread(() -> showPrinterStatusDialog(message, 0, "", buttonText, "", imageRes, new AppDialogBuilder.OnViewClickListener() {
            @Override
            public void onRightClick() {
                if (continuePrint) receiveCanPrint();
            }

            @Override
            public void onLeftClick() {

            }
        }));
    }

    @Override
    public void receivePrintOverHot(int messageRes, int imageRes, int buttonTextRes) {
        // messageRes and buttonTextRes are string resource ids, resolved here with getString.
        runOnUiThread(() -> showPrintOverHotDialog(getString(messageRes), 0, "", getString(buttonTextRes), "", imageRes, new AppDialogBuilder.OnViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {

            }
        }));
    }

    @Override
    public void receiveCancelPrint() {//打印取消

    }

    @Override
    public void receivePower(int power) {//获取电量
        // Values up to 20 turn the text red, higher ones gray; 15 shows a red "15%", 60 a gray
        // "60%".
        if (power <= 20) {
            mChildBinding.textLiang.setTextColor(getResources().getColor(android.R.color.holo_red_light, null));
        } else {
            mChildBinding.textLiang.setTextColor(getResources().getColor(R.color.color_666666, null));
        }
        // -1 shows the charging text instead of a percentage, and 0 is shown as 1%.
        if (power == -1) {
            mChildBinding.textLiang.setText("充电中");
        } else {
            if (power == 0) power = 1;
            mChildBinding.textLiang.setText(power + "%");
        }
    }

    @Override
    public void receiveSN(String sn) {//获取SN
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) != ConnectDeviceType.DEVICE_SIX_INCH) {//如果不是专用打印机,获取版本
            // Only non-six-inch devices ask for the version, one second later; setZijianView goes
            // through runOnUiThread because it changes views.
            new Handler().postDelayed(() -> printService.doQueryPrinterVersion(), 1000);
        }
        runOnUiThread(() -> setZijianView(sn));
    }

    @Override
    public void receiveVersion(String version) {//获取版本
        mChildBinding.textVersion.setText(version);
        // Next link of the chain: power is asked for one second after the version arrives.
        new Handler().postDelayed(() -> printService.doQueryPrinterPower(), 1000);
        // Uses the two-inch string, since the shown code sends the version query only from
        // receiveSN for non-six-inch devices.
        mChildBinding.textGujian.setText(getString(R.string.text_jian_two_banben, mChildBinding.textVersion.getText()));
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
