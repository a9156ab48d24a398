package fnad.config.ad.slot.platform;

/**
 * 广告位所属平台，名字即广告配置中的平台项
 */
public enum AdPlatform {
    CSJ
}
