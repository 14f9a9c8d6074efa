/*
 * Shared strings; only NETWORK_IS_NOT_ENOUGH is non-final and can be reassigned.
 */
package com.talrivex.projectlib.config;

/**
 * 全局常量
 */
public class BaseConstant {

	public static final String FALSE = "False";
	public static final String TRUE = "True";
	public static String NETWORK_IS_NOT_ENOUGH = "网络出错啦";
}
