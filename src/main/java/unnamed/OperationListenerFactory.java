/*
 * Adapts the printer SDK's operation and label-parameter callbacks to app-side listeners, so one
 * object serves the SDK in both roles. Listeners are set through the chained init methods, and
 * events arriving before that are dropped. Failure codes become specific callbacks plus a generic
 * failure and an over event. Label requests are answered with a bitmap from the label listener,
 * laid out as one image block that fills the label.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.wewinprinter_api.ixvodorPrinterBlockParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

public class OperationListenerFactory implements ixvodorPrinterOperateAPI.IPrinterOperationInterface,ixvodorPrinterOperateAPI.IPrinterSetLabelParamInterface{

    private IPrinterOperationInterface listener;
    private com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface labelListener;

    @Override
    public void OnPrinterOperateFailedEvent(int type,int errorCode, String msg) {
        if (listener != null){
            // Specific callbacks are extra, not exclusive: code 15, say, fires onOutPaper, then a
            // device_error failure and an over event; only -1 is reported as other_error.
            if (errorCode == 29){
                listener.onOverHeat();
            }
            if (errorCode==6){
                listener.onOpenCover();
            }
            if (errorCode==10 || errorCode==15 || errorCode == 17 || errorCode==20){
                listener.onOutPaper();
            }
            if (errorCode==-1){
                listener.OnPrinterOperateFailedEvent(type, IPrinterOperationInterface.PrintErrorEnum.other_error,msg);
                listener.OnPrinterOperateOverEvent();
                Log.d("printerSDKError",msg);
            }else {
                listener.OnPrinterOperateFailedEvent(type, IPrinterOperationInterface.PrintErrorEnum.device_error,msg);
                listener.OnPrinterOperateOverEvent();
                Log.d("printerSDKError",msg);
            }
        }
    }

    @Override
    public void OnPrinterOperateOverEvent() {
        if (listener != null){
            listener.OnPrinterOperateOverEvent();
        }
    }

    @Override
    public void OnPrinterOperateSuccessEvent(int type) {
        if (listener != null){
            listener.OnPrinterOperateSuccessEvent(type);
        }
    }

    @Override
    public void SetLabelParamThread(ixvodorPrinterLabelParamHelper param, int requestCode) {
        // A null param returns without notifying either listener.
        if (param==null)
            return;
        if (labelListener != null){
            // The label listener fills this holder, and its bitmap is read back once that call
            // returns.
            LabelBitmapHolder holder = new LabelBitmapHolder();
            labelListener.SetLabelParamThread(holder,requestCode);
            ixvodorPrinterBlockParamHelper block = new ixvodorPrinterBlockParamHelper();
            Bitmap bitmap = holder.getBitmap();
            // A missing bitmap ends the request as an other_error failure keyed by requestCode,
            // leaving param unchanged.
            if (bitmap==null){
                if (listener != null){
                    listener.OnPrinterOperateFailedEvent(requestCode,IPrinterOperationInterface.PrintErrorEnum.other_error,"获取打印图像为null！");
                    listener.OnPrinterOperateOverEvent();
                }
                Log.d("printerSDKError","获取打印图像为null！");
                return;
            }
            block.setBitmap(bitmap);
            block.setWidth(bitmap.getWidth());
            block.setHeight(bitmap.getHeight());
            block.setViewType(ixvodorPrinterBlockParamHelper.ViewTypeEnum.image);
            // Block and label take the bitmap's pixel size, so a 400x240 bitmap yields a 400x240
            // label with one image block.
            param.setBlockParam(block);
            param.setLabelWidth(bitmap.getWidth());
            param.setLabelHeight(bitmap.getHeight());
        }
    }



    /**
     * Returns this so both init calls can be chained.
     */
    public OperationListenerFactory initPrinterOperationListener(IPrinterOperationInterface param){
        this.listener = param;
        return this;
    }

    public OperationListenerFactory initPrinterSetLabelParamListener(com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface param){
        this.labelListener = param;
        return this;
    }
}
