/*
 * Read-only login result pairing the session token with the user profile; both stay null unless
 * populated.
 */
package com.garlatia.toutiao.bean.login;

import com.garlatia.toutiao.bean.user.UserBean;

/**
 * 登录返回
 */
public class ResUserInfo {
    private String token;
    private UserBean userInfo;

    public String getToken() {
        return token;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }
}
