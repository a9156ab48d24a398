// Stand-in for the Mob SDK's DeviceHelper (com.mob.tools.utils, not served by any registry): the application given
// to MobSDK.init.
package com.mob.tools.utils;

import android.app.Application;

import com.mob.MobSDK;

public class DeviceHelper {
    public static Application getApplication() {
        return (Application) MobSDK.getContext();
    }
}
