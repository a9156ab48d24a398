/*
 * Adds a fixed set of client headers to every request. The saved token is read from
 * SharedPreferencesUtils on each call, so a changed token applies to the next request.
 */
package com.garlatia.toutiao.net.service;

import android.util.Log;

import com.garlatia.toutiao.BuildConfig;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private static final String TAG = "HeaderInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        //拦截器：添加参数
        // 添加公共参数

        // 1.创建新的HttpUrl
        HttpUrl httpUrl = oldRequest.url()
                .newBuilder()
                .build();

        // 2.创建新的Request.Builder
        Request.Builder builder = oldRequest.newBuilder();
        builder.url(httpUrl);
        String token = SharedPreferencesUtils.getInstance().getToken();
        // A missing token is sent as an empty "token" header rather than the header being left
        // out.
        if (token ==null) token="";
        // Seconds since the epoch, unlike the millisecond "date" parameter that
        // BaseParamsInterceptor adds.
        builder.addHeader("time", String.valueOf(System.currentTimeMillis()/1000));
        // addHeader appends, so a header of the same name already on the request stays beside this
        // one.
        builder.addHeader("token", token);
        builder.addHeader("client", "android");
        builder.addHeader("version", BuildConfig.VERSION_NAME);
        builder.addHeader("market", "official");
        builder.addHeader("network", "2");
        builder.addHeader("vpn", "0");
        builder.addHeader("gyro", "0");

        // 确定请求方法
        String method = oldRequest.method();
        // Re-applies the original method and body so that both carry over unchanged into the new
        // request.
        builder.method(method, oldRequest.body());



        //3.构建新的请求
        Request newRequest = builder.build();
        //4.回传下一个拦截器，发起请求
        Log.i(TAG,"token -> "+ (token.isEmpty() ? "<empty>" : "<set>"));
        return chain.proceed(newRequest);
    }


}
