/*
 * Declares two GET endpoints: hot search keywords, which takes no parameters, and content search,
 * whose caller map becomes the query string.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.bean.HotKey;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchRepository {

    @GET("/api/search/hotSearch")
    Observable<BaseResultEntity<List<HotKey>>> getHotKeyList();

    /**
     * Search results reuse HomeInfoBean, the same item type as the news lists.
     */
    @GET("/api/search/contentSearch")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getSearchResultList(@QueryMap Map<String, Object> params);

}
