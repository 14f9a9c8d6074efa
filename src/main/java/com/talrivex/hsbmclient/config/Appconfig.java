/*
 * App config whose onCreate publishes itself through the static instance and calls
 * initCrashHandler with the error log path; instance stays null until then, and the static user
 * and address fields hold shared session data.
 */
package com.talrivex.hsbmclient.config;

import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.entity.UserAddress;

/**
 * 描述：项目配置类
 */
public class Appconfig extends BaseAppconfig {
    public static UserAddress userAddress;
    public static User userInfo;
    public static Appconfig instance;

    public boolean isHideGesturePwd = false;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initCrashHandler(Constant.PBBYW_ERROR_LOG_FILE_PATH);
    }
}
