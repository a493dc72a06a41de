package cn.milalia.jj_print.takePhoto.model;

import java.io.Serializable;

/**
 * How TakePhoto crops a picked picture. withOwnCrop: with the app's own crop screen
 * (CropImageActivity in its "onlyCrop" mode).
 */
public class CropOptions implements Serializable {
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
