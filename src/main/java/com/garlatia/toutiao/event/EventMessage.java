/*
 * Immutable key and payload message; obj is untyped, so receivers must check the key before
 * casting obj.
 */
package com.garlatia.toutiao.event;

/**
 * 通用消息：key 区分消息，obj 为内容
 */
public class EventMessage {
    private final String key;
    private final Object obj;

    public EventMessage(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    public String getKey() {
        return key;
    }

    public Object getObj() {
        return obj;
    }
}
