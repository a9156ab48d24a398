/*
 * Declares Retrofit endpoints for withdrawals and income records. Most POST a caller-built HashMap
 * as form fields. Each returns an Observable wrapping BaseResultEntity, whose payload ranges from
 * empty to lists of IncomeBean. The paths begin with a slash, so Retrofit resolves them from the
 * host root rather than under any path in the base URL.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.IncomeParentBean;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.user.IncomeBean;
import com.garlatia.toutiao.net.bean.WithDrawListBean;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DrawRepository {

    //发起提现
    @FormUrlEncoded
    @POST("/api/draw/save")
    Observable<BaseResultEntity<ResEmpty>> requestWithdrawalsMoney(@FieldMap HashMap<String, Object> params);

    //提现记录
    @FormUrlEncoded
    @POST("/api/draw/list")
    Observable<BaseResultEntity<WithDrawListBean>> getDrawList(@FieldMap HashMap<String, Object> params);

    //收益记录
    @FormUrlEncoded
    @POST("/api/invited/list")
    Observable<BaseResultEntity<IncomeParentBean>> incomeRecord(@FieldMap HashMap<String, Object> params);

    /**
     * Lists the newest income entries. The neighbouring detail path is called twice:
     * realtimeIncome uses POST with fields, and incomeRealTime uses GET with none.
     */
    @FormUrlEncoded
    @POST("/api/invited/newslist")
    Observable<BaseResultEntity<List<IncomeBean>>> newsIncome(@FieldMap HashMap<String, Object> params);

    //最新收益统计
    @FormUrlEncoded
    @POST("/api/invited/detail")
    Observable<BaseResultEntity<List<IncomeBean>>> realtimeIncome(@FieldMap HashMap<String, Object> params);

    //发起朋友圈提现接口
    @FormUrlEncoded
    @POST("/api/draw/fxsave")
    Observable<BaseResultEntity<ResEmpty>> requestWithdrawalsMoneyPYQ(@FieldMap HashMap<String, Object> params);

    //实时收益接口
    @GET("/api/invited/detail")
    Observable<BaseResultEntity<List<IncomeBean>>> incomeRealTime();

    //其他收益接口
    @FormUrlEncoded
    @POST("/api/invited/tearn")
    Observable<BaseResultEntity<List<IncomeBean>>> otherIncome(@FieldMap HashMap<String, Object> params);



}
