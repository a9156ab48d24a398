/*
 * Fetches the customer group key with no parameters through the login service. It uses the same
 * io-to-main scheduling and activity lifecycle binding before the listener subscribes.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.net.bean.QQGroupKeyBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 客服群
 */
public class GetCustomerRequest {

    public static void getCustomerGroupService(RxAppCompatActivity activity, HttpListener<QQGroupKeyBean> listener) {
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .getCustomerGroup()
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }
}
