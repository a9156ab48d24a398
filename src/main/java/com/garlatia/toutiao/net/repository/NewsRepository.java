/*
 * Declares Retrofit endpoints for article columns, paged article and comment lists,
 * recommendations, details, collecting, and the user's read and collect lists. The GET methods
 * turn the caller's map into URL query parameters. Only collectNews posts its map as form fields.
 * Paged results come wrapped in BasePageEntity inside BaseResultEntity, while the other lists come
 * back as plain lists.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * These paths lack a leading slash, so they resolve under the base URL's path, unlike the
 * slash-prefixed paths of the comment and search interfaces. Retrofit throws on a null key or
 * value in any of these maps.
 */
public interface NewsRepository {


    /**
     * 资讯的请求接口
     */

    //获取栏目
    @GET("api/article/column")
    Observable<BaseResultEntity<List<HomeTabBean>>> getNewsColumn();

    //获取资讯列表
    @GET("api/article/list")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getNewsList(@QueryMap Map<String, Object> params);

    //获取资讯推荐阅读
    @GET("api/article/tjList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getNewsRecommend(@QueryMap Map<String, Object> params);

    //获取资讯详情
    @GET("api/article/detail")
    Observable<BaseResultEntity<ResNewsDetailBean>> getNewsDetail(@QueryMap Map<String, Object> params);

    //获取评论列表
    @GET("api/userComment/commentList")
    Observable<BaseResultEntity<BasePageEntity<NewsCommentBean>>> getCommentList(@QueryMap Map<String, Object> params);

    //收藏/取消收藏 新闻资讯
    @FormUrlEncoded
    @POST("api/userCollect/addOrDel")
    Observable<BaseResultEntity<ResEmpty>> collectNews(@FieldMap Map<String, Object> params);

    //看阅列表
    @GET("api/userCollect/myReadList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> myReadList(@QueryMap Map<String, Object> params);

    //收藏列表
    @GET("api/userCollect/myCollectList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> myCollectList(@QueryMap Map<String, Object> params);




}
