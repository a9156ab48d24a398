/*
 * Empty type with no fields; it carries no data of its own.
 */
package com.garlatia.toutiao.bean;

public class TaskBean {
}
