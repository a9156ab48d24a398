/*
 * Sends a commentId map to the comment service's collect endpoint, running on the io pool with
 * callbacks on the main thread.
 */
package com.garlatia.toutiao.net.common;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.net.repository.CommentRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论点赞/取消点赞
 */
public class LikeRequest {

    public static void likeComment(String commentId, HttpListener<ResEmpty> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        // Unlike the activity-based requests, this chain has no lifecycle binding, so the listener
        // can still fire after the screen has closed.
        HttpHelper.getInstance().get().create(CommentRepository.class)
                .commentCollect(map)
                .compose(RxSchedulers.io_main())
                .subscribe(listener);
    }
}
