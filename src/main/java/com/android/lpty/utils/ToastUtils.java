/*
 * Shows short toasts on the main thread; show uses the application context, so it needs no context
 * from the caller.
 */
package com.android.lpty.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.lpty.config.MyApp;

public class ToastUtils {

    public static void show(String msg) {
        showToast(MyApp.getApplication(), msg);
    }

    /** 非主线程（如 websocket 回调）调用时转到主线程显示 */
    public static void showToast(final Context context, final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the call posts itself again to the main looper, where the
            // second pass reaches Toast.makeText.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
