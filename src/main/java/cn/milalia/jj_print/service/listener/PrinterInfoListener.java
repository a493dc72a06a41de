/*
 * Receives printer details: power as an int, serial number and version as strings.
 */
package cn.milalia.jj_print.service.listener;

public interface PrinterInfoListener {

    void receivePower(int power);

    void receiveSN(String sn);

    void receiveVersion(String version);
}
