/*
 * Declares Retrofit endpoints for the chest reward, gold-coin gifts and custom tasks. The form
 * methods take named @Field parameters as strings. Retrofit leaves out a field whose value is null
 * instead of failing. chest and customTaskList POST with no fields at all.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.task.ContentTaskRespBean;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.bean.task.CustomTaskListBean;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fbreward declares its payload as Object, so the converter returns an untyped value that callers
 * must inspect themselves. saveTask and customTaskAdd both return CustomTaskBean. saveContentTask
 * returns ContentTaskRespBean for the given task and content ids.
 */
public interface TaskRepository {

    //宝箱
    @POST("/api/userSign/chest")
    Observable<BaseResultEntity<ResEmpty>> chest();


    //APP赠送金币
    @FormUrlEncoded
    @POST("/api/userSign/sfTask")
    Observable<BaseResultEntity<CustomTaskBean>> customTaskAdd(@Field("type") String type,
                                                               @Field("gold") String gold);

    // 获取任务列表/赠送金币任务
    @POST("/api/customtask/taskList")
    Observable<BaseResultEntity<CustomTaskListBean>> customTaskList();

    //新增任务
    @FormUrlEncoded
    @POST("/api/customtask/saveTask")
    Observable<BaseResultEntity<CustomTaskBean>> saveTask(@Field("taskId") String taskId);


    //获取分包奖励
    @FormUrlEncoded
    @POST("/api/customtask/saveContentTask")
    Observable<BaseResultEntity<ContentTaskRespBean>> saveContentTask(@Field("taskId") String taskId,
                                                                      @Field("contentId") String contentId);

    //福包赠送金币
    @FormUrlEncoded
    @POST("/api/customtask/fbreward")
    Observable<BaseResultEntity<Object>> fbreward(@Field("taskId") String taskId,
                                                      @Field("contentId") String contentId);


}
