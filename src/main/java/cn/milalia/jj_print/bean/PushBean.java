package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * A notification's extras: the message they carry.
 */
public class PushBean implements Serializable {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

}
