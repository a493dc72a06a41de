/*
 * Stores lists of list-text, course-text and course-image params as JSON strings through fastjson.
 * There is one writer and one reader for each element type, and each reader needs the element
 * class of the list that was written.
 */
package cn.milalia.jj_print.db.convert;

import cn.milalia.jj_print.db.entity.courseParams.ImageCourseParams;
import cn.milalia.jj_print.db.entity.courseParams.TextCourseParams;
import cn.milalia.jj_print.db.entity.listParams.ListTextParams;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ListConverters {

    public String listToJson(List<ListTextParams> listTextParams) {
        return JSON.toJSONString(listTextParams);

    }
    /**
     * The element type comes from the class argument, so a string written by courseTextToJson must
     * be read with jsonToCourseText, not with this method.
     */
    public List<ListTextParams> jsonToList(String json){
        return JSON.parseArray(json,ListTextParams.class);
    }

    public String courseTextToJson(List<TextCourseParams> listTextParams) {
        return JSON.toJSONString(listTextParams);

    }

    public String courseImageToJson(List<ImageCourseParams> listImageParams) {
        return JSON.toJSONString(listImageParams);

    }

    public List<TextCourseParams> jsonToCourseText(String json){
        return JSON.parseArray(json,TextCourseParams.class);
    }

    public List<ImageCourseParams> jsonToCourseImage(String json){
        return JSON.parseArray(json,ImageCourseParams.class);
    }
}
