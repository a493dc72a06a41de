/*
 * Holds one image source, either a path string or an int kept in lastRes; each constructor sets
 * only one, leaving the other at null or 0.
 */
package cn.milalia.jj_print.bean;

public class FillImageBean {
    private int lastRes;

    private String path;

    public FillImageBean(String path) {
        this.path = path;
    }

    public FillImageBean(int lastRes) {
        this.lastRes = lastRes;
    }

    public int getLastRes() {
        return lastRes;
    }

    public String getPath() {
        return path;
    }

    public void setLastRes(int lastRes) {
        this.lastRes = lastRes;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
