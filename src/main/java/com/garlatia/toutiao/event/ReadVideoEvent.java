package com.garlatia.toutiao.event;

/**
 * 跳转到视频页看视频
 */
public class ReadVideoEvent {
}
