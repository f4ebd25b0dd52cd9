/*
 * Blends two fixed colors channel by channel, alpha included, at a given fraction.
 */
package com.android.lpty.utils;

import android.animation.ArgbEvaluator;

/**
 * 说明：在两个颜色之间按比例取色
 */
public class ArgbAnimator {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final int startColor;
    private final int endColor;

    public ArgbAnimator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getFractionColor(float fraction) {
        // The fraction is clamped to 0..1, so 1.5 gives endColor and -0.2 gives startColor.
        return (Integer) evaluator.evaluate(Math.min(1f, Math.max(0f, fraction)), startColor, endColor);
    }
}
