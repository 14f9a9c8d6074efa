package com.talrivex.projectlib.component.imgautoslip;

import android.content.Context;
import android.widget.Gallery;

/**
 * The image row of GuideGalleryWithPoint. Its adapter reports an endless count, so the gallery
 * starts in the middle, on the first real item, and can be swiped either way; while auto scroll
 * runs it moves on one image every few seconds.
 */
public class GuideGallery extends Gallery {

    static final long AUTO_SCROLL_INTERVAL = 4000;

    private boolean autoScroll;

    private final Runnable nextImage = new Runnable() {
        @Override
        public void run() {
            setSelection(getSelectedItemPosition() + 1, true);
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public GuideGallery(Context context) {
        super(context);
    }

    /** Starts on the first of the realCount items, half way along the endless count. */
    public void setTotalSize(int realCount) {
        if (realCount > 0) {
            int middle = Integer.MAX_VALUE / 2;
            setSelection(middle - middle % realCount);
        }
    }

    public void startAutoScroll() {
        if (!autoScroll) {
            autoScroll = true;
            postDelayed(nextImage, AUTO_SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextImage);
    }
}
