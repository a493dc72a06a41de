/*
 * Details of one feedback entry: its text, images joined into one string, a creation time and a
 * list of replies. Two helpers turn the image string into an array and the time into text.
 */
package cn.milalia.jj_print.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class ErrorBookDetailsBean {
    private int id;
    private int jjUserId;
    private String images;
    private String content;
    private long createTime;
    /**
     * Typed Object, so the stored value comes back unconverted.
     */
    private Object question;
    private List<ContentBean> replyList;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getJjUserId() {
        return jjUserId;
    }

    public Object getQuestion() {
        return question;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setJjUserId(int jjUserId) {
        this.jjUserId = jjUserId;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    /**
     * Returns null, not an empty array, for null or empty images. Otherwise it splits on ';', so
     * "a.png;b.png" gives two entries. Trailing empty parts, as in "a.png;", are dropped by
     * String.split.
     */
    public String[] getImageList(){
        if(TextUtils.isEmpty(images)){
            return null;
        }
        return images.split(";");
    }

    public String getTime(){
        // A new formatter is built on each call, using the device's default time zone and locale.
        // createTime is read as epoch milliseconds, so 0 prints 1970-01-01 shifted by the zone
        // offset. The pattern has two spaces between the date and the time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return simpleDateFormat.format(createTime);
    }

    /**
     * There is no setter, so the list stays null unless it is filled by something other than these
     * methods.
     */
    public List<ContentBean> getReplyList() {
        return replyList;
    }

    /**
     * One reply of the service to a feedback, with its time in epoch milliseconds.
     */
    public static class ContentBean {
        private String replyText;
        private long createDate;

        public String getReplyText() {
            return replyText;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
