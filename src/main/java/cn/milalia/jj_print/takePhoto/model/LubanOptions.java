/*
 * Built only through Builder, whose setters write straight into one options object that create
 * returns; calling create twice yields that same object, and bounds left unset stay 0. No setter
 * checks its value.
 */
package cn.milalia.jj_print.takePhoto.model;

import java.io.Serializable;

/**
 * Size bounds for compressing a picture (Luban style): the largest width and height in pixels.
 */
public class LubanOptions implements Serializable {
    private int maxWidth;
    private int maxHeight;

    private LubanOptions() {
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
