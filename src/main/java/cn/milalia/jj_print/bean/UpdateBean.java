/*
 * Holds the fields of an update record as plain private properties, each read and written through
 * a getter and setter pair with no checks. Only the code getter changes its value on the way out;
 * every other accessor passes its field through unchanged.
 */
package cn.milalia.jj_print.bean;

public class UpdateBean {

    private int code;
    private String createby;
    private long createtime;
    private int delFlag;
    private String description;
    private int forceupdate;
    private int id;
    private String remark;
    /**
     * The updater and update-time fields are typed Object, so any value can be stored in them and
     * readers must cast it before use.
     */
    private Object updateby;
    private Object updatetime;
    private String url;
    private String version;

    /**
     * Returns the stored code multiplied by 100 rather than the raw value, so after setCode(3)
     * this gives 300. Reading the value and writing it back through setCode multiplies it by a
     * further 100 each time.
     */
    public int getCode() {
        return code * 100;
    }

    public String getCreateby() {
        return createby;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public int getForceupdate() {
        return forceupdate;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public Object getUpdateby() {
        return updateby;
    }

    public Object getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceupdate(int forceupdate) {
        this.forceupdate = forceupdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateby(Object updateby) {
        this.updateby = updateby;
    }

    public void setUpdatetime(Object updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
