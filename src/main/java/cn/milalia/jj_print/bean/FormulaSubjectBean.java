/*
 * Groups a numbered, named subject with its list of FormulaSubBean entries. The constructor stores
 * the given list reference directly, so later changes to that list show through
 * getSubjectEntityList.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class FormulaSubjectBean implements Serializable {
    private int id;
    private String name;
    private List<FormulaSubBean> subjectEntityList;

    public FormulaSubjectBean(int id, String name, List<FormulaSubBean> subjectEntityList) {
        this.id = id;
        this.name = name;
        this.subjectEntityList = subjectEntityList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FormulaSubBean> getSubjectEntityList() {
        return subjectEntityList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectEntityList(List<FormulaSubBean> subjectEntityList) {
        this.subjectEntityList = subjectEntityList;
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to an enclosing
     * FormulaSubjectBean and is created as outer.new FormulaSubBean(); serializing it also writes
     * that outer object.
     */
    public class FormulaSubBean implements Serializable {
        private int id;
        private String name;
        private String subIcon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubIcon() {
            return subIcon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubIcon(String subIcon) {
            this.subIcon = subIcon;
        }
    }
}
