/*
 * Adds a timestamp and a signature to each outgoing GET or POST request before it continues down
 * the OkHttp chain. intercept gathers the request's parameters, plus "date", into a map sorted by
 * name and passes it to createSign. createSign joins the pairs, appends the key, hashes the string
 * with MD5Util and returns it in upper case, and intercept adds the result as "sign". Requests
 * with any other method go on as a copy of the original.
 */
package com.garlatia.toutiao.net.service;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseParamsInterceptor implements Interceptor {
    private static final String TAG = "BaseParamsInterceptor";
    /**
     * 私钥
     */
    private static final String KEY = "YOUR_SIGN_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        // One millisecond timestamp feeds "date", so the value that is signed and the value that
        // is sent are the same.
        String localTime = String.valueOf(System.currentTimeMillis());
        //拦截器：添加参数
        // 添加公共参数
        // 1.创建新的Request.Builder
        Request.Builder builder = oldRequest.newBuilder();

        //添加到url里面
        HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
        // The TreeMap keeps names in natural String order, so the signed string does not depend on
        // the order the parameters were added in; a repeated name keeps only one value.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        // 2.确定请求方法
        String method = oldRequest.method();
        if ("GET".equals(method)) {
            urlBuilder.addQueryParameter("date", localTime);

            HttpUrl url = urlBuilder.build();
            Log.i(TAG, "START " + url.toString());
            // The signed set includes "date" because the URL was rebuilt with it first;
            // queryParameter returns only the first value of a repeated name.
            for (String name : url.queryParameterNames()) {
                String value = url.queryParameter(name);
                Log.d(TAG, name + " " + value);
                parameters.put(name, value);
            }

            urlBuilder.addQueryParameter("sign", createSign("UTF-8", parameters));

            HttpUrl build = urlBuilder.build();
            Log.i(TAG, "END " + build.toString());
            builder.url(build);
        } else if ("POST".equals(method)) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();

            // Only form bodies have their fields copied; any other body is replaced by a form that
            // holds just "date" and "sign".
            if (oldRequest.body() instanceof FormBody) {
                FormBody formBody = (FormBody) oldRequest.body();
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            bodyBuilder.addEncoded("date", localTime);
            FormBody formBody = bodyBuilder.build();
            for (int i = 0; i < formBody.size(); i++) {
                Log.d(TAG, formBody.name(i) + " " + formBody.value(i));
                // Decoded names and values are signed, while the body keeps the encoded forms.
                parameters.put(formBody.name(i), formBody.value(i));
            }

            bodyBuilder.addEncoded("sign", createSign("UTF-8", parameters));

            builder.post(bodyBuilder.build());
        }

        //3.构建新的请求
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }


    /**
     * 签名
     *
     * @param characterEncoding 编码格式
     * @param parameters        请求参数
     * @return
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        //所有参与传参的参数按照ascii排序（升序）
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Example: {a=1, b=, date=5} gives "a=1&date=5&key=" followed by KEY; the empty b is
            // skipped.
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + KEY);
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }
}
