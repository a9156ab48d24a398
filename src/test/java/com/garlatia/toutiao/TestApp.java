package com.garlatia.toutiao;

import com.facebook.soloader.SoLoader;

/**
 * The host's part around MyApplication.onCreate under Robolectric: SoLoader's test mode for
 * Fresco, and the uncaught-exception handler that Bugly replaces put back.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }
}
