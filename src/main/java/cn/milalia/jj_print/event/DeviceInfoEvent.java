/*
 * Carries one printer detail update; type says which of the three string fields (dian, sn or firm)
 * is meant, using TYPE_DIAN, TYPE_SN or TYPE_FIRM.
 */
package cn.milalia.jj_print.event;

/**
 * 更新打印机信息
 */
public class DeviceInfoEvent {

    public static final int TYPE_DIAN = 1;
    public static final int TYPE_SN = 2;
    public static final int TYPE_FIRM = 3;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, which matches none of the three TYPE_ constants until setType is called.
     */
    private int type;

    private String dian;
    private String sn;
    private String firm;

    public String getDian() {
        return dian;
    }

    public void setDian(String dian) {
        this.dian = dian;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }
}
