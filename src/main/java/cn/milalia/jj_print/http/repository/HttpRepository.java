/*
 * Data layer that turns the app's request objects into HTTP calls against the backend. Almost
 * every method unpacks or forwards its argument to a Retrofit AppRequestService proxy and returns
 * the resulting RxJava Observable, or a Retrofit Call for the print-image upload and the token
 * refresh, leaving subscription and threading to the caller. The shared instance normally comes
 * from getInstance, which lazily builds the proxy from RetrofitClient; a public constructor also
 * accepts a ready-made service. A few methods do work before the call: they read the cached access
 * token or theme type, wrap local files as multipart parts, or flatten a map of selected
 * error-book labels into individual ids. okGoGet repeats that label flattening, but posts the form
 * through OkGo with its own auth headers and reports through a StringCallback instead of an
 * Observable.
 */
package cn.milalia.jj_print.http.repository;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.AddLabelDataBean;
import cn.milalia.jj_print.bean.AppIconBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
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
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.dataSources.HttpDataSources;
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
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.MoveErrorListRequest;
import cn.milalia.jj_print.http.requestBean.ProblemListRequest;
import cn.milalia.jj_print.http.requestBean.RequestMoveErrorList;
import cn.milalia.jj_print.http.requestBean.SubjectContentRequest;
import cn.milalia.jj_print.http.requestBean.UpdateUserInfoRequest;
import cn.milalia.jj_print.http.requestBean.UploadPrintImageRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.http.requestBean.WebAddRequest;
import cn.milalia.jj_print.http.service.AppRequestService;
import cn.milalia.jj_print.utils.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import cn.company.lib.base.BaseModel;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.callback.StringCallback;

public class HttpRepository extends BaseModel implements HttpDataSources {

    /**
     * Volatile is what makes the double-checked locking in getInstance sound: without it, another
     * thread could see a non-null reference before the constructor's write of appRequestService is
     * visible.
     */
    private static volatile HttpRepository repository;
    /**
     * Retrofit-generated proxy used by every endpoint method except okGoGet, which posts through
     * OkGo instead. It is not final because the injecting constructor assigns it as well.
     */
    private AppRequestService appRequestService;

    /**
     * Private, so the normal route is getInstance; the proxy is created from the shared
     * RetrofitClient and so uses whatever configuration that client applies.
     */
    private HttpRepository() {
        appRequestService = RetrofitClient.getInstance().create(AppRequestService.class);
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check, made while
     * holding the class lock, stops two threads that both saw null from each constructing an
     * instance.
     */
    public static HttpRepository getInstance() {
        if (repository == null) {
            synchronized (HttpRepository.class) {
                if (repository == null) {
                    repository = new HttpRepository();
                }
            }
        }
        return repository;
    }

    @Override
    public io.reactivex.Observable<BaseResponse<LoginInfo>> requestLogin(LoginRequest request) {
        // Only grant type, auth type, username and password are unpacked into separate service
        // arguments; any other field on the request, such as the refresh token, is not sent here.
        return appRequestService.requestLogin(request.getGrant_type(), request.getAuth_type(), request.getUsername(), request.getPassword());
    }

    @Override
    public io.reactivex.Observable<BaseResponse<LoginInfo>> requestLoginByWechat(LoginRequest request) {
        // Unlike requestLogin, no username is passed: grant type, auth type and the password field
        // are the only values forwarded.
        return appRequestService.requestLoginByWechat(request.getGrant_type(), request.getAuth_type(), request.getPassword());
    }

    @Override
    public io.reactivex.Observable<BaseResponse<LoginInfo.UserInfo>> requestUserInfo() {
        return appRequestService.requestUserInfo();

    }

    @Override
    public io.reactivex.Observable<BaseResponse<String>> requestUploadAvatar(String url) {
        // The argument is a local file path, not a remote URL. The file becomes a single multipart
        // part named file under its own file name, and OkHttp reads it only when the body is
        // written, so a missing file fails at send time rather than here.
        File file = new File(url);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return appRequestService.requestUploadAdvatar(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestUpdateUserInfo(UpdateUserInfoRequest request) {
        // Only the nested user object from the request is sent as the body.
        return appRequestService.requestUpdateUserInfo(request.getUser());
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestValidateCode(ValidateCodeRequest request) {
        // Forwards just the mobile number and the type field.
        return appRequestService.requestValidateCode(request.getMobile(), request.getType());
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestBindPhone(BindPhoneRequest request) {
        return appRequestService.requestBindPhone(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<PasterBean>> requestPaster(String classicId) {
        // The two trailing arguments are fixed at 1 and 99, so callers cannot ask for other values
        // through this method.
        return appRequestService.requestPaster(classicId, 1, 99);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<PasterTypeEntity>>> requestPasterType() {
        return appRequestService.requestPasterType();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<SubjectTypeBean>>> requestSubjectType(String subject) {
        return appRequestService.requestSubjectType(subject);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<SubjectTypeContentBean>> requestSubjectSearch(SubjectContentRequest request) {
        return appRequestService.requestSubjectSearch(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<AddLabelDataBean>> requestAddDeleteUpdateLable(ErrorLableAddDelUpRequest request) {
        return appRequestService.requestAddDeleteUpdateLable(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestQueryLable(ErrorLableAddDelUpRequest request) {
        return appRequestService.requestQueryLable(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requsetLogout() {
        // The token is read from the cache at call time rather than held in a field, so a logout
        // after a token refresh sends the current value.
        String token = CacheUtils.FLAG_ACCESS_TOKEN.getValue(BaseApplication.getInstance());
        return appRequestService.requestLogout(token);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestAddWebUrl(WebAddRequest request) {
        return appRequestService.requestAddWebUrl(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<WebGroupBean>>> requestWebGroup() {
        return appRequestService.requestWebGroup();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<HomeBannerBean>> requestBanner(BannerRequest request) {
        return appRequestService.requestBanner(request);
    }

    @Override
    public Call<BaseResponse> requestUploadPrintImage(UploadPrintImageRequest request) {
        // Returns a Retrofit Call instead of an Observable, so nothing is sent until the caller
        // executes or enqueues it; four fields of the request are unpacked into separate
        // arguments.
        return appRequestService.requestUploadPrintImage(request.getSource(), request.getMachineModel(), request.getUrl(), request.getTheme());
    }

    @Override
    public Call<BaseResponse<LoginInfo>> requestRefreshToken(LoginRequest request) {
        // Also a Call, which the caller must execute or enqueue itself; only the grant type and
        // refresh token are forwarded.
        return appRequestService.requestRefreshToken(request.getGrant_type(), request.getRefresh_token());
    }

    @Override
    public io.reactivex.Observable<BaseResponse> addDeviceInfo(DeviceInfoRequest request) {
        return appRequestService.addDeviceInfo(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteLabel(ErrorLableAddDelUpRequest request) {
        // Takes the same request type as requestAddDeleteUpdateLable but goes to a separate delete
        // endpoint.
        return appRequestService.requestDeleteLabel(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestChangeBindPhone(BindPhoneRequest request) {
        return appRequestService.requestChangeBindPhone(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestVarifyLogin(BindPhoneRequest request) {
        return appRequestService.requestVarifyLogin(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestWeChat(BindWeChatRequest request) {
        return appRequestService.requestWeChat(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestCancelBind() {
        // Forwards to the service's requestCancelMergeBind endpoint.
        return appRequestService.requestCancelMergeBind();
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestComfirmBind() {
        return appRequestService.requestConfirmBind();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<FeedbackListBean>> requestFeedbackList(FeedListRequest request) {
        return appRequestService.requestFeedbackList(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBooksScreenBean>> requestErrorLable() {
        return appRequestService.requestErrorLable();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBookManagerBean>> requestErrorBookList() {
        return appRequestService.requestErrorBookList();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBookBgbean>> requestErrorBg() {
        return appRequestService.requestErrorBg();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<AddLabelDataBean>> requestUpdateAddErrorBook(ErrorBookRequest errorBookRequest) {
        return appRequestService.requestUpdateAddErrorBook(errorBookRequest);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteErrorBook(List<ErrorBookRequest> request) {
        // Only the first element of the list is sent and later elements are ignored; an empty list
        // makes get(0) throw IndexOutOfBoundsException before any request is built.
        return appRequestService.requestDeleteErrorBook(request.get(0));
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBookListBean>> requestErrorBookListSingle(ErrorBookSingleRequest errorBookSingleRequest) {
        return appRequestService.requestErrorBookListSingle(errorBookSingleRequest);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBookDetailsBean>> requestFeedBackDetails(FeedbackRequest request) {
        return appRequestService.requestFeedBackDetails(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteFeedbakByIds(List<Integer> request) {
        return appRequestService.requestDeleteFeedbakByIds(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteFeedbakAll() {
        return appRequestService.requestDeleteFeedbakAll();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<InformationBean>> requestAllInformation(InformationAllRequest request) {
        return appRequestService.requestAllInformation(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<InformationUnreadCountBean>> requestAllUnreadInformation() {
        return appRequestService.requestAllUnreadInformation();
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestReadAllInformation() {
        return appRequestService.requestReadAllInformation();
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestReadInformation(InformationReadRequest request) {
        return appRequestService.requestReadInformation(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteInformation(DeleteInformationRequest request) {
        return appRequestService.requestDeleteInformation(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<UpdateBean>> requestUpdateVersion() {
        return appRequestService.requestUpdateVersion();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<EnglishBean>> requestEnglishList(EnglishListRequest request) {
        return appRequestService.requestEnglishList(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestReadEnglish(EnglishReadRequest request) {
        return appRequestService.requestReadEnglish(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionary() {
        return appRequestService.requestEnglishDictionary();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<EnglishBean>> requestEnglishListUnRead(EnglishListRequest request) {
        return appRequestService.requestEnglishListUnRead(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<EnglishBean>> requestEnglishListRead(EnglishListRequest request) {
        return appRequestService.requestEnglishListRead(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<EnglishBean>> requestEnglishListCollect(EnglishListRequest request) {
        return appRequestService.requestEnglishListCollect(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<EnglishDictionaryBean>>> requestEnglishDictionaryCollect() {
        return appRequestService.requestEnglishDictionaryCollect();
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestEnglishResetRead(int englishType) {
        return appRequestService.requestEnglishResetRead(englishType);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestEnglishCollectOrNot(int articleId, int state) {
        return appRequestService.requestEnglishCollectOrNot(articleId, state);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestFollow(String classicId) {
        return appRequestService.requestFollow(classicId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<AppIconBean>> requestIcon() {
        int themeType = CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance());
        // The icon set is chosen from the theme read from the cache on every call, so a theme
        // switch affects the next request: the study theme sends 2 and every other value sends 1.
        return themeType == ThemeTypeConstant.THEME_STUDY ? appRequestService.requestIcon(2) : appRequestService.requestIcon(1);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestUpdateUserStatus() {
        return appRequestService.requestUpdateUserStatus();
    }

    @Override
    public io.reactivex.Observable<BaseResponse<OSSBean>> requestOss() {
        // The platform argument is fixed to the string android.
        return appRequestService.requestOss("android");
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<FormulaSubjectBean>>> requestFormulaCollect(String formulaId) {
        return appRequestService.requestFormulaCollect(formulaId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<SubjectTypeContentBean>> requestFollowSubjectSearch(SubjectContentRequest request) {
        return appRequestService.requestFollowSubjectSearch(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<SubjectTypeBean>>> requestFollowSubjectType(String subject) {
        return appRequestService.requestFollowSubjectType(subject);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<FormulaSubjectBean>>> requestFollowFormulaCollect(String formulaId) {
        return appRequestService.requestFollowFormulaCollect(formulaId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ErrorBookListBean.ListBean>> requestErrorDetails(ErrorBookListBean.ListBean listBean) {
        // Builds the details request from the list item's own id and its error-book id; the rest
        // of the list item is not sent.
        return appRequestService.requestErrorBookDetails(new ErrorBookDetailsRequest(listBean.getId(), listBean.getJj_user_errorbooks_id()));

    }

    @Override
    public io.reactivex.Observable<BaseResponse<ReportProblemBean>> requestReport(ProblemListRequest request) {
        return appRequestService.requestReport(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteUser() {
        return appRequestService.requestDeleteUser();
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteErrorList(ErrorBookSingleRequest request) {
        return appRequestService.requestDeleteErrorList(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestMoveErrorList(RequestMoveErrorList request) {
        return appRequestService.requestMoveErrorList(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestDeleteBookList(List<ErrorBookListBean.ListBean> request) {
        return appRequestService.requestDeleteBookList(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> requestFillFeed(String question, String contents, List<String> imagePath) {
        // Question and content become text parts only when non-empty. Each path in imagePath
        // becomes its own part named images, so several images share one field name; a null or
        // empty list sends just the text parts.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        List<MultipartBody.Part> parts = new ArrayList<>();
        multipartBody.setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(question)) {
            multipartBody.addFormDataPart("question", question);
            parts.add(MultipartBody.Part.createFormData("question", question));
        }
        if (!TextUtils.isEmpty(contents)) {
            multipartBody.addFormDataPart("content", contents);
            parts.add(MultipartBody.Part.createFormData("content", contents));
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            for (String strings : imagePath) {
                // Each file is read when OkHttp writes the body, and its part keeps the file's own
                // name.
                File file = new File(strings);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("images", file.getName(), fileBody);

                parts.add(body);
            }
        }

        return appRequestService.requestFillFeed(parts);
    }


    @Override
    public io.reactivex.Observable<BaseResponse> requestAddUpdateError(String imagePath, SubjectBean subjectBean, HashMap<Integer, ErrorTagsBean> selectList, int errorId, int errorErrorbooksId) {
        // The image is optional: a non-empty path becomes one images part. The label map is then
        // flattened into single ids, and which service overload is used depends on whether an
        // image part exists and whether subjectBean is set.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("images", file.getName(), fileBody);
            parts.add(body);
        }
        // Collects every label id from the reason category, while each of the other categories
        // keeps only one id.
        List<Integer> newArr = new ArrayList<>();

        // Each id defaults to 0, which is what the service receives for a category that is absent
        // from the map or whose entry has an empty list.
        int errorBookId = 0;
        int laiyuan = 0;
        int zhongdu = 0;
        int zhangjie = 0;
        int bianxi = 0;
        // HashMap values come in no defined order; if two entries match the same single-id
        // category, whichever comes later overwrites the earlier id, while reason entries
        // accumulate.
        for (ErrorTagsBean tagsBean :
                selectList.values()) {
            // Entries with a null or empty label list are skipped, so their category stays at 0.
            if (tagsBean.getList() == null) {
                continue;
            }
            if (tagsBean.getList().isEmpty()) {
                continue;
            }

            // Type id -1000 marks the error-book entry. Its first label sets both the subject id
            // and errorErrorbooksId, replacing the value the caller passed: a caller value of 5
            // with a selected book whose label id is 9 sends 9 in both places.
            if (tagsBean.getTypeId() == -1000) {
                errorBookId = tagsBean.getList().get(0).getLabelId();
                errorErrorbooksId = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from))) {
                laiyuan = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type))) {
                bianxi = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_zhang))) {
                zhangjie = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_level))) {
                zhongdu = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why))) {
                // The reason category keeps all selected labels, in list order, and appends them
                // to newArr.
                List<Integer> selectItemArr = new ArrayList<>();
                for (ErrorBooksScreenBean.ListBean.LabelsBean children : tagsBean.getList()) {
                    selectItemArr.add(children.getLabelId());
                }
                newArr.addAll(selectItemArr);
                Logger.i("--->" + JSON.toJSONString(selectItemArr));

            }
        }

        // Without an image part, subjectBean is not sent at all, even when it is non-null; this
        // overload carries only the ids and the reason list.
        if (parts.isEmpty()) {
            return appRequestService.requestAddUpdateError(errorId, 1, errorErrorbooksId, errorBookId, laiyuan, zhongdu, zhangjie, bianxi, newArr);
        } else {
            if (subjectBean == null) {
                // Image present but no subject: the parts go along with the same ids.
                return appRequestService.requestAddUpdateError(parts, errorId, 1, errorErrorbooksId, errorBookId, laiyuan, zhongdu, zhangjie, bianxi, newArr);
            } else {
                // With both an image and a subject, the subject text fields are added, several
                // positions receive empty strings, and points, question files and options are
                // serialized to JSON strings with fastjson.
                return appRequestService.requestAddUpdateError(parts, errorId, 1, errorErrorbooksId, errorBookId, laiyuan, zhongdu, zhangjie, bianxi, newArr, subjectBean.getContent(), subjectBean.getMethod(), subjectBean.getAnalyse(), "", subjectBean.getLabel(),
                        "", subjectBean.getTeacher(), subjectBean.getCateName(), JSON.toJSONString(subjectBean.getPoints()), JSON.toJSONString(subjectBean.getQuesFiles()), "", JSON.toJSONString(subjectBean.getOptions()));
            }
        }

    }

    /**
     * Posts the same add-or-update-error form as requestAddUpdateError, but through OkGo rather
     * than Retrofit, and returns nothing: the outcome reaches stringCallback. It also sends
     * topicId, errorType and an English flag that the Retrofit path does not.
     */
    public void okGoGet(String imagePath, SubjectBean subjectBean, HashMap<Integer, ErrorTagsBean> selectList, int errorId, StringCallback stringCallback, String topicId, String errorType, boolean isEnglish, int errorErrorbooksId) {

        List<MultipartBody.Part> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("images", file.getName(), fileBody);
            parts.add(body);
        }
        List<Integer> newArr = new ArrayList<>();

        int errorBookId = 0;
        int laiyuan = 0;
        int zhongdu = 0;
        int zhangjie = 0;
        int bianxi = 0;
        // Builds the reason value as label ids each followed by a comma, so selected ids 3 and 7
        // give 3,7, with a trailing comma.
        StringBuilder builder = new StringBuilder();
        for (ErrorTagsBean tagsBean :
                selectList.values()) {
            if (tagsBean.getList() == null) {
                continue;
            }
            if (tagsBean.getList().isEmpty()) {
                continue;
            }

            // Same -1000 rule as in requestAddUpdateError: it overrides the errorErrorbooksId
            // argument before that value is written to jjUserErrorbooksId.
            if (tagsBean.getTypeId() == -1000) {
                errorBookId = tagsBean.getList().get(0).getLabelId();
                errorErrorbooksId = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from))) {
                laiyuan = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type))) {
                bianxi = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_zhang))) {
                zhangjie = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_level))) {
                zhongdu = tagsBean.getList().get(0).getLabelId();
            } else if (tagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why))) {
                List<Integer> selectItemArr = new ArrayList<>();
                for (ErrorBooksScreenBean.ListBean.LabelsBean children : tagsBean.getList()) {
                    selectItemArr.add(children.getLabelId());
                    // Appends to the one builder shared across the loop, so if more than one entry
                    // matched the reason name, ids from all of them end up in a single string.
                    builder.append(children.getLabelId() + ",");
                }
                newArr.addAll(selectItemArr);
                Logger.i("--->" + JSON.toJSONString(selectItemArr));

            }
        }

        HttpParams params = new HttpParams();
        // As in the Retrofit path, the images entry is added only for a non-empty path.
        if (!TextUtils.isEmpty(imagePath)) {
            params.put("images", new File(imagePath));
        }
        // Category ids are always sent, as 0 when nothing was selected; only the image, reason and
        // subject fields are conditional.
        params.put("Id", errorId);
        params.put("origin", 1);
        params.put("jjUserErrorbooksId", errorErrorbooksId);
        params.put("subject", errorBookId);
        params.put("source", laiyuan);
        params.put("difficult", zhongdu);
        params.put("level", zhangjie);
        params.put("type", bianxi);
        params.put("topicId", topicId);
        // errorBackage is 2 for an English item and 1 otherwise.
        params.put("errorBackage", isEnglish ? 2 : 1);
        params.put("topicSubject", errorType);
        // reason is omitted when no reason label was selected, which is exactly when both newArr
        // and builder are empty.
        if (!newArr.isEmpty()) {
            params.put("reason", builder.toString());
        }

        // Subject text fields are added only when non-empty, so blank ones are left out rather
        // than sent as empty strings; comment is the exception and is always sent empty.
        if (subjectBean != null) {

            if (!TextUtils.isEmpty(subjectBean.getContent())) {
                params.put("title", subjectBean.getContent());
            }
            if (!TextUtils.isEmpty(subjectBean.getMethod())) {
                params.put("answer", subjectBean.getMethod());
            }
            if (!TextUtils.isEmpty(subjectBean.getAnalyse())) {
                params.put("analysis", subjectBean.getAnalyse());
            }

            params.put("comment", "");
            if (!TextUtils.isEmpty(subjectBean.getLabel())) {
                params.put("originExam", subjectBean.getLabel());
            }
            if (!TextUtils.isEmpty(subjectBean.getTeacher())) {
                params.put("teacher", subjectBean.getTeacher());
            }
            if (!TextUtils.isEmpty(subjectBean.getCateName())) {
                params.put("mold", subjectBean.getCateName());
            }


            // Points and options are joined with the literal separator jingjingdayin placed after
            // every item, including the last: point values a and b give
            // ajingjingdayinbjingjingdayin. getPoints and getOptions must not return null, because
            // isEmpty is called on them directly.
            if (!subjectBean.getPoints().isEmpty()) {
                StringBuilder pointsBuilder = new StringBuilder("");
                for (int i = 0; i < subjectBean.getPoints().size(); i++) {
                    pointsBuilder.append(subjectBean.getPoints().get(i).getValue());
                    pointsBuilder.append("jingjingdayin");
                }
                params.put("point", pointsBuilder.toString());
            }

            if (!subjectBean.getOptions().isEmpty()) {
                StringBuilder optionsBuilder = new StringBuilder();
                for (int i = 0; i < subjectBean.getOptions().size(); i++) {
                    optionsBuilder.append(subjectBean.getOptions().get(i));
                    optionsBuilder.append("jingjingdayin");
                }
                params.put("option", optionsBuilder.toString());
            }

        }


        Logger.d(params.toString());

        // Headers for this OkGo request are built here: a fixed api-version of v1 and a Bearer
        // token read from the cache on each call.
        HttpHeaders headers = new HttpHeaders();
        String token = CacheUtils.FLAG_ACCESS_TOKEN.getValue(BaseApplication.getInstance());
        headers.put("api-version", "v1");
        headers.put("Authorization", "Bearer " + token);
        // The full URL is also used as the request tag, so OkGo's tag-based cancellation can
        // target this upload; execute runs asynchronously and delivers the response body to
        // stringCallback as a string.
        OkGo.post(RetrofitClient.getBaseUrl() + "api/errorbooks/addOrUpdateError").tag(RetrofitClient.getBaseUrl() + "api/errorbooks/addOrUpdateError").headers(headers).params(params).execute(stringCallback);
    }

    /**
     * Overload for MoveErrorListRequest; the argument type selects the matching service method of
     * the same name.
     */
    @Override
    public io.reactivex.Observable<BaseResponse> requestMoveErrorList(MoveErrorListRequest request) {
        return appRequestService.requestMoveErrorList(request);
    }

    /**
     * Public constructor for supplying a service directly. The instance it creates is separate
     * from the singleton, and getInstance neither returns nor stores it.
     */
    public HttpRepository(AppRequestService appRequestService) {
        this.appRequestService = appRequestService;
    }
}
