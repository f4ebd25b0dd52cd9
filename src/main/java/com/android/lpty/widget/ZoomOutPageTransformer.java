/*
 * Scales each pager page vertically by its distance from centre: 1.0 at position 0, 0.85 at ±1,
 * and a fixed 0.85 beyond the right.
 */
package com.android.lpty.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View     view, float position) {

        if (position <= 1) {

            view.setScaleY(MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE));
        } else {
            view.setScaleY(MIN_SCALE);
        }
    }
}
