package com.garlatia.toutiao.event;

/**
 * 跳转到首页读文章
 */
public class ReadArticleEvent {
}
