/*
 * Subclasses supply the base URL. get() returns a Retrofit wired with the shared OkHttp client,
 * Gson conversion and the RxJava2 call adapter.
 */
package com.garlatia.toutiao.net.service;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂：按 getBaseUrl() 创建并缓存，地址变化时重建
 */
public abstract class HttpFactory {
    private Retrofit mRetrofit;
    private String mRetrofitUrl;

    public abstract String getBaseUrl();

    /**
     * synchronized so concurrent callers get a single instance; getBaseUrl must not return null,
     * because equals is called on it.
     */
    public synchronized Retrofit get() {
        String baseUrl = getBaseUrl();
        // Example: the first call with base A builds and caches. Later calls with A reuse that
        // Retrofit. Switching to B rebuilds it, while services created earlier still point at A.
        if (mRetrofit == null || !baseUrl.equals(mRetrofitUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpProvider.getDefaultOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitUrl = baseUrl;
        }
        return mRetrofit;
    }
}
