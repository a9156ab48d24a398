package com.garlatia.toutiao.event;

/**
 * 种树领取后看视频再领一次
 */
public class PlatTreeGainEvent {
}
