/*
 * Declares the app's backend endpoints as a Retrofit interface. Retrofit turns each method into an
 * HTTP request whose relative path is resolved against the base URL, and most methods return a
 * cold RxJava Observable, so nothing is sent until something subscribes. Bodies and parts go
 * through the converter registered on the Retrofit instance. Replies are parsed into BaseResponse,
 * typed with a payload bean where data is expected and raw where only the status matters. Two
 * methods return Call instead, and several methods share one path, told apart by their parameters.
 */
package cn.milalia.jj_print.http.service;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.AddLabelDataBean;
import cn.milalia.jj_print.bean.AppIconBean;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookDetailsBean;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.FeedbackListBean;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.bean.InformationUnreadCountBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.bean.OSSBean;
import cn.milalia.jj_print.bean.PasterBean;
import cn.milalia.jj_print.bean.ReportProblemBean;
import cn.milalia.jj_print.bean.SubjectTypeBean;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.bean.UpdateBean;
import cn.milalia.jj_print.bean.WebGroupBean;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;
import cn.milalia.jj_print.http.requestBean.BannerRequest;
import cn.milalia.jj_print.http.requestBean.BindPhoneRequest;
import cn.milalia.jj_print.http.requestBean.BindWeChatRequest;
import cn.milalia.jj_print.http.requestBean.DeleteInformationRequest;
import cn.milalia.jj_print.http.requestBean.DeviceInfoRequest;
import cn.milalia.jj_print.http.requestBean.EnglishListRequest;
import cn.milalia.jj_print.http.requestBean.EnglishReadRequest;
import cn.milalia.jj_print.http.requestBean.ErrorBookDetailsRequest;
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;
import cn.milalia.jj_print.http.requestBean.ErrorBookSingleRequest;
import cn.milalia.jj_print.http.requestBean.ErrorLableAddDelUpRequest;
import cn.milalia.jj_print.http.requestBean.FeedListRequest;
import cn.milalia.jj_print.http.requestBean.FeedbackRequest;
import cn.milalia.jj_print.http.requestBean.InformationAllRequest;
import cn.milalia.jj_print.http.requestBean.InformationReadRequest;
import cn.milalia.jj_print.http.requestBean.MoveErrorListRequest;
import cn.milalia.jj_print.http.requestBean.ProblemListRequest;
import cn.milalia.jj_print.http.requestBean.RequestMoveErrorList;
import cn.milalia.jj_print.http.requestBean.SubjectContentRequest;
import cn.milalia.jj_print.http.requestBean.WebAddRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppRequestService {

    /**
     * Posts the request as the body and expects a page of error entries; ErrorBookSingleRequest
     * also drives selectAllDelErrors below, so a change to its fields affects both calls.
     */
    @POST("api/errorbooks/queryErrors")
    Observable<BaseResponse<ErrorBookListBean>> requestErrorBookListSingle(@Body ErrorBookSingleRequest request);

    /**
     * Posts to labelBindErrors, whatever the method name suggests; ErrorLableAddDelUpRequest is
     * shared with updateLabel and deleteLabel, so the path alone decides the action.
     */
    @POST("api/errorbooks/labelBindErrors")
    Observable<BaseResponse> requestQueryLable(@Body ErrorLableAddDelUpRequest request);

    /**
     * With no argument, Retrofit attaches an empty request body to this POST; the same holds for
     * every argument-less POST below.
     */
    @POST("api/errorbooks/findAllErrorBooks")
    Observable<BaseResponse<ErrorBookManagerBean>> requestErrorBookList();

    @GET("api/errorbooks/queryBookImages")
    Observable<BaseResponse<ErrorBookBgbean>> requestErrorBg();

    @POST("api/errorbooks/findAllLabel")
    Observable<BaseResponse<ErrorBooksScreenBean>> requestErrorLable();

    /**
     * Returns a single ListBean, the same item type that queryErrors pages hold, so detail and
     * list screens share one model.
     */
    @POST("api/errorbooks/queryError")
    Observable<BaseResponse<ErrorBookListBean.ListBean>> requestErrorBookDetails(@Body ErrorBookDetailsRequest request);

    /**
     * Largest of three overloads on addOrUpdateError. Each file in the list is added as its own
     * part, the int and String arguments become named parts through the converter, and every
     * element of reason becomes a separate part named reason. A null String argument is skipped by
     * Retrofit, so that part is simply absent. The part name Id is capitalised and is matched
     * exactly. Retrofit keys each method by its Method object, so the overloads coexist on one
     * path.
     */
    @Multipart
    @POST("api/errorbooks/addOrUpdateError")
    Observable<BaseResponse> requestAddUpdateError(@Part List<MultipartBody.Part> file, @Part("Id") int id,
                                          @Part("origin") int origin,
                                          @Part("jjUserErrorbooksId") int jjUserErrorbooksId,
                                          @Part("subject") int subject, @Part("source") int source,
                                          @Part("difficult") int difficult, @Part("level") int level,
                                          @Part("type") int type, @Part("reason") List<Integer> reason,
                                          @Part("title") String title, @Part("answer") String answer,
                                          @Part("analysis") String analysis, @Part("comment") String comment,
                                          @Part("originExam") String originExam, @Part("originPaper") String originPaper,
                                          @Part("teacher") String teacher, @Part("mold") String mold,
                                          @Part("point") String point, @Part("pointAnalysis") String pointAnalysis,
                                          @Part("special") String special, @Part("option") String option);

    /**
     * Same as the overload above without the text fields, so only files, identifiers and numeric
     * fields are sent.
     */
    @Multipart
    @POST("api/errorbooks/addOrUpdateError")
    Observable<BaseResponse> requestAddUpdateError(@Part List<MultipartBody.Part> file, @Part("Id") int id,
                                          @Part("origin") int origin,
                                          @Part("jjUserErrorbooksId") int jjUserErrorbooksId,
                                          @Part("subject") int subject, @Part("source") int source,
                                          @Part("difficult") int difficult, @Part("level") int level,
                                          @Part("type") int type, @Part("reason") List<Integer> reason);

    /**
     * Sends no file parts; an empty reason list adds no reason parts either, but the int parts
     * keep the multipart body non-empty, which Retrofit requires.
     */
    @Multipart
    @POST("api/errorbooks/addOrUpdateError")
    Observable<BaseResponse> requestAddUpdateError(@Part("Id") int id,
                                          @Part("origin") int origin,
                                          @Part("jjUserErrorbooksId") int jjUserErrorbooksId,
                                          @Part("subject") int subject, @Part("source") int source,
                                          @Part("difficult") int difficult, @Part("level") int level,
                                          @Part("type") int type, @Part("reason") List<Integer> reason);

    /**
     * requestMoveErrorList is overloaded on its body type: MoveErrorListRequest goes to moveError,
     * while RequestMoveErrorList goes to selectAllMoveErrors, so the argument's static type picks
     * the endpoint.
     */
    @POST("api/errorbooks/moveError")
    Observable<BaseResponse> requestMoveErrorList(@Body MoveErrorListRequest request);

    /**
     * The body is the list itself, so whole ListBean items are serialised, not just their ids.
     */
    @POST("api/errorbooks/delError")
    Observable<BaseResponse> requestDeleteBookList(@Body List<ErrorBookListBean.ListBean> listBeans);

    /**
     * ErrorBookRequest serves both this delete and updateErrorBooks; the path decides the action.
     */
    @POST("api/errorbooks/delErrorBooks")
    Observable<BaseResponse> requestDeleteErrorBook(@Body ErrorBookRequest request);

    @POST("api/errorbooks/selectAllDelErrors")
    Observable<BaseResponse> requestDeleteErrorList(@Body ErrorBookSingleRequest request);

    @POST("api/errorbooks/selectAllMoveErrors")
    Observable<BaseResponse> requestMoveErrorList(@Body RequestMoveErrorList request);

    /**
     * The reply reuses AddLabelDataBean, the same payload type that updateLabel returns.
     */
    @POST("api/errorbooks/updateErrorBooks")
    Observable<BaseResponse<AddLabelDataBean>> requestUpdateAddErrorBook(@Body ErrorBookRequest request);

    @POST("api/errorbooks/updateLabel")
    Observable<BaseResponse<AddLabelDataBean>> requestAddDeleteUpdateLable(@Body ErrorLableAddDelUpRequest request);


    @POST("api/errorbooks/deleteLabel")
    Observable<BaseResponse> requestDeleteLabel(@Body ErrorLableAddDelUpRequest request);

    @POST("api/subject/getSubContentPage")
    Observable<BaseResponse<SubjectTypeContentBean>> requestSubjectSearch(@Body SubjectContentRequest request);

    /**
     * A null id drops the query parameter, and the request is sent without it.
     */
    @GET("api/subject/getTypeBySub")
    Observable<BaseResponse<List<SubjectTypeBean>>> requestSubjectType(@Query("id") String id);

    /**
     * Follow variant of the search above, with the same request and result types on the Follow
     * path; the type lookup below mirrors it the same way.
     */
    @POST("api/subject/getSubContentPageFollow")
    Observable<BaseResponse<SubjectTypeContentBean>> requestFollowSubjectSearch(@Body SubjectContentRequest request);

    @GET("api/subject/getTypeBySubFollow")
    Observable<BaseResponse<List<SubjectTypeBean>>> requestFollowSubjectType(@Query("id") String id);

    @POST("api/website/addWebSite")
    Observable<BaseResponse> requestAddWebUrl(@Body WebAddRequest addRequest);

    /**
     * Lives under publicApi rather than website, unlike the add call above.
     */
    @POST("api/publicApi/getWebSiteGroupList")
    Observable<BaseResponse<List<WebGroupBean>>> requestWebGroup();

    @POST("api/push/pages")
    Observable<BaseResponse<InformationBean>> requestAllInformation(@Body InformationAllRequest request);

    /**
     * Returns only an unread count, letting a badge refresh without fetching the paged list.
     */
    @GET("api/push/unread")
    Observable<BaseResponse<InformationUnreadCountBean>> requestAllUnreadInformation();

    @POST("api/push/delete")
    Observable<BaseResponse> requestDeleteInformation(@Body DeleteInformationRequest request);

    @POST("api/push/readOne")
    Observable<BaseResponse> requestReadInformation(@Body InformationReadRequest readRequest);

    /**
     * Marks everything read through a GET, so the state change carries no body.
     */
    @GET("api/push/readAll")
    Observable<BaseResponse> requestReadAllInformation();

    /**
     * Sends the whole LoginInfo.UserInfo bean, so every field the converter serialises reaches the
     * server, unchanged ones included.
     */
    @POST("api/users/updateUser")
    Observable<BaseResponse> requestUpdateUserInfo(@Body LoginInfo.UserInfo info);

    @POST("api/question/list")
    Observable<BaseResponse<ReportProblemBean>> requestReport(@Body ProblemListRequest request);

    /**
     * theme is a primitive int, so it is always sent, even as zero.
     */
    @GET("api/appMenu/getMenuAll")
    Observable<BaseResponse<AppIconBean>> requestIcon(@Query("theme") int theme);

    /**
     * The only path with a leading slash: it resolves against the root of the base URL's host,
     * discarding any path segments the base URL carries.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<UpdateBean>> requestUpdateResources(@Field("resType") String resType);

    @GET("api/appversion/queryLastVersion")
    Observable<BaseResponse<UpdateBean>> requestUpdateVersion();

    @GET("api/users/updateUserStatus")
    Observable<BaseResponse> requestUpdateUserStatus();

    @GET("api/subject/getSubjectAll")
    Observable<BaseResponse<List<FormulaSubjectBean>>> requestFormulaCollect(@Query("type") String type);

    @GET("api/subject/getSubjectFollow")
    Observable<BaseResponse<List<FormulaSubjectBean>>> requestFollowFormulaCollect(@Query("type") String type);

    /**
     * Takes its id from the query string and sends an empty POST body.
     */
    @POST("api/subject/follow")
    Observable<BaseResponse> requestFollow(@Query("id") String id);

    /**
     * Has no named parts, so the caller builds every part of the feedback, text fields included,
     * into the list.
     */
    @Multipart
    @POST("api/question/recuperation")
    Observable<BaseResponse> requestFillFeed(@Part List<MultipartBody.Part> file);

    @POST("api/question/history-list")
    Observable<BaseResponse<FeedbackListBean>> requestFeedbackList(@Body FeedListRequest listRequest);

    @POST("api/question/history-view")
    Observable<BaseResponse<ErrorBookDetailsBean>> requestFeedBackDetails(@Body FeedbackRequest request);

    @POST("api/question/delAllRecuper")
    Observable<BaseResponse> requestDeleteFeedbakAll();

    /**
     * The body is a bare list of Integer ids; an empty list still posts an empty collection.
     */
    @POST("api/question/delRecuperById")
    Observable<BaseResponse> requestDeleteFeedbakByIds(@Body List<Integer> ids);

    @GET("api/enWord/getModuleAll")
    Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionary();

    @GET("api/enWord/getCollectModule")
    Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionaryCollect();

    @POST("api/enWord/getEnWordByModulePage")
    Observable<BaseResponse<EnglishBean>> requestEnglishList(@Body EnglishListRequest request);

    @POST("api/enWord/getCollectEnWordByModulePage")
    Observable<BaseResponse<EnglishBean>> requestEnglishListCollect(@Body EnglishListRequest request);

    @POST("api/enWord/getReadEnWordByModulePage")
    Observable<BaseResponse<EnglishBean>> requestEnglishListRead(@Body EnglishListRequest request);

    @POST("api/enWord/getNoReadEnWordByModulePage")
    Observable<BaseResponse<EnglishBean>> requestEnglishListUnRead(@Body EnglishListRequest request);

    /**
     * Resets read state through a GET carrying only moduleId.
     */
    @GET("api/enWord/setNoReadModule")
    Observable<BaseResponse> requestEnglishResetRead(@Query("moduleId") int moduleId);

    /**
     * One call both collects and uncollects, judging by the method name; only moduleId and wordId
     * are sent.
     */
    @POST("api/enWord/collectWord")
    Observable<BaseResponse> requestEnglishCollectOrNot(@Query("moduleId") int moduleId, @Query("wordId") int wordId);

    @POST("api/enWord/readRecord")
    Observable<BaseResponse> requestReadEnglish(@Body EnglishReadRequest request);

    /**
     * BindPhoneRequest is shared with bindMobile and changeMobile, so its fields must suit all
     * three.
     */
    @POST("api/users/verifyMobile")
    Observable<BaseResponse> requestVarifyLogin(@Body BindPhoneRequest request);

    /**
     * Three methods post to api/oauth/token as form fields; grant_type and auth_type select the
     * flow. This one sends username and password.
     */
    @FormUrlEncoded
    @POST("api/oauth/token")
    Observable<BaseResponse<LoginInfo>> requestLogin(@Field("grant_type") String grantType,
                                            @Field("auth_type") String authType,
                                            @Field("username") String username,
                                            @Field("password") String password);

    /**
     * The same token endpoint without a username field, so the password value alone carries the
     * credential.
     */
    @FormUrlEncoded
    @POST("api/oauth/token")
    Observable<BaseResponse<LoginInfo>> requestLoginByWechat(@Field("grant_type") String grantType,
                                                    @Field("auth_type") String authType,
                                                    @Field("password") String password);

    /**
     * Returns Call so it can be executed or enqueued outside Rx; the argument named password is
     * sent as the refresh_token field.
     */
    @FormUrlEncoded
    @POST("api/oauth/token")
    Call<BaseResponse<LoginInfo>> requestRefreshToken(@Field("grant_type") String grantType,
                                                      @Field("refresh_token") String password);

    /**
     * Returns the getStsData payload as an OSSBean, keyed by roleSessionName.
     */
    @FormUrlEncoded
    @POST("api/oss/getStsData")
    Observable<BaseResponse<OSSBean>> requestOss(@Field("roleSessionName") String roleSessionName);

    /**
     * type is a primitive int and is always sent next to the mobile number.
     */
    @FormUrlEncoded
    @POST("api/sms/code")
    Observable<BaseResponse> requestValidateCode(@Field("mobile") String phone, @Field("type") int type);

    @POST("api/users/bindMobile")
    Observable<BaseResponse> requestBindPhone(@Body BindPhoneRequest phone);

    @POST("api/users/users/revoke")
    Observable<BaseResponse> requestDeleteUser();

    @POST("api/users/bindWeChat")
    Observable<BaseResponse> requestWeChat(@Body BindWeChatRequest request);

    @GET("api/users/userInfo")
    Observable<BaseResponse<LoginInfo.UserInfo>> requestUserInfo();

    @GET("api/parseManage/getPasterTypeAll")
    Observable<BaseResponse<List<PasterTypeEntity>>> requestPasterType();

    /**
     * A POST with paging in the query string and an empty body; pageNum and pageSize are always
     * sent.
     */
    @POST("api/parseManage/getPasterPageByType")
    Observable<BaseResponse<PasterBean>> requestPaster(@Query("id") String id, @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);


    /**
     * Sends the token as an access_token header; Retrofit omits the header when the value is null.
     */
    @POST("api/users/logout")
    Observable<BaseResponse> requestLogout(@Header("access_token") String access_token);

    /**
     * Uploads one caller-built part and expects the payload as a String.
     */
    @Multipart
    @POST("api/users/uploadAvatar")
    Observable<BaseResponse<String>> requestUploadAdvatar(@Part MultipartBody.Part file);

    @POST("api/device/add")
    Observable<BaseResponse> addDeviceInfo(@Body DeviceInfoRequest request);

    /**
     * Also returns Call rather than Observable; every value travels as a form field and theme is
     * always present.
     */
    @FormUrlEncoded
    @POST("api/printData/asynUploadPrintData")
    Call<BaseResponse> requestUploadPrintImage(@Field("source") String source,
                                               @Field("machineModel") String machineModel, @Field("url") String url, @Field("theme") int theme);

    /**
     * This and bindUserInfo below take no arguments and post empty bodies, acting on state the
     * server already holds.
     */
    @POST("api/users/unBindUserInfo")
    Observable<BaseResponse> requestCancelMergeBind();

    @POST("api/users/bindUserInfo")
    Observable<BaseResponse> requestConfirmBind();

    @POST("api/users/changeMobile")
    Observable<BaseResponse> requestChangeBindPhone(@Body BindPhoneRequest phone);

    /**
     * Returns banner data for the request's criteria as a HomeBannerBean.
     */
    @POST("api/advertise/advInfo")
    Observable<BaseResponse<HomeBannerBean>> requestBanner(@Body BannerRequest request);

}
