/*
 * Holds one page of the user's messages as a list of entries, with no page count. Each entry has
 * its own id and a separate messageid, the owner's userId, an application type and id, a title and
 * body, cover and link URLs, a show flag, a long creation time and an unread counter. The class
 * only stores these values. Since redCount 0 means unread and 0 is the int default, any entry that
 * was never filled reads as unread.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages (api/push/pages).
 */
public class InformationBean implements Serializable {

    /**
     * Null until set. An empty page and an unfilled page differ only in whether this is null.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One message; redCount 0 means unread.
     */
    public static class ContentBean implements Serializable {

        /**
         * The row id and messageid are two independent ints. Spelling differs from MessageBean's
         * messageId, so code mapping one bean onto the other must pair them by hand.
         */
        private int id;
        private int messageid;
        private int userId;
        private int applicationType;
        private String title;
        private String content;
        /**
         * Both URLs are plain strings, null when not set, and nothing here checks their form.
         */
        private String coverUrl;
        private String linkUrl;
        private int applicationId;
        /**
         * The only boolean here, so it is read through isShow(), not getShow(). It starts false.
         */
        private boolean show;
        /**
         * A long, unlike FeedbackListBean's String createTime. Its unit is not fixed by this
         * class.
         */
        private long createtime;
        /**
         * An int rather than a flag. A new entry starts at 0 and so counts as unread until a value
         * is set.
         */
        private int redCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMessageid() {
            return messageid;
        }

        public void setMessageid(int messageid) {
            this.messageid = messageid;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(int applicationId) {
            this.applicationId = applicationId;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getRedCount() {
            return redCount;
        }

        public void setRedCount(int redCount) {
            this.redCount = redCount;
        }

    }
}
