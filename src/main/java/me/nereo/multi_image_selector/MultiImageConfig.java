/*
 * Carries the image loader and app Context collected by Builder; once built, the values can only
 * be read.
 */
package me.nereo.multi_image_selector;

import android.content.Context;

public class MultiImageConfig {

    private MultiImageLoader imageLoader;
    private Context appContext;

    /**
     * Copies the builder's values as they are; anything not set stays null, since nothing checks
     * it.
     */
    private MultiImageConfig(Builder builder){
        this.imageLoader=builder.imageLoader;
        this.appContext=builder.context;
    }

    public MultiImageLoader getImageLoader(){
        return imageLoader;
    }

    public Context getAppContext(){
        return appContext;
    }

    public static class Builder{
        private MultiImageLoader imageLoader;
        private Context context;

        public Builder setAppContext(Context appContext){
            context=appContext;
            return this;
        }

        public Builder setImageLoader(MultiImageLoader loader){
            this.imageLoader=loader;
            return this;
        }

        /**
         * Each call makes a new config, so later setter calls leave configs already built
         * unchanged.
         */
        public MultiImageConfig build(){
            return new MultiImageConfig(this);
        }
    }
}
