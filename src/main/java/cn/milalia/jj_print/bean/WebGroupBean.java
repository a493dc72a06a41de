/*
 * Carries a named group together with its numeric id, its owner's user id and the list of site
 * request entries that belong to it. All four values are set at construction and can be replaced
 * later through the setters.
 */
package cn.milalia.jj_print.bean;

import cn.milalia.jj_print.http.requestBean.WebAddRequest;

import java.io.Serializable;
import java.util.List;

public class WebGroupBean implements Serializable {

    private String groupName;
    private int id;
    private int userId;
    private List<WebAddRequest> webSiteEntityList;

    /**
     * Stores the given list reference as is, so changes the caller later makes to that list are
     * visible here. getWebSiteEntityList returns that same reference.
     */
    public WebGroupBean(String groupName, int id, int userId, List<WebAddRequest> webSiteEntityList) {
        this.groupName = groupName;
        this.id = id;
        this.userId = userId;
        this.webSiteEntityList = webSiteEntityList;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public List<WebAddRequest> getWebSiteEntityList() {
        return webSiteEntityList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWebSiteEntityList(List<WebAddRequest> webSiteEntityList) {
        this.webSiteEntityList = webSiteEntityList;
    }
}
