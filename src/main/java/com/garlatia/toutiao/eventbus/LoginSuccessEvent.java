package com.garlatia.toutiao.eventbus;

/**
 * 登录成功后发出
 */
public class LoginSuccessEvent {
}
