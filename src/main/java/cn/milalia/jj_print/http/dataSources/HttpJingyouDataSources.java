/*
 * Declares two searches that each send their request as one prebuilt String and get back a list of
 * XuekeResultBean results wrapped in BaseResponse.
 */
package cn.milalia.jj_print.http.dataSources;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.XuekeResultBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description： 翻图搜题接口
 */
public interface HttpJingyouDataSources {

    Observable<BaseResponse<List<XuekeResultBean>>> reqeustSearchSimilar(String request);

    Observable<BaseResponse<List<XuekeResultBean>>> requestTakePic(String request);
}
