/*
 * Holds a page of feedback history as a single list of entries. Each entry has an int id and three
 * strings (text, images and creation time), all kept as received.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's feedback history (api/question/history-list).
 */
public class FeedbackListBean implements Serializable {

    /**
     * The page carries only this list, with no total or page number, and it stays null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One feedback the user sent.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String content;
        /**
         * A single String, not a list. The number of pictures and how they are separated are not
         * fixed by this class.
         */
        private String images;
        /**
         * Text rather than a number, unlike the long createtime in InformationBean, so times from
         * the two beans can't be compared directly.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
