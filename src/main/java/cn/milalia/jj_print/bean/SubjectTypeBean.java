/*
 * A subject's tab as an int id and a display name. Both stay at 0 and null until set.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * One content type (tab) of a formula/answer subject.
 */
public class SubjectTypeBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
