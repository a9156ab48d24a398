/*
 * Declares Retrofit endpoints for adding a comment and for collecting one. Both POST a
 * caller-built map as form fields and return an RxJava Observable of BaseResultEntity with an
 * empty payload.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentRepository {

    @FormUrlEncoded
    @POST("/api/userComment/commentAdd")
    Observable<BaseResultEntity<ResEmpty>> commentAdd(@FieldMap Map<String, Object> params);

    //收藏评论
    @FormUrlEncoded
    @POST("/api/userComment/commentCollect")
    Observable<BaseResultEntity<ResEmpty>> commentCollect(@FieldMap Map<String, Object> params);

}
