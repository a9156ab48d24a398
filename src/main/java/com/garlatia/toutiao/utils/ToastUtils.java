/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.garlatia.toutiao.utils;

import android.widget.Toast;

import com.garlatia.toutiao.MyApplication;

public enum ToastUtils {
    INSTANCE;

    public void show(String msg) {
        Toast.makeText(MyApplication.getConstantContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
