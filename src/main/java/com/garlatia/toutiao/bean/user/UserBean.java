/*
 * User profile that mixes public fields with private ones behind getters. Only nick_name and
 * mobile have setters, so those two are the only private fields that can be changed in place.
 * Everything else is set once when the object is populated.
 */
package com.garlatia.toutiao.bean.user;

/**
 * 用户
 */
public class UserBean {
    public String memberName;
    public String visitCode; // 邀请码
    private String id;
    private String avatar;
    private String nick_name;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
