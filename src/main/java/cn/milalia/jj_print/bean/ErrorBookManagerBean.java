/*
 * One error book: id, cover url, name, item count, creation time, owner id, front images and a
 * nested list of the same type. SerializedName maps the keys image, sum, create_time, jj_user_id
 * and front_images onto fields named differently. The two flags isEdit and isAdd start false and
 * change only through their setters.
 */
package cn.milalia.jj_print.bean;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ErrorBookManagerBean implements Serializable{

    private int id;
    @SerializedName("image")
    private String url;
    private String name;
    @SerializedName("sum")
    private int number;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("jj_user_id")
    private int jjUserId;
    /**
     * Nested books of the same type. Null until set.
     */
    private List<ErrorBookManagerBean> list;
    @SerializedName("front_images")
    private String frontImages;

    /**
     * Has no SerializedName, so a Gson round trip uses the field name isEdit as its key.
     */
    private boolean isEdit = false;
    private boolean isAdd = false;
    public ErrorBookManagerBean() {
    }

    /**
     * Leaves createTime, jjUserId, list and frontImages at their defaults (0 or null).
     */
    public ErrorBookManagerBean(int id, String url, String name, int number) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.number = number;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFrontImages() {
        return frontImages;
    }

    public int getId() {
        return id;
    }

    public int getJjUserId() {
        return jjUserId;
    }

    public List<ErrorBookManagerBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns text, not the int given to setNumber. The count is formatted into the
     * text_error_number string resource, with any value above 99 shown as "99+". For example, 42
     * fills in "42" and 150 fills in "99+". BaseApplication.getInstance() must already exist.
     */
    public String getNumber() {


        return    BaseApplication.getInstance().getString(R.string.text_error_number,number>99?"99+":""+number);
    }

    public String getUrl() {
        return url;
    }



    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFrontImages(String frontImages) {
        this.frontImages = frontImages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJjUserId(int jjUserId) {
        this.jjUserId = jjUserId;
    }

    public void setList(List<ErrorBookManagerBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
