/*
 * Opens the phone-number login screen from any context.
 */
package com.android.lpty.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.lpty.module.activity.LoginPassActivity;

/**
 * 说明：登录入口。一键登录在此不可用，直接打开手机号登录页
 */
public class OneLoginUtils {

    public static void onLogin(Context context) {
        Intent intent = new Intent(context, LoginPassActivity.class);
        // Starting an activity from a context that is not an Activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
