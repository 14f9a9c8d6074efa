/*
 * Tracks login state through the token in Preferences: saveUserInfo writes token, phone and user
 * id, and isLogin treats any non-empty token as logged in. userInfoFailure blanks all three and
 * broadcasts a logout action, after which isLogin returns false. userLogoutAction runs that
 * clearing and then opens the main tab screen.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.Preferences;

/**
 * 登录，用户退出
 */
public class UserTokenUtil {

	/**
	 * 用户是否登录
	 * @return boolean
	 */
	public static boolean isLogin(Context context) {
        Preferences p = new Preferences(context);
        String token = p.getToken();
        if (!TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }
	/**
	 * 跳转到登录页面
	 */
    public static void gotoLoginPage(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 保存用户的信息,将当前用户信息保存到本地
     * @param context
     * @param userToken
     * @param user
     * @return void
     */
    public static void saveUserInfo(Context context, String userToken, User user) {
        final Preferences pre = new Preferences(context);
        pre.setToken(userToken);
        // user must not be null, since its phone and id are read directly.
        pre.setLoginPhone(user.getPhone());
        pre.setUserId(user.getId());
    }
    /**
     * 用户登出
     * @param context
     * @param msg
     */
    public static void userLogoutAction(Context context, String msg){
        userInfoFailure(context, msg);
        Intent intent = new Intent();
        intent.setClass(context, MainTabActivity.class);
        context.startActivity(intent);
    }
    /**
     * 用户已登出（通知Action）
     */
    public static void userInfoFailure(Context context, String msg){
        // Values are set to empty strings, which isLogin reads as logged out.
        final Preferences pre = new Preferences(context);
        pre.setToken("");
        pre.setLoginPhone("");
        pre.setUserId("");
        // 广播通知用户已登出
        context.sendBroadcast(new Intent("intent_filter_string_hsbmclient_logout"));
    }
}
