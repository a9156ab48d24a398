/*
 * RxJava observer that splits each BaseResultEntity reply by status. Status 1 passes the body to
 * onSuccess; any other status, and any stream error, goes to onFail, whose default only logs.
 */
package com.garlatia.toutiao.net.service;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rxjava的观察者
 */
public abstract class HttpListener<T> implements Observer<BaseResultEntity<T>> {
    private final static String TAG = "SuboObserver";



    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResultEntity<T> result) {
        if (result.getStatus() == 1) {
            onSuccess(result.getBody());
        } else {
            onFail(result.getStatus_name(), result.getStatus_detail());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The throwable's message can be null, and is then passed on as errorMessage.
        onFail("网络请求失败", e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    protected void onFail(String faileCode, String errorMessage) {
        Log.e(TAG, "onFail -> name= " +faileCode +" "+errorMessage);
    }
}
