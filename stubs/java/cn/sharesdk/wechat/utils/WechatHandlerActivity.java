// Stand-in for ShareSDK's WeChat entry base (cn.sharesdk.wechat.utils, not served by any registry): a plain
// Activity; the app's WXEntryActivity handles WeChat's callbacks itself.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
