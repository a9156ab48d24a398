/*
 * Builds the OkHttpClient used for requests, with a 10 s connect timeout, 15 s read and write
 * timeouts, three application interceptors and HTTP/1.1 only.
 */
package com.garlatia.toutiao.net.service;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * okhttp提供类
 */
public class OkHttpProvider {
    private static final String TAG = "OkHttpProvider";
    /**
     * 连接超时时间
     */
    private static final long DEFAULT_CONNECT_TIMEOUT = 10;
    /**
     * 读超时时间
     */
    private static final long DEFAULT_READ_TIMEOUT = 15;
    /**
     * 写超时时间
     */
    private static final long DEFAULT_WRITE_TIMEOUT = 15;

    public static OkHttpClient getDefaultOkHttpClient() {
        // Each call builds a new client with its own interceptor instances; nothing is cached
        // here.
        return OkHttpProvider.getOkHttpClient();
    }

    /**
     * 创建OkHttpClient
     *
     * @return OkHttpClient
     */
    private static OkHttpClient getOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);


        //日志拦截器 打印日志
        builder.addInterceptor(new LoggingInterceptor());
        // Application interceptors run in the order they are added. A request passes logging, then
        // headers, then the timestamp and signature before reaching the network, and the response
        // returns through them in reverse.
        builder.addInterceptor(new HeaderInterceptor());
        //自定义的拦截器，添加公共参数
        builder.addInterceptor(new BaseParamsInterceptor());

        //设置协议Protocol
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        return builder.build();
    }


}
