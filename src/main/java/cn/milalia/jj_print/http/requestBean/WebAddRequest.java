/*
 * Carries one link of a home web group, serving both as a list entry and as an add request; being
 * Serializable, it can travel in an Intent extra or Bundle. Both constructors only store fields,
 * and no accessor checks its value.
 */
package cn.milalia.jj_print.http.requestBean;

import java.io.Serializable;

/**
 * One web site of a home web group; also the body that adds one (id 0).
 */
public class WebAddRequest implements Serializable {

    private int groupId;
    private int id;
    private String linkName;
    private String linkUrl;
    private int userId;

    /**
     * Leaves every int at zero and both strings null, so an object built this way is, by id 0, a
     * new link to add until its fields are set.
     */
    public WebAddRequest() {
    }

    public WebAddRequest(int groupId, int id, String linkName, String linkUrl, int userId) {
        this.groupId = groupId;
        this.id = id;
        this.linkName = linkName;
        this.linkUrl = linkUrl;
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
