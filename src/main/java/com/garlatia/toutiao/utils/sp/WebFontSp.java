/*
 * Stores the article font size level in its own web_font preferences file through a single shared
 * instance.
 */
package com.garlatia.toutiao.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlatia.toutiao.MyApplication;

/**
 * 文章字体大小：1 标准，2 大，3 特大
 */
public class WebFontSp {
    private static final WebFontSp INSTANCE = new WebFontSp();
    private static final String KEY_FONT_SIZE = "fontSize";

    public static WebFontSp getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getConstantContext().getSharedPreferences("web_font", Context.MODE_PRIVATE);
    }

    public int getFontSize() {
        // Returns 1 when nothing is saved. setFontSize stores any int without checking the 1 to 3
        // range.
        return sp().getInt(KEY_FONT_SIZE, 1);
    }

    public void setFontSize(int fontSize) {
        sp().edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }
}
