/*
 * Requests share info for the given type string through the login service; type is passed through
 * unchecked. Results arrive on the main thread while the activity lifecycle is active.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.net.bean.ShareAppBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 分享应用（小程序）信息
 */
public class GetShareAppInfoList {

    public static void getShareAppInfoList(RxAppCompatActivity activity, String type, HttpListener<ShareAppBean> listener) {
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getAppInfoList(type)
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }
}
