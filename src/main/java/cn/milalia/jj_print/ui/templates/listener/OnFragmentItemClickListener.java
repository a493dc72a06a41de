/*
 * Callback contract for a host that receives item interactions from the template fragments, with
 * one method for each of the four template entity types: course, list, goods and sticky note.
 */
package cn.milalia.jj_print.ui.templates.listener;

import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;

public interface OnFragmentItemClickListener {
    void onCourseFragmentInteraction(CourseParamsEntity item);

    void onListFragmentInteraction(ListParamsEntity item);

    void onGoodsFragmentInteraction(GoodsParamsEntity item);

    void onStickyNoteFragmentInteraction(StickyNoteParamsEntity item);
}
