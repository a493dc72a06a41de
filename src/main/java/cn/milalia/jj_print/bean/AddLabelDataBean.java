package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * Result of creating or updating an error-book label or book: the id and name the server stored.
 */
public class AddLabelDataBean implements Serializable {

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
