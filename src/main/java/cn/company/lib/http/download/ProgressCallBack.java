package cn.company.lib.http.download;

import java.io.File;

/**
 * Callback of {@link cn.company.lib.http.HttpLoader#load}: the download is saved to
 * destFileDir/destFileName. All methods are called on the main thread; onSuccess gets the saved
 * file.
 */
public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    /** @param progress bytes saved so far, @param total bytes in all, -1 when unknown */
    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    public File getDestFile() {
        return new File(destFileDir, destFileName);
    }
}
