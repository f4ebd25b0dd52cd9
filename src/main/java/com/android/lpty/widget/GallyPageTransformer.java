/*
 * Scales ViewPager pages by their distance from the center. Pages beyond one page width sit at
 * 0.8; within range the scale rises linearly to 1.0 at the center (position 0.5 gives 0.9), and
 * each side page gets a small horizontal nudge toward the center.
 */
package com.android.lpty.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GallyPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.8f;
	private static final float MAX_SCALE = 1.0f;
	@Override
	public void transformPage(View page, float position) {
		if(position < -1) {
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);
		} else if (position <= 1) {
			float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
			page.setScaleX(scaleFactor);

			if (position > 0) {
				page.setTranslationX(-scaleFactor * 2);
			} else if (position < 0) {
				page.setTranslationX(scaleFactor * 2);
			}
			//Y轴跟随X轴进行同步缩放
			page.setScaleY(scaleFactor);
		} else {
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);
		}

	}
}
