package cn.milalia.jj_print.service.listener;

/**
 * Print progress callbacks; in receivePrinterError, isWarning is an int while isCritical is a
 * boolean.
 */
public interface PrintStatusListener {
    void receiveCanPrint();

    void receivePrintOver();

    void receiveCancelPrint();

    void receivePrintOverHot(int quality, int speed, int concentration);

    void receivePrinterError(String code, int isWarning, String errorMsg, boolean isCritical);
}
