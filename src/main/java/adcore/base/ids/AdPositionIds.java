/*
 * Shared static id slots; each stays null until some code assigns it.
 */
package adcore.base.ids;

/**
 * 广点通应用id和广告位id，由GAdManager.init从广告配置读入
 */
public class AdPositionIds {

    public static String appId;
    public static String splashId;
    public static String rewardVideoId;
    public static String bannerId;
}
