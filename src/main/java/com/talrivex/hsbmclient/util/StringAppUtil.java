/*
 * Helpers for image URLs, the app version and phone dialing. Relative image paths become full URLs
 * by prefixing Constant.NEW_IMG_URL, and thumbnail URLs add "thumb_" to the last path segment;
 * getRealImgPath combines both to fill two parallel lists. call400 reads a stored number and hands
 * it to callTel.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.projectlib.util.Preferences;

import java.util.List;

import org.json.JSONArray;

/**
 * 关于String字符串类型的应用工具
 */
public class StringAppUtil {

    /**
     * 图片地址格式化,变成小块的地址
     * @param imgUrl
     * @return String
     */
    public static String formatThumbImgUrl(String imgUrl){
        try{
            if (!TextUtils.isEmpty(imgUrl)) {
                // E.g. "a/b/c.jpg" becomes "a/b/thumb_c.jpg"; with no slash the index is 0 and the
                // whole string gets the prefix, and a name already containing "thumb_" is left
                // alone, so repeated calls add it once.
                int imgNameIndex = imgUrl.lastIndexOf("/") + 1;
                String imageName = imgUrl.substring(imgNameIndex);
                if(!imageName.contains("thumb_")){
                    imgUrl = imgUrl.substring(0, imgNameIndex) + "thumb_" + imageName;
                }
            }
        }catch(Exception e){
            return imgUrl;
        }
        return imgUrl;
    }
    /**
     * 去除图片头部
     * @param imgUrl
     * @return String
     */
    public static String subStringImgUrlRomateUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith(Constant.NEW_IMG_URL)) {
            // String.replace removes every occurrence of the prefix, not only the leading one.
            return imgUrl.replace(Constant.NEW_IMG_URL, "");
        } else {
            return imgUrl;
        }
    }
    /**
     * 图片地址中增加头部
     * @param imgUrl
     * @return String
     */
    public static String formatImgUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) &&
                !imgUrl.startsWith("drawable://") && !imgUrl.startsWith("http") &&
                !imgUrl.startsWith(Constant.NEW_IMG_URL)) {
            return Constant.NEW_IMG_URL + imgUrl;
        } else {
            return imgUrl;
        }
    }
    /**
     * 获取图片的真实地址,并把原始、缩小后的地址给保存
     * @param imgUrls
     * @param originalList
     * @param thumbList
     */
    public static void getRealImgPath(String imgUrls, List<String> originalList, List<String> thumbList){
        if(!TextUtils.isEmpty(imgUrls) && originalList != null && thumbList != null){
            try{
                JSONArray tempArray = new JSONArray(imgUrls);
                if(tempArray != null && tempArray.length() > 0){
                    int count = tempArray.length();
                    for (int i = 0; i < count; i++) {
                        String original = tempArray.getString(i);
                        // Empty entries are skipped in both lists, so index i names the same image
                        // in each; a parse error leaves only the entries added before it.
                        if (!TextUtils.isEmpty(original)) {
                            //原始地址
                            if (!original.startsWith(Constant.NEW_IMG_URL)) {
                                original = Constant.NEW_IMG_URL + original;
                            }
                            originalList.add(original);
                            //缩小的地址
                            String thumb = formatThumbImgUrl(original);
                            thumbList.add(thumb);
                        }
                    }
                }
            }catch(Exception e){}
        }
    }

	/**
	 * 获取本地版本号
	 */
	public static String getLocalVersion(Context ctx) {
		// Falls back to an empty string when the package lookup fails.
		String localVersion = "";
		try {
			PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			localVersion = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return localVersion;
	}
	
	/** 拨打400服务电话 */
    public static void call400(Context ctx) {
        Preferences p = new Preferences(ctx);
        String tel400 = p.getTel400();
        callTel(ctx, tel400);
    }
    /** 拨打电话 */
    public static void callTel(Context ctx, String tel){
        if(!TextUtils.isEmpty(tel)){
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. An empty number does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            ctx.startActivity(intent);
        }
    }
}
