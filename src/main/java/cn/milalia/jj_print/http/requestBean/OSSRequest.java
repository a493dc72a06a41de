/*
 * Holds the single role session name for a storage credential request.
 */
package cn.milalia.jj_print.http.requestBean;

public class OSSRequest {

    private String roleSessionName;

    public OSSRequest(String roleSessionName) {
        this.roleSessionName = roleSessionName;
    }

    public String getRoleSessionName() {
        return roleSessionName;
    }

    public void setRoleSessionName(String roleSessionName) {
        this.roleSessionName = roleSessionName;
    }
}
