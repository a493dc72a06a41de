/*
 * Declares two Retrofit endpoints under hwk-openapi-microservice, each returning a cold Observable
 * of BaseResponse wrapping a list of XuekeResultBean. Both take nonce, timestamp and sign as query
 * parameters; the interface computes none of them, so callers supply fresh values per request.
 */
package cn.milalia.jj_print.http.service;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.requestBean.XuekeRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JinyouRequestService {

    /**
     * The XuekeRequest goes in the body while the signing values stay in the query string.
     */
    @POST("hwk-openapi-microservice/open/phoneSearch/structuredSearchQuestion")
    Observable<BaseResponse<List<XuekeResultBean>>> reqeustTakePic(@Query("nonce") String nonce,
                                                          @Query("sign") String sign,
                                                          @Query("timestamp") String timestamp,
                                                          @Body XuekeRequest request);

    /**
     * A GET with every criterion in the query; the five diff parameters and knowledgeId are
     * primitive ints, so each is always sent, even as zero.
     */
    @GET("hwk-openapi-microservice/open/question/getSimilarQuestions")
    Observable<BaseResponse<List<XuekeResultBean>>> reqeustSearchSimilar(@Query("questionId") String questionId,
                                                                @Query("knowledgeId") int knowledgeId,
                                                                @Query("aDiff") int aDiff,
                                                                @Query("bDiff") int bDiff, @Query("cDiff") int cDiff,
                                                                @Query("dDiff") int dDiff, @Query("eDiff") int eDiff,
                                                                @Query("nonce") String nonce, @Query("timestamp") String timestamp,
                                                                @Query("sign") String sign);
}
