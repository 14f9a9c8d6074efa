package com.talrivex.hsbmclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DirectPlayActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        String aboutVideoTitle = getIntent().getStringExtra("aboutVideoTitle");
        String aboutVideoUrl = getIntent().getStringExtra("aboutVideoUrl");
        setContentView(R.layout.activity_direct_play);
        // These are static fields, so they apply to every player in the process.
        JzvdStd.FULLSCREEN_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JzvdStd.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        // encode only the file name part of the URL
        if(!TextUtils.isEmpty(aboutVideoUrl)){
            // For ".../video/a b.mp4", the prefix keeps its slashes and only "a b.mp4" is encoded,
            // giving "a%20b.mp4". Any query string is kept as it is. With no slash, the index is -1,
            // the prefix is empty and the whole name before the query is encoded.
            int queryIndex=aboutVideoUrl.indexOf("?");
            if(queryIndex<0){
                queryIndex=aboutVideoUrl.length();
            }
            int startIndex=aboutVideoUrl.lastIndexOf("/",queryIndex-1);
            String startUrl=aboutVideoUrl.substring(0,startIndex+1);
            String urlName=aboutVideoUrl.substring(startIndex+1,queryIndex);
            String endUrl=aboutVideoUrl.substring(queryIndex);
            try {
                aboutVideoUrl=startUrl+ URLEncoder.encode(urlName,"utf-8").replace("+","%20")+endUrl;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        JzvdStd.startFullscreen(this, JzvdStd.class, aboutVideoUrl, aboutVideoTitle);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases playback and closes the screen, so returning to it never shows a stopped
        // player.
        Jzvd.releaseAllVideos();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
        }
        super.onBackPressed();
    }

}
