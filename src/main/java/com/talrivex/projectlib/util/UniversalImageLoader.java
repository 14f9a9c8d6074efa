package com.talrivex.projectlib.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageLoader;

public class UniversalImageLoader implements MultiImageLoader {
    public UniversalImageLoader(Context  context){
        init(context);
    }
    private void init(Context context){
        ImageLoaderUtil.getInstance().init(context);
    }

    @Override public void bindImage(ImageView iv, File imageFile, String TAG, int width, int height) {
        DisplayImageOptions.Builder builder = ImageLoaderUtil.getInstance().getDisplayImageBuilder().cacheInMemory(true).cacheOnDisk(false);
        ImageLoaderUtil.getInstance().displayImage("file://" + imageFile.getPath(), iv, false, width, height, -1, builder);
    }

    @Override public void bindImage(ImageView iv, File imageFile) {
        // Defaults to a 100 by 100 target size with no tag.
        bindImage(iv, imageFile, null, 100, 100);
    }

    @Override public void pauseTag(String TAG) {
    }

    @Override public void resumeTag(String TAG) {
    }
}
