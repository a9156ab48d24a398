/*
 * Two static requests on the login service. Both use io-to-main scheduling and activity lifecycle
 * binding before handing the result to the listener, so callbacks run on the main thread and stop
 * after the activity is torn down.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

/**
 * 用户信息相关请求
 */
public class UserInfoRequest {

    //首页用户信息（收益、余额、签到）
    public static void getUserInfoMore(RxAppCompatActivity activity, HttpListener<ResUserBean> listener) {
        // Creates the service per call; the listener receives a ResUserBean on the main thread.
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getUserInfoMore()
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }

    //输入邀请码
    public static void inputInviteCode(RxAppCompatActivity activity, HashMap<String, Object> params, HttpListener<ResEmpty> listener) {
        // params is forwarded exactly as given, so the caller chooses every key and value in the
        // request body.
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .inputInviteCode(params)
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }
}
