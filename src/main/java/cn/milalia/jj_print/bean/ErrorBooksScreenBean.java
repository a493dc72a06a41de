/*
 * A list of typed groups, each with an id, a description and labels. A group's labels come from
 * its own list, or are built from the ErrorBookManagerBean items it holds when that list is
 * non-empty. containsMath checks those labels for one fixed description.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErrorBooksScreenBean implements Serializable{

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        private int typeId;
        private String typeDesc;
        private List<LabelsBean> labels;
        /**
         * When non-empty, this list overrides labels in getLabels.
         */
        private List<ErrorBookManagerBean>errorBookManagerBeans;

        /**
         * True when any label returned by getLabels has a description exactly equal to "数学". With
         * labels built from books, this compares book names.
         */
        public boolean containsMath(){
            List<LabelsBean> labels = getLabels();
            if(labels!=null&&!labels.isEmpty()){
                for(LabelsBean label:labels){
                    if(label.getLabelDesc().equals("数学")){
                        return true;
                    }

                }

            }
            return false;
        }
        public List<ErrorBookManagerBean> getErrorBookManagerBeans() {
            return errorBookManagerBeans;
        }

        /**
         * A non-empty errorBookManagerBeans takes precedence. On every call a new list is built
         * with one LabelsBean per book, holding its id and name. Books (3, "A") and (5, "B") give
         * labels (3, "A") and (5, "B"), and edits to the returned list are lost. Otherwise the
         * stored labels are returned as they are, possibly null.
         */
        public List<LabelsBean> getLabels() {
            if(errorBookManagerBeans!=null&&!errorBookManagerBeans.isEmpty()){
                List<LabelsBean>labelsBeans = new ArrayList<>();
                for(ErrorBookManagerBean errorBookManagerBean:errorBookManagerBeans){
                    LabelsBean labelsBean = new LabelsBean(errorBookManagerBean.getId(), errorBookManagerBean.getName());
                    labelsBeans.add(labelsBean);
                }
                return labelsBeans;
            }

            return labels;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setErrorBookManagerBeans(List<ErrorBookManagerBean> errorBookManagerBeans) {
            this.errorBookManagerBeans = errorBookManagerBeans;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * Pair of label id and description. The no-argument constructor leaves labelId at 0 and
         * labelDesc null.
         */
        public static class LabelsBean implements Serializable{

            private int labelId;
            private String labelDesc;


            public String getLabelDesc() {
                return labelDesc;
            }

            public int getLabelId() {
                return labelId;
            }

            public void setLabelDesc(String labelDesc) {
                this.labelDesc = labelDesc;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }
            public LabelsBean(){

            }
            public LabelsBean(int labelId,String labelDesc){
                this.labelId = labelId;
                this.labelDesc = labelDesc;
            }
        }
    }
}
