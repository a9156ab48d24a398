package com.garlatia.toutiao.bean;

/**
 * 无返回内容的接口
 */
public class ResEmpty {
}
