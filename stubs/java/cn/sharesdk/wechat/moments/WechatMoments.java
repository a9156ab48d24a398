// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the WechatMoments platform's name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
