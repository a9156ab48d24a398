/*
 * Wraps an SDK AdError, logging its code and message when constructed and delegating both getters
 * to the wrapped instance.
 */
package com.fn.adsdk.gdt.utils;

import android.util.Log;

import com.qq.e.comm.util.AdError;

public class GAdError extends AdError{

    public  final AdError adError;
    /**
     * adError must be non-null, since it is dereferenced for logging before being stored.
     */
    public GAdError(AdError adError) {
        Log.i("错误代码", String.valueOf(adError.getErrorCode()));
        Log.i("错误消息", adError.getErrorMsg());
        this.adError = adError;
    }

    @Override
    public int getErrorCode() {
        return adError.getErrorCode();
    }

    @Override
    public String getErrorMsg() {
        return adError.getErrorMsg();
    }
}
