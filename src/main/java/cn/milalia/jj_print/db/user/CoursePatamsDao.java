/*
 * Data access contract for CourseParamsEntity rows: an insert that returns an id, LiveData queries
 * for all rows or filtered by editType and fromType, a lookup by id, deletion by varargs or by
 * list, and an update.
 */
package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.CourseParamsEntity;

import java.util.List;

public interface CoursePatamsDao {
    long addCourseParams(CourseParamsEntity courseParams);

    LiveData<List<CourseParamsEntity>> queryCourseParams();

    /**
     * 多条件查询
     */
    LiveData<List<CourseParamsEntity>> queryCourseParams(int editType, int fromType);

    void deleteCourseParams(CourseParamsEntity... courseParams);

    void deleteCourseParams( List<CourseParamsEntity> courses);

    /**
     * 查询单个课程
     */
    CourseParamsEntity queryCourseParamsById(int id);

    void updateCourseParams(CourseParamsEntity... courseParams);
}
