/*
 * Groups four lists of template parameter entities, for course, goods, list and sticky-note
 * templates; each list stays null until its setter is called.
 */
package cn.milalia.jj_print.bean;

import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;

import java.util.List;

public class TemplatesBean {

    private List<CourseParamsEntity> courseParamsEntities;

    private List<GoodsParamsEntity> goodsParamsEntities;

    private List<ListParamsEntity> listParamsEntities;

    private List<StickyNoteParamsEntity> stickyParamsEntities;

    public List<CourseParamsEntity> getCourseParamsEntities() {
        return courseParamsEntities;
    }

    public void setCourseParamsEntities(List<CourseParamsEntity> courseParamsEntities) {
        this.courseParamsEntities = courseParamsEntities;
    }

    public List<GoodsParamsEntity> getGoodsParamsEntities() {
        return goodsParamsEntities;
    }

    public void setGoodsParamsEntities(List<GoodsParamsEntity> goodsParamsEntities) {
        this.goodsParamsEntities = goodsParamsEntities;
    }

    public List<ListParamsEntity> getListParamsEntities() {
        return listParamsEntities;
    }

    public void setListParamsEntities(List<ListParamsEntity> listParamsEntities) {
        this.listParamsEntities = listParamsEntities;
    }

    /**
     * The getter is named getStickyNoteParamsEntities while the setter is setStickyParamsEntities,
     * so bean tools that pair accessors by name see a read-only stickyNoteParamsEntities and a
     * write-only stickyParamsEntities, both backed by the one field.
     */
    public List<StickyNoteParamsEntity> getStickyNoteParamsEntities() {
        return stickyParamsEntities;
    }

    public void setStickyParamsEntities(List<StickyNoteParamsEntity> stickyParamsEntities) {
        this.stickyParamsEntities = stickyParamsEntities;
    }
}
