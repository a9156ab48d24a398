package com.garlatia.toutiao.event;

/**
 * 继续阅读
 */
public class NewsGoOnReadEvent {
}
