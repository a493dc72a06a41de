/*
 * Carries one save path string, given at construction and changeable through setmSavePath, for a
 * template history refresh.
 */
package cn.milalia.jj_print.event;

public class RefreshTemplateshistoryEvent {

    private String mSavePath;

    public String getmSavePath() {
        return mSavePath;
    }

    public void setmSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    public RefreshTemplateshistoryEvent(String mSavePath) {
        this.mSavePath = mSavePath;
    }
}
