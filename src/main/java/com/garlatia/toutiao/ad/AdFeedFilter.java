/*
 * Interleaves native ad objects popped from a Stack into a list of feed items and returns the
 * mixed list. The stack is consumed in place and its most recently pushed ad comes out first.
 */
package com.garlatia.toutiao.ad;

import android.util.Log;

import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.bean.HXNativeADBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AdFeedFilter {
    private static final int AD_PANIC_COUNT = 5;
    private static final String TAG = "FeedFilter";

    /**
     * After every fourth item one ad is inserted. With 10 items and 5 ads, ads follow items 4 and
     * 8, giving 12 entries with 3 ads left. Because 3 is below AD_PANIC_COUNT, the listener is
     * then called, so it must not be null in that case.
     */
    public static List<?> filterAdHX(List<HomeInfoBean> feedInfoList, Stack<HXNativeADBean> ads, OnAdPanicListener adPanicListener) {
        List<Object> result = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < feedInfoList.size(); i++) {
            result.add(feedInfoList.get(i));
            j++;
            if (j % 4 == 0 && ads.isEmpty() == false) {
                result.add(ads.pop());
            }
        }

        if (ads.size() < AD_PANIC_COUNT) {
            Log.i(TAG,"onTTAdPanic");
            adPanicListener.onTTAdPanic();
        }
        return result;
    }

    /**
     * Inserts one ad after every second item, and never calls the listener.
     */
    public static List<?> filterAdHX2(List<HomeInfoBean> feedInfoList, Stack<HXNativeADBean> ads, OnAdPanicListener adPanicListener) {
        List<Object> result = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < feedInfoList.size(); i++) {
            result.add(feedInfoList.get(i));
            j++;
            if (j % 2 == 0 && ads.isEmpty() == false) {
                result.add(ads.pop());
            }
        }

        // Lists of 0 or 1 items still get one ad: [item] becomes [item, ad], and an empty list
        // becomes [ad].
        if (feedInfoList.size() < 2 && ads.isEmpty() == false) {
            result.add(ads.pop());
        }
        return result;
    }

    public interface OnAdPanicListener {
        void onTTAdPanic();
    }
}
