/*
 * Declares Retrofit endpoints for login, SMS codes, the user profile, invitations, app settings,
 * ad state, customer service and daily sign-in. Form endpoints take a HashMap of fields, so
 * callers must pass that concrete type. The other endpoints carry no parameters or a single query
 * value. Paths lack a leading slash, so Retrofit appends them to the base URL's path. Each call
 * yields an Observable of BaseResultEntity, with ResEmpty where no payload is read.
 */
package com.garlatia.toutiao.net.repository;

import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.login.ResIndexBean;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.bean.AdCodeParentBean;
import com.garlatia.toutiao.net.bean.AgreementBean;
import com.garlatia.toutiao.net.bean.ApprenticeBean;
import com.garlatia.toutiao.net.bean.CustomerBean;
import com.garlatia.toutiao.net.bean.QQGroupKeyBean;
import com.garlatia.toutiao.net.bean.ResSign;
import com.garlatia.toutiao.net.bean.ShareAppBean;
import com.garlatia.toutiao.net.bean.VersionBean;
import com.garlatia.toutiao.net.service.BaseResultEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several POST methods here, such as getUserInfo and sign, declare no body parameter, so Retrofit
 * sends them with an empty body. checkUpVersion and getCustomerGroup put a fixed query string in
 * the path, and Retrofit keeps it as written.
 */
public interface LoginRepository {

    //获取用户信息接口
    @POST("api/user/getUserInfo")
    Observable<BaseResultEntity<UserBean>> getUserInfo();

    /**
     * Returns ResUserBean from the home index path, whereas getUserInfo returns UserBean from the
     * user path.
     */
    @POST("api/home/index")
    Observable<BaseResultEntity<ResUserBean>> getUserInfoMore();

    //登录接口
    @FormUrlEncoded
    @POST("api/user/ulogin")
    Observable<BaseResultEntity<ResUserInfo>> login(@FieldMap HashMap<String ,Object> params);

    //发送短信接口
    @FormUrlEncoded
    @POST("api/user/fetchVerifyCode")
    Observable<BaseResultEntity<ResEmpty>> smsCode(@FieldMap HashMap<String,Object> params);

    //检查更新
    @POST("api/param/versionCode?type=android")
    Observable<BaseResultEntity<VersionBean>> checkUpVersion();

    //更新用户信息
    @FormUrlEncoded
    @POST("api/user/updateUserInfo")
    Observable<BaseResultEntity<ResEmpty>> upDateUserInfo(@FieldMap HashMap<String, Object> params);


    //获取我的徒弟列表
    @POST("api/invited/dlist")
    Observable<BaseResultEntity<List<ApprenticeBean>>> getMyApprenticeList();


    //输入邀请码
    @FormUrlEncoded
    @POST("api/invited/invitedCode")
    Observable<BaseResultEntity<ResEmpty>> inputInviteCode(@FieldMap HashMap<String ,Object> params);


    //获取协议内容
    @FormUrlEncoded
    @POST("api/notice/notice")
    Observable<BaseResultEntity<AgreementBean>> getNoticeInfo(@FieldMap HashMap<String ,Object> params);


    //获取自定义地址
    @FormUrlEncoded
    @POST("api/param/index")
    Observable<BaseResultEntity<ResIndexBean>> getOtherURL(@FieldMap HashMap<String ,Object> params);


    //获取广告状态
    @GET("api/news/adStateList")
    Observable<BaseResultEntity<AdCodeParentBean>> getADStateList();

    //微信小程序
    @GET("api/wx/appInfo")
    Observable<BaseResultEntity<ShareAppBean>> getAppInfoList(@Query("type") String type);

    //客服
    @POST("api/param/customerService")
    Observable<BaseResultEntity<CustomerBean>> getCustomer();

    //自定义客服群
    @POST("app/problem/customer?type=1")
    Observable<BaseResultEntity<QQGroupKeyBean>> getCustomerGroup();


    //绑定手机号
    @FormUrlEncoded
    @POST("api/user/bindingPhone")
    Observable<BaseResultEntity<ResEmpty>> bindPhoneNumber(@FieldMap HashMap<String, Object> params);


    //签到接口
    @POST("api/userSign/bonus")
    Observable<BaseResultEntity<ResSign>> sign();
}
