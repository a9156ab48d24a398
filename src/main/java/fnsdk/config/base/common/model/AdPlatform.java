/*
 * Lists the ad platforms; ConfigUtil uses each constant's name() as the key of that platform's
 * config object.
 */
package fnsdk.config.base.common.model;

/**
 * 广告平台，名字即广告配置中的平台项
 */
public enum AdPlatform {
    CSJ,
    GDT
}
