/*
 * Holds fixed ad placement IDs and shared placement lists. Everything sits in nested interface
 * TTAD and is read as plain constants.
 */
package com.garlatia.toutiao;

import com.garlatia.toutiao.net.bean.AdCodeBean;

import java.util.ArrayList;
import java.util.List;

public interface AppConfig {


    /**
     * Fields of an interface are implicitly public static final, so each ID is a compile-time
     * constant.
     */
    interface TTAD {
        String APP_ID = "YOUR_PANGLE_APP_ID";//穿山甲项目ID
        String SPLASH_ID = "802510252";//穿山甲开屏广告位ID

        String FEED_ID = "902510857";//信息流
        String FEED_ID_THREE = "945287530";//三图信息流
        String FEED_ID_DIALOG = "945288932";//弹窗穿山甲广告
        String FEED_ID_BIG = "945276175";//大图信息流广告
        String FEED_ID_NEW = "945276207";//新的信息流广告视频大图
        String FEED_ID_VIDEO = "945276207";//视频大图信息流广告
        String FEED_ID_VIDEO_THREE = "945287540";//视频三图信息流广告
        String FEED_ID_VIDEO_DETAIL = "945276209";//视频详情页信息流广告
        String FEED_ID_VIDEO_RECOMMEND = "945276210";//视频详情页相关视频信息流广告

          String REWARD_ID = "902510040";//激励视频

//        新闻列表穿山甲广告位
        List<AdCodeBean> newsList = new ArrayList<>();
        /**
         * Each list is a single shared instance: the reference cannot be reassigned, but its
         * contents can be changed by any code.
         */
        List<AdCodeBean> newsRecommendList = new ArrayList<>();
//         视频列表穿山甲广告位
        List<AdCodeBean> videoList = new ArrayList<>();
        List<AdCodeBean> videoRecommendList = new ArrayList<>();
//        视频详情页穿山甲广告位
        List<AdCodeBean> videoDetailList = new ArrayList<>();

    }



}
