/*
 * Logs the request, the response status, the full response body and the elapsed time of each call.
 * It then returns a copy of the response whose body is rebuilt from the text it read.
 */
package com.garlatia.toutiao.net.service;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        // As the first interceptor added in OkHttpProvider, it proceeds with the request as the
        // caller built it. The logged request therefore lacks the headers and "sign" added by
        // later interceptors, and t2 - t1 covers those interceptors plus the network.
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        //使用response.body().string()之后，response中的流会被关闭，防止错误使用先将body取出
        //获得返回的body
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            // A response with no body is passed on without any logging.
            return response;
        }
        //获得返回的body的contentType
        MediaType mediaType = responseBody.contentType();
        //读取body
        String content = response.body().string();



        Log.d(TAG, "==================================请求开始===================================");
        Log.d(TAG, "请求地址:  " + request.toString());
        Log.d(TAG, "请求状态:  " + response.code() + " : " + response.message());
        if ("POST".equals(request.method())) {
        }
        Log.d(TAG, "请求结果:  " + content);
        //打印请求耗时
        Log.d(TAG, "==================================请求耗时:  " + (t2 - t1) + "毫秒===================================");

        //用获取的content 和MediaType 重新构建response然后返回
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();

    }
}
