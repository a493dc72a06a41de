/*
 * A page of error-book entries: paging counts plus a list of ListBean items, each a question
 * record with text fields, ids and a creation time. Most ListBean accessors return fields
 * unchanged. getOption and getPoint instead split one stored string on a literal separator into a
 * list, and getCreate_time formats the stored epoch milliseconds as text. So these getters return
 * different types from what their setters take.
 */
package cn.milalia.jj_print.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ErrorBookListBean implements Serializable{

    /**
     * Paging values are kept as given. Nothing here checks pageNum against totalPages or the
     * content size against pageSize.
     */
    private int totalSize;
    private int pageNum;
    private int pageSize;
    private int totalPages;
    /**
     * Null until set. The class never creates an empty list.
     */
    private List<ListBean> content;

    public List<ListBean> getContent() {
        return content;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setContent(List<ListBean> content) {
        this.content = content;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * For option, point and create_time, the setter takes the raw stored form while the getter
     * returns a parsed or formatted value. A getter result therefore cannot be passed back to the
     * matching setter.
     */
    public static class ListBean implements Serializable{

        private String errorbook;
        private String title;
        private int id;
        private int jj_user_errorbooks_id;
        private String iamges;
        private String level;
        private String type;
        /**
         * Raw option text with options joined by the marker jingjingdayin. It is split only when
         * read.
         */
        private String option;
        private String origin_exam;
        /**
         * Raw point text, joined like option. getPoint turns it into PointsBean objects on every
         * call.
         */
        private String point;
        private String mold;
        private String point_analysis;
        private String comment;
        private String origin_paper;
        private String subject;
        private String answer;
        private String analysis;
        private String reason;
        private int jj_user_id;
        private String special;
        private String teacher;
        private String difficult;
        private String source;
        /**
         * Epoch milliseconds. Its getter returns formatted text, not this long.
         */
        private long create_time;
        private int errorBackage;
        private int origin;
        private String topic_id;

        public String getErrorbook() {
            return errorbook;
        }

        /**
         * 2 for an English question, 1 otherwise (as the error was sent).
         */
        public int getErrorBackage() {
            return errorBackage;
        }

        /**
         * 0 for an old entry (no similar questions), 1 when filed with a question id.
         */
        public int getOrigin() {
            return origin;
        }

        /**
         * The question-search id the entry was filed with (topicId).
         */
        public String getTopic_id() {
            return topic_id;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getJj_user_errorbooks_id() {
            return jj_user_errorbooks_id;
        }

        public String getIamges() {
            return iamges;
        }

        public String getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns null for a null or empty option string. Otherwise it returns a new ArrayList
         * that callers may modify. Each call splits again, so changes are not written back to
         * option.
         */
        public List<String> getOption() {
            if(TextUtils.isEmpty(option)){
                return null;
            }
            try {
                // The marker has no regex metacharacters, so String.split matches it literally.
                // "A. 1jingjingdayinB. 2" gives ["A. 1", "B. 2"]. Trailing empty parts are
                // dropped, so "Ajingjingdayin" gives only ["A"]. Empty parts in the middle are
                // kept.
                String[] split = option.split("jingjingdayin");
                return new ArrayList<>(Arrays.asList(split));
            }catch (Exception e){
                return null;
            }
        }

        public String getOrigin_exam() {
            return origin_exam;
        }

        public String getMold() {
            return mold;
        }

        public String getPoint_analysis() {
            return point_analysis;
        }

        public String getComment() {
            return comment;
        }

        public String getOrigin_paper() {
            return origin_paper;
        }

        public String getSubject() {
            return subject;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getReason() {
            return reason;
        }

        public int getJj_user_id() {
            return jj_user_id;
        }

        public String getSpecial() {
            return special;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getDifficult() {
            return difficult;
        }

        public String getSource() {
            return source;
        }

        /**
         * A new formatter is built on each call, with the default zone and locale and two spaces
         * between date and time. An unset create_time of 0 prints the epoch date.
         */
        public String getCreate_time() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            return simpleDateFormat.format(create_time);
        }

        public void setErrorbook(String errorbook) {
            this.errorbook = errorbook;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJj_user_errorbooks_id(int jj_user_errorbooks_id) {
            this.jj_user_errorbooks_id = jj_user_errorbooks_id;
        }

        public void setIamges(String iamges) {
            this.iamges = iamges;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setOrigin_exam(String origin_exam) {
            this.origin_exam = origin_exam;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setMold(String mold) {
            this.mold = mold;
        }

        public void setPoint_analysis(String point_analysis) {
            this.point_analysis = point_analysis;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setOrigin_paper(String origin_paper) {
            this.origin_paper = origin_paper;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setJj_user_id(int jj_user_id) {
            this.jj_user_id = jj_user_id;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setDifficult(String difficult) {
            this.difficult = difficult;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns null when point is null or empty, or when building a PointsBean throws.
         * Otherwise it returns one PointsBean per separated part, in stored order.
         */
        public List<SubjectBean.PointsBean> getPoint() {
            //获取采点
            if(!TextUtils.isEmpty(this.point)){
                try {
                    // Same literal split as getOption. "p1jingjingdayinp2" becomes two PointsBean
                    // objects built from "p1" and "p2".
                    String[] split = this.point.split("jingjingdayin");
                    List<SubjectBean.PointsBean>pointsBeans = new ArrayList<>();
                    for (String bean : split) {
                        pointsBeans.add(new SubjectBean.PointsBean( bean));
                    }
                    return pointsBeans;
                }catch (Exception e){
                    return null;
                }


            }
            return null;

        }
    }
}
