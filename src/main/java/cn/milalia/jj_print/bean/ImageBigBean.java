/*
 * Pairs an int index with a list of URL strings, storing and returning the list by reference so
 * outside changes to it show in the bean.
 */
package cn.milalia.jj_print.bean;

import java.util.List;

public class ImageBigBean {
    private  int index;
    private  List<String> urls;

    public ImageBigBean(int index, List<String> urls) {
        this.index = index;
        this.urls = urls;
    }

    public int getIndex() {
        return index;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
