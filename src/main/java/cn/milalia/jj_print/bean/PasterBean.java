/*
 * Extends BaseResponse with a content list of PasterEntity items; content has package access, so
 * classes in this package can touch it without the getter.
 */
package cn.milalia.jj_print.bean;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.db.entity.PasterEntity;

import java.util.List;

public class PasterBean extends BaseResponse {

    List<PasterEntity> content;

    public PasterBean(List<PasterEntity> content) {
        this.content = content;
    }

    public List<PasterEntity> getContent() {
        return content;
    }

    public void setContent(List<PasterEntity> content) {
        this.content = content;
    }
}
