/*
 * Serializable record holding an id, creator, creation time, delete flag, name and two image
 * strings. It also has a nested list of the same type, so one instance can carry a tree of
 * entries. Every field is exposed through a plain getter and setter with no conversion.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorBookBgbean implements Serializable {
    private long id;
    private String createBy;
    private long createTime;
    /**
     * lastUpdateBy and lastUpdateTime are typed Object, so whatever value is stored comes back
     * unconverted. Callers must check its runtime type before use.
     */
    private Object lastUpdateBy;
    private Object lastUpdateTime;
    private int delFlag;
    private String name;
    private String image;
    private String frontImages;
    /**
     * Holds instances of this same class. Serialization writes the whole nested tree, and an
     * object reached twice is written once and shared by reference.
     */
    private List<ErrorBookBgbean> list;

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getFrontImages() {
        return frontImages;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Object getLastUpdateBy() {
        return lastUpdateBy;
    }

    public Object getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<ErrorBookBgbean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFrontImages(String frontImages) {
        this.frontImages = frontImages;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastUpdateBy(Object lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public void setLastUpdateTime(Object lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setList(List<ErrorBookBgbean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
