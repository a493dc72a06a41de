/*
 * Groups three LableBean slots named delete, insert and update. There is no constructor, so each
 * slot stays null until its setter is called, and a caller fills only the slots it needs. Both the
 * outer class and the nested bean implement Serializable, which standard Java serialization
 * requires for the outer object to be written while any slot is non-null.
 */
package cn.milalia.jj_print.http.requestBean;

import java.io.Serializable;

public class ErrorLableAddDelUpRequest implements Serializable {


    private LableBean delete;
    private LableBean insert;
    private LableBean update;

    public LableBean getDelete() {
        return delete;
    }

    public LableBean getInsert() {
        return insert;
    }

    public LableBean getUpdate() {
        return update;
    }

    public void setDelete(LableBean delete) {
        this.delete = delete;
    }

    public void setInsert(LableBean insert) {
        this.insert = insert;
    }

    public void setUpdate(LableBean update) {
        this.update = update;
    }

    /**
     * Holds an id, a labelName and a typeId, all three set at construction and each changeable
     * through a setter.
     */
    public static class LableBean implements Serializable{

        private int id;
        private String labelName;
        private int typeId;

        public LableBean(int id, String labelName, int typeId) {
            this.id = id;
            this.labelName = labelName;
            this.typeId = typeId;
        }

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
