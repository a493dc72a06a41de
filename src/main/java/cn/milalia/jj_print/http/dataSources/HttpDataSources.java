/*
 * Declares the app's backend calls as one contract. Each method takes a request bean, a few plain
 * values or nothing, and returns the server reply wrapped in BaseResponse, whose type argument is
 * the payload the caller reads back. Most methods return an RxJava Observable. requestRefreshToken
 * and requestUploadPrintImage return a Retrofit Call instead, which a caller can run on its
 * current thread with execute(). Methods typed with a bare BaseResponse carry no typed result, so
 * callers can only check the reply's status.
 */
package cn.milalia.jj_print.http.dataSources;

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
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.FeedbackListBean;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.bean.InformationUnreadCountBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.bean.OSSBean;
import cn.milalia.jj_print.bean.PasterBean;
import cn.milalia.jj_print.bean.ReportProblemBean;
import cn.milalia.jj_print.bean.SubjectBean;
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
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;
import cn.milalia.jj_print.http.requestBean.ErrorBookSingleRequest;
import cn.milalia.jj_print.http.requestBean.ErrorLableAddDelUpRequest;
import cn.milalia.jj_print.http.requestBean.FeedListRequest;
import cn.milalia.jj_print.http.requestBean.FeedbackRequest;
import cn.milalia.jj_print.http.requestBean.InformationAllRequest;
import cn.milalia.jj_print.http.requestBean.InformationReadRequest;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.MoveErrorListRequest;
import cn.milalia.jj_print.http.requestBean.ProblemListRequest;
import cn.milalia.jj_print.http.requestBean.RequestMoveErrorList;
import cn.milalia.jj_print.http.requestBean.SubjectContentRequest;
import cn.milalia.jj_print.http.requestBean.UpdateUserInfoRequest;
import cn.milalia.jj_print.http.requestBean.UploadPrintImageRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.http.requestBean.WebAddRequest;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;

/**
 * @Description： 接口数据源接口
 */
public interface HttpDataSources {

    /**
     * 用户登录
     */
    Observable<BaseResponse<LoginInfo>> requestLogin(LoginRequest loginRequest);

    Observable<BaseResponse<UpdateBean>> requestUpdateVersion();

    /**
     * Returns a Call rather than an Observable so it can run synchronously inside an OkHttp
     * interceptor. HttpAuthInterceptor sends a call of this same shape through HttpRepository,
     * with a LoginRequest built from the grant type "refresh_token" and the cached refresh token.
     */
    Call<BaseResponse<LoginInfo>> requestRefreshToken(LoginRequest loginRequest);

    /**
     * Shares LoginRequest and the LoginInfo reply type with requestLogin, so both login paths use
     * one request bean and yield the same result shape.
     */
    Observable<BaseResponse<LoginInfo>> requestLoginByWechat(LoginRequest loginRequest);

    /**
     * 获取用户信息
     */
    Observable<BaseResponse<LoginInfo.UserInfo>> requestUserInfo();

    Observable<BaseResponse<AppIconBean>> requestIcon();

    /**
     * The reply is a bare BaseResponse, so the caller learns only whether the request succeeded
     * and gets no value back.
     */
    Observable<BaseResponse> requestValidateCode(ValidateCodeRequest request);

    Observable<BaseResponse> requestWeChat(BindWeChatRequest weChatRequest);

    Observable<BaseResponse> requestCancelBind();

    Observable<BaseResponse> requestComfirmBind();

    /**
     * requestBindPhone, requestVarifyLogin and requestChangeBindPhone all take BindPhoneRequest,
     * so one bean shape serves binding, verifying and changing; only the method chosen selects the
     * operation.
     */
    Observable<BaseResponse> requestBindPhone(BindPhoneRequest request);

    Observable<BaseResponse> requestVarifyLogin(@Body BindPhoneRequest request);

    Observable<BaseResponse> requestChangeBindPhone(BindPhoneRequest request);

    /**
     * requestDeleteUser and requsetLogout take no arguments and return a bare BaseResponse, so
     * callers get back only a status.
     */
    Observable<BaseResponse> requestDeleteUser();

    Observable<BaseResponse> requsetLogout();

    /**
     * 修改用户信息
     */
    Observable<BaseResponse> requestUpdateUserInfo(UpdateUserInfoRequest request);

    Observable<BaseResponse> requestUpdateUserStatus();

    Observable<BaseResponse<OSSBean>> requestOss();

    /**
     * 上传打印图片
     */
    Call<BaseResponse> requestUploadPrintImage(UploadPrintImageRequest request);

    /**
     * 信息推送
     */
    Observable<BaseResponse<InformationBean>> requestAllInformation(InformationAllRequest request);

    /**
     * Returns the unread total in its own bean; the messages themselves come from
     * requestAllInformation.
     */
    Observable<BaseResponse<InformationUnreadCountBean>> requestAllUnreadInformation();

    /**
     * Takes no request bean. requestReadInformation and requestDeleteInformation take beans that
     * name the messages to act on.
     */
    Observable<BaseResponse> requestReadAllInformation();

    Observable<BaseResponse> requestDeleteInformation(DeleteInformationRequest request);

    Observable<BaseResponse> requestReadInformation(InformationReadRequest request);

    /**
     * 获取轮播图
     */
    Observable<BaseResponse<HomeBannerBean>> requestBanner(BannerRequest request);

    /**
     * 获取报告问题列表
     */
    Observable<BaseResponse<ReportProblemBean>> requestReport(ProblemListRequest request);

    /**
     * 上传用户头像
     */
    Observable<BaseResponse<String>> requestUploadAvatar(String avatar);

    /**
     * The result is a bare status; the updated list is read back separately through
     * requestWebGroup.
     */
    Observable<BaseResponse> requestAddWebUrl(WebAddRequest request);

    /**
     * 提交反馈
     */
    Observable<BaseResponse> requestFillFeed(String feedId, String feedContent, List<String> images);

    Observable<BaseResponse<List<WebGroupBean>>> requestWebGroup();

    /**
     * 获取反馈列表
     */
    Observable<BaseResponse<FeedbackListBean>> requestFeedbackList(FeedListRequest request);

    /**
     * Takes a FeedbackRequest, but the reply payload is typed as ErrorBookDetailsBean, so callers
     * read feedback details through that bean.
     */
    Observable<BaseResponse<ErrorBookDetailsBean>> requestFeedBackDetails(FeedbackRequest request);

    /**
     * Takes integer ids, while requestDeleteFeedbakAll takes none; use the latter to clear every
     * entry instead of passing all ids.
     */
    Observable<BaseResponse> requestDeleteFeedbakByIds(List<Integer> ids);

    Observable<BaseResponse> requestDeleteFeedbakAll();

    /**
     * 应用发送数据给服务器
     */
    Observable<BaseResponse> addDeviceInfo(@Body DeviceInfoRequest request);

    /**
     * The id is passed as a String and the reply is only a status.
     */
    Observable<BaseResponse> requestFollow(String id);

    /**
     * 获取学科知识
     */
    Observable<BaseResponse<List<SubjectTypeBean>>> requestSubjectType(String tag);

    /**
     * 获取跟随学习
     */
    Observable<BaseResponse<List<SubjectTypeBean>>> requestFollowSubjectType(String body);

    /**
     * 获取学科知识列表
     */
    Observable<BaseResponse<SubjectTypeContentBean>> requestSubjectSearch(SubjectContentRequest request);

    /**
     * 获取跟随学习列表
     */
    Observable<BaseResponse<SubjectTypeContentBean>> requestFollowSubjectSearch(SubjectContentRequest request);

    /**
     * The payload is the database entity type PasterTypeEntity itself, so the returned items
     * already have the entity's shape with no separate bean to map from.
     */
    Observable<BaseResponse<List<PasterTypeEntity>>> requestPasterType();

    /**
     * 获取该类型下的所有的子类
     */
    Observable<BaseResponse<PasterBean>> requestPaster(String id);

    /**
     * 分类查询公式
     */
    Observable<BaseResponse<List<FormulaSubjectBean>>> requestFormulaCollect(String id);

    /**
     * Takes a keyword string, while requestFormulaCollect takes an id, yet both return the same
     * List<FormulaSubjectBean> shape.
     */
    Observable<BaseResponse<List<FormulaSubjectBean>>> requestFollowFormulaCollect(String keyword);

    /**
     * 错题本
     */
    Observable<BaseResponse<ErrorBookBgbean>> requestErrorBg();

    /**
     * Uses the list item type ErrorBookListBean.ListBean both as the request and as the reply
     * payload.
     */
    Observable<BaseResponse<ErrorBookListBean.ListBean>> requestErrorDetails(ErrorBookListBean.ListBean request);

    /**
     * 获取单个的错题本列表
     */
    Observable<BaseResponse<ErrorBookListBean>> requestErrorBookListSingle(ErrorBookSingleRequest request);

    Observable<BaseResponse<ErrorBookManagerBean>> requestErrorBookList();

    /**
     * Overloaded with the next method. RequestMoveErrorList and MoveErrorListRequest are distinct
     * types, so the compiler picks the overload from the argument's static type, and a literal
     * null argument is ambiguous and will not compile.
     */
    Observable<BaseResponse> requestMoveErrorList(RequestMoveErrorList request);

    Observable<BaseResponse> requestMoveErrorList(MoveErrorListRequest request);

    /**
     * Returns AddLabelDataBean, the same payload type as requestAddDeleteUpdateLable, so adding or
     * updating a book and a label yield one result shape.
     */
    Observable<BaseResponse<AddLabelDataBean>> requestUpdateAddErrorBook(ErrorBookRequest request);

    /**
     * Takes a list of request beans, while requestDeleteBookList takes a list of
     * ErrorBookListBean.ListBean items.
     */
    Observable<BaseResponse> requestDeleteErrorBook(List<ErrorBookRequest> request);

    Observable<BaseResponse> requestDeleteBookList(List<ErrorBookListBean.ListBean> request);

    /**
     * Shares ErrorBookSingleRequest with requestErrorBookListSingle, so one bean both selects a
     * list and deletes from it.
     */
    Observable<BaseResponse> requestDeleteErrorList(ErrorBookSingleRequest request);

    /**
     * Takes separate fields instead of one bean. The tags sit in a HashMap keyed by Integer, so
     * two tags under the same key cannot both be sent, and the two int states are passed through
     * as given.
     */
    Observable<BaseResponse> requestAddUpdateError(String id,
                                          SubjectBean subjectBean,
                                          HashMap<Integer, ErrorTagsBean> tags,
                                          int paperState,
                                          int authorityState);

    /**
     * requestQueryLable, requestAddDeleteUpdateLable and requestDeleteLabel all take
     * ErrorLableAddDelUpRequest. Only requestAddDeleteUpdateLable returns a typed
     * AddLabelDataBean, so the query's result can be read only as a status.
     */
    Observable<BaseResponse> requestQueryLable(ErrorLableAddDelUpRequest lableRequest);

    Observable<BaseResponse<AddLabelDataBean>> requestAddDeleteUpdateLable(ErrorLableAddDelUpRequest lableRequest);

    Observable<BaseResponse> requestDeleteLabel(ErrorLableAddDelUpRequest lableRequest);

    Observable<BaseResponse<ErrorBooksScreenBean>> requestErrorLable();

    /**
     * The four English list calls share EnglishListRequest and EnglishBean; the method called, not
     * a field, decides whether all, collected, unread or read entries are asked for.
     */
    Observable<BaseResponse<EnglishBean>> requestEnglishList(EnglishListRequest englishRequest);

    Observable<BaseResponse<EnglishBean>> requestEnglishListCollect(EnglishListRequest englishRequest);

    Observable<BaseResponse<EnglishBean>> requestEnglishListUnRead(EnglishListRequest englishRequest);

    Observable<BaseResponse<EnglishBean>> requestEnglishListRead(EnglishListRequest englishRequest);

    Observable<BaseResponse> requestReadEnglish(EnglishReadRequest englishRequest);

    /**
     * Identified by a bare int id, unlike requestReadEnglish, which takes an EnglishReadRequest.
     */
    Observable<BaseResponse> requestEnglishResetRead(int id);

    /**
     * Takes no arguments, as does requestEnglishDictionaryCollect; both return a
     * List<EnglishDictionaryBean>.
     */
    Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionary();

    Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionaryCollect();

    /**
     * collect is a plain int; nothing in this interface limits the values it may take.
     */
    Observable<BaseResponse> requestEnglishCollectOrNot(int id,
                                               int collect);


}
