/*
 * Singleton HttpFactory subclass that supplies the base URL for requests.
 */
package com.garlatia.toutiao.net.service;

/**
 * @description 网络请求帮助类
 */
public class HttpHelper extends HttpFactory {


    private final static String BASE_URL = "http://203.0.113.10:8082/shareWeb/";



    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final HttpHelper INSTANCE = new HttpHelper();
    }

    public static HttpHelper getInstance() {
        return HttpHelper.SingletonHolder.INSTANCE;
    }


    @Override
    public String getBaseUrl() {
        // toutiao.baseUrl 指向本机的服务（测试与本地运行），默认 BASE_URL
        return System.getProperty("toutiao.baseUrl", BASE_URL);
    }


}
