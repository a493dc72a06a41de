/*
 * Mutable holder of an int type, an int status and a BaseResp from the WeChat Open SDK.
 */
package cn.milalia.jj_print.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXEvent {
    private int type;
    private int status;
    private BaseResp baseResp;

    /**
     * Stores all three arguments as given, without checks, so a null baseResp is accepted and
     * handed back by getBaseResp. Every value can still be replaced afterwards through the
     * setters.
     */
    public WXEvent(int type, int status, BaseResp baseResp) {
        this.type = type;
        this.status = status;
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
