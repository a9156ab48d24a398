/*
 * Keeps the ad operators enabled by the "types" array in AdSettings.config and hands them out in
 * turn. initOperator must run before getByConf, because it fills the list and sets the context
 * whose preferences getByConf reads. Each key keeps its own position in the "fnadIndex"
 * preferences, so keys rotate independently and the rotation persists across restarts.
 */
package com.fn.adsdk.multiple.enums;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import sdk.core.ad.config.data.AdSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public enum AdOperator{
    C(1),
    G(2),
    M(3);
    public static final List<AdOperator> operators = new ArrayList<>();
    public final int operator;
    public static Context appContext;
    AdOperator(int operator) {
        this.operator = operator;
    }

    public static AdOperator getByConf(String key) {
        SharedPreferences sp = appContext.getSharedPreferences("fnadIndex", Context.MODE_PRIVATE);
        if(operators.size() > 0){
            int length = operators.size();
            // A key that was never stored reads as -1, so its first call returns entry 0.
            int index = sp.getInt(key, -1);
            Log.i("key" + key + "index:", "之前:" + index + "; length:" + length);
            // With three operators, stored 0 advances to 1 and stored 2 wraps to 0; an index left
            // from a longer list, such as 5, also resets to 0.
            if(index < length - 1){
                index ++;
            }else{
                index = 0;
            }
            Log.i("index:", "之后:" + index);
            sp.edit().putInt(key, index).apply();
            return operators.get(index);
        }else{
            return null;
        }
    }

    public static void initOperator(Context context){
        // A later init replaces the list instead of adding to it.
        operators.clear();
        JSONArray tmpOperators = AdSettings.config.optJSONArray("types");
        if(null != tmpOperators && tmpOperators.length() > 0){
            // Looping over values() on the outside keeps declaration order, not config order:
            // types [3, 1] give [C, M], and a type listed twice is added twice.
            for (AdOperator adOperator : values()) {
                for (int i = 0; i < tmpOperators.length(); i++) {
                    if(adOperator.operator == tmpOperators.optInt(i)){
                        operators.add(adOperator);
                    }
                }
            }
        }
        appContext = context;
        Log.i("初始化完成", operators.toString());
    }
}
