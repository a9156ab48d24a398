/*
 * Declares Retrofit GET endpoints for video columns, paged lists, recommendations and details.
 * They mirror the news endpoints and result types under the video path.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VideoRepository {
    @GET("api/video/column")
    Observable<BaseResultEntity<List<HomeTabBean>>> getVideoColumn();


    /**
     * getVideoList and getVideoDetail require a HashMap, while getVideoRecommend accepts any Map.
     * Each map is sent as query parameters.
     */
    @GET("api/video/list")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getVideoList(@QueryMap HashMap<String, Object> params);

    @GET("api/video/tjList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getVideoRecommend(@QueryMap Map<String, Object> params);

    @GET("api/video/detail")
    Observable<BaseResultEntity<ResNewsDetailBean>> getVideoDetail(@QueryMap HashMap<String, Object> params);

}
