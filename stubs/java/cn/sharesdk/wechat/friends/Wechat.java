// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the Wechat platform's name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
