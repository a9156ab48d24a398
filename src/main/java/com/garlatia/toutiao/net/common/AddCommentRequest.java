/*
 * Sends a new comment. It builds a map of contentId and content and posts it through the comment
 * service created from the shared Retrofit. The request runs on the io pool and delivers on the
 * main thread. The lifecycle binding stops delivery once the activity reaches its matching
 * teardown event.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.net.repository.CommentRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论
 */
public class AddCommentRequest {

    public static void addComment(RxAppCompatActivity activity, String contentId, String content, HttpListener<ResEmpty> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        map.put("content", content);
        HttpHelper.getInstance().get().create(CommentRepository.class)
                .commentAdd(map)
                .compose(RxSchedulers.io_main())
                .compose(activity.bindToLifecycle())
                .subscribe(listener);
    }
}
