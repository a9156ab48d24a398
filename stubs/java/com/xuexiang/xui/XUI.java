// Stand-in for the XUI UI library (com.xuexiang.xui, not served by any registry): the app uses none of its views,
// so its set-up has nothing to do.
package com.xuexiang.xui;

import android.app.Application;

public class XUI {
    public static void init(Application application) {
    }
}
