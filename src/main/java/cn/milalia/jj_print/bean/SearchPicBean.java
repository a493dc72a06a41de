/*
 * Models a search result as a message, an int field S and a list of ListBean records, each a flat
 * set of question fields such as content, category, counts, answers and options. Every field is
 * private behind a getter and setter with no logic, and both classes implement Serializable so a
 * result can be written as one object graph.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class SearchPicBean implements Serializable {

    private String Msg;
    private int S;
    /**
     * A field named List next to the imported java.util.List type compiles because field and type
     * names live in separate namespaces, so the declared type still resolves to java.util.List.
     */
    private List<ListBean> List;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getS() {
        return S;
    }

    public void setS(int S) {
        this.S = S;
    }

    /**
     * Returns the stored list itself, so adding or removing records through it changes this bean;
     * it is null until setList is called.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Must stay Serializable: the outer bean holds a list of these, and serializing the outer bean
     * fails with NotSerializableException if any element cannot be serialized.
     */
    public static class ListBean implements Serializable{

        private int Cate;
        private String CateName;
        private String Content;
        private int RC;
        private String Method;
        private String Analyse;
        private int DownCount;
        private String Teacher;
        private int PaperCount;
        private String ID;
        private String Date;
        private String Label;
        /**
         * Typed as Object, so the value keeps whatever runtime type was assigned; readers must
         * check or cast it, and for serialization it must itself be Serializable.
         */
        private Object LabelReportID;
        /**
         * The element type is left open with List<?>, so callers read elements as Object and cast;
         * nothing here limits what these lists hold.
         */
        private List<?> Points;
        private String Discuss;
        private int VIP;//是否可以查   1 VIP 2 普通
        private int ViewCount;
        private List<?> Answers;
        /**
         * Stored as a double, unlike the int counters around it, so it can carry a fractional
         * value.
         */
        private double Degree;
        private int FavCount;
        private List<?> Options;
        private Object ParentContent;
        private Object ParentID;
        private int Point;
        private List<?> QuesChilds;
        private List<?> QuesFiles;
        private int RealCount;
        private int Subject;

        /**
         * Returns the raw code; a value other than the two in the field comment passes through
         * unchanged, since nothing here checks the range.
         */
        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public int getViewCount() {
            return ViewCount;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment needs no this
         * qualifier.
         */
        public void setViewCount(int viewCount) {
            ViewCount = viewCount;
        }

        public int getCate() {
            return Cate;
        }

        public void setCate(int Cate) {
            this.Cate = Cate;
        }

        public String getCateName() {
            return CateName;
        }

        public void setCateName(String CateName) {
            this.CateName = CateName;
        }

        public String getContent() {
            return Content;
        }

        /**
         * Stored as given, with no trimming or null check; the same holds for every String setter
         * in this class.
         */
        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getRC() {
            return RC;
        }

        public void setRC(int RC) {
            this.RC = RC;
        }

        public String getMethod() {
            return Method;
        }

        public void setMethod(String Method) {
            this.Method = Method;
        }

        public String getAnalyse() {
            return Analyse;
        }

        public void setAnalyse(String Analyse) {
            this.Analyse = Analyse;
        }

        public int getDownCount() {
            return DownCount;
        }

        public void setDownCount(int DownCount) {
            this.DownCount = DownCount;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String Teacher) {
            this.Teacher = Teacher;
        }

        public int getPaperCount() {
            return PaperCount;
        }

        public void setPaperCount(int PaperCount) {
            this.PaperCount = PaperCount;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public Object getLabelReportID() {
            return LabelReportID;
        }

        public void setLabelReportID(Object LabelReportID) {
            this.LabelReportID = LabelReportID;
        }

        public List<?> getPoints() {
            return Points;
        }

        public void setPoints(List<?> Points) {
            this.Points = Points;
        }

        public String getDiscuss() {
            return Discuss;
        }

        public void setDiscuss(String Discuss) {

            this.Discuss = Discuss;
        }

        public List<?> getAnswers() {
            return Answers;
        }

        public void setAnswers(List<?> Answers) {
            this.Answers = Answers;
        }

        public double getDegree() {
            return Degree;
        }

        public void setDegree(double Degree) {
            this.Degree = Degree;
        }

        public int getFavCount() {
            return FavCount;
        }

        public void setFavCount(int FavCount) {
            this.FavCount = FavCount;
        }

        public List<?> getOptions() {
            return Options;
        }

        public void setOptions(List<?> Options) {
            this.Options = Options;
        }

        /**
         * ParentContent and ParentID are both Object and stay null unless set, so a null here
         * cannot tell an absent parent from one never assigned.
         */
        public Object getParentContent() {
            return ParentContent;
        }

        public void setParentContent(Object ParentContent) {
            this.ParentContent = ParentContent;
        }

        public Object getParentID() {
            return ParentID;
        }

        public void setParentID(Object ParentID) {
            this.ParentID = ParentID;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public List<?> getQuesChilds() {
            return QuesChilds;
        }

        public void setQuesChilds(List<?> QuesChilds) {
            this.QuesChilds = QuesChilds;
        }

        public List<?> getQuesFiles() {
            return QuesFiles;
        }

        public void setQuesFiles(List<?> QuesFiles) {
            this.QuesFiles = QuesFiles;
        }

        public int getRealCount() {
            return RealCount;
        }

        public void setRealCount(int RealCount) {
            this.RealCount = RealCount;
        }

        public int getSubject() {
            return Subject;
        }

        /**
         * Primitive fields such as Subject default to 0 rather than null when never set, so 0
         * cannot be told apart from a missing value.
         */
        public void setSubject(int Subject) {
            this.Subject = Subject;
        }
    }
}
