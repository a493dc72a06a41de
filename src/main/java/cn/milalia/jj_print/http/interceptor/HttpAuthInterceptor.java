/*
 * Checks each HTTP 200 reply for the app's status code inside the JSON body and acts before the
 * caller sees it. Code 4003 triggers a synchronous token refresh and one retry. Codes 4002, 4004
 * and 9999 clear the saved login, close every activity and open the login route. Replies from the
 * gateway host that HttpAgentInterceptor also singles out skip this parsing. Socket timeouts are
 * rethrown with the URL in the message, and other exceptions are printed and rethrown.
 */
package cn.milalia.jj_print.http.interceptor;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description： 认证拦截器，根据服务器返回的code刷新token或要求重新登录
 * &&&&&&&&&&&&&&&&&&&&----------- APP 根据code判断是不是需要重新登陆
 */
public class HttpAuthInterceptor implements Interceptor {

    private Request mSaveRequest;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();

        try {
            okhttp3.Response response = chain.proceed(request);
            int code = response.code();
            // Only HTTP 200 bodies are parsed; the app's own error codes travel inside a 200
            // reply, not as the HTTP status.
            if (code == 200) {
                if (!url.contains("http://gateway-jqzy.zxxk.com/")) {
                    ResponseBody responseBody = response.body();
                    MediaType contentType = responseBody.contentType();
                    // bytes() reads and closes the original body, so a new body built from the
                    // same bytes and content type replaces it; without this the caller would get
                    // an already consumed stream.
                    byte[] responseBytes = responseBody.bytes();
                    ResponseBody newResponseBody = okhttp3.ResponseBody.create(contentType, responseBytes);
                    response = response.newBuilder().body(newResponseBody).build();
                    // Decoded with the platform default charset. A body that is not valid JSON
                    // makes fastjson throw, and the outer catch prints and rethrows that
                    // exception.
                    String content = new String(responseBytes);
                    BaseResponse baseResponse = JSON.parseObject(content, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getCode() == 4003) {
                            mSaveRequest = request;
                            String refresh_token = CacheUtils.FLAG_REFRESH_TOKEN.getValue(BaseApplication.getInstance());
                            // execute() runs on the thread already handling this request, so this
                            // request waits for the new token before anything else happens.
                            Call<BaseResponse<LoginInfo>> baseResponseCall = HttpRepository.getInstance().requestRefreshToken(new LoginRequest("refresh_token", refresh_token));
                            BaseResponse<LoginInfo> body = baseResponseCall.execute().body();

                            // If the refresh reply is missing or not ok, nothing is cleared and
                            // the original 4003 response goes back to the caller.
                            if (body != null && body.isOk()) {
                                UserManagerUtils userManagerUtils = new UserManagerUtils();

                                // A successful refresh with no result counts as a failed login:
                                // the saved login is cleared, and the IOException thrown below
                                // leaves through the outer catch.
                                if (body.getResult() != null) {
                                    // Only the two tokens are replaced; every other field of the
                                    // saved LoginInfo is kept.
                                    LoginInfo loginInfo = userManagerUtils.getLoginInfo();
                                    loginInfo.refreshToken = (body.getResult().refreshToken);
                                    loginInfo.accessToken = (body.getResult().accessToken);
                                    userManagerUtils.saveLoginfo(loginInfo);


                                    // 刷新成功
                                    Request.Builder builder = request.newBuilder();
                                    // Removing first leaves exactly one Authorization header,
                                    // replacing any Bearer value already on the request.
                                    builder.removeHeader("Authorization");
                                    builder.addHeader("Authorization", "Bearer " + body.getResult().accessToken);
                                    Request retryRequest = builder.build();
                                    okhttp3.Response retryResponse = null;
                                    try {
                                        String trace = "response------->" + retryRequest.url().toString();
                                        Logger.i(trace);
                                        // Only one retry is made. If it throws, the error is
                                        // logged and the rebuilt original 4003 response is
                                        // returned instead.
                                        retryResponse = chain.proceed(retryRequest);
                                        response = retryResponse;
                                    } catch (Exception e) {
                                        // 刷新token成功后重连接请求访问也可能失败！
                                        e.printStackTrace();
                                        String trace = "response------->" + e.getMessage();
                                        Logger.i(trace);
                                    }
                                } else {
                                    userManagerUtils.saveLoginfo(null);
                                    AppManager.getAppManager().finishAllActivity();
                                    ARouter.getInstance().build("/app/login").navigation();
                                    throw new IOException("用户token认证失败，请重新登录");
                                }


                            }

                        } else if (baseResponse.getCode() == 4002) {
                            // 4002 and 4004 log out the same way, but no exception is thrown, so
                            // the caller still receives the response.
                            UserManagerUtils userManagerUtils = new UserManagerUtils();
                            userManagerUtils.saveLoginfo(null);
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/app/login").navigation();
                            Logger.e("用户token认证失败，请重新登录");
                        } else if (baseResponse.getCode() == 4004) {
                            //  非法token
                            UserManagerUtils userManagerUtils = new UserManagerUtils();
                            userManagerUtils.saveLoginfo(null);
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/app/login").navigation();
                            Logger.e("非法token");
                        } else if (baseResponse.getCode() == 500 || baseResponse.getCode() == 503) {
                            // 500 and 503 inside the body are only logged; the session is kept.
                            Logger.e("服务器异常，请重新登录");
                        } else if (baseResponse.getCode() == 9999) {
                            //  登录失效
                            UserManagerUtils userManagerUtils = new UserManagerUtils();
                            // Guarded by the saved login, so once it has been cleared, further
                            // 9999 replies do not close screens or open the login route again.
                            if (userManagerUtils.getLoginInfo() != null) {
                                userManagerUtils.saveLoginfo(null);
                                AppManager.getAppManager().finishAllActivity();
                                ARouter.getInstance().build("/app/login").navigation();
                                Logger.e("用户失效");
                            }
                        }
                    }

                }

            } else if (code >= 400 && code != 401) {
                // 访问api地址失败
                Logger.e("Request api url failed: %s", url);
            }

            return response;

        } catch (Exception e) {
            if (e instanceof SocketTimeoutException) {
                // The new exception carries only the URL message, not the original cause.
                throw new SocketTimeoutException("Request api url time out：" + url);
            } else {
                e.printStackTrace();
                throw e;
            }
        }
    }
}
