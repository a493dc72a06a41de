/*
 * Holds one page of common questions as a list of entries, each an int id and the question text.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the common questions list (api/question/list).
 */
public class ReportProblemBean implements Serializable {

    /**
     * The page carries only this list, with no totals, and it stays null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One question; its id opens the survey page.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String question;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }
}
