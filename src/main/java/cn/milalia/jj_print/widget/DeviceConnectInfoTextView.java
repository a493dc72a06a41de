/*
 * Shows the printer connection state as a text label with a small status icon on its left, and
 * forwards connection changes to an optional listener. The label is set once at construction from
 * the application's current or cached device. After that, PrintEvent messages from the default
 * EventBus update it on the main thread. The view registers with EventBus at construction and
 * again on each attach, and unregisters on detach, so a detached view receives no events until it
 * is attached again. Every label text is formatted with the static
 * PrintManagerOperation.mPrinterDeviceName, not with the device carried by an event.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.service.PrintManagerOperation;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DeviceUtils;
import cn.milalia.jj_print.utils.ParcelableUtils;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;

public class DeviceConnectInfoTextView extends AppCompatTextView {
    /**
     * Optional; every callback site checks it for null, so events still update the label when no
     * listener is set.
     */
    private IConnectListener iConnectListener;
    private IxvodorApplication ixvodorApplication;

    public interface IConnectListener {

        void connected(MyBluetoothDevice myBluetoothDevice);

        void disConnect();

        void connecting();

        void clearDevice();
    }

    public DeviceConnectInfoTextView(Context context) {
        this(context, null);
    }

    public DeviceConnectInfoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceConnectInfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            // The isRegistered guard matters because EventBus throws when the same subscriber is
            // registered twice, and onAttachedToWindow tries to register again later.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application object must be an IxvodorApplication or this cast throws
        // ClassCastException; it must also be assigned before changeText, which reads it.
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        changeText();
    }

    private void setTextViewLeft(String text, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds set
        // beforehand, so the width comes from the intrinsic width and the height from the minimum
        // height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_4));
        setCompoundDrawables(drawable, null, null, null);
        setText(text);
    }

    /**
     * 文字修改
     */
    public void changeText() {
        MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
        DeviceUtils.getDeviceShowName(getContext(), ixvodorApplication.getMyBluetoothDevice());
        if (myBluetoothDevice == null) {
            // When the application holds no device, the last device is restored from its
            // serialized form in the cache; an empty cached value leaves it null.
            String value = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
            if (!TextUtils.isEmpty(value)) {
                myBluetoothDevice = ParcelableUtils.convertObject(value, MyBluetoothDevice.CREATOR);
            }
        }
        // There are three outcomes. If the connected flag is set and a device exists, the device's
        // own isConnected picks the connected or disconnected label. A device without the flag
        // shows disconnected. No device at all leaves whatever text the view already had.
        if (ixvodorApplication.isDeviceConnect() && myBluetoothDevice != null) {
            if (myBluetoothDevice.isConnected()) {
                setTextViewLeft(ixvodorApplication.getString(R.string.text_status_connected, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_connected);
            } else {
                setTextViewLeft(ixvodorApplication.getString(R.string.text_status_disconnect, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_no_connect);
            }
        } else {
            if (myBluetoothDevice != null) {
                setTextViewLeft(ixvodorApplication.getString(R.string.text_status_disconnect, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_no_connect);
            }

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach, since onDetachedFromWindow unregisters; on first attach the
        // guard skips it because the constructor already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setiConnectListener(IConnectListener iConnectListener) {
        this.iConnectListener = iConnectListener;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the UI thread, so the label can be changed
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(PrintEvent event) {
        DeviceUtils.getDeviceShowName(getContext(), ixvodorApplication.getMyBluetoothDevice());
        // Only event types 8, 7, 27, 18 and 20 are handled; any other type leaves the label and
        // the listener untouched.
        switch (event.getmEventType()) {
            // With a device in the event the label says disconnected; without one it asks the user
            // to connect a device. Types 8 and 27 take exactly this same path.
            case 8: {
                Logger.i("DeviceConnectInfoTextView--->EVENT_CONNECT_STATUS_BREAK--%s", this);
                if (event.getMyBluetoothDevice() != null) {
                    setTextViewLeft(getContext().getString(R.string.text_status_disconnect, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_no_connect);
                } else {
                    setTextViewLeft(getContext().getString(R.string.text_go_connect_device), R.drawable.ic_point_go);
                }
                if (null != iConnectListener) {
                    iConnectListener.disConnect();
                }
                break;
            }
            case 7: {
                Logger.i("DeviceConnectInfoTextView--->EVENT_CONNECT_STATUS_CONNECTED");
                // The label changes only when the event carries a device, but the listener is told
                // in either case and may receive null.
                if (event.getMyBluetoothDevice() != null) {
                    setTextViewLeft(getContext().getString(R.string.text_status_connected, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_connected);
                }
                if (null != iConnectListener) {
                    iConnectListener.connected(event.getMyBluetoothDevice());
                }

                break;
            }
            // Same handling as type 8, including the listener's disConnect call.
            case 27: {
                Logger.i("DeviceConnectInfoTextView--->EVENT_CONNECT_STATUS_BREAK--%s", this);
                if (event.getMyBluetoothDevice() != null) {
                    setTextViewLeft(getContext().getString(R.string.text_status_disconnect, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_no_connect);
                } else {
                    setTextViewLeft(getContext().getString(R.string.text_go_connect_device), R.drawable.ic_point_go);
                }
                if (null != iConnectListener) {
                    iConnectListener.disConnect();
                }
                break;
            }
            case 18: {
                Logger.i("DeviceConnectInfoTextView--->EVENT_STATUS_CONNECTING");
                // Without a device the label keeps its previous text; the listener is still told.
                if (event.getMyBluetoothDevice() != null) {
                    setTextViewLeft(getContext().getString(R.string.text_status_connecting, PrintManagerOperation.mPrinterDeviceName), R.drawable.ic_point_go);
                }
                if (null != iConnectListener) {
                    iConnectListener.connecting();
                }
                break;
            }
            case 20: {
                // Resets the label whatever the event carries, then notifies the listener.
                setTextViewLeft(getContext().getString(R.string.text_go_connect_device), R.drawable.ic_point_go);
                Logger.i("DeviceConnectInfoTextView--->EVENT_DELETE_DEVICE");
                if (null != iConnectListener) {
                    iConnectListener.clearDevice();
                }
                break;
            }
        }
    }
}
