/*
 * Models one question result with its text, answer, analysis, options, related knowledge points
 * and nested sub-questions, and flattens that tree into a SubjectBean through
 * getJingyouSubjectBean. Flattening works by string concatenation: sub-question text, options,
 * answers and analyses are appended after the parent's own text, separated by <br/> tags.
 * getJingyouSubjectBean calls getContent, so the subject's content already includes every
 * sub-question and its options. Any of the nested lists may be null, and each loop that reads one
 * checks for null before iterating.
 */
package cn.milalia.jj_print.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class XuekeResultBean {

    private String analysis;
    private String answer;
    private String content;
    private String courseName;
    private String diffName;
    private String questionId;
    private String quesTypeName;
    private String video;
    /**
     * Builds the display text from the stored content. For each sub-question it adds a <br/> line
     * with the sub-question's number, the 、 separator and its content, then one <br/> line per
     * option written as name, 、, a space and the value. For example, content Q with sub-question 1
     * holding content X and option A/yes yields Q<br/>1、X<br/>A、 yes. setContent stores only the
     * parent text, so the value read back differs from it once sub-questions exist.
     */
    public String getContent() {
        StringBuilder builder = new StringBuilder("");
        builder.append(content);
        if(getSubQuestions() != null){
            for (SubQuestionsBean subQuestionsBean : getSubQuestions()){
                builder.append("<br/>");
                builder.append(subQuestionsBean.getNum()+"、"+subQuestionsBean.getContent());
                if(subQuestionsBean.getOption() != null){
                    for (SubQuestionsBean.OptionBeanX optionBeanX : subQuestionsBean.getOption()){
                        builder.append("<br/>");
                        builder.append(optionBeanX.optionName+"、 "+optionBeanX.optionValue);
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Maps this result onto a SubjectBean. The question id becomes the ID, the expanded text from
     * getContent becomes the content, and the question type name becomes the category name.
     */
    public SubjectBean getJingyouSubjectBean(){
        SubjectBean subjectBean = new SubjectBean();
        subjectBean.setID(getQuestionId());
        subjectBean.setContent(getContent());
        // Only option values are copied; option names and numbers are dropped. With a null option
        // list, setOptions is never called.
        if(getOption() != null){
            List<String> options = new ArrayList<>();
            for (OptionBean optionBean : getOption()){
                options.add(optionBean.getOptionValue());
            }
            subjectBean.setOptions(options);
        }


        // The method text starts as the answer when that is non-empty, and the analysis text
        // starts as the analysis, or as empty when it is null. When sub-questions exist, one <br/>
        // is added to the method before the loop, while the analysis gets a <br/> before every
        // sub-question. For answer A and sub-questions 1 and 2 answering B and C, the method
        // becomes A<br/>1、B , 2、C , with a trailing separator.
        StringBuilder method = new StringBuilder("");
        if(!TextUtils.isEmpty(getAnswer())) {
            method.append(getAnswer());
        }
        StringBuilder analyse = new StringBuilder(getAnalysis() == null ? "" : getAnalysis());
        if(getSubQuestions() != null){
            method.append("<br/>");
            for (SubQuestionsBean subQuestionsBean : getSubQuestions()){
                analyse.append("<br/>");
                method.append(subQuestionsBean.getNum()+"、"+subQuestionsBean.getAnswer()+" , ");
                analyse.append(subQuestionsBean.getNum()+"、"+subQuestionsBean.getAnalysis());
            }
        }
        subjectBean.setMethod(method.toString());
        subjectBean.setAnalyse(analyse.toString());
        subjectBean.setCateName(getQuesTypeName());

        // Each knowledge id is turned into a string by concatenating it with an empty string, so
        // id 42 becomes 42 as text, and it is paired with its name.
        if(getRelationKnowledgePoints() != null){
            List<SubjectBean.PointsBean> pointsBeanList = new ArrayList<>();
            for (RelationKnowledgePointsBean relationKnowledgePointsBean : getRelationKnowledgePoints()){
                pointsBeanList.add(new SubjectBean.PointsBean(relationKnowledgePointsBean.getKnowledgeId()+"",relationKnowledgePointsBean.getKnowledgeName()));
            }
            subjectBean.setPoints(pointsBeanList);
        }



        return subjectBean;
    }

    private List<OptionBean> option;

    private List<RelationKnowledgePointsBean> relationKnowledgePoints;

    private List<SubQuestionsBean> subQuestions;

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }


    public String getCourseName() {
        return courseName;
    }

    public String getDiffName() {
        return diffName;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<RelationKnowledgePointsBean> getRelationKnowledgePoints() {
        return relationKnowledgePoints;
    }

    public List<SubQuestionsBean> getSubQuestions() {
        return subQuestions;
    }

    public String getVideo() {
        return video;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDiffName(String diffName) {
        this.diffName = diffName;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRelationKnowledgePoints(List<RelationKnowledgePointsBean> relationKnowledgePoints) {
        this.relationKnowledgePoints = relationKnowledgePoints;
    }

    public void setSubQuestions(List<SubQuestionsBean> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public static class OptionBean {
        private String optionName;
        private String optionValue;
        private int number;

        public String getOptionName() {
            return optionName;
        }

        public String getOptionValue() {
            return optionValue;
        }

        public int getNumber() {
            return number;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    public static class RelationKnowledgePointsBean {
        /**
         * Under Gson's default field naming, these capitalised names are also the JSON keys.
         */
        private int KnowledgeId;
        private String KnowledgeName;

        public int getKnowledgeId() {
            return KnowledgeId;
        }

        public String getKnowledgeName() {
            return KnowledgeName;
        }

        public void setKnowledgeId(int KnowledgeId) {
            this.KnowledgeId = KnowledgeId;
        }

        public void setKnowledgeName(String KnowledgeName) {
            this.KnowledgeName = KnowledgeName;
        }
    }

    public static class SubQuestionsBean {

        private String answer;
        private String analysis;
        private String content;
        /**
         * Gson accepts either num or number as the JSON key for this field.
         */
        @SerializedName(value = "num", alternate = {"number"})
        private int num;
        private String quesTypeName;

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getContent() {
            return content;
        }

        public int getNum() {
            return num;
        }

        public String getQuesTypeName() {
            return quesTypeName;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setQuesTypeName(String quesTypeName) {
            this.quesTypeName = quesTypeName;
        }

        private List<OptionBeanX> option;

        public List<OptionBeanX> getOption() {
            return option;
        }

        public void setOption(List<OptionBeanX> option) {
            this.option = option;
        }

        /**
         * Holds a sub-question's options. getContent reads optionName and optionValue directly as
         * fields, which Java allows because this private state sits inside the enclosing top-level
         * class.
         */
        public static class OptionBeanX {
            private String optionName;
            private String optionValue;
            private int number;

            public String getOptionName() {
                return optionName;
            }

            public String getOptionValue() {
                return optionValue;
            }

            public int getNumber() {
                return number;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
