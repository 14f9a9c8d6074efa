package com.talrivex.hsbmclient.activity.mall;

import android.webkit.JavascriptInterface;

/**
 * 网页通过"pbbzf"调用的对象：网页把分享链接、标题、图片交给页面
 */
public class JavaScriptEntity {

    private MallActivity activity;

    public JavaScriptEntity(MallActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getShareInfo(String url, String title, String imgUrl) {
        activity.getShareInfo(url, title, imgUrl);
    }
}
