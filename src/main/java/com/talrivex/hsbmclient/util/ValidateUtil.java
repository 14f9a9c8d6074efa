/*
 * Regex format checks for an 11-digit mobile number and a 4-digit code; matches tests the whole
 * string, and a null input fails.
 */
package com.talrivex.hsbmclient.util;

/**
 * 格式校验
 */
public class ValidateUtil {

    /**
     * 手机号：1开头、第二位3~9的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 验证码：4位数字
     */
    public static boolean isVariableCode(String code) {
        return code != null && code.matches("\\d{4}");
    }
}
