/*
 * Declares the sticky note parameter operations: add returning a long, update, delete by list or
 * varargs, and reads of all rows or a page as LiveData, or one row by id.
 */
package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;

import java.util.List;

public interface StickyNoteParamsDao {
    long addStickyNoteParams(StickyNoteParamsEntity stickyNoteParamsEntity);

    void updateStickyNoteParams(StickyNoteParamsEntity... stickyNoteParamsEntity);

    void deleteStickyNoteParams(List<StickyNoteParamsEntity> stickyNoteParamsEntity);

    void deleteStickyNoteParams(StickyNoteParamsEntity ...stickyNoteParamsEntity);

    LiveData<List<StickyNoteParamsEntity>> queryStickyNoteParams();

    LiveData<List<StickyNoteParamsEntity>> queryStickyNoteParams(int offset, int limit);

    StickyNoteParamsEntity queryStickyNoteParamsById(int id);
}
