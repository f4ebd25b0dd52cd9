/*
 * Tracks activities in one process-wide stack: addActivity pushes them and finishActivity takes
 * them out.
 */
package com.android.lpty.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 说明：Activity 栈管理
 */
public class ActivityUtils {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束（onDestroy 中调用时已在结束，不再 finish）
     */
    public static void finishActivity(Activity activity) {
        // Removes only the first matching entry, and does nothing to the stack if the activity was
        // never added.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
