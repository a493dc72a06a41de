package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * One message to delete: the message row id and the user it belongs to.
 */
public class DeleteInforBean implements Serializable {

    private int id;
    private int userId;

    public DeleteInforBean(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
