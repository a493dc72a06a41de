/*
 * Mutable pair of int values, showBgRes and setBgRes. The constructor sets both, and setters
 * change them one at a time.
 */
package cn.milalia.jj_print.bean;

public class DialogErrorEditImageBean {
    private int showBgRes;
    private int setBgRes;

    public DialogErrorEditImageBean(int showBgRes, int setBgRes) {
        this.showBgRes = showBgRes;
        this.setBgRes = setBgRes;
    }

    public int getSetBgRes() {
        return setBgRes;
    }

    public int getShowBgRes() {
        return showBgRes;
    }

    public void setSetBgRes(int setBgRes) {
        this.setBgRes = setBgRes;
    }

    public void setShowBgRes(int showBgRes) {
        this.showBgRes = showBgRes;
    }
}
