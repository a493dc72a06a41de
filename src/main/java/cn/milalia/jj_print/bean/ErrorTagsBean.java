/*
 * A tag type, with id and name, holding a list of labels and a lookup that tests whether a label
 * id is in that list.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

public class ErrorTagsBean implements Serializable{
    private int typeId;
    private String typeName;
    /**
     * May be null. containLabel treats null the same as an empty list.
     */
    private List<ErrorBooksScreenBean.ListBean.LabelsBean >list;

    public ErrorTagsBean() {
    }

    public ErrorTagsBean(int typeId, String typeName, List<ErrorBooksScreenBean.ListBean.LabelsBean> list) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.list = list;
    }
    /**
     * Linear scan comparing labelId only, ignoring descriptions. Returns false for a null or empty
     * list. With labels 2 and 7, an id of 7 returns true and an id of 3 returns false.
     */
    public boolean containLabel(int labelId){
        if (list==null||list.isEmpty()){
            return false;
        }
        for(ErrorBooksScreenBean.ListBean.LabelsBean labelsBean:list){
            if(labelsBean.getLabelId()==labelId){
                return true;
            }
        }
        return false;
    }
    public List<ErrorBooksScreenBean.ListBean.LabelsBean> getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(List<ErrorBooksScreenBean.ListBean.LabelsBean> list) {
        this.list = list;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
