/*
 * A single-instance wrapper that registers and unregisters subscribers on EventBus's default bus.
 */
package com.garlatia.toutiao.utils;

import org.greenrobot.eventbus.EventBus;

public enum EventBusUtils {
    INSTANCE;

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
