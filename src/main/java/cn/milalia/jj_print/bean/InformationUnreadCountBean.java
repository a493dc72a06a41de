/*
 * Carries three separate unread counts, for mail, operate and sys messages; each is 0 until set,
 * and no total is kept here.
 */
package cn.milalia.jj_print.bean;

public class InformationUnreadCountBean {

    private int mailCount;
    private int operateCount;
    private int sysCount;

    public int getMailCount() {
        return mailCount;
    }

    public int getOperateCount() {
        return operateCount;
    }

    public int getSysCount() {
        return sysCount;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public void setOperateCount(int operateCount) {
        this.operateCount = operateCount;
    }

    public void setSysCount(int sysCount) {
        this.sysCount = sysCount;
    }
}
