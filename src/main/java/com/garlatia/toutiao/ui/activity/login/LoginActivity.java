/*
 * Runs a login screen that offers WeChat sign-in or a switch to the phone-code screen. A tap on
 * the WeChat entry sends an auth request through the WeChat SDK and shows a dialog. The auth code
 * comes back later as a WxAuthCode event on the default EventBus, so the activity registers in
 * initView and unregisters in onDestroy. weChatLogin sends that code to the backend login call. On
 * success it stores the user, token and uid, sets RESULT_OK, finishes and posts a
 * LoginSuccessEvent.
 */
package com.garlatia.toutiao.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.eventbus.LoginSuccessEvent;
import com.garlatia.toutiao.eventbus.WxAuthCode;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {


    @Override
    public int getContentLayout() {
        return R.layout.dialog_login_guide_new;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Registration has to happen before the auth request is sent, or weChatLogin never
        // receives the code.
        EventBus.getDefault().register(this);
    }

    public void onClickBack() {
        finish();
    }

    public void onClickWeixin() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        // The app id must be registered with the SDK before the install check and sendReq.
        api.registerApp(APP_ID);
        // Returning here, before showDialog, means no dialog is left open when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            toast("您还未安装微信客户端");
            return;
        }
        showDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wz_wx_login";
        api.sendReq(req);
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the WxAuthCode.
     */
    @Subscribe
    public void weChatLogin(WxAuthCode event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", event.getCode());
        // The auth code travels in loginName, and type "3" marks this login; the code screen sends
        // "2".
        map.put("type", "3");
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so these
        // callbacks do not run on a dead screen.
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .login(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HttpListener<ResUserInfo>() {

                    @Override
                    protected void onSuccess(ResUserInfo ret) {
                        updateUser(ret.getUserInfo());
                        // The uid is read from the same user info just saved, so both stores
                        // agree.
                        getMyApplication().updateTokenAndUid(ret.getToken(), ret.getUserInfo().getId());
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                        // finish() only schedules the close, so this post still runs and other
                        // subscribers learn of the login.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    }

                    @Override
                    protected void onFail(String errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        // The dialog opened in onClickWeixin is closed on failure too.
                        dismissDialog();
                        toast(errorCode);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishing here means pressing back on the code screen does not return to this one. The
     * code screen's result is forwarded to whoever started this screen for a result.
     */
    public void clickLoginCode() {
        startActivity(new Intent(this, LoginCodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

}
