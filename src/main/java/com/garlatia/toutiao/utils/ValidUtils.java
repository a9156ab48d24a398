/*
 * Checks strings against a mainland mobile number pattern.
 */
package com.garlatia.toutiao.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class ValidUtils {
    //大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isMobileNO(String mobile) {
        // matches() requires the whole string to fit, so 13812345678 passes but a +86 prefix or
        // spaces fail. A null argument throws.
        return MOBILE.matcher(mobile).matches();
    }
}
