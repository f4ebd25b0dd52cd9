/*
 * Writes debug-level log lines under one fixed tag; debug_thread prefixes the calling thread's
 * name in brackets.
 */
package com.android.lpty.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "lpty";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 带线程名的日志
     */
    public static void debug_thread(String msg) {
        Log.d(TAG, "[" + Thread.currentThread().getName() + "] " + msg);
    }
}
