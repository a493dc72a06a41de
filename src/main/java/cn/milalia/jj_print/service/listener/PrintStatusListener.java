package cn.milalia.jj_print.service.listener;

/**
 * Print progress callbacks; receivePrintOverHot and receivePrinterError carry the error dialog's
 * message, content image and right button text.
 */
public interface PrintStatusListener {
    void receiveCanPrint();

    void receivePrintOver();

    void receiveCancelPrint();

    void receivePrintOverHot(int messageRes, int contentImageRes, int rightStringRes);

    void receivePrinterError(String message, int contentImageRes, String rightString, boolean canPrint);
}
