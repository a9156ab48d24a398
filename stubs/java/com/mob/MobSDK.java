// Stand-in for the Mob SDK (com.mob, not served by any registry): keeps the application context that
// DeviceHelper hands out.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
