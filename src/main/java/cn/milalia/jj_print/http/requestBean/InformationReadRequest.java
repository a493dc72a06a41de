/*
 * Request naming a message to mark as read, carrying both an id and a separate message id.
 */
package cn.milalia.jj_print.http.requestBean;

public class InformationReadRequest {

    private int id;
    // 消息ID
    private int messageid;

    public InformationReadRequest(int id, int messageid) {
        this.id = id;
        this.messageid = messageid;
    }

    public int getId() {
        return id;
    }

    public int getMessageid() {
        return messageid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }
}
