package cn.milalia.jj_print.takePhoto.model;

import java.io.Serializable;

/**
 * A picture handed back by TakePhoto: its file path.
 */
public class TImage implements Serializable {
    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
