/*
 * Builds, without showing it, a titleless Dialog around a given view with a transparent window,
 * placed by gravity; the two short forms fix center or bottom and pass no animation.
 */
package com.android.lpty.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 说明：通用弹窗，背景透明，内容为传入的 view；调用方自行 show()
 */
public class DialogHelper {

    public static Dialog getCommonDialog(Context context, View view) {
        return getCommonDialog(context, view, Gravity.CENTER, 0);
    }

    public static Dialog getCommonBottomDialog(Context context, View view) {
        return getCommonDialog(context, view, Gravity.BOTTOM, 0);
    }

    /**
     * @param gravity   窗口位置
     * @param animStyle 窗口动画样式，0 为无
     */
    public static Dialog getCommonDialog(Context context, View view, int gravity, int animStyle) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent background lets the view's own shape and corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            // 底部弹窗铺满宽度
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        return dialog;
    }
}
