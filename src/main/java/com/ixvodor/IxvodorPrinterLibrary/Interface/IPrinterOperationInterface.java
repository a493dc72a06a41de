package com.ixvodor.IxvodorPrinterLibrary.Interface;

/**
 * description 打印机操作结果operateInterface
 *   用于返回打印机操作结果：操作成功、操作失败、打印结束以及打印机状态查询结果
 */

public interface IPrinterOperationInterface {

    /**
     * 打印机操作成功接口回调
     *
     * @param fromIndex ：标签index索引
     */
    void OnPrinterOperateSuccessEvent(int fromIndex);


    /**
     * 打印机异常接口回调
     *
     * @param index            ：标签index索引
     * @param printErrorEnum： 错误类型 ：连接异常 ：connect_error； 打印机异常： device_error； 打印机忙 ：device_busy； 其他异常 ：other_error
     * @param errorMsg         ：错误信息
     * @param errorCode        : 错误code
     */
    void OnPrinterOperateFailedEvent(int index,
                                     PrintErrorEnum printErrorEnum,
                                     String errorMsg,
                                     int errorCode);

    /**
     * 标签打印操作结束回调
     */
    void OnPrinterOperateOverEvent();

    /**
     * 打印机状态正常回调 带电量百分比
     */
    void onSuccess(int electricityPercent);

    /**
     * 打印机电量过低回调 ：请先给打印机充电
     */
    void onBatteryLow();

    /**
     * 打印机缺纸回调 ：打印机缺纸，请重试
     */
    void onOutPaper();

    /**
     * 打印机开盖回调 ：打印机开盖，请重试
     */
    void onOpenCover();

    /**
     * 打印机过热回调
     */
    void onOverHeat();

    /**
     * 其他打印机异常回调
     */
    void onOtherError();

    /**
     * One of these categories is passed to OnPrinterOperateFailedEvent. BluetoothUtils reports
     * connect_error with index 1 and code 0 when printing starts without a connection, and follows
     * it with OnPrinterOperateOverEvent.
     */
    public enum PrintErrorEnum {
        connect_error, //连接异常
        device_error, //打印机异常
        device_busy, //打印机忙
        other_error // 其他异常
    }

}
