package com.talrivex.hsbmclient;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrivex.hsbmclient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "e_xiaomi";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.1";
  public static final String CHANNEL_VALUE = "xiaomi";
  public static final String PREFIX = "hsbmclient";
  public static final String SERVICE_PORT = "/";
  public static final String SERVICE_URL = "http://app.service.example";
}
