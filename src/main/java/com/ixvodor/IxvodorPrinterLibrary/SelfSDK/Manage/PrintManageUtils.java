/*
 * Bridges the printer API's callbacks to this library's own listener interfaces. Callers attach an
 * operation listener and a label-parameter listener through the chaining init methods, and both
 * are optional. When the API asks for a label, SetLabelParamThread lets the label listener fill a
 * fresh LabelParams and copies it into the API's helper. Success, failure, pause and finish events
 * are relayed to the operation listener, with raw failure codes sorted into specific callbacks.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import android.graphics.Bitmap;
import android.util.Log;

import com.ixvodor.IxvodorPrinterLibrary.Interface.IPrinterOperationInterface;
import com.ixvodor.IxvodorPrinterLibrary.Interface.ISetLabelParamsInterface;
import com.ixvodor.IxvodorPrinterLibrary.Params.LabelParams;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

public class PrintManageUtils
    implements ixvodorPrinterOperateAPI.IPrinterOperationInterface,
        ixvodorPrinterOperateAPI.IPrinterSetLabelParamInterface,
        ixvodorPrinterOperateAPI.IPrinterAutoPauseInterface{

    /**
     * Receives the success, failure and finish events and the specific hardware callbacks; every
     * relay checks it for null first.
     */
    private IPrinterOperationInterface mIPrinterOperationInterface;
    /**
     * Supplies the label content for each print index; when it is null, SetLabelParamThread leaves
     * the helper untouched.
     */
    private ISetLabelParamsInterface mISetLabelParamsInterface;

    public PrintManageUtils() {
    }

    /**
     * Returns this, so the two init calls can be chained after the constructor.
     */
    public PrintManageUtils initPrinterOperationListener(IPrinterOperationInterface iPrinterOperationInterface) {
        mIPrinterOperationInterface = iPrinterOperationInterface;
        return this;
    }

    public PrintManageUtils initPrinterSetLabelParamListener(ISetLabelParamsInterface iSetLabelParamsInterface) {
        mISetLabelParamsInterface = iSetLabelParamsInterface;
        return this;
    }

    @Override
    public void OnPrinterPausedEvent(int operateCode, int errorCode, String error) {
        // A pause is handled exactly like a failure, so it also ends with
        // OnPrinterOperateOverEvent.
        OnPrinterOperateFailedEvent(operateCode,errorCode,error);
    }

    @Override
    public void OnPrinterRestoredEvent() {

    }

    @Override
    public void SetLabelParamThread(ixvodorPrinterLabelParamHelper ixvodorPrinterLabelParamHelper, int index) {
        if (ixvodorPrinterLabelParamHelper == null) {
            return;
        }
        if (mISetLabelParamsInterface != null) {
            // Each call starts from a new LabelParams, so nothing set for an earlier index carries
            // over.
            LabelParams labelParams = new LabelParams();
            mISetLabelParamsInterface.SetLabelParamThread(labelParams,index);

            // Block parameters take priority: when present, the bitmap is ignored and the label
            // size comes from LabelParams; otherwise the bitmap becomes the background and its
            // pixel size becomes the label size.
            if (labelParams.getBlockParamHelper() != null) {
                ixvodorPrinterLabelParamHelper.setBlockParam(labelParams.getBlockParamHelper());
                ixvodorPrinterLabelParamHelper.setLabelWidth(labelParams.getLabelWidth());
                ixvodorPrinterLabelParamHelper.setLabelHeight(labelParams.getLabelHeight());
            }
            else {
                Bitmap bitmap = labelParams.getBitmap();

                if (bitmap == null) {
                    if (mIPrinterOperationInterface != null) {
                        // The failure is reported with code 0 and followed by the finish event.
                        // The early return also skips the DPI settings below.
                        mIPrinterOperationInterface.OnPrinterOperateFailedEvent(index, IPrinterOperationInterface.PrintErrorEnum.other_error,"获取打印图像为null！",0);
                        mIPrinterOperationInterface.OnPrinterOperateOverEvent();
                    }
                    Log.d("printerSDKError","获取打印图像为null！");
                    return;
                }

                ixvodorPrinterLabelParamHelper.setBackground(bitmap);
                ixvodorPrinterLabelParamHelper.setLabelWidth(bitmap.getWidth());
                ixvodorPrinterLabelParamHelper.setLabelHeight(bitmap.getHeight());
            }

            //  设置分辨率
            switch (labelParams.getHorizontalDPI()) {
                case DPI_180:
                    ixvodorPrinterLabelParamHelper.setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_180);
                    break;
                case DPI_300:
                    ixvodorPrinterLabelParamHelper.setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_300);
                    break;
                case DPI_288:
                    ixvodorPrinterLabelParamHelper.setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_288);
                    break;
                case DPI_600:
                    ixvodorPrinterLabelParamHelper.setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_600);
                    break;
                default:
                    ixvodorPrinterLabelParamHelper.setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_203);
                    break;
            }

            // The vertical DPI is chosen separately with the same mapping, so the two axes may
            // differ.
            switch (labelParams.getVerticalDPI()) {
                case DPI_180:
                    ixvodorPrinterLabelParamHelper.setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_180);
                    break;
                case DPI_300:
                    ixvodorPrinterLabelParamHelper.setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_300);
                    break;
                case DPI_288:
                    ixvodorPrinterLabelParamHelper.setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_288);
                    break;
                case DPI_600:
                    ixvodorPrinterLabelParamHelper.setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_600);
                    break;
                default:
                    ixvodorPrinterLabelParamHelper.setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI.DPI_203);
                    break;
            }
        }
    }

    @Override
    public void OnPrinterOperateSuccessEvent(int index) {
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.OnPrinterOperateSuccessEvent(index);
        }
    }

    /**
     * 将打印机错误码转发为对应的回调
     * @param error 错误信息
     */
    @Override
    public void OnPrinterOperateFailedEvent(int index, int code, final String error) {

        // With no listener nothing is logged either, because this return comes before the Log
        // calls.
        if (mIPrinterOperationInterface == null) {
            return;
        }

        // The specific callbacks for overheat, open cover, out of paper and low battery receive
        // neither the index nor the message. Only the generic failure branches pass these on,
        // together with the raw code.
        if (code == 29) {
            mIPrinterOperationInterface.onOverHeat();
        }
        else if (code == 6) {
            mIPrinterOperationInterface.onOpenCover();
        }
        else if (code == 10 ||
                code == 15 ||
                code == 17 ||
                code == 20) {
            mIPrinterOperationInterface.onOutPaper();
        } else if (code == -1) {
            mIPrinterOperationInterface.OnPrinterOperateFailedEvent(index, IPrinterOperationInterface.PrintErrorEnum.other_error,error,code);
        }
        else if (code == 12) {
            mIPrinterOperationInterface.OnPrinterOperateFailedEvent(index, IPrinterOperationInterface.PrintErrorEnum.device_busy,error,code);
        }
        else if (code == 43) {
            mIPrinterOperationInterface.onBatteryLow();
        }
        else {
            mIPrinterOperationInterface.OnPrinterOperateFailedEvent(index, IPrinterOperationInterface.PrintErrorEnum.device_error,error,code);
        }

        // Whichever branch ran, the listener then gets the finish event, so it closes every failed
        // or paused operation.
        mIPrinterOperationInterface.OnPrinterOperateOverEvent();
        Log.d("printerSDKError",error);
        Log.d("reasonInt",code + "");
    }

    @Override
    public void OnPrinterOperateOverEvent() {
        if (mIPrinterOperationInterface != null) {
            mIPrinterOperationInterface.OnPrinterOperateOverEvent();
        }
    }
}
