package com.garlatia.toutiao.event;

/**
 * 跳转到种树页
 */
public class PlatTreeEvent {
}
