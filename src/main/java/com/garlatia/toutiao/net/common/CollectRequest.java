/*
 * Sends one contentId to the news service's collect call. Work is switched to the io pool and
 * results to the main thread. The activity lifecycle binding drops the result after teardown, so
 * the listener is not called on a dead screen.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏/取消收藏
 */
public class CollectRequest {

    public static void collectNews(RxAppCompatActivity activity, String contentId, HttpListener<ResEmpty> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        HttpHelper.getInstance().get().create(NewsRepository.class)
                .collectNews(map)
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }
}
