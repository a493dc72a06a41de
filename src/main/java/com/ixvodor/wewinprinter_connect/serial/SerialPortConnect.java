/*
 * Binds an Android app to a remote printer service by its action and package, tracks whether that
 * binding is up, and exposes the bound service, its printer name and a working-device check.
 * Callers call doBindService with a listener, which hears OnSerialPortConnectStart at once and
 * OnSerialPortConnectOver later from the ServiceConnection callbacks, or at once if binding fails.
 * The serviceConnection callbacks and unBindService all write the shared fields iService and
 * isServiceConnected. isSerialPortWorking and getService are only meaningful after a successful
 * connect callback, and unBindService undoes the bind.
 */
package com.ixvodor.wewinprinter_connect.serial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvodor.wewinprinter2015_interface.IPrinterClient;
import com.ixvodor.wewinprinter2015_interface.IPrinterService;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterMessageBox;

/**
 * 串口打印机连接类
 */
public class SerialPortConnect {

    /**
     * A null context is ignored by setContext, leaving mContext null, so a later doBindService
     * reports failure without binding.
     */
    public SerialPortConnect(Context context)
    {
        setContext(context);
    }

    /**
     * 串口连接对象
     */
    private IPrinterService iService = null;

    /**
     * 标记串口打印机是否已经连上
     */
    private boolean isServiceConnected = false;

    /**
     * 标记串口服务是否已经绑定
     */
    private boolean isServiceBound = false;

    /**
     * 打印机名称，默认为空（获取失败或为空时使用 H50_SerialPort）
     */
    private String printerName = "";

    /**
     * 串口连接对象
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        /**
         * 连接成功后（包含首次连接和断开后重新连接）
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs on every connect, including reconnects after the service process restarts, so
            // each step here must be safe to repeat.
            try {
                // 获取串口连接对象
                iService = IPrinterService.Stub.asInterface(service);
                // In this branch isServiceConnected is not touched, so it keeps whatever value an
                // earlier connect left.
                if(iService==null){
                    System.out.println("连接串口失败，未获取到串口服务！");
                    if(iSerialPortConnectionInterface != null){
                        iSerialPortConnectionInterface.OnSerialPortConnectOver(false);
                    }
                    return;
                }

                // A failed or blank name lookup does not fail the connection; printerName falls
                // back to the fixed serial-port name instead.
                try {
                    printerName = iService.getPrinterName();
                    if(printerName == null || printerName.trim().isEmpty()){
                        printerName = "H50_SerialPort";
                    }
                }catch (Exception err){
                    printerName = "H50_SerialPort";
                }

                //标记串口已连接
                isServiceConnected = true;

                /* 重连后重新注册回调接口 */
                iService.register(new myClient(getContext()));

                // The client is registered before success is reported, so a listener that prints
                // right away already has service messages routed to the toast client.
                System.out.println("连接串口成功！");
                if(iSerialPortConnectionInterface != null){
                    iSerialPortConnectionInterface.OnSerialPortConnectOver(true);
                }
            } catch (RemoteException e) {
                // 取连接串口服务失败
                iService = null;
                // Reached if getPrinterName is not the cause, mostly when register throws, after
                // isServiceConnected was already set true, so the flag is cleared again here.
                isServiceConnected = false;
                System.out.println("连接串口失败，原因：" + e.getMessage());
                if(iSerialPortConnectionInterface != null){
                    iSerialPortConnectionInterface.OnSerialPortConnectOver(false);
                }
            }
        }

        // Leaves isServiceBound set, because the binding itself remains and the system may
        // reconnect and call onServiceConnected again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            /* 清除连接串口服务对象 */
            iService = null;

            /* 重置串口已经连接标记 */
            isServiceConnected = false;
            System.out.println("断开串口连接！");
            if(iSerialPortConnectionInterface != null){
                iSerialPortConnectionInterface.OnSerialPortConnectOver(false);
            }
        }

    };

    /**
     * 顺利连接串口后，可通过该接口进行回调
     */
    private ISerialPortConnectionInterface iSerialPortConnectionInterface;

    /**
     * 串口连接完成后调用接口
     */
    public interface ISerialPortConnectionInterface{
        //连接串口开始前操作
        void OnSerialPortConnectStart();
        //连接串口结束后操作
        void OnSerialPortConnectOver(boolean over);
    }

    /**
     * 安卓机连接串口打印机
     */
    public void doBindService(ISerialPortConnectionInterface iSerialPortConnectionInterface) {
        // The listener is kept in a field so the later ServiceConnection callbacks can report the
        // outcome to it.
        this.iSerialPortConnectionInterface = iSerialPortConnectionInterface;
        if(iSerialPortConnectionInterface != null){
            iSerialPortConnectionInterface.OnSerialPortConnectStart();
        }
        // The setAction call replaces the action given to the Intent constructor, so the service
        // is matched by that action string and the package name.
        try {
            if(getContext()!=null) {
                //绑定服务类型
                Intent localIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                //绑定要启动的服务
                localIntent.setAction("com.ixvodor.wewinprinter.service.ixvodorPrinterService");
                //设置绑定服务的包名
                localIntent.setPackage("com.ixvodor.wewinprinter.service");
                //尝试连接服务,第一个参数表示Intent，第二个表示ServiceConnection对象，第三个表示标志位
                if(getContext().bindService(localIntent, serviceConnection, Context.BIND_AUTO_CREATE)){
                    // On success no Over callback is sent here; the result arrives later through
                    // onServiceConnected or onServiceDisconnected.
                    System.out.println("获取串口服务成功！");
                    isServiceBound = true;
                    return;
                }else{
                    System.out.println("获取串口服务失败！");
                }
            }else{
                System.out.println("获取串口服务失败，原因：Context为null！");
            }
        } catch (Exception e) {
            // 处理连接串口异常
            System.out.println("获取串口服务失败，原因：" + e.getMessage());
        }
        // Reached on a null context, a false return from bindService, or an exception, so the
        // listener always gets a final false for a failed bind.
        if(iSerialPortConnectionInterface != null){
            iSerialPortConnectionInterface.OnSerialPortConnectOver(false);
        }
    }

    /**
     * 判断串口是否在工作
     */
    public boolean isSerialPortWorking(){
        try {
            if(iService != null && isServiceConnected){
                int usb_status = -1;
                usb_status = iService.queryWorkingDev();
                // queryWorkingDev returning -1 means no working device; any other value, such as
                // 0, counts as working. Remote errors are printed and also yield false.
                if(usb_status != -1){
                    return true;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 销毁串口连接类
     */
    public void unBindService() {
        if(getContext()==null){
            System.out.println("断开串口打印服务失败，Context为null！");
            return;
        }

        // Guarded by isServiceBound so calling this twice, or before a successful bind, does not
        // unbind an unknown connection.
        try{
            // 如果串口没有断开连接，则断开
            if (isServiceBound) {
                // After unbindService, onServiceDisconnected is not called, so iService and
                // isServiceConnected are reset here.
                getContext().unbindService(serviceConnection);
                isServiceBound = false;
                iService = null;
                isServiceConnected = false;
            }
        }catch (Exception ex){
            // 处理断开打印服务异常
            System.out.println("断开打印服务异常，原因：" + ex.getMessage());
        }
    }

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 获取上下文
     */
    private Context getContext(){
        return mContext;
    }

    /**
     * 获取串口连接打印机名称
     * @return 获取串口连接打印机名称
     */
    public String getPrinterName(){
        return printerName;
    }

    /**
     * 串口连接获取到的 IPrinterService 服务
     */
    public IPrinterService getService(){
        // Returns null before a connect, after a disconnect, or after unBindService.
        return iService;
    }

    /**
     * 设置上下文
     */
    public void setContext(Context context){
        // The helper's result is stored instead of the given context, so the connection is not
        // tied to a short-lived caller context.
        if(context==null){
            return;
        }
        this.mContext = ixvodorPrinterCommonUtil.getApplicationContext(context);
    }

    /**
     * 串口服务回调接口
     */
    static class myClient extends IPrinterClient.Stub {

        private Context context;

        private myClient(Context context){
            this.context = context;
        }

        /**
         * Shows a long toast only when a context exists and the message is non-empty; an empty
         * string is dropped.
         */
        @Override
        public void callIxvodorPrinterClient(final String strCallBack) {
            // 有可回调显示的上下文，并且回调有数据时，弹窗显示
            if (context != null && strCallBack.length() > 0) {
                ixvodorPrinterMessageBox.ToastMessage(strCallBack, context, ixvodorPrinterMessageBox.timeType.longTime);
            }
        }
    }

}
