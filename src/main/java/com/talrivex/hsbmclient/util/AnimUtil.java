/*
 * Shakes a view left and right a given number of times by chaining translate animations through
 * their end listeners. Each cycle ends with the view back where it started.
 */
package com.talrivex.hsbmclient.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.talrivex.projectlib.animation.SimpleAnimationListener;

public class AnimUtil {

	/**
	 * 控件左右抖动，最后停在原位
	 * 
	 * @param view
	 * @param times
	 *            (大于0)
	 */
	public static void shakeViewAnim(final View view, final int times) {
		// Cycles left after this one. A times of 1 or less still plays one cycle, because the
		// check runs only after the right swing ends.
		final int timeNow = times - 1;
		Animation animleft = new TranslateAnimation(0, -5, 0, 0);
		animleft.setInterpolator(new AccelerateDecelerateInterpolator());
		animleft.setDuration(20);
		animleft.setRepeatMode(TranslateAnimation.REVERSE);
		// REVERSE with one repeat plays the 5-pixel move out and then back, so each 40 ms swing
		// ends at the start position.
		animleft.setRepeatCount(1);
		animleft.setAnimationListener(new SimpleAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {

				Animation animRight = new TranslateAnimation(0, 5, 0, 0);
				animRight.setInterpolator(new AccelerateDecelerateInterpolator());
				animRight.setDuration(20);
				animRight.setRepeatMode(TranslateAnimation.REVERSE);
				animRight.setRepeatCount(1);
				animRight.setAnimationListener(new SimpleAnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {

						if (timeNow > 0) {
							// For times 3, cycles run with 3, 2 and 1 left, about 240 ms in all.
							shakeViewAnim(view, timeNow);
						}
					}
				});
				view.startAnimation(animRight);
			}
		});
		view.startAnimation(animleft);
	}
}
