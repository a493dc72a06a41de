/*
 * Bundles Luban size bounds with a flag that stays on unless enableReserveRaw(false) is called.
 * Create it with ofLuban and chain the setter, which returns the same object. Being Serializable,
 * it relies on LubanOptions being Serializable too, which it is.
 */
package cn.milalia.jj_print.takePhoto.compress;

import cn.milalia.jj_print.takePhoto.model.LubanOptions;

import java.io.Serializable;

/**
 * Compression settings: the Luban size bounds and whether the uncompressed original is kept.
 */
public class CompressConfig implements Serializable {
    private final LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }
}
