/*
 * Feeds HttpListener from synchronous Observables: results parsed from JSON, or an error. Each
 * callback is recorded as one string in calls, so a single assertion checks both which callback
 * ran and that it ran exactly once. Observable.just and Observable.error emit on the subscribing
 * thread, so nothing has to idle a looper.
 */
package com.garlatia.toutiao.net.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/** 返回分流：status 为 1 把 body 交给 onSuccess，其它 status 与网络错误交给 onFail。 */
public class HttpListenerTest {
    private final List<String> calls = new ArrayList<>();
    private final HttpListener<List<String>> listener = new HttpListener<List<String>>() {
        @Override
        protected void onSuccess(List<String> body) {
            calls.add("success " + body);
        }

        @Override
        protected void onFail(String name, String detail) {
            calls.add("fail " + name + " " + detail);
        }
    };

    private void answer(String json) {
        BaseResultEntity<List<String>> result = new Gson().fromJson(json,
                new TypeToken<BaseResultEntity<List<String>>>() {}.getType());
        Observable.just(result).subscribe(listener);
    }

    @Test
    public void status1_givesBodyToOnSuccess() {
        answer("{\"status\":1,\"status_name\":\"成功\",\"body\":[\"a\",\"b\"]}");
        assertEquals(Collections.singletonList("success [a, b]"), calls);
    }

    @Test
    public void otherStatus_givesNameAndDetailToOnFail() {
        // When status is 0, body is present but ignored, and status_name and status_detail become
        // onFail's arguments.
        answer("{\"status\":0,\"status_name\":\"验证码错误\",\"status_detail\":\"code expired\",\"body\":[\"a\"]}");
        assertEquals(Collections.singletonList("fail 验证码错误 code expired"), calls);
    }

    @Test
    public void networkError_failsAsNetworkFailure() {
        Observable.<BaseResultEntity<List<String>>>error(new IOException("timeout")).subscribe(listener);
        // A thrown error is reported under a fixed failure name, with the exception message as the
        // detail.
        assertEquals(Collections.singletonList("fail 网络请求失败 timeout"), calls);
    }
}
