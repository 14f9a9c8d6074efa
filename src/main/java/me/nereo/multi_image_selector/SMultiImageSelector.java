/*
 * Keeps one static MultiImageConfig shared by all instances, set by init() and read by
 * getMultiImageConfig(); instances wrap either a Fragment or an Activity made via from().
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Multi image selector
 */
public class SMultiImageSelector {
    private static MultiImageConfig multiImageConfig;
    private Activity activity;
    private Fragment fragment;

    /**
     * Only one host is stored per instance; the other field stays null.
     */
    private SMultiImageSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    private SMultiImageSelector(Activity activity) {
        this.activity = activity;
    }



    /**
     * Create MultiImageSelector using Fragment
     */
    public static SMultiImageSelector from(Fragment fragment) {
        return new SMultiImageSelector(fragment);
    }

    /**
     * Create MultiImageSelector using Activity
     */
    public static SMultiImageSelector from(Activity activity) {
        return new SMultiImageSelector(activity);
    }

    public static void init(MultiImageConfig config){
        multiImageConfig=config;
    }

    public static MultiImageConfig getMultiImageConfig(){
        // Fails until init() has stored a non-null config; a later init() call replaces it for
        // every caller.
        if(multiImageConfig==null)
            throw new IllegalArgumentException("you must call init() first");

        return multiImageConfig;
    }

}
