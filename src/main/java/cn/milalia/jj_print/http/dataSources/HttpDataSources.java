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

import io.reactivex.a;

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
    a<BaseResponse<LoginInfo>> requestLogin(LoginRequest loginRequest);

    a<BaseResponse<UpdateBean>> requestUpdateVersion();

    /**
     * Returns a Call, not the type the other methods use, because HttpAuthInterceptor runs it with
     * execute() on the interceptor thread while the request that got 4003 waits for the new token.
     */
    Call<BaseResponse<LoginInfo>> requestRefreshToken(LoginRequest loginRequest);

    a<BaseResponse<LoginInfo>> requestLoginByWechat(LoginRequest loginRequest);

    /**
     * 获取用户信息
     */
    a<BaseResponse<LoginInfo.UserInfo>> requestUserInfo();

    a<BaseResponse<AppIconBean>> requestIcon();

    a<BaseResponse> requestValidateCode(ValidateCodeRequest request);

    a<BaseResponse> requestWeChat(BindWeChatRequest weChatRequest);

    a<BaseResponse> requestCancelBind();

    a<BaseResponse> requestComfirmBind();

    a<BaseResponse> requestBindPhone(BindPhoneRequest request);

    a<BaseResponse> requestVarifyLogin(@Body BindPhoneRequest request);

    a<BaseResponse> requestChangeBindPhone(BindPhoneRequest request);

    a<BaseResponse> requestDeleteUser();

    a<BaseResponse> requsetLogout();

    /**
     * 修改用户信息
     */
    a<BaseResponse> requestUpdateUserInfo(UpdateUserInfoRequest request);

    a<BaseResponse> requestUpdateUserStatus();

    a<BaseResponse<OSSBean>> requestOss();

    /**
     * 上传打印图片
     */
    Call<BaseResponse> requestUploadPrintImage(UploadPrintImageRequest request);

    /**
     * 信息推送
     */
    a<BaseResponse<InformationBean>> requestAllInformation(InformationAllRequest request);

    a<BaseResponse<InformationUnreadCountBean>> requestAllUnreadInformation();

    a<BaseResponse> requestReadAllInformation();

    a<BaseResponse> requestDeleteInformation(DeleteInformationRequest request);

    a<BaseResponse> requestReadInformation(InformationReadRequest request);

    /**
     * 获取轮播图
     */
    a<BaseResponse<HomeBannerBean>> requestBanner(BannerRequest request);

    /**
     * 获取报告问题列表
     */
    a<BaseResponse<ReportProblemBean>> requestReport(ProblemListRequest request);

    /**
     * 上传用户头像
     */
    a<BaseResponse<String>> requestUploadAvatar(String avatar);

    a<BaseResponse> requestAddWebUrl(WebAddRequest request);

    /**
     * 提交反馈
     */
    a<BaseResponse> requestFillFeed(String feedId, String feedContent, List<String> images);

    /**
     * The list comes back directly as the BaseResponse result, with no wrapper bean.
     */
    a<BaseResponse<List<WebGroupBean>>> requestWebGroup();

    /**
     * 获取反馈列表
     */
    a<BaseResponse<FeedbackListBean>> requestFeedbackList(FeedListRequest request);

    a<BaseResponse<ErrorBookDetailsBean>> requestFeedBackDetails(FeedbackRequest request);

    /**
     * Ids are Integer here, while requestFollow and requestPaster take String ids.
     */
    a<BaseResponse> requestDeleteFeedbakByIds(List<Integer> ids);

    a<BaseResponse> requestDeleteFeedbakAll();

    /**
     * 应用发送数据给服务器
     */
    a<BaseResponse> addDeviceInfo(@Body DeviceInfoRequest request);

    a<BaseResponse> requestFollow(String id);

    /**
     * 获取学科知识
     */
    a<BaseResponse<List<SubjectTypeBean>>> requestSubjectType(String tag);

    /**
     * 获取跟随学习
     */
    a<BaseResponse<List<SubjectTypeBean>>> requestFollowSubjectType(String body);

    /**
     * 获取学科知识列表
     */
    a<BaseResponse<SubjectTypeContentBean>> requestSubjectSearch(SubjectContentRequest request);

    /**
     * 获取跟随学习列表
     */
    a<BaseResponse<SubjectTypeContentBean>> requestFollowSubjectSearch(SubjectContentRequest request);

    a<BaseResponse<List<PasterTypeEntity>>> requestPasterType();

    /**
     * 获取该类型下的所有的子类
     */
    a<BaseResponse<PasterBean>> requestPaster(String id);

    /**
     * 分类查询公式
     */
    a<BaseResponse<List<FormulaSubjectBean>>> requestFormulaCollect(String id);

    a<BaseResponse<List<FormulaSubjectBean>>> requestFollowFormulaCollect(String keyword);

    /**
     * 错题本
     */
    a<BaseResponse<ErrorBookBgbean>> requestErrorBg();

    /**
     * The request and the result are the same bean type, ErrorBookListBean.ListBean.
     */
    a<BaseResponse<ErrorBookListBean.ListBean>> requestErrorDetails(ErrorBookListBean.ListBean request);

    /**
     * 获取单个的错题本列表
     */
    a<BaseResponse<ErrorBookListBean>> requestErrorBookListSingle(ErrorBookSingleRequest request);

    a<BaseResponse<ErrorBookManagerBean>> requestErrorBookList();

    /**
     * Both overloads share a name and are told apart only by request type, so passing a bare null
     * will not compile without a cast.
     */
    a<BaseResponse> requestMoveErrorList(RequestMoveErrorList request);

    a<BaseResponse> requestMoveErrorList(MoveErrorListRequest request);

    a<BaseResponse<AddLabelDataBean>> requestUpdateAddErrorBook(ErrorBookRequest request);

    a<BaseResponse> requestDeleteErrorBook(List<ErrorBookRequest> request);

    a<BaseResponse> requestDeleteBookList(List<ErrorBookListBean.ListBean> request);

    a<BaseResponse> requestDeleteErrorList(ErrorBookSingleRequest request);

    /**
     * The tags parameter is declared as HashMap, not Map, so callers must pass that concrete type,
     * keyed by Integer.
     */
    a<BaseResponse> requestAddUpdateError(String id,
                                          SubjectBean subjectBean,
                                          HashMap<Integer, ErrorTagsBean> tags,
                                          int paperState,
                                          int authorityState);

    a<BaseResponse> requestQueryLable(ErrorLableAddDelUpRequest lableRequest);

    /**
     * This shares ErrorLableAddDelUpRequest with requestQueryLable and requestDeleteLabel, but
     * only this one returns data, an AddLabelDataBean.
     */
    a<BaseResponse<AddLabelDataBean>> requestAddDeleteUpdateLable(ErrorLableAddDelUpRequest lableRequest);

    a<BaseResponse> requestDeleteLabel(ErrorLableAddDelUpRequest lableRequest);

    a<BaseResponse<ErrorBooksScreenBean>> requestErrorLable();

    a<BaseResponse<EnglishBean>> requestEnglishList(EnglishListRequest englishRequest);

    a<BaseResponse<EnglishBean>> requestEnglishListCollect(EnglishListRequest englishRequest);

    a<BaseResponse<EnglishBean>> requestEnglishListUnRead(EnglishListRequest englishRequest);

    a<BaseResponse<EnglishBean>> requestEnglishListRead(EnglishListRequest englishRequest);

    a<BaseResponse> requestReadEnglish(EnglishReadRequest englishRequest);

    /**
     * Takes the entry id as an int, as requestEnglishCollectOrNot does, unlike the String ids
     * elsewhere in this interface.
     */
    a<BaseResponse> requestEnglishResetRead(int id);

    a<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionary();

    a<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionaryCollect();

    a<BaseResponse> requestEnglishCollectOrNot(int id,
                                               int collect);


}
