/*
 * Holds one page of formula or answer contents as a list of entries. Each entry has an id, a
 * title, a subject name, the content field and an int follow state. The page has no count of its
 * own, and the list stays null until set.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of formula/answer contents (api/subject/getSubContentPage).
 */
public class SubjectTypeContentBean implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One content: its title, subject name, the content (an image url) and follow state (1 followed).
     */
    public static class ContentBean implements Serializable {

        private int id;
        private String title;
        /**
         * Each entry carries its own subject name as text, so entries on one page can name
         * different subjects.
         */
        private String subName;
        /**
         * Holds an image url, not text to show as is. A null here means nothing to load.
         */
        private String content;
        /**
         * An int, not a boolean, and 1 means followed. An entry that was never filled reads 0, so
         * it counts as not followed.
         */
        private int follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

    }
}
