package com.talrivex.projectlib.animation;

import android.view.animation.Animation;

/**
 * An AnimationListener whose methods do nothing, so a caller overrides only the ones it needs.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
