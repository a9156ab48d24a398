/*
 * Receives WeChat SDK callbacks and turns a successful login response into a WxAuthCode event on
 * the default EventBus. onCreate builds the IWXAPI and hands it the launching intent, and
 * onNewIntent hands it later intents. The SDK then calls onResp, which reports the result and
 * closes the activity.
 */
package com.garlatia.renrentoutiao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.garlatia.toutiao.eventbus.WxAuthCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed as false.
        iwxapi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        try {
            // Exceptions from parsing the launch intent are only printed, so the activity still
            // finishes creating.
            iwxapi.handleIntent(getIntent(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return it instead of the one that first launched
        // the activity.
        setIntent(intent);
        // iwxapi was set in onCreate, which always runs before onNewIntent on the same instance.
        iwxapi.handleIntent(intent,this);
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { //微信登录时，type=1
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 用户同意
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.e("", "获取code成功 -> " + code);
                    // The code reaches the rest of the app only through this event; cancel and
                    // denial post nothing.
                    EventBus.getDefault().post(new WxAuthCode(code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    Log.e("", "用户取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    Log.e("", "用户拒绝授权");

                    break;

                default:
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 用户同意
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权

                    break;
                default:
                    break;
            }
        }
        // Runs for every response, including types that match neither branch, so the activity
        // never stays open after a callback.
        finish();
    }
}
