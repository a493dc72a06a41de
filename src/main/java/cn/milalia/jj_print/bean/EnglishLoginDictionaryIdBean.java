package cn.milalia.jj_print.bean;

import java.io.Serializable;

/**
 * The word book a user chose last, kept per user id in the cache.
 */
public class EnglishLoginDictionaryIdBean implements Serializable {

    private int userId;
    private int dictionaryid;

    public EnglishLoginDictionaryIdBean() {
    }

    public EnglishLoginDictionaryIdBean(int userId, int dictionaryid) {
        this.userId = userId;
        this.dictionaryid = dictionaryid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDictionaryid() {
        return dictionaryid;
    }

    public void setDictionaryid(int dictionaryid) {
        this.dictionaryid = dictionaryid;
    }

}
