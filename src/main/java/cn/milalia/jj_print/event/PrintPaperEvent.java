/*
 * Mutable holder for a single PrintInfo, which stays null until setPrintInfo is called.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.bean.PrintInfo;

public class PrintPaperEvent {
    private PrintInfo printInfo;

    public PrintInfo getPrintInfo() {
        return printInfo;
    }

    public void setPrintInfo(PrintInfo printInfo) {
        this.printInfo = printInfo;
    }
}
