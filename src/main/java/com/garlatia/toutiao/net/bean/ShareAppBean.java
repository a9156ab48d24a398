/*
 * Empty type with no fields; it holds no data.
 */
package com.garlatia.toutiao.net.bean;

public class ShareAppBean {
}
