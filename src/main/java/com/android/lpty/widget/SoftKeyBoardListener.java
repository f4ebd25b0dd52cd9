/*
 * Detects the soft keyboard by watching the decor view's visible window height on every global
 * layout pass. The first pass only records a baseline. Later passes compare against that baseline
 * and report the difference to the listener.
 */
package com.android.lpty.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听：根据窗口可见区域高度的变化判断。
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Baseline visible height, kept separately for each setListener call; 0 means no pass
            // has run yet.
            int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // 高度变化超过 200px 视为键盘弹出或收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // The baseline moves only after a reported change, so shifts of 200 px or less
                    // never update it. Example: with baseline 1800, a visible height of 1000
                    // reports keyBoardShow(800) and the baseline becomes 1000; going back to 1800
                    // then reports keyBoardHide(800).
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
