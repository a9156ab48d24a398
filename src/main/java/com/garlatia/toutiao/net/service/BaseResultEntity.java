/*
 * Generic envelope for a server reply: a status code with its name and failure detail, and a typed
 * body that HttpListener hands to onSuccess when the status is 1.
 */
package com.garlatia.toutiao.net.service;

public class BaseResultEntity<T> {
    private int status; //1为成功 其他为失败

    private String status_name; //状态说明

    private String status_detail;// 失败明细

    private T body;

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getStatus_detail() {
        return status_detail;
    }

    public T getBody() {
        return body;
    }

}
