/*
 * Copies two ids from the adcore holder once, when this class is initialized; later changes there
 * are not seen here.
 */
package base.ads.config;

/**
 * 广点通开屏和激励视频广告位id，取GAdManager.init读入的配置（本类首次使用时）
 */
public class AdPositionIds {

    public static final String REWARD_VIDEO_POS_ID = adcore.base.ids.AdPositionIds.rewardVideoId;
    public static final String SPLASH_POS_ID = adcore.base.ids.AdPositionIds.splashId;
}
