/*
 * Holds the host Activity passed to its constructor in mActivity.
 */
package com.android.lpty.widget.city;

import android.app.Activity;

/**
 * 底部城市选择器，依附于宿主界面。
 */
public class CustomBottomPicker {
    private Activity mActivity;

    public CustomBottomPicker(Activity activity) {
        mActivity = activity;
    }
}
