package com.garlatia.toutiao.contant;

import com.garlatia.toutiao.net.service.HttpHelper;

/**
 * 常量：服务端页面地址等
 */
public class Constants {
    //常见问题
    public static final String CJPROBLEMURL = HttpHelper.getInstance().getBaseUrl() + "static/problem/index.html";
    //意见反馈
    public static final String ConsultSheetIndex = HttpHelper.getInstance().getBaseUrl() + "static/consultSheet/index.html";
    //刮刮卡
    public static final String GUAGUAKAURL = HttpHelper.getInstance().getBaseUrl() + "static/guaguaka/index.html";
    //幸运大转盘
    public static final String ZHUANPANURL = HttpHelper.getInstance().getBaseUrl() + "static/zhuanpan/index.html";
    //小说
    public static final String XIAOSHUOURL = HttpHelper.getInstance().getBaseUrl() + "static/reader/index.html";
    //漫画
    public static final String MANHUAURL = HttpHelper.getInstance().getBaseUrl() + "static/comic/index.html";
    //客服QQ群 key，由 getCustomerGroup 返回
    public static String QQGroupKey = "";
}
