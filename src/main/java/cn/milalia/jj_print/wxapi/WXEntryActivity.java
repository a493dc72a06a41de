/*
 * Receives WeChat SDK callbacks. Each incoming intent is handed to the SDK, which calls onResp.
 * Login and share results are then forwarded on the default EventBus as a WXEvent, and the screen
 * closes. A successful login response must carry the state WXApiHelper issued, or it is dropped.
 */
package cn.milalia.jj_print.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.event.WXEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

public class WXEntryActivity extends BaseAppActivity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        // A separate SDK handle used only to parse callback intents, independent of the one
        // registered in WXApiHelper.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
            Intent intent = getIntent();
            mApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("onResp=========   " + resp.errStr + "  " + resp.openId + "  " + resp.transaction + "   " + resp.errCode);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                SendAuth.Resp wx = (SendAuth.Resp) resp;
                Logger.i("resp=========   " + wx.code + " : " + wx.country + " : " + wx.lang + " : " + wx.state + " : " + wx.url);
                // isAuthState clears the pending state, so this check succeeds once per login. A
                // mismatch closes the screen without posting any event.
                if (!WXApiHelper.getInstance(this).isAuthState(wx.state)) {
                    finish();
                    return;
                }
            }
        }
        //如果是登录和分享
        int type = resp.getType();
        // Failed or cancelled login and share results are posted as well, carrying their error
        // code. Other response types are not forwarded.
        if (type == ConstantsAPI.COMMAND_SENDAUTH || type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXEvent event = new WXEvent(type, resp.errCode, resp);
            EventBus.getDefault().post(event);
        }
        // Runs after every response that reaches this point, so the activity closes once the
        // callback is handled.
        finish();
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public String setUMengTag() {
        return "WXEntryActivity";
    }
}
