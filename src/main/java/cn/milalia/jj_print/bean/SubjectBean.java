/*
 * Carries one question record: its content, analysis, category, counters, options, answers, child
 * questions, attached files and key points. Field names start with capitals, so any mapper that
 * matches keys by field name expects capitalised keys such as Content and Options. Every field
 * changes only through its setter, with no checks. Because the class is Serializable, its lists
 * must hold serializable List objects for Java serialization to succeed.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {

    private String Analyse;
    private int Cate;
    private String CateName;
    private String Content;
    /**
     * Date is kept as a String; no parsing is done here.
     */
    private String Date;
    /**
     * Degree and RC are doubles, counters such as DownCount and ViewCount are ints, and all stay 0
     * until set.
     */
    private double Degree;
    private String Discuss;
    private int DownCount;
    private int FavCount;
    private String ID;
    private String Label;
    /**
     * LabelReportID, ParentContent and ParentID are typed as Object, so their runtime type depends
     * on whoever set them; check with instanceof before casting.
     */
    private Object LabelReportID;
    private String Method;
    private int PaperCount;
    private Object ParentContent;
    private Object ParentID;
    private int Point;
    /**
     * Points is a list of PointsBean key and value pairs, which are Serializable themselves.
     */
    private List<PointsBean> Points;
    private List<String> QuesChilds;
    private List<String> QuesFiles;
    private double RC;
    private int RealCount;
    private int Subject;
    private String Teacher;
    private int VIP;
    private int ViewCount;
    private List<String> Options;
    private List<String> Answers;

    public String getAnalyse() {
        return Analyse;
    }

    /**
     * Answers, QuesChilds and QuesFiles are stored as List<String>, but their getters return
     * List<?>, so callers read elements as Object and cannot add to the returned list without a
     * cast; Options keeps List<String> in both directions.
     */
    public List<?> getAnswers() {
        return Answers;
    }

    public int getCate() {
        return Cate;
    }

    public String getCateName() {
        return CateName;
    }

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public double getDegree() {
        return Degree;
    }

    public String getDiscuss() {
        return Discuss;
    }

    public int getDownCount() {
        return DownCount;
    }

    public int getFavCount() {
        return FavCount;
    }

    public String getID() {
        return ID;
    }

    public String getLabel() {
        return Label;
    }

    public Object getLabelReportID() {
        return LabelReportID;
    }

    public String getMethod() {
        return Method;
    }

    public List<String> getOptions() {
        return Options;
    }

    public int getPaperCount() {
        return PaperCount;
    }

    public Object getParentContent() {
        return ParentContent;
    }

    public Object getParentID() {
        return ParentID;
    }

    public int getPoint() {
        return Point;
    }

    public List<PointsBean> getPoints() {
        return Points;
    }

    public List<?> getQuesChilds() {
        return QuesChilds;
    }

    public List<?> getQuesFiles() {
        return QuesFiles;
    }

    public double getRC() {
        return RC;
    }

    public int getRealCount() {
        return RealCount;
    }

    public int getSubject() {
        return Subject;
    }

    public String getTeacher() {
        return Teacher;
    }

    public int getVIP() {
        return VIP;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setAnalyse(String Analyse) {
        this.Analyse = Analyse;
    }

    public void setAnswers(List<String> Answers) {
        this.Answers = Answers;
    }

    public void setCate(int Cate) {
        this.Cate = Cate;
    }

    public void setCateName(String CateName) {
        this.CateName = CateName;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setDegree(double Degree) {
        this.Degree = Degree;
    }

    public void setDiscuss(String Discuss) {
        this.Discuss = Discuss;
    }

    public void setDownCount(int DownCount) {
        this.DownCount = DownCount;
    }

    public void setFavCount(int FavCount) {
        this.FavCount = FavCount;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public void setLabelReportID(Object LabelReportID) {
        this.LabelReportID = LabelReportID;
    }

    public void setMethod(String Method) {
        this.Method = Method;
    }

    public void setOptions(List<String> Options) {
        this.Options = Options;
    }

    public void setPaperCount(int PaperCount) {
        this.PaperCount = PaperCount;
    }

    public void setParentContent(Object ParentContent) {
        this.ParentContent = ParentContent;
    }

    public void setParentID(Object ParentID) {
        this.ParentID = ParentID;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }

    public void setPoints(List<PointsBean> Points) {
        this.Points = Points;
    }

    public void setQuesChilds(List<String> QuesChilds) {
        this.QuesChilds = QuesChilds;
    }

    public void setQuesFiles(List<String> QuesFiles) {
        this.QuesFiles = QuesFiles;
    }

    public void setRC(double RC) {
        this.RC = RC;
    }

    public void setRealCount(int RealCount) {
        this.RealCount = RealCount;
    }

    public void setSubject(int Subject) {
        this.Subject = Subject;
    }

    public void setTeacher(String Teacher) {
        this.Teacher = Teacher;
    }

    public void setVIP(int VIP) {
        this.VIP = VIP;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    /**
     * Holds one Key and Value pair; the three constructors set neither, both, or only Value.
     */
    public static class PointsBean implements Serializable {

        private String Key;
        private String Value;

        public PointsBean() {

        }


        public PointsBean(String key, String value) {
            Key = key;
            Value = value;
        }

        /**
         * Sets only Value and leaves Key null, so code reading getKey() must accept null.
         */
        public PointsBean(String value) {
            Value = value;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
