/*
 * Public mutable fields with no logic; the amounts and counts are strings, so parse them before
 * comparing or summing.
 */
package com.garlatia.toutiao.bean.login;

import com.garlatia.toutiao.bean.user.UserBean;

/**
 * 首页用户信息：收益、余额、签到
 */
public class ResUserBean {
    public String totalTotayMoney; // 今日收益
    public String totalMoney; // 累计收益
    public String curBalance; // 当前余额
    public String conversionRatio; // 金币与元的兑换比例
    public String totalUserNum; // 徒弟数
    public String wxydUrl;
    public int jrqd; // 1 今日已签到
    public int seriesCount; // 连续签到天数
    public UserBean memberInfo;
}
