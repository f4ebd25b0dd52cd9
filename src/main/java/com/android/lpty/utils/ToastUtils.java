package com.android.lpty.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.lpty.config.MyApp;

public class ToastUtils {

    public static void show(String msg) {
        showToast(MyApp.getApplication(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
