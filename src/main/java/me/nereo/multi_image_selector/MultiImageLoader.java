/*
 * Contract for showing an image File in an ImageView, optionally tagged and sized, with pause and
 * resume by tag.
 */
package me.nereo.multi_image_selector;

import android.widget.ImageView;

import java.io.File;

public interface MultiImageLoader {

    void bindImage(ImageView imageView, File imageFile, String loaderTag, int width, int height);

    void bindImage(ImageView imageView, File imageFile);

    void pauseTag(String tag);

    void resumeTag(String tag);
}
