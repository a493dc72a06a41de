/*
 * Wraps the WeChat open SDK in one app-wide instance. register creates and registers the IWXAPI
 * handle. Until it has run, jumpGongZong, login and share build no request and return false. login
 * stores a fresh random state, which WXEntryActivity later checks through isAuthState when the
 * auth callback arrives.
 */
package cn.milalia.jj_print.wxapi;

import android.content.Context;

import java.security.SecureRandom;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @describe 微信的Api
 */
public final class WXApiHelper {
    /**
     * Created lazily on the first getInstance call; later calls ignore their Context argument.
     */
    private static WXApiHelper API_HELPER;
    private final Context context;
    private IWXAPI iwxapi;
    private String authState;

    private WXApiHelper(Context context) {
        // Keeps the application context, so the singleton holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    public static WXApiHelper getInstance(Context context) {
        if (API_HELPER == null) {
            API_HELPER = new WXApiHelper(context);
        }
        return API_HELPER;
    }

    /**
     * 拉起微信小程序
     */
    public boolean jumpGongZong() {
        // Also returns false without sending anything when WeChat is not installed.
        if (iwxapi != null && iwxapi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
            req.path = "";            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            return iwxapi.sendReq(req);
        }
        return false;
    }

    /**
     * 微信登录
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean login() {
        if (iwxapi != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each login replaces any earlier pending state, so a callback for an older request no
            // longer matches.
            authState = newAuthState();
            req.state = authState;
            return iwxapi.sendReq(req);
        }
        return false;
    }

    /**
     * 校验登录回调的state是否与本次登录请求一致
     */
    boolean isAuthState(String state) {
        String expected = authState;
        // Cleared before the comparison so each state can match at most once. A repeated callback,
        // or one arriving with no login pending, gets false.
        authState = null;
        return expected != null && expected.equals(state);
    }

    private static String newAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0..255, so byte -1 prints as "ff" rather
            // than a sign-extended value. 16 bytes give 32 hex characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 注册微信
     */
    public void register(String appId) {
        // Replaces any earlier handle and must run before the request methods can send anything.
        iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
        iwxapi.registerApp(appId);
    }

    /**
     * 分享
     *
     * @param flag : 0 : 分享到微聊， 1：分享到朋友圈
     * @param msg  组装好的消息内容
     * @return true:调用成功
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean share(int flag, WXMediaMessage msg) {
        if (iwxapi != null) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // 传递transaction字段用于唯一标识一个请求
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg; // 分享的消息对象
            req.scene = flag;  // 发送到0微聊/1朋友圈
            return iwxapi.sendReq(req);
        }
        return false;
    }
}
