/*
 * Throttles clicks app-wide with one shared timestamp.
 */
package com.android.lpty.utils;

/**
 * 说明：防止快速重复点击
 */
public class ClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // A click passes only 1000 ms after the last accepted one; rejected clicks leave the
        // timestamp unchanged.
        boolean flag = now - lastClickTime >= MIN_DELAY_TIME;
        if (flag) {
            lastClickTime = now;
        }
        return flag;
    }
}
