/*
 * Lets an implementing view store and return a Bitmap.
 */
package com.talrivex.projectlib.component.CustomView;

import android.graphics.Bitmap;

/**
 * @categroy [自定义 统一接口]
 */
public interface ICacheView {
    public void setBitmap(Bitmap bitmap);

    public Bitmap getBitmap();
}
