/*
 * Stand-in for MultiImageSelector of multi-image-selector (me.nereo.multi_image_selector), which
 * no registry serves. Written from the project's callers: it opens MultiImageSelectorActivity,
 * which lists the device's images and returns the chosen paths under "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** Whether the first cell takes a new photo. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Most images that can be chosen in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** One tap chooses one image. */
    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    /** Images are ticked, then confirmed with "完成". */
    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Paths that start out ticked. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MULTI, multi);
        if (origin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
