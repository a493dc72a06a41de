/*
 * Holds one pushed message as plain fields: two ids, an application type and a push type, a title,
 * a body, a URL and a long time. Every field stays at 0 or null until set.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * A pushed message as it comes in a push's extras.
 */
public class MessageBean implements Serializable {

    private int id;
    /**
     * Spelled messageId here but messageid in InformationBean.ContentBean, so mapping between the
     * two needs care.
     */
    private int messageId;
    private int applicationType;
    /**
     * The push type and the application type are separate ints, and the meaning of their values is
     * not fixed in this class.
     */
    private int pushType;
    private String title;
    private String content;
    private String url;
    /**
     * A long like InformationBean's createtime. Its unit is not fixed here.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
