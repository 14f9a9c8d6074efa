// Stand-in for ShareSDK (cn.sharesdk.framework), which no registry serves; the share service is not
// rebuilt. Written from ShareToFriendActivity, which initialises it and asks for the platforms
// "Wechat", "WechatMoments", "QQ" and "QZone" by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(appContext, name);
    }
}
